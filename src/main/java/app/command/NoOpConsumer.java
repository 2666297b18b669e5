/*
 * RxJava Consumer that ignores every value, shared through one static instance.
 */
package app.command;

public final class NoOpConsumer
   implements io.reactivex.functions.Consumer
{
    public static final NoOpConsumer instance = new NoOpConsumer();

    @Override
    public final void accept(Object it) {
    }
}
