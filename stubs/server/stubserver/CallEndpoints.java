// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Seed.str;

/**
 * Call records: the call center statistics (GET api/app/report/callCenter/callStatisticsData and
 * getHj), the call summaries (api/sales/callsSummary, validCallsSummary) and the recordings
 * (/api/common/callSound and records/lanqi/file, raw audio).
 *
 * <p>seed.calls rows: {id, empId, qzkhId, startTime, ringSeconds, talkSeconds, fileId, recordType}.
 * A call is connected when talkSeconds &gt; 0 and valid when talkSeconds ≥ seed.validCallSeconds
 * (default 30).
 */
public final class CallEndpoints {
    private CallEndpoints() {}

    public static void register(StandInServer s) {
        s.register("api/app/report/callCenter/callStatisticsData", CallEndpoints::statistics);
        s.register("api/app/report/callCenter/getHj", CallEndpoints::totals);
        s.register("api/sales/callsSummary", CallEndpoints::callsSummary);
        s.register("api/sales/validCallsSummary", CallEndpoints::validSummary);
        s.registerRaw("api/common/callSound", c -> sound(c, "callId"));
        s.registerRaw("records/lanqi/file", c -> sound(c, "id"));
    }

    static boolean valid(JsonObject seed, JsonObject call) {
        double min = str(seed, "validCallSeconds").isEmpty() ? 30 : Seed.num(seed, "validCallSeconds");
        return Seed.num(call, "talkSeconds") >= min;
    }

    static boolean connected(JsonObject call) {
        return Seed.num(call, "talkSeconds") > 0;
    }

