/*
 * Runs when a popup window is dismissed and passes an alpha of 1.0f together with the fragment's
 * host activity to ConnectionHelper.setBackgroundAlpha.
 */
package app.roku.listeners;

import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;
import common.util.ConnectionHelper;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public final RokuFragment fragment;

  public PopupDismissListener(RokuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss() {
    ConnectionHelper.setBackgroundAlpha(1.0f, this.fragment.getActivity());
  }
}
