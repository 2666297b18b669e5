/*
 * Sets the RemoteFragment's connect button to selected when any supported connection is live and
 * to unselected otherwise. When the button is null it is left untouched.
 */
package app.ui.callback;

import android.widget.ImageView;

import com.selmevik.remote.android.tv.AndroidTvControl;
import com.calbetix.tvremote.universal.ui.fragment.BaseFragment;
import com.calbetix.tvremote.universal.ui.fragment.ChannelFragment;
import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;

import app.device.DeviceManager;

public final class ConnectStateUpdater implements Runnable {
    public final RemoteFragment fragment;

    @Override
    public final void run() {
        RemoteFragment remoteFragment = this.fragment;
        // An Android TV connection counts as connected whatever remoteType holds.
        if (AndroidTvControl.isConnected()) {
            ImageView imageView = remoteFragment.mConnect;
            if (imageView != null) {
                imageView.setSelected(true);
                return;
            }
            return;
        }
        // Otherwise the button counts as connected only when the check for the current
        // ChannelFragment.remoteType passes. Type 3 asks DeviceManager, type 1 asks
        // BaseFragment.isConnected(), and type 2 needs only a non-null remoteClient. Any other
        // type ends unselected.
        if (!(ChannelFragment.remoteType == 3 && DeviceManager.isConnected())) {
            if (!(ChannelFragment.remoteType == 1 && BaseFragment.isConnected()) && (BaseFragment.remoteClient == null || ChannelFragment.remoteType != 2)) {
                ImageView imageView2 = remoteFragment.mConnect;
                if (imageView2 != null) {
                    imageView2.setSelected(false);
                    return;
                }
                return;
            }
        }
        ImageView imageView3 = remoteFragment.mConnect;
        if (imageView3 != null) {
            imageView3.setSelected(true);
        }
    }

    public ConnectStateUpdater(RemoteFragment remoteFragment) {
        this.fragment = remoteFragment;
    }
}
