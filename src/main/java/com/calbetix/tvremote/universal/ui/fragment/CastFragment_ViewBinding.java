/*
 * Wires a CastFragment to its inflated layout with ButterKnife: the constructor finds each
 * required view under the given root, stores it into the fragment's fields, and attaches debounced
 * click listeners that all forward to the fragment's single click(View) method. The binding keeps
 * its own reference to every clickable view so that unbind can later detach those listeners and
 * clear the fragment's view fields. The constructor must run once after the layout exists, and
 * unbind must be called at most once afterwards, typically when the fragment's view is torn down.
 */
package com.calbetix.tvremote.universal.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.ad.RemoteAdView;

public class CastFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; non-null means the binding is live, and unbind sets it to null so a
     * second unbind can be detected.
     */
    public CastFragment target;

    /**
     * Each of these View fields holds one view that received a click listener, kept only so unbind
     * can remove that listener; views that are bound to a fragment field without a click handler
     * get no entry here.
     */
    public View vipView;

    public View connectView;

    public View playPauseView;

    public View castLastView;

    public View castNextView;

    public View replayView;

    public View castScreenView;

    public View castWebView;

    public View castVideoView;

    public View castPhotoView;

    public View castMusicView;

    public View castPowerView;

    public View mediaView;

    /**
     * source is the root of the fragment's layout; every lookup is "required", so if any id below
     * is absent ButterKnife throws an IllegalStateException whose message includes the quoted
     * field or method description, and the fragment cannot be bound partially.
     */
    @UiThread
    public CastFragment_ViewBinding(final CastFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step, for views that are only
        // stored and never clicked.
        target.mPower = Utils.findRequiredViewAsType(source, R.id.iv_remote_header_power, "field 'mPower'", ImageView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast, so the stored field, the vipView reference and the listener all refer to the
        // same instance.
        view = Utils.findRequiredView(source, R.id.iv_remote_header_vip, "field 'mVip' and method 'click'");
        target.mVip = Utils.castView(view, R.id.iv_remote_header_vip, "field 'mVip'", ImageView.class);
        vipView = view;
        // DebouncingOnClickListener ignores further clicks while one is still being handled, so a
        // rapid double tap reaches target.click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remote_header_connect, "field 'mConnect' and method 'click'");
        target.mConnect = Utils.castView(view, R.id.iv_remote_header_connect, "field 'mConnect'", ImageView.class);
        connectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The ad view, media image, media name and play container are bound as fields only; none
        // of them gets a click listener.
        target.mCastAd = Utils.findRequiredViewAsType(source, R.id.ad_cast_bottom, "field 'mCastAd'", RemoteAdView.class);
        target.mIvPlayMedia = Utils.findRequiredViewAsType(source, R.id.iv_play_media, "field 'mIvPlayMedia'", ImageView.class);
        target.mediaName = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'mediaName'", TextView.class);
        target.clPlay = Utils.findRequiredViewAsType(source, R.id.cl_play, "field 'clPlay'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.cast_play_status, "field 'ivPlayPause' and method 'click'");
        target.ivPlayPause = Utils.castView(view, R.id.cast_play_status, "field 'ivPlayPause'", ImageView.class);
        playPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cast_last, "field 'ivCastLast' and method 'click'");
        target.ivCastLast = Utils.castView(view, R.id.cast_last, "field 'ivCastLast'", ImageView.class);
        castLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cast_next, "field 'ivCastNext' and method 'click'");
        target.ivCastNext = Utils.castView(view, R.id.cast_next, "field 'ivCastNext'", ImageView.class);
        castNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.replay, "field 'ivReplay' and method 'click'");
        target.ivReplay = Utils.castView(view, R.id.replay, "field 'ivReplay'", ImageView.class);
        replayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_remote_header, "field 'tvTitle'", TextView.class);
        // The cast-type buttons from here to the end only forward clicks; they are not stored on
        // the fragment, so the fragment must tell them apart by the id of the View passed to
        // click.
        view = Utils.findRequiredView(source, R.id.aiv_cast_screen, "method 'click'");
        castScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_cast_web, "method 'click'");
        castWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_cast_video, "method 'click'");
        castVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_cast_photo, "method 'click'");
        castPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aiv_cast_music, "method 'click'");
        castMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cast_power, "method 'click'");
        castPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.media, "method 'click'");
        mediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Releases the fragment's views: it clears every field this constructor set on the fragment,
     * then detaches and drops each click listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        CastFragment target = this.target;
        // Calling unbind a second time, or after the target was otherwise cleared, fails here
        // instead of dereferencing the already nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the field clearing that follows, while
        // this.target is reset first so the binding is marked cleared even if a later step throws.
        this.target = null;

        target.mPower = null;
        target.mVip = null;
        target.mConnect = null;
        target.mCastAd = null;
        target.mIvPlayMedia = null;
        target.mediaName = null;
        target.clPlay = null;
        target.ivPlayPause = null;
        target.ivCastLast = null;
        target.ivCastNext = null;
        target.ivReplay = null;
        target.tvTitle = null;

        // Each anonymous listener captures the fragment, so removing it from the view breaks the
        // view-to-fragment reference before the binding's own reference is dropped.
        vipView.setOnClickListener(null);
        vipView = null;
        connectView.setOnClickListener(null);
        connectView = null;
        playPauseView.setOnClickListener(null);
        playPauseView = null;
        castLastView.setOnClickListener(null);
        castLastView = null;
        castNextView.setOnClickListener(null);
        castNextView = null;
        replayView.setOnClickListener(null);
        replayView = null;
        castScreenView.setOnClickListener(null);
        castScreenView = null;
        castWebView.setOnClickListener(null);
        castWebView = null;
        castVideoView.setOnClickListener(null);
        castVideoView = null;
        castPhotoView.setOnClickListener(null);
        castPhotoView = null;
        castMusicView.setOnClickListener(null);
        castMusicView = null;
        castPowerView.setOnClickListener(null);
        castPowerView = null;
        mediaView.setOnClickListener(null);
        mediaView = null;
    }
}
