/*
 * A text view that draws its text with a horizontal two-color gradient, centred in the view. The
 * constructor reads both colors once from styled attributes, with fallbacks when unset, and onDraw
 * replaces the normal text drawing.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import common.util.ConnectionHelper;
import app.base.ResourceIds;

public class GradientColorTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    public Rect textBounds = new Rect();

    public GradientColorTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray effectArray = context.obtainStyledAttributes(attrs, ResourceIds.secondaryIds);
        // Attribute index 1 gives the start color and index 0 the end color.
        startColor = effectArray.getColor(1, -1507133);
        endColor = effectArray.getColor(0, -13878017);
        effectArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // If either color is 0, nothing is drawn at all, since super.onDraw is never called.
        if (startColor != 0 && endColor != 0) {
            Paint paint = getPaint();
            int width = getMeasuredWidth();
            String text = getText().toString();
            // The bounds cover the text as one line, so text with line breaks is measured and
            // drawn as a single line.
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // The gradient spans the whole measured width, not the text, so short centred text
            // shows only the middle colors.
            Shader shader = new LinearGradient(0, 0, width, 0, new int[]{startColor, endColor},
                    null, Shader.TileMode.REPEAT);
            paint.setShader(shader);
            // For example, a 300-pixel view with 100-pixel-wide text puts the text start at x =
            // 100.
            float x = getMeasuredWidth() / 2f - textBounds.width() / 2f;
            // The y value is a baseline: half the text height below the centre, raised by 2 dp,
            // which places the glyphs roughly centred vertically.
            float y = getMeasuredHeight() / 2f + textBounds.height() / 2f - ConnectionHelper.dpToPx(getContext(), 2f);
            canvas.drawText(text, x, y, paint);
        }
    }
}
