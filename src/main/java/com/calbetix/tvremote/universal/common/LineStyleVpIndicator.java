/*
 * Draws one thin bar per page of a ViewPager2 and keeps only the current page's bar enabled, so
 * its selector drawable shows the highlighted state. setUpWithPager builds the bars from the
 * adapter's item count, enables the first, and registers a page-change callback that moves the
 * enabled state, using currentIndex as the shared record of which bar is lit.
 */
package com.calbetix.tvremote.universal.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetix.tvremote.universal.R;

import common.util.ConnectionHelper;

public class LineStyleVpIndicator extends LinearLayout {
    /**
     * Index of the bar that is enabled now; the page callback reads it to switch that bar off
     * before it lights the new one.
     */
    public int currentIndex;

    public LineStyleVpIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWithPager(@NonNull Context context, @NonNull ViewPager2 pager) {
        RecyclerView.Adapter adapter = pager.getAdapter();

        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();

        if (itemCount == 0) {
            return;
        }

        // Child i stands for page i, so the callback's getChildAt(position) relies on this layout
        // holding only these bars, in page order. Each bar is 23dp by 2dp, with a 5dp start gap
        // after the first: three pages give 23+5+23+5+23 = 79dp of width.
        for (int i = 0; i < itemCount; i++) {
            View indicator = new View(context);
            indicator.setBackgroundResource(R.drawable.selector_line_indicator);
            indicator.setEnabled(false);

            LayoutParams lp = new LayoutParams(
                    ConnectionHelper.dpToPx(23),
                    ConnectionHelper.dpToPx(2));

            if (i != 0) {
                lp.setMarginStart(ConnectionHelper.dpToPx(5));
            }

            indicator.setLayoutParams(lp);
            addView(indicator);
        }

        getChildAt(0).setEnabled(true);
        currentIndex = 0;

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Disables the old bar before enabling the new one, so reselecting the same
                // position leaves that bar enabled.
                getChildAt(currentIndex).setEnabled(false);
                getChildAt(position).setEnabled(true);
                currentIndex = position;
            }
        });
    }
}
