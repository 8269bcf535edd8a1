// Stand-in for the app's backend, which can't be had: the HTTP server (JDK HttpServer), request parsing and routing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * The server: listens on 127.0.0.1 and answers
 * <ul>
 * <li>POST api/virtual/NAME — the app's endpoints (form fields Auth and Data, each a JSON text);
 *     always HTTP 200 with {Success, Result, Error{Code, Message}};</li>
 * <li>GET files/NAME — placeholders, uploads, result and QR images, the video, the APK;</li>
 * <li>GET or POST scan/SCANID — the URL a QR code holds, requested by the phone that scans it:
 *     GET = scanned (State 2), POST = confirmed (State 3), see {@link Endpoints#scan};</li>
 * <li>GET report/ID — the report a report QR code points at (the GetJcDetail Result).</li>
 * </ul>
 * Start it with {@link #start(int)}; every request is handled under the store's lock.
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Path filesDir;
    private final boolean ownFilesDir;
    private final String baseUrl;
    private final Endpoints endpoints;

    private Backend(HttpServer server, ExecutorService executor, Store store, Path filesDir, boolean ownFilesDir) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.filesDir = filesDir;
        this.ownFilesDir = ownFilesDir;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.endpoints = new Endpoints(store, filesDir, baseUrl);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = a free port), seeded from stubs/server/seed.json
     * (relative to the working directory; the system property backend.seed names another file),
     * its files in a new temporary folder that {@link #stop()} deletes.
     */
    public static Backend start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")), null);
    }

    /** Starts a server seeded from seedFile, its files in filesDir (null = a temporary folder). */
    public static Backend start(int port, Path seedFile, Path filesDir) throws IOException {
        Store store = Store.load(seedFile);
        boolean own = filesDir == null;
        Path dir = own ? Files.createTempDirectory("backend-files") : Files.createDirectories(filesDir);
        for (Map.Entry<String, String> e : store.seed.placeholders.entrySet()) {
            Path file = dir.resolve(e.getKey());
            if (!Files.exists(file)) Images.writePlaceholder(file, e.getValue());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        Backend b = new Backend(server, executor, store, dir, own);
        b.endpoints.seedReportImages();
        server.createContext("/api/virtual/", b::api);
        server.createContext("/files/", b::file);
        server.createContext("/scan/", b::scan);
        server.createContext("/report/", b::report);
        server.createContext("/", ex -> b.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)));
        server.start();
        return b;
    }

    /** "http://127.0.0.1:PORT/" — what the app's createwitcheck.baseUrl property is set to. */
    public String baseUrl() { return baseUrl; }

    public int port() { return server.getAddress().getPort(); }

    /** The server's state (read it under synchronized (store) while the server runs requests). */
    public Store store() { return store; }

    /** The folder the server serves files from. */
    public Path filesDir() { return filesDir; }

    /** Stops the server (and deletes its temporary files folder). */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (ownFilesDir) {
            try (Stream<Path> paths = Files.walk(filesDir)) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException ignored) {
                // a leftover temporary folder does no harm
            }
        }
    }

    // ---- handlers ----------------------------------------------------------------------------

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/virtual/".length());
        Map<String, String> form = formOf(ex);
        sendJson(ex, envelope(() -> endpoints.call(name, Params.parse(lookup(form, "Auth")), Params.parse(lookup(form, "Data")))));
    }

    private void scan(HttpExchange ex) throws IOException {
        String scanId = ex.getRequestURI().getPath().substring("/scan/".length());
        Map<String, String> params = formOf(ex);
        boolean confirm = ex.getRequestMethod().equalsIgnoreCase("POST");
        sendJson(ex, envelope(() -> endpoints.scan(scanId, confirm, params)));
    }

    /** Runs the call under the store's lock and wraps its result or error in the envelope. */
    private Map<String, Object> envelope(Supplier<Object> call) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object result;
            synchronized (store) {
                result = call.get();
            }
            envelope.put("Success", true);
            envelope.put("Result", result);
            envelope.put("Error", null);
        } catch (Endpoints.ApiError e) {
            envelope.put("Success", false);
            envelope.put("Result", null);
            envelope.put("Error", error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            envelope.put("Success", false);
            envelope.put("Result", null);
            envelope.put("Error", error(1, "服务器错误：" + e));
        }
        return envelope;
    }

    private void report(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/report/".length());
        Object report;
        synchronized (store) {
            report = endpoints.report(id);
        }
        if (report == null) send(ex, 404, "text/plain; charset=utf-8", "no such report".getBytes(StandardCharsets.UTF_8));
        else sendJson(ex, report);
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        Path file = filesDir.resolve(name).normalize();
        if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(name), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---- plumbing ----------------------------------------------------------------------------

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("Code", code);
        e.put("Message", message);
        return e;
    }

    private void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The request's parameters: the query string plus the body, read as a form
     * (a=b&amp;c=d, whatever the Content-Type says) or, when it is a JSON object, as its members.
     */
    private static Map<String, String> formOf(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject json = null;
        if (body.startsWith("{")) {
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException notJson) {
                // read it as a form
            }
        }
        if (json != null) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!body.isEmpty()) {
            parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The value of a parameter, its name matched case-insensitively. */
    static String lookup(Map<String, String> params, String name) {
        for (Map.Entry<String, String> e : params.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    /** A JSON object sent by the app, read with case-insensitive keys; absent keys read as null/default. */
    static final class Params {
        private final JsonObject json;

        private Params(JsonObject json) { this.json = json; }

        static Params parse(String text) {
            if (text == null || text.isBlank()) return new Params(new JsonObject());
            JsonElement e = JsonParser.parseString(text);
            return new Params(e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        }

        private JsonElement get(String key) {
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue();
            return null;
        }

        boolean has(String key) { return get(key) != null; }

        /** The first of the keys present, as text. */
        String str(String... keys) {
            for (String k : keys) {
                JsonElement e = get(k);
                if (e != null) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int integer(String key, int absent) {
            String s = str(key);
            if (s == null || s.isBlank()) return absent;
            try {
                return (int) Math.round(Double.parseDouble(s.trim()));
            } catch (NumberFormatException ex) {
                throw new Endpoints.ApiError(1, "参数 " + key + " 不是数字");
            }
        }

        double number(String key, double absent) {
            String s = str(key);
            if (s == null || s.isBlank()) return absent;
            try {
                return Double.parseDouble(s.trim());
            } catch (NumberFormatException ex) {
                throw new Endpoints.ApiError(1, "参数 " + key + " 不是数字");
            }
        }

        boolean bool(String key) {
            String s = str(key);
            return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
        }

        Params object(String key) {
            JsonElement e = get(key);
            return new Params(e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        }

        /** The objects of an array (absent = empty). */
        List<Params> list(String key) {
            List<Params> out = new ArrayList<>();
            JsonElement e = get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : (JsonArray) e) if (item.isJsonObject()) out.add(new Params(item.getAsJsonObject()));
            }
            return out;
        }
    }
}
