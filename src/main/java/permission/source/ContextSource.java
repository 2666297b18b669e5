/*
 * Permission source for a plain Context with no activity: it looks up the rationale by reflection
 * and cannot start intents for a result.
 */
package permission.source;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class ContextSource extends PermissionSource {
	public Context context;

	public ContextSource(Context context) {
		this.context = context;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public boolean shouldShowRationale(String permission) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return false;
		}
		// Finds the rationale method on the PackageManager's runtime class by reflection; any
		// failure to find or call it yields false.
		PackageManager pm = context.getPackageManager();
		Class<? extends PackageManager> clazz = pm.getClass();
		try {
			Method shouldShowRequestPermissionRationale = clazz.getMethod("shouldShowRequestPermissionRationale",
				String.class);
			if (!shouldShowRequestPermissionRationale.isAccessible()) {
				shouldShowRequestPermissionRationale.setAccessible(true);
			}
			return (boolean) shouldShowRequestPermissionRationale.invoke(pm, permission);
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void startIntent(Intent intent) {
		// Starting an activity from a context that is not an activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void startIntentForResult(Intent intent, int requestCode) {
		throw new UnsupportedOperationException("Unsupported operation.");
	}
}
