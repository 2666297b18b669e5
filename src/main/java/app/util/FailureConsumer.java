/*
 * Adapts a permission-denied action to a Listener by calling onFailure; the denied list is
 * ignored, and a null listener makes it a no-op.
 */
package app.util;

public final class FailureConsumer implements permission.Action<java.util.List<String>> {
    public final Listener listener;

    public FailureConsumer(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAction(java.util.List<String> deniedPermissions) {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
