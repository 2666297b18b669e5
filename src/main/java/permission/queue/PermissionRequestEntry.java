package permission.queue;

import permission.source.PermissionSource;

/**
 * One queued request: who asks, what kind (2 = runtime permissions), which permissions, and who is
 * told when the user has answered.
 */
public class PermissionRequestEntry {
	public final PermissionSource source;
	public int type;
	public String[] permissions;
	public PermissionRequestCallback callback;

	public PermissionRequestEntry(PermissionSource source) {
		this.source = source;
	}

	public interface PermissionRequestCallback {
		/** Runs on the main thread once the user has answered the request. */
		void onRequestFinished();
	}
}
