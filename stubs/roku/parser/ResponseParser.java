// Roku ECP client stand-in (see roku.query.SearchQuery): reads a <device-info> answer into a ConnectSession.
package roku.parser;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import roku.session.ConnectSession;

public class ResponseParser extends Parser {
    @Override
    public Object parse(InputStream in) throws IOException {
        ConnectSession session = new ConnectSession();
        try {
            XmlPullParser xml = open(in);
            if (xml.nextTag() != XmlPullParser.START_TAG || !"device-info".equals(xml.getName())) {
                throw new IOException("not a Roku device-info answer");
            }
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlPullParser.START_TAG && xml.getDepth() == 2) {
                    String name = xml.getName();
                    session.info.put(name, xml.nextText().trim());
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return session;
    }
}
