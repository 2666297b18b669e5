/*
 * Handles the reply to a device-info request. When the Result holds a ConnectSession, it sends a
 * "Power" keypress for the stored device name through ConnectionHelper. Errors do nothing.
 */
package app.command;

import common.util.ConnectionHelper;
import roku.input.KeypressInput;
import roku.query.SearchQuery;
import roku.session.ConnectSession;

public class PowerKeyHandler extends ResponseHandler {
    public final String deviceName;

    public PowerKeyHandler(String deviceName) {
        super();
        this.deviceName = deviceName;
    }


    @Override
    public void onSuccess(RequestType request, CommandTask.Result result) {
        String deviceName = this.deviceName;

        ConnectSession deviceInfo = (ConnectSession) result.value;
        if (deviceInfo != null) {
            KeypressInput source = new KeypressInput(deviceName, "Power");
            ConnectionHelper.executeRequest(new SearchQuery(source, null), RequestType.keypress);
        }
    }

    @Override
    public void onError(CommandTask.Result result) {

    }
}
