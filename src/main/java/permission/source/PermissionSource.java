/*
 * Abstracts where a permission request comes from: its context, its rationale check and how it
 * starts intents.
 */
package permission.source;

import android.content.Context;
import android.content.Intent;

public abstract class PermissionSource {
    public abstract boolean shouldShowRationale(String permission);
    public abstract Context getContext();
    public abstract void startIntent(Intent intent);
    public abstract void startIntentForResult(Intent intent, int requestCode);
}
