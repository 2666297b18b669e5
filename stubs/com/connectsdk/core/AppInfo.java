// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): an app on the TV.
package com.connectsdk.core;

public class AppInfo {
    final String id, name;

    public AppInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
