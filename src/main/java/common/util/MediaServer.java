package common.util;

import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fi.iki.elonen.NanoHTTPD;

/**
 * The phone's HTTP file server for casting: a TV fetches what it plays from the address it is given, so a file on
 * the phone is handed over as http://(the phone's Wi-Fi address):(port)/... Only the files shared here are served,
 * with byte ranges for players that seek.
 */
public class MediaServer extends NanoHTTPD {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static MediaServer server;
    /** Path served (as NanoHTTPD hands it on, decoded), to the file and its MIME type. */
    private final Map<String, String[]> files = new ConcurrentHashMap<>();

    private MediaServer() {
        super(0);
    }

    /** The address at which the TV fetches this file; the server starts on the first call. */
    public static synchronized String share(Context context, String filepath, String mimeType) throws IOException {
        if (server == null) {
            MediaServer started = new MediaServer();
            started.start(SOCKET_READ_TIMEOUT, true);
            server = started;
        }
        String folder = "/" + Integer.toHexString(filepath.hashCode()) + "/", name = new File(filepath).getName();
        server.files.put(folder + name, new String[]{filepath, mimeType});
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return "http://" + Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress()) + ":" + server.getListeningPort() + folder + Uri.encode(name);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String[] file = files.get(session.getUri());
        if (file == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        long length = new File(file[0]).length(), start = 0, end = length - 1;
        String range = session.getHeaders().get("range");
        Matcher matcher = range == null ? null : RANGE.matcher(range);
        boolean partial = matcher != null && matcher.matches();
        if (partial) {
            start = Long.parseLong(matcher.group(1));
            if (!matcher.group(2).isEmpty()) end = Math.min(end, Long.parseLong(matcher.group(2)));
            if (start > end) {
                Response refused = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                refused.addHeader("Content-Range", "bytes */" + length);
                return refused;
            }
        }
        try {
            InputStream in = new FileInputStream(file[0]);
            in.skip(start);
            Response response = newFixedLengthResponse(partial ? Response.Status.PARTIAL_CONTENT : Response.Status.OK, file[1], in, end - start + 1);
            if (partial) response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
    }
}
