package app.command;

import app.helper.ConnectionHelper;

/**
 * Meant for device-info queries, since the value is cast to that type. On success it sends a
 * "Power" keypress to the same device name. Errors are ignored.
 */
public class PowerKeyHandler extends ResponseHandler {
    public final String deviceName;

    public PowerKeyHandler(String deviceName) {
        super();
        this.deviceName = deviceName;
    }


    @Override
    public void onSuccess(RequestType request, CommandTask.Result result) {
        String deviceName = this.deviceName;

        g.l.b.b_2 deviceInfo = (g.l.b.b_2) result.value;
        if (deviceInfo != null) {
            g.l.d.a source = new g.l.d.a(deviceName, "Power");
            ConnectionHelper.executeRequest(new g.l.a.c_2(source, null), RequestType.keypress);
        }
    }

    @Override
    public void onError(CommandTask.Result result) {

    }
}
