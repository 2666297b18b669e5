/*
 * Builds the ModernPermissionRequester that PermissionHelper uses on Android 6.0 and later.
 */
package permission.request;

import permission.source.PermissionSource;

public class ModernRequestFactory implements PermissionHelper.RequestFactory {
	@Override
	public PermissionRequest create(PermissionSource source) {
		return new ModernPermissionRequester(source);
	}
}
