// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a subscription
// handle; unsubscribe stops the replies.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
