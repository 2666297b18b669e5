// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): the TV's power.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface PowerControl {
    String Off = "PowerControl.Off";
    String On = "PowerControl.On";

    void powerOff(ResponseListener<Object> listener);

    void powerOn(ResponseListener<Object> listener);
}
