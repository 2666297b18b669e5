// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): the TV's volume ("VolumeControl.Any"
// matches any of its capabilities).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void setMute(boolean mute, ResponseListener<Object> listener);
}