    /** Calls by employees of the companies in the period (a personal-scope user: only his own; empId filter when given). */
    static List<JsonObject> calls(JsonObject seed, JsonObject user, Set<String> companies, Domain.Period p, String empId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Seed.list(seed, "calls")) {
            JsonObject e = Domain.employee(seed, str(c, "empId"));
            if (e == null || !companies.contains(str(e, "gsId")) || !p.contains(str(c, "startTime"))) continue;
            if (Domain.personal(user) && !str(c, "empId").equals(str(user, "empId"))) continue;
            if (Seed.eq(empId, str(c, "empId"))) out.add(c);
        }
        return out;
    }

    /** Totals of a call list: [count, valid, invalid (connected, not valid), unconnected, talk s, ring+talk s, valid talk s]. */
    static long[] totals(JsonObject seed, List<JsonObject> calls) {
        long[] t = new long[7];
        for (JsonObject c : calls) {
            long talk = (long) Seed.num(c, "talkSeconds");
            t[0]++;
            if (valid(seed, c)) {
                t[1]++;
                t[6] += talk;
            } else if (connected(c)) {
                t[2]++;
            } else {
                t[3]++;
            }
            t[4] += talk;
            t[5] += talk + (long) Seed.num(c, "ringSeconds");
        }
        return t;
    }

    static String rate(long part, long all) {
        return all == 0 ? "0.00%" : String.format("%.2f%%", part * 100.0 / all);
    }

    /** part / all as a ratio ("0.6667"), "0" when there are no calls. */
    static String ratio(long part, long all) {
        return all == 0 ? "0" : String.format("%.4f", part / (double) all);
    }

    /** CallAccountBean rows (JSON names; times in seconds, jtl a ratio, as the screens format them) per employee: an employee appears when he made calls in the period, or when asked by empId. */
    static JsonElement statistics(Call call) throws ApiError {
        JsonObject seed = call.seed(), u = call.user();
        Domain.Period p = Domain.period(seed, Seed.opt(call, "period"));
        String deptId = Seed.opt(call, "deptId"), empId = Seed.opt(call, "empId"), empMc = Seed.opt(call, "empMc");
        if (!deptId.isEmpty() && Seed.find(seed, "departments", "id", deptId) == null) throw new ApiError("00020020001", "请求的部门信息不存在");
        Set<String> scope = Domain.scope(seed, u);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject e : Domain.employeesOf(seed, scope, deptId)) {
            String id = str(e, "id");
            if (!Seed.eq(empId, id) || !Seed.like(empMc, str(e, "name"))) continue;
            if (Domain.personal(u) && !id.equals(str(u, "empId"))) continue;
            long[] t = totals(seed, calls(seed, u, scope, p, id));
            if (t[0] == 0 && empId.isEmpty()) continue;
            rows.add(Seed.o("zjName", Domain.companyName(seed, str(e, "gsId")), "bmName", Domain.deptName(seed, str(e, "depId")),
                    "infraUserName", str(e, "name"), "zjsc", String.valueOf(t[5]), "sc", String.valueOf(t[4]), "yxSc", String.valueOf(t[6]),
                    "yxCount", String.valueOf(t[1]), "wxCount", String.valueOf(t[2]), "wjtCount", String.valueOf(t[3]),
                    "jtl", ratio(t[1] + t[2], t[0]), "count", String.valueOf(t[0])));
        }
        rows.sort((a, b) -> Integer.compare(Integer.parseInt(str(b.getAsJsonObject(), "count")), Integer.parseInt(str(a.getAsJsonObject(), "count"))));
        return Seed.page(call, rows, "pageNum");
    }

    /** CallStaticBean: totals of the user's companies (or one department) in the period. */
    static JsonElement totals(Call call) throws ApiError {
        JsonObject seed = call.seed(), u = call.user();
        String period = Seed.opt(call, "period");
        Domain.Period p = Domain.period(seed, period);
        String deptId = Seed.opt(call, "deptId");
        if (!deptId.isEmpty() && Seed.find(seed, "departments", "id", deptId) == null) throw new ApiError("00020020001", "请求的部门信息不存在");
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : calls(seed, u, Domain.scope(seed, u), p, "")) {
            if (Seed.eq(deptId, str(Domain.employee(seed, str(c, "empId")), "depId"))) cs.add(c);
        }
        long[] t = totals(seed, cs);
        return Seed.o("dep", deptId.isEmpty() ? "全部" : Domain.deptName(seed, deptId), "time", period.isEmpty() ? "本日" : p.label,
                "duration", String.valueOf(t[4]), "durationMs", String.valueOf(t[4] * 1000), "durationHms", Seed.hms(t[4]),
                "callCount", String.valueOf(t[0]), "callDuration", String.valueOf(t[5]), "callDurationHms", Seed.hms(t[5]),
                "yxDuration", String.valueOf(t[6]), "yxDurationHms", Seed.hms(t[6]), "wjtCount", String.valueOf(t[3]),
                "wxCount", String.valueOf(t[2]), "yxCount", String.valueOf(t[1]),
                "jtl", ratio(t[1] + t[2], t[0]), "jtlStr", rate(t[1] + t[2], t[0]));
    }

    /** CallSummaryBean per company of gsId: calls made in the period. */
    static JsonElement callsSummary(Call call) throws ApiError {
        JsonObject seed = call.seed();
        Domain.Period p = Domain.period(seed, Seed.opt(call, "period"));
        JsonArray out = new JsonArray();
        for (String id : Domain.companies(seed, call.user(), Seed.opt(call, "gsId"))) {
            Set<String> one = new HashSet<>();
            one.add(id);
            out.add(Seed.o("gsId", id, "gsName", Domain.companyName(seed, id),
                    "dhwhCount", String.valueOf(calls(seed, call.user(), one, p, "").size())));
        }
        return out;
    }

    /**
     * CallValidBean per company of gsId: its valid calls in the period, their talk time in seconds
     * (yxwhSc) and the day of the latest one (date, "" when none); 10 companies a page (pageIndex).
     */
    static JsonElement validSummary(Call call) throws ApiError {
        JsonObject seed = call.seed();
        Domain.Period p = Domain.period(seed, Seed.opt(call, "period"));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : Domain.companies(seed, call.user(), Seed.opt(call, "gsId"))) {
            Set<String> one = new HashSet<>();
            one.add(id);
            long count = 0, seconds = 0;
            String last = "";
            for (JsonObject c : calls(seed, call.user(), one, p, "")) {
                if (!valid(seed, c)) continue;
                count++;
                seconds += (long) Seed.num(c, "talkSeconds");
                String day = str(c, "startTime").substring(0, 10);
                if (day.compareTo(last) > 0) last = day;
            }
            rows.add(Seed.o("date", last, "yxwhSc", String.valueOf(seconds), "yxwhCount", String.valueOf(count),
                    "gsName", Domain.companyName(seed, id)));
        }
        return Seed.page(call, rows).get("list");
    }

    /** The recording of seed.calls[id = param] (its fileId in seed.files), as audio/mpeg; 404 when unknown. */
    static Reply sound(Call call, String param) throws IOException {
        String id = call.param(param, "");
        JsonObject c = Seed.find(call.seed(), "calls", "id", id);
        JsonObject f = c == null ? null : Seed.find(call.seed(), "files", "id", str(c, "fileId"));
        byte[] bytes = f == null ? null : Seed.fileBytes(call.server(), f);
        if (bytes == null) return Reply.text(404, "no recording for call " + id);
        return Reply.bytes(call, "audio/mpeg", bytes);
    }
}
