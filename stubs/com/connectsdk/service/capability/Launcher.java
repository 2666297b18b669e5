// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): apps on the TV.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

import java.util.List;

public interface Launcher {
    /** Callers implement onSuccess(Object) (a LaunchSession). */
    interface AppLaunchListener extends ResponseListener<Object> {
    }

    /** Callers implement onSuccess(Object) (an AppInfo). */
    interface AppInfoListener extends ResponseListener<Object> {
    }

    /** onSuccess(Object) hands the list on to onSuccess(List), so either form may be implemented. */
    interface AppListListener extends ResponseListener<Object> {
        @SuppressWarnings("unchecked")
        @Override
        default void onSuccess(Object object) {
            onSuccess((List<AppInfo>) object);
        }

        default void onSuccess(List<AppInfo> apps) {
        }
    }

    void launchAppStore(String appId, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener);

    void getAppList(AppListListener listener);
}
