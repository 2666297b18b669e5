/*
 * Connects WebCastActivity to its layout. The constructor finds each required view by id in the
 * source view, casts it to the field's type and stores it on the activity. Each clickable view
 * gets a debounced listener that calls WebCastActivity.click with the tapped view. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run only once; it clears the activity's fields and listeners, and a second call
 * throws.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;
import com.calbetix.tvremote.universal.ui.view.ClearEditText;

public class WebCastActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a repeat call is detected.
   */
  public WebCastActivity target;

  /**
   * Each View field below holds a clickable view only so that unbind can remove its listener.
   */
  public View webCollectView;

  public View webLastView;

  public View webNextView;

  public View webCastView;

  public View vipLogoView;

  public View connectView;

  public View backView;

  public View refreshView;

  @UiThread
  public WebCastActivity_ViewBinding(final WebCastActivity target, View source) {
    this.target = target;

    View view;
    // The web container is looked up and cast in one step and gets no listener.
    target.mflWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'mflWeb'", ConstraintLayout.class);
    // For a view that is both a field and clickable, it is fetched once, cast for the activity's
    // field, and kept uncast here for its listener.
    view = Utils.findRequiredView(source, R.id.web_collect, "field 'mWebCollect' and method 'click'");
    target.mWebCollect = Utils.castView(view, R.id.web_collect, "field 'mWebCollect'", ImageView.class);
    webCollectView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_last, "field 'mWebLast' and method 'click'");
    target.mWebLast = Utils.castView(view, R.id.web_last, "field 'mWebLast'", ImageView.class);
    webLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_next, "field 'mWebNext' and method 'click'");
    target.mWebNext = Utils.castView(view, R.id.web_next, "field 'mWebNext'", ImageView.class);
    webNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The search field is a ClearEditText and gets no click listener.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.web_cast, "field 'mWebCast' and method 'click'");
    target.mWebCast = Utils.castView(view, R.id.web_cast, "field 'mWebCast'", ImageView.class);
    webCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_logo, "field 'mVipLogo' and method 'click'");
    // mVipLogo is a plain View, so no cast is needed.
    target.mVipLogo = view;
    vipLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_connect, "field 'mConnect' and method 'click'");
    target.mConnect = Utils.castView(view, R.id.iv_connect, "field 'mConnect'", ImageView.class);
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back and refresh views have no field on the activity; only their listeners are set, so
    // this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'click'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCastActivity target = this.target;
    // The first call nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mflWeb = null;
    target.mWebCollect = null;
    target.mWebLast = null;
    target.mWebNext = null;
    target.mEtSearch = null;
    target.mWebCast = null;
    target.mVipLogo = null;
    target.mConnect = null;

    // Once the listeners are removed, taps on these views no longer reach the activity's click
    // method.
    webCollectView.setOnClickListener(null);
    webCollectView = null;
    webLastView.setOnClickListener(null);
    webLastView = null;
    webNextView.setOnClickListener(null);
    webNextView = null;
    webCastView.setOnClickListener(null);
    webCastView = null;
    vipLogoView.setOnClickListener(null);
    vipLogoView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
