// Roku ECP client stand-in (see roku.query.SearchQuery): presses a key ("Home", "Lit_a" for a typed
// character...) on the Roku at baseUrl.
package roku.input;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KeypressInput extends EcpInput {
    public KeypressInput(String baseUrl, String key) {
        super("POST", baseUrl + "/keypress/" + encode(key));
    }

    static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
