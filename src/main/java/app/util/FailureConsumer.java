package app.util;

/**
 * The argument is ignored; a null listener makes this a no-op.
 */
public final class FailureConsumer implements g.p.a.a {
    public final Listener listener;

    public FailureConsumer(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Object deniedPermissions) {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
