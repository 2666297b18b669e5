/*
 * Shows a directional pad and gives each of its five keys (up, down, left, right and OK) its own
 * touch listener. The key views are injected into the @BindView fields by
 * ComDirFragment_ViewBinding, and onViewCreated then selects each key by a small integer code and
 * attaches a listener built with this fragment. Every listener handles raw touch events rather
 * than clicks, so the fragment itself has no click handler.
 */
package com.calbetix.tvremote.universal.ui.fragment.remote.com;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;

import app.remote.com.listener.DpadDownTouchListener;
import app.remote.com.listener.DpadLeftTouchListener;
import app.remote.com.listener.DpadOkTouchListener;
import app.remote.com.listener.DpadRightTouchListener;
import app.remote.com.listener.DpadUpTouchListener;

public class ComDirFragment extends BaseFragment {
    /**
     * Private selector codes used only by bindTouchListener; they need only be distinct.
     */
    private static final int DIR_UP = 1;
    private static final int DIR_DOWN = 2;
    private static final int DIR_LEFT = 3;
    private static final int DIR_RIGHT = 4;
    private static final int DIR_OK = 5;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The super call comes first because the listeners below dereference the bound fields,
        // which must be set by the time it returns.
        super.onViewCreated(view, savedInstanceState);
        bindTouchListener(DIR_UP);
        bindTouchListener(DIR_DOWN);
        bindTouchListener(DIR_LEFT);
        bindTouchListener(DIR_RIGHT);
        bindTouchListener(DIR_OK);
    }

    @BindView(R.id.dir_up)
    public View mDirUp;

    @BindView(R.id.dir_down)
    public View mDirDown;

    @BindView(R.id.dir_left)
    public View mDirLeft;

    @BindView(R.id.dir_right)
    public View mDirRight;

    @BindView(R.id.tv_ok)
    public TextView mTvOk;

    @BindView(R.id.com_dir)
    public View mComDir;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public ComDirFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_com_dir,container,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Attaches one listener per call, chosen by dir; a code matching no case leaves every view
     * unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTouchListener(int dir) {
        switch (dir) {
            case DIR_UP:
                mDirUp.setOnTouchListener(new DpadUpTouchListener(this));
                break;
            case DIR_DOWN:
                mDirDown.setOnTouchListener(new DpadDownTouchListener(this));
                break;
            case DIR_LEFT:
                mDirLeft.setOnTouchListener(new DpadLeftTouchListener(this));
                break;
            case DIR_RIGHT:
                mDirRight.setOnTouchListener(new DpadRightTouchListener(this));
                break;
            case DIR_OK:
                // OK is bound on the TextView mTvOk, not on a plain View like the four arrows.
                mTvOk.setOnTouchListener(new DpadOkTouchListener(this));
                break;
        }
    }
}
