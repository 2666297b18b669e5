package app.base;

import h.a.t.b_2;

/**
 * Stateless consumer; the shared INSTANCE can be reused wherever a b_2 is expected.
 */
public final class ErrorLogger implements b_2 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
