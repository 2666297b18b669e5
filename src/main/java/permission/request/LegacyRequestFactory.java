/*
 * Builds the PermissionRequester that PermissionHelper uses on devices below Android 6.0.
 */
package permission.request;

import permission.source.PermissionSource;

public class LegacyRequestFactory implements PermissionHelper.RequestFactory {
	@Override
	public PermissionRequest create(PermissionSource source) {
		return new PermissionRequester(source);
	}
}
