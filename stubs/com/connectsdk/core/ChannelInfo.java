// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): a TV channel.
package com.connectsdk.core;

public class ChannelInfo {
    public final String number, name;

    public ChannelInfo(String number, String name) {
        this.number = number;
        this.name = name;
    }
}
