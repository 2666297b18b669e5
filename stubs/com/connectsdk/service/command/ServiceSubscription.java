// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a subscription
// handle (the app only keeps it).
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
}
