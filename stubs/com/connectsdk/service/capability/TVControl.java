// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): channels and 3D.
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    String Channel_Up = "TVControl.Channel.Up";
    String Channel_Down = "TVControl.Channel.Down";

    /** Callers implement onSuccess(Object) (the list of ChannelInfo). */
    interface ChannelListListener extends ResponseListener<Object> {
    }

    /** Callers implement onSuccess(Object) (a ProgramList). */
    interface ProgramListListener extends ResponseListener<Object> {
    }

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void setChannel(ChannelInfo channel, ResponseListener<Object> listener);

    void getChannelList(ChannelListListener listener);

    void getProgramList(ProgramListListener listener);

    void set3DEnabled(boolean enabled, ResponseListener<Object> listener);
}
