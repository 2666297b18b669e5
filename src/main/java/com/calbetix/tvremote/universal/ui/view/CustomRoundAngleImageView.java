/*
 * An image view that clips its drawing to a rectangle with rounded corners of a fixed 14-pixel
 * radius. onLayout stores the laid-out size, and onDraw builds the clip path from it before the
 * image view draws, so nothing is clipped until the first layout has run.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {
    public float viewWidth;
    public float viewHeight;

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
        init();
    }

    public final void init() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        int radius = 14;
        // Views narrower or shorter than the radius draw unclipped; for example a 10-pixel-wide
        // view skips the path.
        if (viewWidth >= radius && viewHeight > radius) {
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(viewWidth - radius, 0);
            // Each quadTo uses the corner point itself as control point, giving a curve close to a
            // quarter circle from one straight edge to the next.
            path.quadTo(viewWidth, 0, viewWidth, radius);
            path.lineTo(viewWidth, viewHeight - radius);
            path.quadTo(viewWidth, viewHeight, viewWidth - radius, viewHeight); 
            path.lineTo(radius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are in pixels, the same unit as the radius used in onDraw.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
