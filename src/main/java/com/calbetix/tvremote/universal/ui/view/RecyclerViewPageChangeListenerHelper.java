/*
 * A RecyclerView scroll listener that, once scrolling stops, finds the page the snap helper
 * settled on and, if it differs from the last one handled, pushes it to the photo detail screen.
 * The listener given must be a PhotoPageChangeListener, since both callbacks cast it to that type
 * to reach its PhotoDetailActivity. For a new page the activity's pageIndex is set, its list
 * scrolls there, the name label shows that entry's filename from BaseActivity.channelList, the
 * photo is cast when a device is connected, and the page text is updated.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.calbetix.tvremote.universal.ui.activity.BaseActivity;
import com.calbetix.tvremote.universal.ui.activity.PhotoDetailActivity;

import common.util.ConnectionHelper;
import app.device.DeviceManager;
import app.callbacks.PhotoPageChangeListener;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    public SnapHelper snapHelper;
    public PageChangeCallback listener;
    /**
     * Starting at -1 means the first settle is always handled, even when it lands on position 0.
     */
    public int lastPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, PageChangeCallback listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null) {
            final PhotoPageChangeListener listener1 = (PhotoPageChangeListener) listener;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View view = snapHelper.findSnapView(manager);
        // If the snap helper finds no view, the position falls back to 0.
        int position = 0;
        if (view != null) {
            position = manager.getPosition(view);
        }
        if (listener != null) {
            final PhotoPageChangeListener listener1 = (PhotoPageChangeListener) listener;
            // State 0 is the idle state, so the update runs only after a drag or fling has fully
            // stopped, and once per distinct page.
            if (newState == 0 && lastPosition != position) {
                lastPosition = position;
                // Sync the detail screen with the newly snapped page
                PhotoDetailActivity activity = listener1.activity;
                activity.pageIndex = position;
                activity.rvData.scrollToPosition(position);
                activity = listener1.activity;
                // pageIndex is used directly as an index into channelList, so the list must have
                // an entry at every snapped position.
                activity.tvName.setText(BaseActivity.channelList.get(activity.pageIndex).filename);
                if (DeviceManager.isConnected()) {
                    activity = listener1.activity;
                    ConnectionHelper.castPhoto(activity, BaseActivity.channelList, activity.pageIndex);
                }
                listener1.activity.updatePageText();
            }
        }
    }

    /**
     * Declares no methods; it is only the type under which a PhotoPageChangeListener is passed in.
     */
    public interface PageChangeCallback {
    }
}
