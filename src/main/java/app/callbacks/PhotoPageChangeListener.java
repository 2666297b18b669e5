/*
 * Keeps a PhotoDetailActivity reference as a page-change callback for
 * RecyclerViewPageChangeListenerHelper; it declares no methods of its own.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;
import com.calbetix.tvremote.universal.ui.view.RecyclerViewPageChangeListenerHelper;

public class PhotoPageChangeListener implements RecyclerViewPageChangeListenerHelper.PageChangeCallback {
    public final PhotoDetailActivity activity;

    public PhotoPageChangeListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }
}
