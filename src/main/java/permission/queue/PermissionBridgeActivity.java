package permission.queue;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible activity that asks the user for the current queued request's permissions and tells the
 * queue when the answer comes.
 */
public class PermissionBridgeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PermissionRequestQueue queue = PermissionRequestQueue.instance;
		PermissionRequestEntry entry = queue == null ? null : queue.current;
		if (entry == null) {
			finish();
		} else if (savedInstanceState == null) {
			requestPermissions(entry.permissions, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		finish();
		PermissionRequestQueue.instance.answered.release();
	}
}
