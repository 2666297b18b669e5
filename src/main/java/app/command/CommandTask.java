/*
 * Runs a SearchQuery on an AsyncTask background thread and reports the outcome to a
 * ResponseHandler on the main thread. doInBackground executes the query for the first RequestType,
 * converts the value by request type, and wraps the value or any thrown exception in a static
 * Result. onPostExecute then sends errors to onError and non-null values to onSuccess. Requests of
 * other types run only for their side effect and produce no Result, so no handler is called.
 */
package app.command;

import android.os.AsyncTask;

import roku.query.SearchQuery;
import roku.session.ConnectSession;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class CommandTask extends AsyncTask<RequestType, Void, CommandTask.Result> {
    public SearchQuery commander;
    public ResponseHandler handler;

    public CommandTask(SearchQuery commander, ResponseHandler handler) {
        this.commander = commander;
        this.handler = handler;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public CommandTask.Result doInBackground(RequestType... params) {

        // A null return means no Result; onPostExecute ignores null.
        if (isCancelled()) return null;

        Object result = null;
        Result callResult = null;
        // Only params[0] is used, so any further request types are ignored, and an empty or null
        // array yields null.
        if (params != null && params.length > 0) {
            RequestType request = params[0];
            try {
                if (request.equals(RequestType.query_active_app)) {
                    result = (List) commander.execute().value;
                    callResult = new Result(result);
                } else if (request.equals(RequestType.query_device_info)) {
                    result = (ConnectSession) commander.execute().value;
                    callResult = new Result(result);
                } else if (request.equals(RequestType.query_icon)) {
                    result = ((ByteArrayOutputStream) commander.execute().value).toByteArray();
                    callResult = new Result(result);
                } else {
                    commander.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
                callResult = new Result(e);
            }
        }
        return callResult;
    }

    @Override
    public void onPostExecute(CommandTask.Result result) {
        if (result == null) return;
        if (handler != null) {
            // The error is checked first. A Result built from a null value has neither field set
            // and reaches no handler, and onSuccess always receives a null RequestType.
            if (result.error != null)
                handler.onError(result);
            else if (result.value != null)
                handler.onSuccess(null, result);
        }
    }

    @Override
    public void onCancelled(CommandTask.Result result) {
    }

    public static class Result {
        public Object value;
        public Exception error;

        public Result(Exception e) {
            error = e;
        }

        public Result(Object v) {
            value = v;
        }
    }
}
