// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a failed command.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
