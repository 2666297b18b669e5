/*
 * Connects a SettingFragment to its inflated layout. The constructor finds each required view,
 * fills the fragment's three view fields and routes seven clickable views to SettingFragment.click
 * through debouncing listeners. unbind reverses every step, and it may run only once.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

public class SettingFragment_ViewBinding implements Unbinder
{
    /**
     * target is non-null from construction until unbind, and null means the bindings are cleared.
     */
    public SettingFragment target;

    /**
     * Each clickable view is kept so that unbind can detach its listener.
     */
    public View skipView;
    public View feedbackView;
    public View connectView;
    public View shareView;
    public View privacyView;
    public View moreView;
    public View acView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source)
    {
        this.target = target;

        // iv_connect is looked up once and used both as the mConnect field and as a click source,
        // and a missing id makes findRequiredView throw with the given description.
        View view = Utils.findRequiredView(source, R.id.iv_connect, "field 'mConnect' and method 'click'");
        target.mConnect = Utils.castView(view, R.id.iv_connect, "field 'mConnect'", ImageView.class);
        this.connectView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession before forwarding
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        // help_feedback and the ad view are bound as fields only, with no click handling.
        target.mHelpFeedback = Utils.findRequiredViewAsType(source, R.id.help_feedback, "field 'mHelpFeedback'", TextView.class);
        target.mRemoteAd = Utils.findRequiredViewAsType(source, R.id.ad_setting_bottom, "field 'mRemoteAd'", RemoteAdView.class);
        // The view variable is reused for each click-only lookup, and the matching field keeps the
        // reference.
        view = Utils.findRequiredView(source, R.id.skip, "method 'click'");
        this.skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'click'");
        this.feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'click'");
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'click'");
        this.privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'click'");
        this.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_ac, "method 'click'");
        this.acView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SettingFragment target = this.target;
        if (target == null)
        {
            // A second unbind finds target already null and throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // target is cleared before the views, so a repeat call is rejected even if a later
            // step throws.
            this.target = null;
            target.mConnect = null;
            target.mHelpFeedback = null;
            target.mRemoteAd = null;
            // Removing the listeners drops each anonymous class's captured reference to the
            // fragment.
            this.connectView.setOnClickListener(null);
            this.connectView = null;
            this.skipView.setOnClickListener(null);
            this.skipView = null;
            this.feedbackView.setOnClickListener(null);
            this.feedbackView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            this.acView.setOnClickListener(null);
            this.acView = null;
            return;
        }
    }
}
