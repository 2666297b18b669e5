/*
 * Permission request for devices below Android 6.0: start() only checks and never asks the user. A
 * background task collects each permission the legacy checker reports missing. Then, on the main
 * thread, it calls onGranted or onDenied by the same rules as PermissionCheckTask.
 */
package permission.request;

import android.content.Context;
import android.os.AsyncTask;

import permission.Action;
import permission.checker.LegacyPermissionChecker;
import permission.checker.PermissionChecker;
import permission.source.PermissionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester implements PermissionRequest {

	public static final PermissionChecker checker = new LegacyPermissionChecker();
	public String[] permissions;
	public Action<List<String>> onGranted;
	public Action<List<String>> onDenied;
	public PermissionSource source;

	public PermissionRequester(PermissionSource source) {
		this.source = source;
	}

	@Override
	public PermissionRequest setPermissions(String... permissions) {
		this.permissions = permissions;
		return this;
	}

	@Override
	public PermissionRequest setOnGranted(Action<List<String>> onGranted) {
		this.onGranted = onGranted;
		return this;
	}

	@Override
	public PermissionRequest setOnDenied(Action<List<String>> onDenied) {
		this.onDenied = onDenied;
		return this;
	}

	@Override
	public void start() {
		new AsyncTask<Void, Void, List<String>>() {
			@Override
			protected List<String> doInBackground(Void... voids) {
				List<String> deniedList = new ArrayList<>(1);
				for (String permission : permissions) {
					Context context = source.getContext();
					// Each permission is checked on its own, so the result names exactly the
					// missing ones.
					if (!checker.hasPermission(context, new String[]{permission})) {
						deniedList.add(permission);
					}
				}
				return deniedList;
			}

			@Override
			protected void onPostExecute(List<String> permissions) {
				if (permissions.isEmpty()) {
					if (onGranted != null) {
						// Uses the requested list, not the empty result, so onGranted sees every
						// permission; if it throws, onDenied is given that same list.
						List<String> grants = Arrays.asList(PermissionRequester.this.permissions);
						try {
							onGranted.onAction(grants);
						} catch (Exception e) {
							if (onDenied != null) {
								onDenied.onAction(grants);
							}
						}
					}
				} else if (onDenied != null) {
					onDenied.onAction(permissions);
				}
			}
		}.execute();
	}
}
