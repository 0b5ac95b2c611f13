// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small helpers for reading and changing the seed JSON. */
public final class Seed {
    private Seed() {}

    /** The member as a string: "" when absent or null, the text of a primitive, else its JSON. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The array member, created empty when absent. */
    public static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The first object of seed array {@code arrayName} whose {@code key} equals {@code value}, or null. */
    public static JsonObject find(JsonObject seed, String arrayName, String key, String value) {
        JsonElement a = seed.get(arrayName);
        if (a == null || !a.isJsonArray()) return null;
        for (JsonElement e : a.getAsJsonArray()) {
            if (e.isJsonObject() && e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
