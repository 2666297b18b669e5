/*
 * An edit text that shows its right-hand compound drawable as a clear button only while it has
 * focus and holds text, and empties the field when a touch ends over that drawable. The
 * constructor takes the drawable from the layout, hides it, and registers the view as its own
 * focus and text listener. The focused flag set in onFocusChange gates the two text callbacks, so
 * text set while unfocused never shows the icon. If the layout sets no such drawable, no listeners
 * are registered and the view acts as a plain edit text.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearDrawable;
    public boolean focused;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public int getLocationPosition() {
        return 0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (getText() == null) {
            return;
        }
        if (hasFocus && getText().length() > 0) {
            setClearIconVisible(true);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The identity check limits the hit test to times when the clear icon is actually
            // shown in the right slot.
            if (clearDrawable != null && getCompoundDrawables()[2] == clearDrawable) {
                // The hit zone runs from the inner edge of the right padding, widened by the
                // drawable padding, to the right edge; for example width 500, total right padding
                // 60 and drawable padding 10 make any x between 430 and 500 clear the text.
                boolean isClean = (event.getX() > (getWidth() - getTotalPaddingRight() -
                        getCompoundDrawablePadding())) && (event.getX() < ((getWidth())));
                if (isClean) {
                    setText("");
                }
            }
        }
        // The event still goes to the base class, so focus and cursor handling happen even when
        // the text was just cleared.
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Passing null for the right slot removes the icon while the other three compound
        // drawables are kept as they are.
        Drawable clearDrawable = visible ? this.clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                clearDrawable,
                getCompoundDrawables()[3]);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        Drawable[] drawables = getCompoundDrawables();
        // 取得右边的DrawableRight
        clearDrawable = drawables[2];
        // 判断是否取得右边的图片，取不到时改用相对方向的图片
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawablesRelative()[2];
        }
        if (null == clearDrawable) {
            return;
        }
        // setCompoundDrawables draws a drawable at its existing bounds, so without this line the
        // icon would have empty bounds and not appear.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }
}
