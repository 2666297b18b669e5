// Stand-in Roku TV on port 8060 of its address (TvAddresses; ECP over HTTP, the JDK's HTTP server) for runs and
// tests: answers device-info, the installed channels, their icons and the active app, and keeps the keys pressed
// (typed text comes as "Lit_" keys) and the channel launched.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class RokuStandIn {
    public static final int PORT = 8060;
    /** Installed channels: id, name. */
    public static final String[][] CHANNELS = {{"12", "Netflix"}, {"837", "YouTube"}, {"2285", "Hulu"},
            {"13", "Prime Video"}, {"291097", "Disney Plus"}};
    static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNIM56JFTEMLQkA17tMgROpfK4AAAAASUVORK5CYII=");

    /** Keys received, in order ("Select", "Lit_a", "Power"...). */
    public static final List<String> keys = new CopyOnWriteArrayList<>();
    /** Id of the channel last launched, or null. */
    public static volatile String launched;
    static HttpServer server;

    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(TvAddresses.of(TvAddresses.ROKU), PORT), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", RokuStandIn::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (!post && path.equals("/query/device-info")) {
            reply(exchange, "text/xml", xml("<device-info><udn>stand-in-roku</udn><serial-number>X00000000001</serial-number>"
                    + "<vendor-name>Roku</vendor-name><model-name>Roku Stand-in</model-name>"
                    + "<friendly-device-name>Roku Stand-in</friendly-device-name><power-mode>PowerOn</power-mode></device-info>"));
        } else if (!post && path.equals("/query/apps")) {
            StringBuilder apps = new StringBuilder("<apps>");
            for (String[] channel : CHANNELS) app(apps, channel);
            reply(exchange, "text/xml", xml(apps.append("</apps>").toString()));
        } else if (!post && path.equals("/query/active-app")) {
            StringBuilder app = new StringBuilder("<active-app>");
            String[] channel = channel(launched);
            if (channel == null) app.append("<app>Roku</app>"); else app(app, channel);
            reply(exchange, "text/xml", xml(app.append("</active-app>").toString()));
        } else if (!post && path.startsWith("/query/icon/") && channel(path.substring(12)) != null) {
            reply(exchange, "image/png", ICON);
        } else if (post && path.startsWith("/keypress/")) {
            // Any name after /keypress/ is kept unchecked, and Home leaves launched as it is,
            // though on a Roku Home brings back the home screen and active-app then answers Roku.
            keys.add(path.substring(10));
            reply(exchange, null, new byte[0]);
        } else if (post && path.startsWith("/launch/") && channel(path.substring(8)) != null) {
            launched = path.substring(8);
            reply(exchange, null, new byte[0]);
        } else {
            // Routes a Roku also answers, such as /keydown/ and /keyup/, get 404 here.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    static String[] channel(String id) {
        for (String[] channel : CHANNELS) if (channel[0].equals(id)) return channel;
        return null;
    }

    static void app(StringBuilder out, String[] channel) {
        out.append("<app id=\"").append(channel[0]).append("\" type=\"appl\" version=\"1.0.0\">").append(channel[1]).append("</app>");
    }

    static byte[] xml(String body) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + body).getBytes(StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
