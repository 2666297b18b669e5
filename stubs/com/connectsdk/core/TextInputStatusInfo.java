// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): the state of the
// text field focused on the TV.
package com.connectsdk.core;

public class TextInputStatusInfo {
    public enum TextInputType { DEFAULT, NUMBER, PHONE_NUMBER, URL, EMAIL }

    final boolean focused, focusChanged;
    final TextInputType type;

    public TextInputStatusInfo(boolean focused, boolean focusChanged, TextInputType type) {
        this.focused = focused;
        this.focusChanged = focusChanged;
        this.type = type;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isFocusChanged() {
        return focusChanged;
    }

    public TextInputType getTextInputType() {
        return type;
    }

    public boolean isPredictionEnabled() {
        return false;
    }

    public boolean isCorrectionEnabled() {
        return false;
    }

    public boolean isAutoCapitalization() {
        return false;
    }

    public boolean isHiddenText() {
        return false;
    }
}
