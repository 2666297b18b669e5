package permission.queue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Takes queued requests one at a time on a worker thread, asks the user through
 * PermissionBridgeActivity, waits for the answer and then calls the entry's callback.
 */
public class PermissionRequestQueue {
	public static volatile PermissionRequestQueue instance;
	public final BlockingQueue<PermissionRequestEntry> requests = new LinkedBlockingQueue<>();
	public final Semaphore answered = new Semaphore(0);
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	public volatile PermissionRequestEntry current;

	public PermissionRequestQueue() {
		Thread worker = new Thread(this::takeRequests, "PermissionRequestQueue");
		worker.setDaemon(true);
		worker.start();
	}

	public void takeRequests() {
		try {
			while (true) {
				PermissionRequestEntry entry = requests.take();
				current = entry;
				mainHandler.post(() -> entry.source.startIntent(
					new Intent(entry.source.getContext(), PermissionBridgeActivity.class)));
				answered.acquire();
				current = null;
				mainHandler.post(entry.callback::onRequestFinished);
			}
		} catch (InterruptedException ignored) {
		}
	}
}
