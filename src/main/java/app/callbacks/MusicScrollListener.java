/*
 * Shows or hides MusicActivity's line view according to the direction of the vertical scroll.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetix.tvremote.universal.ui.activity.MusicActivity;

public class MusicScrollListener extends RecyclerView.OnScrollListener {
    public final MusicActivity activity;

    public MusicScrollListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // A negative dy, scrolling toward the top, hides the line. A zero or positive dy shows it,
        // so an onScrolled(0, 0) call leaves it visible.
        activity.line.setVisibility(i2 < 0 ? View.GONE : View.VISIBLE);
    }
}
