// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): the TV's pointer.
package com.connectsdk.service.capability;

public interface MouseControl {
    void connectMouse();

    void disconnectMouse();

    void move(double dx, double dy);

    void click();

    void scroll(double dx, double dy);
}
