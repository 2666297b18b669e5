/*
 * Sets PhotoDetailActivity.slideshowReady to true when run. Nothing in this class sets it back to
 * false.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;

public final class PhotoDetailEnableRunnable implements Runnable {
    public final PhotoDetailActivity activity;

    public PhotoDetailEnableRunnable(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.slideshowReady = true;
    }
}
