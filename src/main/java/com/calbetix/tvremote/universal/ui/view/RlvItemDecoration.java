/*
 * An item decoration that gives every item the same margin on each of its four sides. The margins
 * are given in dp and converted once to pixels in the constructor; the draw callbacks only
 * delegate to the base class.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RlvItemDecoration extends RecyclerView.ItemDecoration {

    public final int rightOffset;
    public final int leftOffset;
    public final int topOffset;
    public final int bottomOffset;

    public RlvItemDecoration(@NonNull final Context context, float leftOffset, float topOffset, float rightOffset, float bottomOffset) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example 5 dp at density
        // 1.5 is 7.5 plus 0.5, giving 8.
        this.leftOffset = (int) (leftOffset * density + 0.5f);
        this.topOffset = (int) (topOffset * density + 0.5f);
        this.rightOffset = (int) (rightOffset * density + 0.5f);
        this.bottomOffset = (int) (bottomOffset * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to zero, and each side is then overwritten.
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets apply to every item, so two neighbours sit right plus left apart; 8 and 8 give a
        // 16-pixel gap.
        outRect.left = leftOffset;
        outRect.top = topOffset;
        outRect.right = rightOffset;
        outRect.bottom = bottomOffset;
    }

    /**
     * Neither draw callback adds any drawing, so the decoration only reserves space.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
