/*
 * Binds a ChannelFragment to its layout through ButterKnife: required views are looked up under
 * the given root and assigned to the fragment's fields, and the eight clickable ones get debounced
 * listeners that all call the fragment's click(View). The binding keeps each clickable view so
 * unbind can detach its listener, and unbind clears the fragment's bound fields and rejects a
 * second call.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.ad.ChannelNativeADView;
import com.calbetix.tvremote.universal.ui.view.CustomRoundAngleImageView;

public class ChannelFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    public ChannelFragment target;

    /**
     * These eight View fields store only the views given click listeners, so unbind can reach them
     * again to remove the listeners.
     */
    public View channelOneView;

    public View channelTwoView;

    public View channelThreeView;

    public View tvChannelOneView;

    public View tvChannelTwoView;

    public View tvChannelThreeView;

    public View connectView;

    public View vipView;

    /**
     * Each lookup is required, so a layout missing any of these ids, or holding a view of a
     * different type than the cast expects, makes this constructor throw instead of leaving a
     * field null.
     */
    @UiThread
    public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
        this.target = target;

        View view;
        // The three channel images must be CustomRoundAngleImageView instances; castView checks
        // the type and fails with the quoted description if the layout uses another class.
        view = Utils.findRequiredView(source, R.id.channel_one, "field 'mIvChannelOne' and method 'click'");
        target.mIvChannelOne = Utils.castView(view, R.id.channel_one, "field 'mIvChannelOne'", CustomRoundAngleImageView.class);
        channelOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_two, "field 'mIvChannelTwo' and method 'click'");
        target.mIvChannelTwo = Utils.castView(view, R.id.channel_two, "field 'mIvChannelTwo'", CustomRoundAngleImageView.class);
        channelTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_three, "field 'mIvChannelThree' and method 'click'");
        target.mIvChannelThree = Utils.castView(view, R.id.channel_three, "field 'mIvChannelThree'", CustomRoundAngleImageView.class);
        channelThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The three channel text labels are clickable too, and they forward to the same click
        // method as the images, so the fragment must distinguish all six by view id.
        view = Utils.findRequiredView(source, R.id.tv_channel_one, "field 'mTvChannelOne' and method 'click'");
        target.mTvChannelOne = Utils.castView(view, R.id.tv_channel_one, "field 'mTvChannelOne'", TextView.class);
        tvChannelOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channel_two, "field 'mTvChannelTwo' and method 'click'");
        target.mTvChannelTwo = Utils.castView(view, R.id.tv_channel_two, "field 'mTvChannelTwo'", TextView.class);
        tvChannelTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_channel_three, "field 'mTvChannelThree' and method 'click'");
        target.mTvChannelThree = Utils.castView(view, R.id.tv_channel_three, "field 'mTvChannelThree'", TextView.class);
        tvChannelThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The ad view, the list, the placeholder image, the power icon and the title are bound as
        // fields only and receive no listener.
        target.mAd = Utils.findRequiredViewAsType(source, R.id.cn_channel, "field 'mAd'", ChannelNativeADView.class);
        target.mRvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'mRvChannel'", RecyclerView.class);
        target.mTempAd = Utils.findRequiredViewAsType(source, R.id.iv_temp_ad, "field 'mTempAd'", ImageView.class);
        target.mPower = Utils.findRequiredViewAsType(source, R.id.iv_remote_header_power, "field 'mPower'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_remote_header, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_remote_header_connect, "field 'mConnect' and method 'click'");
        target.mConnect = Utils.castView(view, R.id.iv_remote_header_connect, "field 'mConnect'", ImageView.class);
        connectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ConstraintLayout.class);
        // tempOne is stored as a plain View with no cast, so any view type at that id is accepted.
        target.tempOne = Utils.findRequiredView(source, R.id.temp_one, "field 'tempOne'");
        // The VIP icon here only gets a click handler and is not stored on the fragment, unlike
        // the connect icon just above, which is both stored and clickable.
        view = Utils.findRequiredView(source, R.id.iv_remote_header_vip, "method 'click'");
        vipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Undoes the constructor: the fragment's fields are cleared first, then each stored clickable
     * view loses its listener and is dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChannelFragment target = this.target;
        // Throws on a repeated call, before any of the view fields below, already null by then,
        // would be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvChannelOne = null;
        target.mIvChannelTwo = null;
        target.mIvChannelThree = null;
        target.mTvChannelOne = null;
        target.mTvChannelTwo = null;
        target.mTvChannelThree = null;
        target.mAd = null;
        target.mRvChannel = null;
        target.mTempAd = null;
        target.mPower = null;
        target.tvTitle = null;
        target.mConnect = null;
        target.mEmpty = null;
        target.tempOne = null;

        // The listeners are anonymous classes that capture the fragment, so they are removed
        // explicitly rather than only dropping the binding's references.
        channelOneView.setOnClickListener(null);
        channelOneView = null;
        channelTwoView.setOnClickListener(null);
        channelTwoView = null;
        channelThreeView.setOnClickListener(null);
        channelThreeView = null;
        tvChannelOneView.setOnClickListener(null);
        tvChannelOneView = null;
        tvChannelTwoView.setOnClickListener(null);
        tvChannelTwoView = null;
        tvChannelThreeView.setOnClickListener(null);
        tvChannelThreeView = null;
        connectView.setOnClickListener(null);
        connectView = null;
        vipView.setOnClickListener(null);
        vipView = null;
    }
}
