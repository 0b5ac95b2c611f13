// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/** The log server's sdp/stxx/jcxx/insertlog (LogHandler.uploadLogSync), stored in seed.logs. */
public final class LogEndpoints {
    public static final String ERR_PARAM = "00020000009";

    private LogEndpoints() {}

    public static void register(StandInServer s) {
        s.registerOpen("sdp/stxx/jcxx/insertlog", LogEndpoints::insertLog);
    }

    /** Form param "log" = {"logs":[LogBean...]}; appends each row to seed.logs and answers how many. */
    static JsonElement insertLog(Call call) throws ApiError {
        String log = call.param("log");
        JsonElement parsed;
        try {
            parsed = log == null ? null : new JsonParser().parse(log);
        } catch (JsonParseException e) {
            parsed = null;
        }
        JsonElement rows = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject().get("logs") : null;
        if (rows == null || !rows.isJsonArray()) {
            throw new ApiError(ERR_PARAM, "参数 log 应为 {\"logs\":[...]}");
        }
        JsonArray logs = Seed.array(call.seed(), "logs");
        for (JsonElement row : rows.getAsJsonArray()) logs.add(row);
        return new JsonPrimitive(rows.getAsJsonArray().size());
    }
}
