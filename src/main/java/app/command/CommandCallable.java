/*
 * Runs one SearchQuery as a Callable and wraps the outcome in an inner Result, which holds either
 * the response value or the IOException that execute threw. The RequestType decides how the value
 * is handled: active-app and device-info requests cast it to a List or ConnectSession, icon
 * requests turn the ByteArrayOutputStream into a byte array, and any other type passes the raw
 * value through.
 */
package app.command;

import roku.query.SearchQuery;
import roku.session.ConnectSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

public class CommandCallable implements Callable {
    public SearchQuery commander;
    public RequestType command;

    @Override
    public Object call() {
        Result returned = null;
        try {
            // Each cast assumes execute returns the matching type for the request. A
            // ClassCastException is not an IOException, so the catch below does not take it and it
            // propagates out of call.
            if (command.equals(RequestType.query_active_app)) {
                List apps = (List) commander.execute().value;
                return new Result(apps);
            } else if (command.equals(RequestType.query_device_info)) {
                ConnectSession deviceInfo = (ConnectSession) commander.execute().value;
                returned = new Result(deviceInfo);
            } else if (command.equals(RequestType.query_icon)) {
                byte[] image = ((ByteArrayOutputStream) commander.execute().value).toByteArray();
                returned = new Result(image);
            } else {
                SearchQuery.Response output = commander.execute();
                returned = new Result(output.value);
            }
        } catch (IOException e) {
            boolean unknownHost = e instanceof UnknownHostException;
            e.printStackTrace();
            returned = new Result(e);
        }
        return returned;
    }

    public CommandCallable(SearchQuery commander, RequestType command) {
        this.commander = commander;
        this.command = command;
    }

    /**
     * Non-static inner class, so each Result keeps a reference to the CommandCallable that built
     * it; each constructor sets only one of value and error.
     */
    public class Result {
        public Object value;
        public Exception error;

        public Result(Exception e) {
            error = e;
            new StringBuilder("mException: ").append(error).toString();
        }

        public Result(Object v) {
            value = v;
        }
    }
}
