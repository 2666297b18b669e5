/*
 * Shows the fragment's speak popup when run, placing it at the bottom of the window that holds the
 * anchor view given at construction.
 */
package app.roku.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.calbetix.tvremote.universal.ui.fragment.remote.roku.RokuFragment;

public final class ShowPopupRunnable implements Runnable {
  public final RokuFragment fragment;
  public final View popupAnchor;

  public ShowPopupRunnable(RokuFragment fragment, View popupAnchor) {
    this.fragment = fragment;
    this.popupAnchor = popupAnchor;
  }

  @Override
  public final void run() {
    RokuFragment fragment = this.fragment;
    View rootView = this.popupAnchor;
    PopupWindow popupWindow = fragment.speakPopup;
    // The popup is read when the runnable runs rather than when it is built; if it is still null
    // nothing is shown.
    if (popupWindow != null) {
      // The popup is pinned to the bottom edge of the anchor's window
      // with no offset.
      popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
  }
}
