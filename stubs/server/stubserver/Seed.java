// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Small helpers for reading and changing the seed JSON: lookups, params, paging, dates. */
public final class Seed {
    /** Error codes of the stand-in's own validation (none matches a suffix rule of SubObserver, so the message shows). */
    public static final String ERR_PARAM = "00020000011";
    public static final String ERR_NOT_FOUND = "00020000012";
    public static final String ERR_STATE = "00020000013";
    public static final String ERR_DENIED = "00020000015";

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Seed() {}

    // ---- reading -------------------------------------------------------------------------------

    /** The member as a string: "" when absent or null, the text of a primitive, else its JSON. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The member as a number (0 when absent, empty or not a number). */
    public static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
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

    /** The object member, or null. */
    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The objects of seed array {@code name} (a live view of the rows, not of the array). */
    public static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = seed == null ? null : seed.get(name);
        if (a == null || !a.isJsonArray()) return out;
        for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** The rows of seed array {@code name} that pass {@code p}. */
    public static List<JsonObject> where(JsonObject seed, String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(seed, name)) if (p.test(o)) out.add(o);
        return out;
    }

    /** The strings of an array member ([] when absent). */
    public static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        }
        return out;
    }

    /** The first object of seed array {@code arrayName} whose {@code key} equals {@code value}, or null. */
    public static JsonObject find(JsonObject seed, String arrayName, String key, String value) {
        JsonElement a = seed.get(arrayName);
        if (a == null || !a.isJsonArray() || value == null) return null;
        for (JsonElement e : a.getAsJsonArray()) {
            if (e.isJsonObject() && e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of {@code arrayName} with this "id", or ApiError "{what}不存在". */
    public static JsonObject byId(JsonObject seed, String arrayName, String id, String what) throws ApiError {
        JsonObject o = find(seed, arrayName, "id", id);
        if (o == null) throw new ApiError(ERR_NOT_FOUND, what + "不存在：" + id);
        return o;
    }

    /** The "name" of the row of {@code arrayName} whose {@code key} is {@code value} ("" when none). */
    public static String nameOf(JsonObject seed, String arrayName, String key, String value, String nameKey) {
        return str(find(seed, arrayName, key, value), nameKey);
    }

    /** Bytes of a seed file row: "base64" (the content), else "path" (relative to the server's base dir); null when neither. */
    public static byte[] fileBytes(StandInServer server, JsonObject file) throws IOException {
        String b64 = str(file, "base64");
        if (!b64.isEmpty()) return Base64.getMimeDecoder().decode(b64);
        String path = str(file, "path");
        if (path.isEmpty()) return null;
        File f = new File(path);
        if (!f.isAbsolute()) f = new File(server.baseDir(), path);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    // ---- params --------------------------------------------------------------------------------

    /** A parameter that must be present and non-blank. */
    public static String required(Call call, String name) throws ApiError {
        String v = call.param(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError(ERR_PARAM, "缺少参数：" + name);
        return v.trim();
    }

    /** A trimmed optional parameter ("" when absent). */
    public static String opt(Call call, String name) {
        String v = call.param(name);
        return v == null ? "" : v.trim();
    }

    /** An integer parameter (default when absent or empty); not a number or below {@code min} → ApiError. */
    public static int intParam(Call call, String name, int def, int min) throws ApiError {
        String v = opt(call, name);
        if (v.isEmpty()) return def;
        try {
            int n = Integer.parseInt(v);
            if (n < min) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new ApiError(ERR_PARAM, "参数 " + name + " 应为不小于 " + min + " 的整数：" + v);
        }
    }

    /** A comma-separated id list parameter (required, at least one id). */
    public static List<String> ids(Call call, String name) throws ApiError {
        List<String> out = new ArrayList<>();
        for (String s : required(call, name).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        if (out.isEmpty()) throw new ApiError(ERR_PARAM, "缺少参数：" + name);
        return out;
    }

    /** True when the filter is empty or equals the value. */
    public static boolean eq(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** True when the filter is empty or one of the values contains it. */
    public static boolean like(String filter, String... values) {
        if (filter == null || filter.isEmpty()) return true;
        for (String v : values) if (v != null && v.contains(filter)) return true;
        return false;
    }

    // ---- paging and sorting --------------------------------------------------------------------

    /** PageResultBean JSON {list, total, pageIndex, pageSize}: the 1-based page of {@code rows}. */
    public static JsonObject page(List<? extends JsonElement> rows, int pageIndex, int pageSize) {
        JsonArray list = new JsonArray();
        int from = (pageIndex - 1) * pageSize;
        for (int i = from; i < rows.size() && i < from + pageSize; i++) list.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", rows.size());
        p.addProperty("pageIndex", pageIndex);
        p.addProperty("pageSize", pageSize);
        return p;
    }

    /** The page asked by params pageIndex (or {@code indexName}) and pageSize (default 10). */
    public static JsonObject page(Call call, List<? extends JsonElement> rows, String indexName) throws ApiError {
        return page(rows, intParam(call, indexName, 1, 1), intParam(call, "pageSize", 10, 1));
    }

    public static JsonObject page(Call call, List<? extends JsonElement> rows) throws ApiError {
        return page(call, rows, "pageIndex");
    }

    /** Sorts rows by a string key, newest/largest first ("" last); equal keys: the later row (appended later) first. */
    public static void sortDesc(List<JsonObject> rows, String key) {
        java.util.Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, key)).reversed());
    }

    public static JsonArray toArray(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    public static JsonArray stringArray(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String s : values) a.add(s);
        return a;
    }

    /** An object from key/value pairs: Strings, Numbers, Booleans and JsonElements; null becomes "". */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.addProperty(k, "");
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    public static JsonElement ok(String text) {
        return new JsonPrimitive(text);
    }

    public static JsonElement nullable(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

    /** A new id "{prefix}{n}" not used by any "id" of the array (n counts up from the row count + 1, 3 digits). */
    public static String nextId(JsonObject seed, String arrayName, String prefix) {
        int n = list(seed, arrayName).size() + 1;
        while (true) {
            String id = prefix + String.format("%03d", n);
            if (find(seed, arrayName, "id", id) == null) return id;
            n++;
        }
    }

    // ---- dates ---------------------------------------------------------------------------------

    /**
     * Moves the sample data to the real calendar: when seed.today is "now" and seed.dataToday names the
     * day the data was written for, every date string of the seed ("yyyy-MM-dd…", "yyyy/MM/dd…")
     * moves by the days between dataToday and the real date, every "yyyyMM" of a fwqxQ/fwqxZ member by
     * the months between them, and seed.today becomes the real date. Otherwise nothing changes.
     */
    public static void shiftToRealDate(JsonObject seed) {
        LocalDate data = date(str(seed, "dataToday"));
        if (!"now".equals(str(seed, "today")) || data == null) return;
        LocalDate now = LocalDate.now();
        long days = java.time.temporal.ChronoUnit.DAYS.between(data, now);
        long months = java.time.temporal.ChronoUnit.MONTHS.between(data.withDayOfMonth(1), now.withDayOfMonth(1));
        for (java.util.Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!"appVersion".equals(e.getKey()) && !"dataToday".equals(e.getKey())) e.setValue(shift(e.getKey(), e.getValue(), days, months));
        }
        seed.addProperty("today", now.format(DATE));
    }

    private static JsonElement shift(String key, JsonElement e, long days, long months) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, shift(key, a.get(i), days, months));
        } else if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(shift(m.getKey(), m.getValue(), days, months));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.matches("\\d{4}[-/]\\d{2}[-/]\\d{2}( .*)?")) {
                LocalDate d = date(s);
                if (d != null) {
                    String out = d.plusDays(days).format(DATE);
                    if (s.charAt(4) == '/') out = out.replace('-', '/');
                    return new JsonPrimitive(out + s.substring(10));
                }
            } else if (s.matches("\\d{6}") && ("fwqxQ".equals(key) || "fwqxZ".equals(key))) {
                LocalDate d = date(s + "01");
                if (d != null) return new JsonPrimitive(d.plusMonths(months).format(DateTimeFormatter.ofPattern("yyyyMM")));
            }
        }
        return e;
    }

    /** The seed's "today" (seed.today, "yyyy-MM-dd"), else the real date. */
    public static LocalDate today(JsonObject seed) {
        String t = str(seed, "today");
        if (!t.isEmpty()) {
            try {
                return LocalDate.parse(t, DATE);
            } catch (DateTimeParseException ignored) {
                // fall back to the clock
            }
        }
        return LocalDate.now();
    }

    /** "yyyy-MM-dd HH:mm:ss": the seed's today at the current time of day. */
    public static String now(JsonObject seed) {
        return LocalDateTime.of(today(seed), LocalTime.now().withNano(0)).format(DATE_TIME);
    }

    /** The date part of "yyyy-MM-dd...", "yyyy/MM/dd..." or "yyyyMMdd"; null when it is none of these. */
    public static LocalDate date(String s) {
        if (s == null) return null;
        String t = s.trim();
        try {
            if (t.length() >= 10 && (t.charAt(4) == '-' || t.charAt(4) == '/')) {
                return LocalDate.parse(t.substring(0, 10).replace('/', '-'), DATE);
            }
            if (t.length() == 8 && t.chars().allMatch(Character::isDigit)) {
                return LocalDate.parse(t, DateTimeFormatter.BASIC_ISO_DATE);
            }
        } catch (DateTimeParseException ignored) {
            // not a date
        }
        return null;
    }

    /** A required date-time parameter "yyyy-MM-dd HH:mm:ss". */
    public static String dateTimeParam(Call call, String name, boolean required) throws ApiError {
        String v = required ? required(call, name) : opt(call, name);
        if (v.isEmpty()) return v;
        try {
            LocalDateTime.parse(v, DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new ApiError(ERR_PARAM, "参数 " + name + " 应为 yyyy-MM-dd HH:mm:ss：" + v);
        }
        return v;
    }

    /** Money as the server prints it: two decimals. */
    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Seconds as "HH:mm:ss". */
    public static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
