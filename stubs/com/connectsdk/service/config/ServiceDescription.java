// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): where a TV's
// service listens.
package com.connectsdk.service.config;

public class ServiceDescription {
    final int port;

    public ServiceDescription(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
