/*
 * Draws the Samsung directional pad and turns touches on its five keys into key names. ButterKnife
 * annotations mark the pad views for SamCrossFragment_ViewBinding to fill. onViewCreated then
 * gives each key its own KeyPressTouchListener, carrying a pressed-state drawable and a key
 * string. The bound fields must be set before onViewCreated runs, since it dereferences them.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.sam;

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

import tv.remote.app.core.ui.fragment.remote.sam.KeyPressTouchListener;

@SuppressLint("NonConstantResourceId")
public class SamCrossFragment extends BaseFragment {
    @BindView(R.id.iv_sam_remote_up)
    public ImageView mCrossUp;
    @BindView(R.id.iv_sam_remote_down)
    public ImageView mCrossDown;
    @BindView(R.id.iv_sam_remote_left)
    public ImageView mCrossLeft;
    @BindView(R.id.iv_sam_remote_right)
    public ImageView mCrossRight;
    @BindView(R.id.iv_sam_remote_ok)
    public ImageView mCrossOk;

    /**
     * Bound along with the other pad views, but this class gives it no listener.
     */
    @BindView(R.id.iv_sam_remote_cross_key)
    public ImageView mCrossKeyBg;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sam_cross, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The OK key sends KEY_ENTER; the other four send their direction names. Each key is
        // paired with its own pressed image.
        bindKeyPressListener(mCrossUp, R.drawable.img_sam_cross_key_press_up, "KEY_UP");
        bindKeyPressListener(mCrossDown, R.drawable.img_sam_cross_key_press_down, "KEY_DOWN");
        bindKeyPressListener(mCrossLeft, R.drawable.img_sam_cross_key_press_left, "KEY_LEFT");
        bindKeyPressListener(mCrossRight, R.drawable.img_sam_cross_key_press_right, "KEY_RIGHT");
        bindKeyPressListener(mCrossOk, R.drawable.img_sam_cross_key_press_ok, "KEY_ENTER");
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindKeyPressListener(@NonNull final ImageView view, @DrawableRes final int res, final String key) {
        view.setOnTouchListener(new KeyPressTouchListener(this, res, key));
    }

}
