package permission.checker;

import android.content.Context;

/**
 * Answers whether every one of the given permissions is granted.
 */
public interface PermissionChecker {
	boolean hasPermission(Context context, String... permissions);
}
