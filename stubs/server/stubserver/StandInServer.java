// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * A small HTTP server that answers the app's API calls from an in-memory seed (a JSON object).
 * Endpoints run one at a time (synchronized on this server), so they may change the seed freely.
 */
public final class StandInServer {
    /** Header names the app sends (HttpConstant.kt). */
    public static final String TOKEN_HEADER = "token";
    public static final String CHANNEL_HEADER = "channel";
    public static final String USER_NAME_HEADER = "userName";

    public static final String ERR_TOKEN = "00020000005";
    public static final String MSG_TOKEN = "非法Token";

    public static final int DEFAULT_PORT = 18089;

    /** Endpoint groups registered by start(); add new groups here. */
    private static final List<Consumer<StandInServer>> GROUPS = Arrays.asList(
            UserEndpoints::register,
            LogEndpoints::register,
            UpdateEndpoints::register,
            CommonEndpoints::register,
            CustomerEndpoints::register,
            ContractEndpoints::register,
            ApprovalEndpoints::register,
            ReportEndpoints::register,
            CallEndpoints::register);

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final class Route {
        final Endpoint endpoint;
        final RawEndpoint raw;
        final boolean open;

        Route(Endpoint endpoint, RawEndpoint raw, boolean open) {
            this.endpoint = endpoint;
            this.raw = raw;
            this.open = open;
        }
    }

    private final JsonObject seed;
    private final File baseDir;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StandInServer(JsonObject seed, File baseDir) {
        this.seed = seed;
        this.baseDir = baseDir;
    }

    /** Starts on 127.0.0.1:port (0 = any free port); relative seed file paths resolve against the working directory. */
    public static StandInServer start(int port, String seedJson) throws IOException {
        return start(port, seedJson, new File("."));
    }

    /** As above, with relative seed file paths resolved against {@code baseDir}. */
    public static StandInServer start(int port, String seedJson, File baseDir) throws IOException {
        JsonElement parsed = new JsonParser().parse(seedJson);
        JsonObject seed = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        Seed.shiftToRealDate(seed);
        StandInServer s = new StandInServer(seed, baseDir.getAbsoluteFile());
        for (Consumer<StandInServer> group : GROUPS) group.accept(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The live data; endpoints change it. Synchronize on this server when touching it from outside. */
    public JsonObject seed() {
        return seed;
    }

    /** The folder that relative file names in the seed are resolved against. */
    public File baseDir() {
        return baseDir;
    }

    /** Registers a protected endpoint: unknown token → errCode 00020000005 "非法Token". */
    public void register(String path, Endpoint e) {
        routes.put(normalize(path), new Route(e, null, false));
    }

    /** Registers an endpoint that needs no token. */
    public void registerOpen(String path, Endpoint e) {
        routes.put(normalize(path), new Route(e, null, true));
    }

    /** Registers an open endpoint answering raw bytes (no envelope). */
    public void registerRaw(String path, RawEndpoint e) {
        routes.put(normalize(path), new Route(null, e, true));
    }

    /** Issues a fresh token for a seed user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** The seed user owning the token, or null. */
    public JsonObject userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** "/crm/api/x", "/api/x", "crm/api/x" → "api/x"; "/ftsp/sdp/x" → "sdp/x"; other paths keep their first segment. */
    public static String normalize(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("crm/")) p = p.substring(4);
        else if (p.startsWith("ftsp/")) p = p.substring(5);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** The envelope {"success", "data", "errCode", "message"}. */
    public static JsonObject envelope(boolean success, JsonElement data, String errCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("errCode", errCode);
        o.addProperty("message", message);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String key = normalize(ex.getRequestURI().getPath());
            Route route = routes.get(key);
            if (route == null) {
                send(ex, Reply.text(404, "No stand-in endpoint for " + key));
                return;
            }
            Call call = new Call(this, ex.getRequestMethod(), key, params(ex), ex.getRequestHeaders(),
                    userForToken(ex.getRequestHeaders().getFirst(TOKEN_HEADER)));
            Reply reply;
            if (route.raw != null) {
                synchronized (this) {
                    reply = route.raw.handle(call);
                }
            } else {
                JsonObject env;
                try {
                    if (!route.open && call.user() == null) throw new ApiError(ERR_TOKEN, MSG_TOKEN);
                    JsonElement data;
                    synchronized (this) {
                        data = route.endpoint.handle(call);
                    }
                    env = envelope(true, data, null, null);
                } catch (ApiError e) {
                    env = envelope(false, null, e.errCode(), e.getMessage());
                }
                reply = new Reply(200, "application/json; charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            }
            send(ex, reply);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                send(ex, Reply.text(500, String.valueOf(e)));
            } catch (IOException | RuntimeException ignored) {
                // the answer had already started
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean noBody = r.body.length == 0 || "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, noBody ? -1 : r.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), out);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), out);
        } else if (type != null && type.toLowerCase().startsWith("application/json") && body.length > 0) {
            parseJson(new String(body, StandardCharsets.UTF_8), out);
        }
        return out;
    }

    private static void parseForm(String s, Map<String, String> out) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** A JSON object body: its primitive members become params (null members are left out). */
    private static void parseJson(String s, Map<String, String> out) {
        try {
            JsonElement e = new JsonParser().parse(s);
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (m.getValue().isJsonPrimitive()) out.put(m.getKey(), m.getValue().getAsString());
            }
        } catch (RuntimeException ignored) {
            // not JSON: no params
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }

    /** args[0] = seed file, args[1] = port (default 18089). */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: StandInServer SEED.json [PORT]");
            System.exit(2);
        }
        File seedFile = new File(args[0]).getAbsoluteFile();
        String json = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        StandInServer s = start(port, json, seedFile.getParentFile());
        System.out.println("StandInServer listening on http://127.0.0.1:" + s.port() + "/");
        System.out.flush();
        Thread.currentThread().join();
    }
}
