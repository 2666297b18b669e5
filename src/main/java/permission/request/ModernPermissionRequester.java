/*
 * Runtime permission request for Android 6.0 and later. start() checks which permissions are
 * missing. If none are, a PermissionCheckTask rechecks all of them off the main thread and reports
 * to onGranted or onDenied. Otherwise a request entry for the missing ones goes onto the shared
 * PermissionRequestQueue, and when it finishes, onRequestFinished runs the same check task, so
 * both paths report through PermissionCheckTask.
 */
package permission.request;

import permission.Action;
import permission.TypeToken;
import permission.checker.BackgroundPermissionChecker;
import permission.checker.ModernPermissionChecker;
import permission.checker.PermissionChecker;
import permission.queue.PermissionRequestEntry;
import permission.queue.PermissionRequestQueue;
import permission.source.PermissionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ModernPermissionRequester implements PermissionRequest, PermissionRequestEntry.PermissionRequestCallback {

	public static final PermissionChecker modernChecker = new ModernPermissionChecker();
	public static final PermissionChecker backgroundChecker = new BackgroundPermissionChecker();
	public String[] permissions;
	public Action<List<String>> onGranted;
	public Action<List<String>> onDenied;
	public PermissionSource source;
	/**
	 * The permissions the first check found missing; only these are put in the queued request.
	 */
	public String[] deniedPermissions;
	public TypeToken<List<String>> listType;

	{
		listType = new TypeToken<List<String>>() {};
	}

	public ModernPermissionRequester(PermissionSource source) {
		this.source = source;
	}

	/**
	 * Returns, in input order, each permission the given checker says the source's context lacks;
	 * an empty result means all are held.
	 */
	public static List<String> filterDenied(PermissionChecker checker, PermissionSource source,
									 String... permissions) {
		List<String> deniedList = new ArrayList<>(1);
		for (String permission : permissions) {
			if (!checker.hasPermission(source.getContext(), permission)) {
				deniedList.add(permission);
			}
		}
		return deniedList;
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
		List<String> list = filterDenied(modernChecker, source, permissions);
		deniedPermissions = new String[list.size()];
		list.toArray(deniedPermissions);
		if (deniedPermissions.length > 0) {
			List<String> rationaleList = new ArrayList<>(1);
			for (String permission : deniedPermissions) {
				if (source.shouldShowRationale(permission)) {
					rationaleList.add(permission);
				}
			}
			if (rationaleList.size() > 0) {
				// no rationale is shown; the request goes on right away
				source.getContext();
				Objects.requireNonNull(listType);
				enqueueRequest();
			} else {
				enqueueRequest();
			}
		} else {
			// Nothing is missing, yet results still go through PermissionCheckTask, so callbacks
			// run on the main thread after a background recheck.
			new PermissionCheckTask(this).execute();
		}
	}

	public void enqueueRequest() {
		PermissionRequestEntry entry = new PermissionRequestEntry(source);
		entry.type = 2;
		entry.permissions = deniedPermissions;
		entry.callback = this;
		// Creates the shared queue on first use, checking again inside the lock so that two
		// threads cannot each create one.
		if (PermissionRequestQueue.instance == null) {
			synchronized (PermissionRequestQueue.class) {
				if (PermissionRequestQueue.instance == null) {
					PermissionRequestQueue.instance = new PermissionRequestQueue();
				}
			}
		}
		// The entry carries this object as its callback, which is how the queue reaches
		// onRequestFinished.
		PermissionRequestQueue.instance.requests.add(entry);
	}

	/**
	 * The user has answered: check again, as for an all-granted start, and call back.
	 */
	@Override
	public void onRequestFinished() {
		new PermissionCheckTask(this).execute();
	}
}
