/*
 * Runnable that, when run, publishes the AugmentedSkuDetails given at construction into the static
 * MyApplication.sharedPrefsConfig, so any code reading that field afterwards sees it.
 */
package app.callbacks;

import com.calbetix.tvremote.universal.MyApplication;
import com.calbetix.tvremote.universal.ui.activity.MainActivity;

import java.util.List;

import app.billing.store.AugmentedSkuDetails;

public final class ApplicationInitializer implements Runnable {

    /**
     * Value handed to the application
     */
    public final AugmentedSkuDetails state;

    @Override
    public final void run() {
        AugmentedSkuDetails state = this.state;
        List<Class> classes = MainActivity.activityClasses;
        // Overwrites any value stored by an earlier run, and a null state clears the field.
        MyApplication.sharedPrefsConfig = state;
    }

    /**
     * @param state Value handed to the application
     */
    public ApplicationInitializer(AugmentedSkuDetails state) {
        super();
        this.state = state;
    }
}
