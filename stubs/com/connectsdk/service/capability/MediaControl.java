// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): the media playing on the TV
// (times in milliseconds).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface MediaControl {
    String FastForward = "MediaControl.FastForward";
    String Rewind = "MediaControl.Rewind";
    String Seek = "MediaControl.Seek";

    /**
     * Connect SDK's PlayStateStatus also has Unknown, Idle and Buffering; this stub keeps three.
     */
    enum PlayStateStatus { Playing, Paused, Finished }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
