/*
 * Adapts a permission-granted action to a Listener by calling onSuccess; the granted list is
 * ignored, and a null listener makes it a no-op.
 */
package app.util;

public final class SuccessConsumer implements permission.Action<java.util.List<String>> {
    public final Listener listener;

    public SuccessConsumer(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAction(java.util.List<String> data) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
