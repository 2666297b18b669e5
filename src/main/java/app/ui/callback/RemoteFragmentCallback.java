/*
 * Holds the RemoteFragment it is built with as a RemoteFragment.RemoteCallback, and its body
 * declares no methods of its own.
 */
package app.ui.callback;

import com.calbetix.tvremote.universal.ui.fragment.RemoteFragment;

public final class RemoteFragmentCallback implements RemoteFragment.RemoteCallback {
    public final RemoteFragment fragment;

    public RemoteFragmentCallback(RemoteFragment remoteFragment) {
        this.fragment = remoteFragment;
    }
}
