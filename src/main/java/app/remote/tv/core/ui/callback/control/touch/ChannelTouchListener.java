/*
 * Reuses VolumeTouchListener's press, release and cancel handling, and only changes which view is
 * drawn pressed.
 */
package app.remote.tv.core.ui.callback.control.touch;

import android.view.View;

import com.calbetix.tvremote.universal.ui.fragment.remote.sam.SamVpOneFragment;

/**
 * VolumeTouchListener for the channel rocker.
 */
public final class ChannelTouchListener extends VolumeTouchListener {

  public ChannelTouchListener(SamVpOneFragment fragment, int pressedBackground, String key) {
    super(fragment, pressedBackground, key);
  }

  /**
   * The pressed background goes on mPbg instead of mVolBg.
   */
  @Override
  View rocker() {
    return fragment.mPbg;
  }
}
