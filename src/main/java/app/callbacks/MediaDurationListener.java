/*
 * Receives a media duration from ConnectSDK and uses it as the maximum of the activity's progress
 * bar and as the formatted end-time label; errors are ignored, which leaves both unchanged.
 */
package app.callbacks;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.calbetix.tvremote.universal.ui.activity.CastControlActivity;

import common.util.ConnectionHelper;

public class MediaDurationListener implements MediaControl.DurationListener {
    public final CastControlActivity activity;

    @Override
    public void onSuccess(Long object) {
        long totalTime = object;
        activity.progress.setMax((int)totalTime);
        activity.endTime.setText(ConnectionHelper.formatTime(totalTime));
    }

    @Override
    public void onError(ServiceCommandError error) {
    }

    public MediaDurationListener(CastControlActivity activity) {
        super();
        this.activity = activity;
    }
}
