// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a command's reply.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
