/*
 * Makes the subscription screen's close icon visible when run.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;

public class ShowCloseIconRunnable implements Runnable {
    public final SubscribeActivity activity;

    public ShowCloseIconRunnable(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageView imageView = activity.mIvClose;
        // If mIvClose is still null, the run does nothing rather than throwing.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
