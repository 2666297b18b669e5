// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a TV input (HDMI...).
package com.connectsdk.core;

public class ExternalInputInfo {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
