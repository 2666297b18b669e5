// Roku ECP client stand-in (see roku.query.SearchQuery): reads an <apps> answer into a list of ChannelItem.
package roku.parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import channel.model.ChannelItem;

public class AppsParser extends Parser {
    @Override
    public Object parse(InputStream in) throws IOException {
        List<ChannelItem> apps = new ArrayList<>();
        try {
            XmlPullParser xml = open(in);
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlPullParser.START_TAG && "app".equals(xml.getName())) {
                    String id = xml.getAttributeValue(null, "id");
                    apps.add(new ChannelItem(id, xml.nextText().trim()));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return apps;
    }
}
