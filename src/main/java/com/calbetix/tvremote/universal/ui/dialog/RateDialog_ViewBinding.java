/*
 * Connects RateDialog's rating bar field and not-now button to views in the source view, routing
 * the button to onViewClicked through a debouncing listener. The constructor throws if either id
 * is missing. unbind nulls the field, detaches the listener and can run only once.
 */
package com.calbetix.tvremote.universal.ui.dialog;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class RateDialog_ViewBinding implements Unbinder {
    public RateDialog target;

    public View view2131297037;

    @UiThread
    public RateDialog_ViewBinding(RateDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks that the view is a RatingBar, so RateDialog's
        // constructor receives a bound bar to pass to its callback.
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_not_now, "method 'onViewClicked'");
        view2131297037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later unbind call throw.
        RateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRatingBar = null;

        view2131297037.setOnClickListener(null);
        view2131297037 = null;
    }
}
