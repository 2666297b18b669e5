/*
 * Fluent permission request: each setter returns the same request so calls chain, and start() runs
 * it.
 */
package permission.request;

import permission.Action;

import java.util.List;

public interface PermissionRequest {

	PermissionRequest setPermissions(String... permissions);

	PermissionRequest setOnGranted(Action<List<String>> onGranted);

	PermissionRequest setOnDenied(Action<List<String>> onDenied);

	void start();
}
