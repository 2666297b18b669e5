/*
 * Chooses the permission request factory once, when the class loads: the legacy one below Android
 * 6.0 (API 23), the modern one otherwise.
 */
package permission.request;

import android.os.Build;

import permission.source.PermissionSource;

import java.util.List;

public class PermissionHelper {

	public static final RequestFactory factory;
	public static List<String> grantedPermissions;

	static {
		boolean useLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
		factory = useLegacy ? new LegacyRequestFactory() : new ModernRequestFactory();
	}

	public PermissionSource source;

	public PermissionHelper(PermissionSource source) {
		this.source = source;
	}

	public interface RequestFactory {
		PermissionRequest create(PermissionSource source);
	}
}
