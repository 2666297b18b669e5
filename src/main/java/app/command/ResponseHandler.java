package app.command;

/**
 * Callbacks that CommandTask.onPostExecute invokes with a finished Result.
 */
public abstract class ResponseHandler {
    public abstract void onSuccess(RequestType requestType, CommandTask.Result result);

    public abstract void onError(CommandTask.Result result);
}
