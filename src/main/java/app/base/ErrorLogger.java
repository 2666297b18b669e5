package app.base;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer; the shared INSTANCE can be reused wherever a Consumer is expected.
 */
public final class ErrorLogger implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
