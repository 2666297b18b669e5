/*
 * Rechecks a ModernPermissionRequester's permissions with its background checker on a worker
 * thread, then reports the result on the main thread.
 */
package permission.request;

import android.os.AsyncTask;

import java.util.Arrays;
import java.util.List;

public class PermissionCheckTask extends AsyncTask<Void, Void, List<String>> {

	public final ModernPermissionRequester requester;

	public PermissionCheckTask(ModernPermissionRequester requester) {
		this.requester = requester;
	}

	@Override
	protected List<String> doInBackground(Void... voids) {
		return ModernPermissionRequester.filterDenied(ModernPermissionRequester.backgroundChecker,
			requester.source, requester.permissions);
	}

	@Override
	protected void onPostExecute(List<String> permissions) {
		// When all are granted, onGranted gets the full requested list, and if it throws, onDenied
		// receives that same list. Otherwise onDenied gets only the missing ones.
		if (permissions.isEmpty()) {
			if (requester.onGranted != null) {
				List<String> grants = Arrays.asList(requester.permissions);
				try {
					requester.onGranted.onAction(grants);
				} catch (Exception e) {
					if (requester.onDenied != null) {
						requester.onDenied.onAction(grants);
					}
				}
			}
		} else if (requester.onDenied != null) {
			requester.onDenied.onAction(permissions);
		}
	}
}
