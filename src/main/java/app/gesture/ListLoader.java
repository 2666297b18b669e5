/*
 * Callable that parses the stored source string into a list through AppsInput, SearchQuery and
 * AppsParser. An IOException is printed and yields an empty list, so call never passes it on to
 * the caller.
 */
package app.gesture;

import roku.input.AppsInput;
import roku.parser.AppsParser;
import roku.query.SearchQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ListLoader implements Callable {
    public String source;

    @Override
    public Object call() {
        List list;
        try {
            AppsInput input = new AppsInput(source);
            SearchQuery reader = new SearchQuery(input, new AppsParser());
            list = (List) reader.execute().value;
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
