// Stand-in for the app's server: a small HTTP server on 127.0.0.1 that answers the app's REST calls under /wow/
// (base/http/API.java and UDAPI.java) from in-memory state seeded by backend/seed.json. Every reply is the app's
// envelope {code, msg, msgCode, data}; "{base}" in stored text becomes this server's own address when sent.
package com.valvatro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend {

    /** One endpoint: returns the reply's data (may be null) or throws Fail. */
    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** A refused request: code "500" with this message (and msgCode when given). */
    static class Fail extends RuntimeException {
        final Integer msgCode;

        Fail(String msg) {
            this(msg, null);
        }

        Fail(String msg, Integer msgCode) {
            super(msg);
            this.msgCode = msgCode;
        }
    }

    static class Req {
        String path, base, token, language, contentType;
        final Map<String, String> query = new HashMap<>();
        byte[] raw;
        JsonObject user;
        private JsonObject body;

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        String q(String k) {
            return query.get(k);
        }

        String str(String k) {
            return Store.s(body(), k);
        }

        int num(String k, int def) {
            return Store.i(body(), k, def);
        }

        /** The named part of a multipart/form-data body: {file name or "", content as ISO-8859-1 text}, or null. */
        String[] part(String name) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
            if (!b.find()) return null;
            for (String p : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int headEnd = p.indexOf("\r\n\r\n");
                if (headEnd < 0 || !p.substring(0, headEnd).contains("; name=\"" + name + "\"")) continue;
                String content = p.substring(headEnd + 4);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(p.substring(0, headEnd));
                return new String[]{f.find() ? f.group(1) : "", content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content};
            }
            return null;
        }
    }

    // calls answered without a token (a logout sent after the app dropped its token has nothing left to end)
    private static final List<String> OPEN = Arrays.asList("POST authority/login", "POST authority/logout", "GET version/get/*");

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private Backend(int port) throws IOException {
        AccountApi.register(routes, store);
        GoodsApi.register(routes, store);
        ShelfApi.register(routes, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). The app's base URL is baseUrl() + "/wow/". */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend on " + backend.baseUrl() + "/wow/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/wow/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.path = path.substring(5);
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = host == null ? baseUrl() : "http://" + host;
            if (r.path.startsWith("files/")) {
                serveFile(ex, r.path.substring(6));
                return;
            }
            if (ex.getRequestURI().getRawQuery() != null) {
                for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) r.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            r.raw = readAll(ex.getRequestBody());
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.token = ex.getRequestHeaders().getFirst("token");
            r.language = ex.getRequestHeaders().getFirst("language");
            String key = ex.getRequestMethod() + " " + r.path;
            if (!routes.containsKey(key)) key = key.substring(0, key.lastIndexOf('/') + 1) + "*";
            Handler handler = routes.get(key);
            JsonObject reply;
            if (handler == null) {
                reply = envelope("404", "接口不存在", null);
            } else {
                synchronized (store) {
                    r.user = r.token == null ? null : store.sessions.get(r.token);
                    if (r.user == null && !OPEN.contains(key)) {
                        reply = envelope("4003", "登录已失效，请重新登录", null);
                    } else {
                        try {
                            reply = envelope("200", "操作成功", handler.handle(r));
                        } catch (Fail f) {
                            reply = envelope("500", f.getMessage(), null);
                            if (f.msgCode != null) reply.addProperty("msgCode", f.msgCode);
                        }
                    }
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", reply.toString().replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Uploaded files, files shipped in backend/files/, and plain placeholder pictures under pic/. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = store.uploads.get(name);
        InputStream shipped = name.contains("..") ? null : Backend.class.getResourceAsStream("/backend/files/" + name);
        if (bytes == null && shipped != null) bytes = readAll(shipped);
        if (bytes == null && name.startsWith("pic/") && name.endsWith(".png")) bytes = picture(name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : ext.equals("pdf") ? "application/pdf"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    /** A plain square picture whose colour comes from its name, so different pictures look different. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.setColor(c.darker());
        g.fillRect(60, 60, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
