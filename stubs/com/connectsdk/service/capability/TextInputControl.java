// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): typing into the TV's text field.
package com.connectsdk.service.capability;

import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface TextInputControl {
    String Subscribe = "TextInputControl.Subscribe";

    /** onSuccess(Object) hands the status on to onSuccess(TextInputStatusInfo), so either form may be implemented. */
    interface TextInputStatusListener extends ResponseListener<Object> {
        @Override
        default void onSuccess(Object object) {
            onSuccess((TextInputStatusInfo) object);
        }

        default void onSuccess(TextInputStatusInfo status) {
        }
    }

    void sendText(String text);

    void sendDelete();

    ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener);
}
