// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): an app or media
// launched on the TV; close() ends it there.
package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.function.Consumer;

public class LaunchSession {
    final Consumer<ResponseListener<Object>> closer;

    public LaunchSession(Consumer<ResponseListener<Object>> closer) {
        this.closer = closer;
    }

    public void close(ResponseListener<Object> listener) {
        closer.accept(listener);
    }
}
