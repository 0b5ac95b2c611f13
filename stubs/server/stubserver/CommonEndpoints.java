// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static stubserver.Seed.str;

/**
 * Dictionaries and organisation (api/common/*), the user's own details, business messages and the
 * message overview, the help page, and seed files that have a "url".
 *
 * <p>Dictionaries: seed.areas {code, name}, industries {hyDm, hyMc}, intentRates {zxztDm, zxztMc},
 * talkTargets {code, name}. seed.rangeGroups {gsId, gsName, hzxz, memberHzxz} are the aggregate
 * ranges of rangesList. seed.messages {id, empId (recipient), sceneType, ywId, msgTitle, msgDetail,
 * sendTime, status ("0" unread, "1" read)}.
 */
public final class CommonEndpoints {
    private CommonEndpoints() {}

    public static void register(StandInServer s) {
        s.register("api/common/getAreaList", c -> copy(c, "areas", "code", "name"));
        s.register("api/common/getHy", c -> copy(c, "industries", "hyDm", "hyMc"));
        s.register("api/common/getZxzt", CommonEndpoints::intentRates);
        s.register("api/common/getGtmd", c -> copy(c, "talkTargets", "code", "name"));
        s.register("api/common/rangesList", CommonEndpoints::ranges);
        s.register("api/common/deptList", CommonEndpoints::departments);
        s.register("api/common/empList", CommonEndpoints::employees);
        s.register("api/common/contactList", CommonEndpoints::contacts);
        s.register("api/common/getCSGWEmpList", CommonEndpoints::taxConsultants);
        s.register("api/common/listMsg", CommonEndpoints::messages);
        s.register("api/sales/getQxMsgBase", CommonEndpoints::messageOverview);
        s.register("api/user/personalDetail", CommonEndpoints::personalDetail);
        s.registerRaw("help.html", c -> new Reply(200, "text/html; charset=UTF-8",
                (str(c.seed(), "helpHtml").isEmpty() ? "<html><body>帮助与反馈</body></html>" : str(c.seed(), "helpHtml"))
                        .getBytes(StandardCharsets.UTF_8)));
        for (JsonObject f : Seed.list(s.seed(), "files")) {
            if (str(f, "url").isEmpty()) continue;
            String id = str(f, "id");
            s.registerRaw(str(f, "url"), c -> {
                JsonObject row = Seed.find(c.seed(), "files", "id", id);
                byte[] bytes = row == null ? null : Seed.fileBytes(c.server(), row);
                return bytes == null ? Reply.text(404, "no file " + id) : Reply.bytes(c, ContractEndpoints.contentType(str(row, "suffix")), bytes);
            });
        }
    }

