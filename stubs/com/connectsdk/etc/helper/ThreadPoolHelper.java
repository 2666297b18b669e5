// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): background threads.
package com.connectsdk.etc.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolHelper {
    public static ExecutorService generateExecutor() {
        return Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
    }
}
