package app.util;

/**
 * The argument is ignored; a null listener makes this a no-op.
 */
public final class SuccessConsumer implements g.p.a.a {
    public final Listener listener;

    public SuccessConsumer(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Object data) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
