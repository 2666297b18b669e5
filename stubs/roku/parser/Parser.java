// Roku ECP client stand-in (see roku.query.SearchQuery): reads an answer body into a value, with the
// platform's XML pull parser.
package roku.parser;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class Parser {
    public abstract Object parse(InputStream in) throws IOException;

    static XmlPullParser open(InputStream in) throws XmlPullParserException {
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(in, null);
        return xml;
    }
}
