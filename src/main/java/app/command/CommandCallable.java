package app.command;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Only IOException becomes an error Result. Any other exception, including a failed cast,
 * propagates out of call(). Unlike CommandTask, other request types keep their output value.
 */
public class CommandCallable implements Callable {
    public g.l.a.c_2 commander;
    public RequestType command;

    @Override
    public Object call() {
        Result returned = null;
        try {
            if (command.equals(RequestType.query_active_app)) {
                List apps = (List) commander.a().a;
                return new Result(apps);
            } else if (command.equals(RequestType.query_device_info)) {
                g.l.b.b_2 deviceInfo = (g.l.b.b_2) commander.a().a;
                returned = new Result(deviceInfo);
            } else if (command.equals(RequestType.query_icon)) {
                byte[] image = ((ByteArrayOutputStream) commander.a().a).toByteArray();
                returned = new Result(image);
            } else {
                g.l.a.e_2 output = commander.a();
                returned = new Result(output.a);
            }
        } catch (IOException e) {
            boolean unknownHost = e instanceof UnknownHostException;
            e.printStackTrace();
            returned = new Result(e);
        }
        return returned;
    }

    public CommandCallable(g.l.a.c_2 commander, RequestType command) {
        this.commander = commander;
        this.command = command;
    }

    /**
     * Inner class, so each Result holds a reference to the CommandCallable that created it.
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
