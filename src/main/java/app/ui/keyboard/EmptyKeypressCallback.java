/*
 * Response handler whose success and error callbacks do nothing, so keypress commands can be sent
 * without acting on their result.
 */
package app.ui.keyboard;

import app.command.CommandTask;
import app.command.RequestType;
import app.command.ResponseHandler;

public class EmptyKeypressCallback extends ResponseHandler {

    @Override
    public void onSuccess(RequestType request, CommandTask.Result result) {

    }

    @Override
    public void onError(CommandTask.Result result) {

    }
}