    /** The rows of a dictionary, keeping only the given fields. */
    static JsonElement copy(Call call, String name, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : Seed.list(call.seed(), name)) {
            JsonObject o = new JsonObject();
            for (String f : fields) o.addProperty(f, str(r, f));
            out.add(o);
        }
        return out;
    }

    /** IntentionRateBean list: a leading 全部 row (the app replaces row 0 with its own 全部), then the intent rates. */
    static JsonElement intentRates(Call call) {
        JsonArray out = new JsonArray();
        out.add(Seed.o("zxztDm", "", "zxztMc", "全部", "mIsSelected", false));
        for (JsonObject r : Seed.list(call.seed(), "intentRates")) {
            out.add(Seed.o("zxztDm", str(r, "zxztDm"), "zxztMc", str(r, "zxztMc"), "mIsSelected", false));
        }
        return out;
    }

    /** HomeFilterBean list: the user's company, the other companies in scope, then aggregates having members in scope. */
    static JsonElement ranges(Call call) throws ApiError {
        JsonObject seed = call.seed(), u = call.user();
        Set<String> scope = Domain.scope(seed, u);
        JsonArray out = new JsonArray();
        List<String> ids = new ArrayList<>(scope);
        ids.remove(str(u, "gsId"));
        ids.add(0, str(u, "gsId"));
        for (String id : ids) {
            JsonObject c = Domain.company(seed, id);
            if (c != null) out.add(Seed.o("gsId", id, "gsName", str(c, "name"), "hzxz", str(c, "hzxz")));
        }
        if (scope.size() > 1) {
            for (JsonObject g : Seed.list(seed, "rangeGroups")) {
                if (!Domain.companies(seed, u, str(g, "gsId")).isEmpty()) {
                    out.add(Seed.o("gsId", str(g, "gsId"), "gsName", str(g, "gsName"), "hzxz", str(g, "hzxz")));
                }
            }
        }
        return out;
    }

    /** DeptBean list of the companies a gsId stands for. */
    static JsonElement departments(Call call) throws ApiError {
        Set<String> cs = Domain.companies(call.seed(), call.user(), Seed.required(call, "gsId"));
        JsonArray out = new JsonArray();
        for (JsonObject d : Seed.where(call.seed(), "departments", d -> cs.contains(str(d, "gsId")))) {
            out.add(Seed.o("depId", str(d, "id"), "depMc", str(d, "name"), "mIsSelected", false));
        }
        return out;
    }

    /** EmpBean list of a department (or all departments) of the companies a gsId stands for. */
    static JsonElement employees(Call call) throws ApiError {
        JsonObject seed = call.seed();
        Set<String> cs = Domain.companies(seed, call.user(), Seed.required(call, "gsId"));
        String depId = Seed.opt(call, "depId");
        if (!depId.isEmpty()) {
            JsonObject d = Seed.find(seed, "departments", "id", depId);
            if (d == null || !cs.contains(str(d, "gsId"))) throw new ApiError("00020020001", "请求的部门信息不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : Domain.employeesOf(seed, cs, depId)) out.add(Seed.o("empId", str(e, "id"), "empMc", str(e, "name"), "mIsSelected", false));
        return out;
    }

    /** ContactsBean per department of the user's company. */
    static JsonElement contacts(Call call) {
        JsonObject seed = call.seed();
        String gsId = str(call.user(), "gsId");
        JsonArray out = new JsonArray();
        for (JsonObject d : Seed.where(seed, "departments", d -> str(d, "gsId").equals(gsId))) {
            JsonArray people = new JsonArray();
            for (JsonObject e : Seed.where(seed, "employees", e -> str(e, "depId").equals(str(d, "id")))) {
                people.add(Seed.o("phone", str(e, "phone"), "position", str(e, "position"), "avatar", str(e, "avatar"), "empMc", str(e, "name")));
            }
            out.add(Seed.o("depId", str(d, "id"), "depMc", str(d, "name"), "contactList", people, "number", String.valueOf(people.size())));
        }
        return out;
    }

    /** TaxConsultantBean {id, name}: employees in scope with role PORTAL_CSGW_GWS. */
    static JsonElement taxConsultants(Call call) {
        JsonObject seed = call.seed();
        JsonArray out = new JsonArray();
        for (JsonObject e : Domain.employeesOf(seed, Domain.scope(seed, call.user()), "")) {
            if (Domain.empRoles(seed, str(e, "id")).contains("PORTAL_CSGW_GWS")) out.add(Seed.o("id", str(e, "id"), "name", str(e, "name")));
        }
        return out;
    }

    static JsonObject messageRow(JsonObject m) {
        return Seed.o("msgTitle", str(m, "msgTitle"), "sendTime", str(m, "sendTime"), "msgDetail", str(m, "msgDetail"),
                "sceneType", str(m, "sceneType"), "ywId", str(m, "ywId"));
    }

    /** The user's messages, newest first, by keyword (title or text) and status; the page returned is marked read. */
    static JsonElement messages(Call call) throws ApiError {
        String keyword = Seed.opt(call, "keyword"), status = Seed.opt(call, "status");
        String me = str(call.user(), "empId");
        List<JsonObject> ms = Seed.where(call.seed(), "messages", m -> str(m, "empId").equals(me)
                && Seed.like(keyword, str(m, "msgTitle"), str(m, "msgDetail")) && Seed.eq(status, str(m, "status")));
        Seed.sortDesc(ms, "sendTime");
        int index = Seed.intParam(call, "pageIndex", 1, 1), size = Seed.intParam(call, "pageSize", 10, 1);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject m : ms) rows.add(messageRow(m));
        JsonObject page = Seed.page(rows, index, size);
        for (int i = (index - 1) * size; i < ms.size() && i < index * size; i++) ms.get(i).addProperty("status", "1");
        return page;
    }

    /** MessageBean: the newest business message and the newest daily report (beans of "" when there are none). */
    static JsonElement messageOverview(Call call) {
        String me = str(call.user(), "empId");
        List<JsonObject> ms = Seed.where(call.seed(), "messages", m -> str(m, "empId").equals(me));
        Seed.sortDesc(ms, "sendTime");
        JsonObject business = ms.isEmpty() ? messageRow(null) : messageRow(ms.get(0));
        List<String> days = ReportEndpoints.reportDays(call.seed(), call.user());
        JsonObject daily = days.isEmpty() ? Seed.o("sendTime", "", "showDate", "") : ReportEndpoints.reportRow(days.get(0));
        return Seed.o("businessData", business, "dailyData", daily);
    }

    /** PersonInfoBean of the user. */
    static JsonElement personalDetail(Call call) {
        JsonObject seed = call.seed(), u = call.user();
        JsonObject e = Domain.employee(seed, str(u, "empId"));
        return Seed.o("empMc", str(e, "name"), "deptName", Domain.deptName(seed, str(u, "depId")), "position", str(e, "position"),
                "loginName", str(u, "loginName").isEmpty() ? str(u, "userName") : str(u, "loginName"),
                "phoneNum", str(u, "phoneNum").isEmpty() ? str(e, "phone") : str(u, "phoneNum"),
                "qqNum", str(u, "qqNum").isEmpty() ? str(e, "qqNum") : str(u, "qqNum"),
                "wechatNum", str(u, "wechatNum").isEmpty() ? str(e, "wechatNum") : str(u, "wechatNum"));
    }
}
