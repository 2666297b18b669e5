/*
 * Binds AlbumDetailActivity's annotated fields to views in its layout and wires the two clickable
 * views to its click method. The constructor looks up each required view by id and fails if one is
 * missing or has the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners and clear the target's fields.
 */
package com.calbetix.tvremote.universal.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetix.tvremote.universal.R;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  public AlbumDetailActivity target;

  public View connectView;

  public View backView;

  @UiThread
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_all_photos, "field 'mRvData'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
    // The connect view is both a field and a click target, so it is found once and then cast. Its
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_connect, "field 'mConnect' and method 'click'");
    target.mConnect = Utils.castView(view, R.id.iv_connect, "field 'mConnect'", ImageView.class);
    connectView = view;
    // The debounced listener forwards the tapped view to click, which switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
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
    AlbumDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.tvEmpty = null;
    target.mConnect = null;
    target.mTvName = null;

    // The listeners are removed from the kept views because they capture target, and clearing the
    // field alone would not release it.
    connectView.setOnClickListener(null);
    connectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
