// Roku ECP client stand-in (see roku.query.SearchQuery): the Roku's device-info (model-name, serial-number...).
package roku.session;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConnectSession {
    public final Map<String, String> info = new LinkedHashMap<>();
}
