/*
 * Listener whose two callbacks do nothing.
 */
package app.util;

public class DefaultListener implements Listener {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
