// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/** One request as endpoints see it. */
public final class Call {
    private final StandInServer server;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Headers headers;
    private final JsonObject user;

    Call(StandInServer server, String method, String path, Map<String, String> params, Headers headers, JsonObject user) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.user = user;
    }

    public StandInServer server() { return server; }

    public String method() { return method; }

    /** The normalized path, e.g. "api/user/login". */
    public String path() { return path; }

    /** Query string and form (or JSON object) body merged (UTF-8); for a repeated key the last value wins. */
    public Map<String, String> params() { return params; }

    /** The parameter, or null when absent. */
    public String param(String name) { return params.get(name); }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    /** Request headers (names are case-insensitive). */
    public Headers headers() { return headers; }

    public String header(String name) { return headers.getFirst(name); }

    /** The token header value, or null. */
    public String token() { return headers.getFirst(StandInServer.TOKEN_HEADER); }

    /** The live seed data. */
    public JsonObject seed() { return server.seed(); }

    /** The seed user who owns this request's token, or null. */
    public JsonObject user() { return user; }
}
