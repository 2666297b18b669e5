/*
 * Two-method callback that SuccessConsumer and FailureConsumer invoke after a permission result.
 */
package app.util;

public interface Listener {
    void onSuccess();

    void onFailure();
}
