package app.gesture;

import g.l.d.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Always yields a List, so callers can cast the result.
 */
public class ListLoader implements Callable {
    public String source;

    @Override
    public Object call() {
        List list;
        try {
            c_2 input = new c_2(source);
            g.l.a.c_2 reader = new g.l.a.c_2(input, new g.l.c.a());
            list = (List) reader.a().a;
        } catch (IOException e) {
            e.printStackTrace();
            list = new ArrayList();
        }
        return list;
    }

    public ListLoader(String str) {
        this.source = str;
    }
}
