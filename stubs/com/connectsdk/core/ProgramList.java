// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): the programmes of
// a channel.
package com.connectsdk.core;

public class ProgramList {
    final ChannelInfo channel;

    public ProgramList(ChannelInfo channel) {
        this.channel = channel;
    }

    public ChannelInfo getChannel() {
        return channel;
    }
}
