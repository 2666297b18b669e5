/*
 * Holds the external storage read and write permissions as one array to pass to permission
 * requests.
 */
package permission.request;

import android.Manifest;
import android.os.Build;

public final class StoragePermissions {

	public static final String[] STORAGE_PERMISSIONS;

	static {
		int sdkInt = Build.VERSION.SDK_INT;
		STORAGE_PERMISSIONS = new String[]{
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
		};
	}
}
