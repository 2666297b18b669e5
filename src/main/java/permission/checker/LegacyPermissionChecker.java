package permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Install-time check (below API 23): each permission must be granted to the package.
 */
public class LegacyPermissionChecker implements PermissionChecker {
	@Override
	public boolean hasPermission(Context context, String... permissions) {
		PackageManager pm = context.getPackageManager();
		for (String permission : permissions) {
			if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
