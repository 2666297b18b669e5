package permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Runtime-permission check (API 23 and up): each permission must be granted to this process.
 */
public class ModernPermissionChecker implements PermissionChecker {
	@Override
	public boolean hasPermission(Context context, String... permissions) {
		for (String permission : permissions) {
			if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
