// Stand-in for the Roku ECP client library the app calls (served by no registry), written from its callers:
// sends one request to a Roku's External Control Protocol service (http://<ip>:8060) and hands back the
// answer, read by the parser when one is given, else as the raw body.
package roku.query;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import roku.input.EcpInput;
import roku.parser.Parser;

public class SearchQuery {
    public final EcpInput input;
    public final Parser parser;

    public SearchQuery(EcpInput input, Parser parser) {
        this.input = input;
        this.parser = parser;
    }

    /** Blocking: runs the request; an unreachable TV or an HTTP error status throws. */
    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(input.url).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod(input.method);
        try {
            if ("POST".equals(input.method)) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code >= 300) throw new IOException("HTTP " + code + " for " + input.url);
            try (InputStream in = connection.getInputStream()) {
                if (parser != null) return new Response(parser.parse(in));
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return new Response(body);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** value: what the parser made of the answer, or the body as a ByteArrayOutputStream. */
    public static class Response {
        public final Object value;

        public Response(Object value) {
            this.value = value;
        }
    }
}
