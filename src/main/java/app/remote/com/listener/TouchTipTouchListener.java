/*
 * Handles touches on the touchpad tip area. Pressing down clears and hides mTvTouchTip. Release,
 * when BaseFragment.shouldShowInterstitial() is false, logs trackTouchpadPremium and opens
 * SubscribeActivity with the extra "page" set to 1.
 */
package app.remote.com.listener;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.calbetix.tvremote.universal.ui.activity.SubscribeActivity;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.remote.com.ComTouchFragment;
import app.device.AnalyticsEvents;

public final class TouchTipTouchListener implements View.OnTouchListener {
    public final ComTouchFragment fragment;

    public TouchTipTouchListener(ComTouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ComTouchFragment fragment = this.fragment;

        // getActionMasked strips the pointer index, so extra fingers arrive as ACTION_POINTER_DOWN
        // or ACTION_POINTER_UP and match no case.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.mTvTouchTip.setText("");
                fragment.mTvTouchTip.setVisibility(View.INVISIBLE);
                break;

            case MotionEvent.ACTION_UP:
                // The subscribe screen opens only when shouldShowInterstitial returns false.
                // Otherwise release does nothing here.
                if (!BaseFragment.shouldShowInterstitial()) {
                    AnalyticsEvents.trackTouchpadPremium();
                    Intent subsIntent = new Intent(fragment.getActivity(), SubscribeActivity.class);
                    subsIntent.putExtra("page", 1);
                    fragment.startActivity(subsIntent);
                }
                break;
        }

        // Always consumes the event, so later actions of the gesture, including ACTION_UP, reach
        // this listener.
        return true;
    }
}
