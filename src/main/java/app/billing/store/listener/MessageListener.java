package app.billing.store.listener;

import app.model.KeyValue;

/** Receives the app's key/value messages from the event bus. */
public interface MessageListener {
    void eventMsg(KeyValue msg);
}
