package permission.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Confirms a grant off the main thread: the runtime check, then the app-op the user may have
 * switched off behind it.
 */
public class BackgroundPermissionChecker extends ModernPermissionChecker {
	@Override
	public boolean hasPermission(Context context, String... permissions) {
		if (!super.hasPermission(context, permissions)) {
			return false;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
		for (String permission : permissions) {
			String op = AppOpsManager.permissionToOp(permission);
			if (op != null && appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_IGNORED) {
				return false;
			}
		}
		return true;
	}
}
