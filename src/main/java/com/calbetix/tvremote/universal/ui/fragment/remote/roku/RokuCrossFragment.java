/*
 * Shows the Roku directional pad and turns presses on its up, down, left, right and OK images into
 * key events. After the views are bound, onViewCreated gives each of the five keys its own
 * CrossKeyTouchListener. Each listener receives this fragment, a drawable resource and the key's
 * numeric code.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.roku;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.roku.listeners.CrossKeyTouchListener;

public class RokuCrossFragment extends BaseFragment {
    @BindView(R.id.iv_roku_remote_cross_key)
    public ImageView mCrossKeyBg;
    @BindView(R.id.iv_roku_remote_left)
    public ImageView mLeft;
    @BindView(R.id.iv_roku_remote_up)
    public ImageView mUp;
    @BindView(R.id.iv_roku_remote_right)
    public ImageView mRight;
    @BindView(R.id.iv_roku_remote_down)
    public ImageView mDown;
    @BindView(R.id.iv_roku_remote_ok)
    public ImageView mOk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_roku_cross, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the five key images get listeners; the cross background image is bound but gets
        // none here.
        super.onViewCreated(view, savedInstanceState);

        // numeric key codes passed on to the touch listener for each direction key
        bindKeyTouch(mUp, R.drawable.img_roku_cross_key_up, 9);
        bindKeyTouch(mDown, R.drawable.img_roku_cross_key_down, 8);
        bindKeyTouch(mLeft, R.drawable.img_roku_cross_key_left, 6);
        bindKeyTouch(mRight, R.drawable.img_roku_cross_key_right, 7);
        bindKeyTouch(mOk, R.drawable.img_roku_cross_key_ok, 5);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindKeyTouch(@NonNull ImageView view, final @DrawableRes int id, final int keyCode) {
        view.setOnTouchListener(new CrossKeyTouchListener(this, id, keyCode));
    }
}
