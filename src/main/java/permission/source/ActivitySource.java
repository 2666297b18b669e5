/*
 * Permission source backed by an Activity, so rationale checks and intents, including ones started
 * for a result, go through that activity.
 */
package permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ActivitySource extends PermissionSource {
	public Activity activity;

	public ActivitySource(Activity activity) {
		this.activity = activity;
	}

	@Override
	public Context getContext() {
		return activity;
	}

	@Override
	public boolean shouldShowRationale(String permission) {
		// shouldShowRequestPermissionRationale exists only from API 23, so older versions report
		// false.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return false;
		}
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	@Override
	public void startIntent(Intent intent) {
		activity.startActivity(intent);
	}

	@Override
	public void startIntentForResult(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

}
