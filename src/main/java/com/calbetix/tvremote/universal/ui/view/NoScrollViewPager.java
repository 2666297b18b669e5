/*
 * A ViewPager whose swiping can be turned off, whose plain setCurrentItem uses a stored animation
 * choice, and which can set its height to that of its tallest child. The scrollable and
 * showAnimation flags start false and change only through their setters, so swiping is off until
 * setScrollable(true) is called. wrapChildHeight comes from a styled boolean attribute read once
 * in the constructor.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.base.ResourceIds;

public class NoScrollViewPager extends ViewPager {
    public boolean scrollable = false;
    public boolean showAnimation = false;
    public boolean wrapChildHeight = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray effectArray = context.obtainStyledAttributes(attrs, ResourceIds.tertiaryIds);
        wrapChildHeight = effectArray.getBoolean(0, false);
        effectArray.recycle();
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // While not scrollable the pager never intercepts, so touches reach its children; an
            // IllegalArgumentException from the pager's touch handling is logged and treated as
            // not intercepted.
            return scrollable && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // While not scrollable this returns true, consuming the touch without paging, so it
            // does not pass to parent views.
            return !scrollable || super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Every one-argument call animates or jumps according to showAnimation.
        super.setCurrentItem(item, showAnimation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (wrapChildHeight) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height spec lets each child report its natural height; children
                // of 200 and 350 pixels make the pager exactly 350 tall.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }
            // With no children attached, the pager is measured at height 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
