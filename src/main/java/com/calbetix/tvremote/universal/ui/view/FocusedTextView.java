/*
 * A text view that always reports itself as focused, so TextView behaviour that needs focus, such
 * as marquee scrolling, runs without real focus.
 */
package com.calbetix.tvremote.universal.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FocusedTextView extends AppCompatTextView {

	public FocusedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	


	@Override
	public boolean isFocused() {
		return true;
	}

}
