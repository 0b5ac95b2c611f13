// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Seed.str;

/**
 * Shared business rules over the seed: who sees which companies and customers, derived customer and
 * contract state, report periods, flow records and messages.
 *
 * <p>Seed collections read here: companies {id, name, hzxz, parentId, city, monthTarget, kfbl, fdbl,
 * balance, channelManagerEmpId}, departments {id, name, gsId}, employees {id, name, gsId, depId,
 * position, phone, qqNum, wechatNum, avatar, roles[]}, users {..., empId, userRoles[{code}]},
 * customers, contracts, visits, calls, customerFlows, messages, rangeGroups, dictionaries (areas,
 * industries, intentRates, talkTargets, customerSources, dataSources, taxpayerTypes, flowStates).
 */
public final class Domain {
    /** Roles that only see their own customers and contracts. */
    static final Set<String> PERSONAL_ROLES = new HashSet<>(Arrays.asList(
            "PORTAL_XSGW_GWS", "PORTAL_CSGW_GWS", "PORTAL_XSZL_GWS", "PORTAL_KJJL_GWS"));

    /** Roles to which role_menu_mapper.json gives the 待分配池 (marketingChild.distribution) and its 分配. */
    static final Set<String> DISTRIBUTION_ROLES = new HashSet<>(Arrays.asList(
            "PORTAL_JGFZR_GWS", "PORTAL_XSJL_GWS", "PORTAL_XSZG_GWS", "PORTAL_XSZL_GWS"));

    /** Roles of the sales staff customers can be assigned or transferred to. */
    static final Set<String> SALES_ROLES = new HashSet<>(Arrays.asList(
            "PORTAL_XSGW_GWS", "PORTAL_XSZG_GWS", "PORTAL_XSJL_GWS", "PORTAL_JGFZR_GWS"));

    /** True when the employee holds a sales role. */
    static boolean sales(JsonObject seed, String empId) {
        for (String r : empRoles(seed, empId)) if (SALES_ROLES.contains(r)) return true;
        return false;
    }

    /** Company nature hzxz → company type gsType (COMPANY_TYPE_* → COMPANY_TYPE_ACC_* in RoleCode.kt). */
    static String gsType(JsonObject company) {
        switch (str(company, "hzxz")) {
            case "2": return "1";
            case "0": return "2";
            case "4": return "4";
            default: return "";
        }
    }

    private Domain() {}

    // ---- people and companies -----------------------------------------------------------------

    static JsonObject company(JsonObject seed, String id) {
        return Seed.find(seed, "companies", "id", id);
    }

    static JsonObject employee(JsonObject seed, String id) {
        return Seed.find(seed, "employees", "id", id);
    }

    static String empName(JsonObject seed, String empId) {
        return str(employee(seed, empId), "name");
    }

    static String deptName(JsonObject seed, String depId) {
        return Seed.nameOf(seed, "departments", "id", depId, "name");
    }

    static String companyName(JsonObject seed, String gsId) {
        return str(company(seed, gsId), "name");
    }

    /** Role codes of a user (userRoles[].code). */
    static Set<String> userRoles(JsonObject user) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement r = user == null ? null : user.get("userRoles");
        if (r != null && r.isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray()) if (e.isJsonObject()) out.add(str(e.getAsJsonObject(), "code"));
        }
        return out;
    }

    /** Role codes of an employee: employees[].roles plus the roles of the user with that empId. */
    static Set<String> empRoles(JsonObject seed, String empId) {
        Set<String> out = new LinkedHashSet<>(Seed.strings(employee(seed, empId), "roles"));
        JsonObject user = Seed.find(seed, "users", "empId", empId);
        if (user != null) out.addAll(userRoles(user));
        return out;
    }

    static boolean hasRole(JsonObject user, String code) {
        return userRoles(user).contains(code);
    }

    /** The hzxz filter of a contract or approval list: only the users with the agency chooser (CRM_ZGS_YYJL) send one. */
    static String hzxzFilter(Call call) {
        return hasRole(call.user(), "CRM_ZGS_YYJL") ? Seed.opt(call, "hzxz") : "";
    }

    /** True when every role of the user is a personal one (a plain salesman sees only his own rows). */
    static boolean personal(JsonObject user) {
        Set<String> roles = userRoles(user);
        return !roles.isEmpty() && PERSONAL_ROLES.containsAll(roles);
    }

    /** Companies the user may see: all when his company is a root (no parentId), else it and its descendants. */
    static Set<String> scope(JsonObject seed, JsonObject user) {
        Set<String> out = new LinkedHashSet<>();
        String own = str(user, "gsId");
        JsonObject c = company(seed, own);
        if (c != null && str(c, "parentId").isEmpty()) {
            for (JsonObject x : Seed.list(seed, "companies")) out.add(str(x, "id"));
            return out;
        }
        out.add(own);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject x : Seed.list(seed, "companies")) {
                if (out.contains(str(x, "parentId")) && out.add(str(x, "id"))) grew = true;
            }
        }
        return out;
    }

    /**
     * The companies a "gsId" parameter stands for: "" → the user's scope; an aggregate of
     * seed.rangeGroups (e.g. "jmsCount") → the scope's companies of that group's memberHzxz; else that
     * one company, which must exist and be in scope.
     */
    static Set<String> companies(JsonObject seed, JsonObject user, String gsId) throws ApiError {
        Set<String> scope = scope(seed, user);
        if (gsId == null || gsId.isEmpty()) return scope;
        JsonObject group = Seed.find(seed, "rangeGroups", "gsId", gsId);
        if (group != null) {
            Set<String> out = new LinkedHashSet<>();
            for (String id : scope) if (str(company(seed, id), "hzxz").equals(str(group, "memberHzxz"))) out.add(id);
            return out;
        }
        if (company(seed, gsId) == null) throw new ApiError(Seed.ERR_NOT_FOUND, "公司不存在：" + gsId);
        if (!scope.contains(gsId)) throw new ApiError(Seed.ERR_DENIED, "无权查看该公司的数据");
        Set<String> out = new LinkedHashSet<>();
        out.add(gsId);
        return out;
    }

    /** Employees of the given companies (optionally of one department). */
    static List<JsonObject> employeesOf(JsonObject seed, Set<String> gsIds, String depId) {
        return Seed.where(seed, "employees", e -> gsIds.contains(str(e, "gsId")) && Seed.eq(depId, str(e, "depId")));
    }

    // ---- dictionaries --------------------------------------------------------------------------

    static String areaName(JsonObject seed, String code) {
        return Seed.nameOf(seed, "areas", "code", code, "name");
    }

    static String industryName(JsonObject seed, String hyDm) {
        return Seed.nameOf(seed, "industries", "hyDm", hyDm, "hyMc");
    }

    static String intentName(JsonObject seed, String zt) {
        return Seed.nameOf(seed, "intentRates", "zxztDm", zt, "zxztMc");
    }

    static String talkTargetName(JsonObject seed, String code) {
        return Seed.nameOf(seed, "talkTargets", "code", code, "name");
    }

    static String sourceName(JsonObject seed, String khlyDm) {
        return Seed.nameOf(seed, "customerSources", "code", khlyDm, "name");
    }

    static String taxpayerName(JsonObject seed, String custLx) {
        return Seed.nameOf(seed, "taxpayerTypes", "code", custLx, "name");
    }

    // ---- customers -----------------------------------------------------------------------------

    static JsonObject customer(JsonObject seed, String id) throws ApiError {
        return Seed.byId(seed, "customers", id, "客户");
    }

    /** Contracts of a customer, newest qdRq first. */
    static List<JsonObject> contractsOf(JsonObject seed, String qzkhId) {
        List<JsonObject> out = Seed.where(seed, "contracts", c -> str(c, "qzkhId").equals(qzkhId));
        Seed.sortDesc(out, "qdRq");
        return out;
    }

    static boolean approved(JsonObject contract) {
        String s = str(contract, "status");
        return "4".equals(s) || "9".equals(s);
    }

    /** Contract status 1 (draft) or 3 (approving): the customer may not start another contract. */
    static boolean open(JsonObject contract) {
        String s = str(contract, "status");
        return "1".equals(s) || "3".equals(s);
    }

    /** Sign state qyzt: "1" 签约中 while a contract is draft/rejected/approving, "2" 已签约 with an approved one, else "0". */
    static String qyzt(JsonObject seed, JsonObject cust) {
        boolean signed = false;
        for (JsonObject c : contractsOf(seed, str(cust, "id"))) {
            String s = str(c, "status");
            if ("1".equals(s) || "2".equals(s) || "3".equals(s)) return "1";
            if (approved(c)) signed = true;
        }
        return signed ? "2" : "0";
    }

    /** "1" when the customer has no draft or approving contract, so a new (renewal) contract may be applied for. */
    static String qyFlag(JsonObject seed, JsonObject cust) {
        for (JsonObject c : contractsOf(seed, str(cust, "id"))) if (open(c)) return "0";
        return "1";
    }

    /**
     * Visit records of a customer as VisitRecordBean JSON, newest first (nextRq null when none): seed.visits (actType "2") and
     * seed.calls to the customer (actType "1", activateId = call id, recordType from the call or "01").
     */
    static List<JsonObject> visitRecords(JsonObject seed, String qzkhId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Seed.where(seed, "visits", v -> str(v, "qzkhId").equals(qzkhId))) {
            JsonObject r = Seed.o("salesXg", str(v, "salesXg"), "lrrq", str(v, "lrrq"),
                    "gtmdMc", talkTargetName(seed, str(v, "activation")), "empMc", empName(seed, str(v, "empId")),
                    "zxztMc", intentName(seed, str(v, "zt")), "activateId", str(v, "id"), "actType", "2",
                    "duration", 0);
            r.add("nextRq", Seed.nullable(str(v, "nextRq").isEmpty() ? null : str(v, "nextRq")));
            r.add("recordType", com.google.gson.JsonNull.INSTANCE);
            out.add(r);
        }
        for (JsonObject c : Seed.where(seed, "calls", c -> str(c, "qzkhId").equals(qzkhId))) {
            long talk = (long) Seed.num(c, "talkSeconds");
            String record = str(c, "recordType").isEmpty() ? "01" : str(c, "recordType");
            JsonObject r = Seed.o("salesXg", talk > 0 ? "电话沟通，通话" + talk + "秒" : "电话未接通",
                    "lrrq", str(c, "startTime"), "nextRq", com.google.gson.JsonNull.INSTANCE, "gtmdMc", "电话拜访",
                    "empMc", empName(seed, str(c, "empId")), "zxztMc", "", "activateId", str(c, "id"),
                    "actType", "1", "duration", talk);
            if (talk > 0 && !str(c, "fileId").isEmpty()) r.addProperty("recordType", record);
            else r.add("recordType", com.google.gson.JsonNull.INSTANCE);
            out.add(r);
        }
        Seed.sortDesc(out, "lrrq");
        return out;
    }

    /** The newest visit record (or null). */
    static JsonObject lastVisit(JsonObject seed, String qzkhId) {
        List<JsonObject> v = visitRecords(seed, qzkhId);
        return v.isEmpty() ? null : v.get(0);
    }

    /** The customer as the sort keys of the pool lists see it: yyDate, last_visit_time, cjrq, zc_rq_, create_time. */
    static String sortKey(JsonObject seed, JsonObject cust, String sort) {
        switch (sort == null ? "" : sort) {
            case "yyDate": return str(cust, "yyDate");
            case "last_visit_time": return str(lastVisit(seed, str(cust, "id")), "lrrq");
            case "zc_rq_": return str(cust, "zcDate");
            case "cjrq":
            case "create_time":
            default: return str(cust, "cjrq");
        }
    }

    /** Sorts customers by a pool sort option, newest first ("" / unknown → cjrq). */
    static void sortCustomers(JsonObject seed, List<JsonObject> rows, String sort) throws ApiError {
        if (!sort.isEmpty() && !Arrays.asList("yyDate", "last_visit_time", "cjrq", "zc_rq_", "create_time").contains(sort)) {
            throw new ApiError(Seed.ERR_PARAM, "不支持的排序：" + sort);
        }
        rows.sort((a, b) -> sortKey(seed, b, sort).compareTo(sortKey(seed, a, sort)));
    }

    // ---- flows and messages --------------------------------------------------------------------

    /** Pool names shown for a flow end that is not a person. */
    static String poolName(String pool) {
        switch (pool) {
            case "public": return "公共池";
            case "dfp": return "待分配池";
            default: return "";
        }
    }

    /**
     * Appends a customer flow record (seed.customerFlows) for a move of {@code cust} from
     * (fromPool, fromEmp) to its current pool/owner, done by {@code user}.
     */
    static void addFlow(JsonObject seed, JsonObject user, JsonObject cust, String operState, String fromPool, String fromEmp, String bz) {
        int id = 0;
        for (JsonObject f : Seed.list(seed, "customerFlows")) id = Math.max(id, (int) Seed.num(f, "id"));
        String toEmp = "private".equals(str(cust, "pool")) ? str(cust, "empId") : "";
        JsonObject f = Seed.o("id", id + 1, "gsId", str(cust, "gsId"), "qzkhId", str(cust, "id"),
                "operState", operState, "fromPool", fromPool, "sourceEmpId", fromEmp,
                "toPool", str(cust, "pool"), "toEmpId", toEmp, "operatorEmpId", str(user, "empId"),
                "czrq", Seed.now(seed).replace('-', '/'), "bz", bz);
        Seed.array(seed, "customerFlows").add(f);
    }

    /** Appends a business message (seed.messages) for an employee, unread. */
    static void addMessage(JsonObject seed, String empId, String sceneType, String ywId, String title, String detail) {
        JsonObject m = Seed.o("id", Seed.nextId(seed, "messages", "M"), "empId", empId, "sceneType", sceneType,
                "ywId", ywId, "msgTitle", title, "msgDetail", detail, "sendTime", Seed.now(seed), "status", "0");
        Seed.array(seed, "messages").add(m);
    }

    // ---- periods -------------------------------------------------------------------------------

    /** A closed date range of a report period. */
    static final class Period {
        final LocalDate from;
        final LocalDate to;
        final String label;

        Period(LocalDate from, LocalDate to, String label) {
            this.from = from;
            this.to = to;
            this.label = label;
        }

        /** True when the string's date lies in the period (false for no date). */
        boolean contains(String dateText) {
            LocalDate d = Seed.date(dateText);
            return d != null && !d.isBefore(from) && !d.isAfter(to);
        }

        /** True when a "yyyyMM" month overlaps the period. */
        boolean containsMonth(String yyyymm) {
            if (yyyymm == null || yyyymm.length() != 6) return false;
            LocalDate first = Seed.date(yyyymm + "01");
            return first != null && !first.withDayOfMonth(first.lengthOfMonth()).isBefore(from) && !first.isAfter(to);
        }

        /** Number of calendar months the period touches. */
        int months() {
            return (to.getYear() - from.getYear()) * 12 + to.getMonthValue() - from.getMonthValue() + 1;
        }
    }

    /**
     * A period code relative to the seed's today: thisDay, thisWeek, 11 本月, 21 上月, 12 本季, 22 上季,
     * 13 本年, 23 上年; "" → all time; anything else → ApiError.
     */
    static Period period(JsonObject seed, String code) throws ApiError {
        LocalDate t = Seed.today(seed);
        LocalDate q = t.withMonth((t.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1);
        switch (code == null ? "" : code) {
            case "": return new Period(LocalDate.of(1900, 1, 1), LocalDate.of(2999, 12, 31), "全部");
            case "thisDay": return new Period(t, t, "本日");
            case "thisWeek": {
                LocalDate mon = t.with(DayOfWeek.MONDAY);
                return new Period(mon, mon.plusDays(6), "本周");
            }
            case "11": return new Period(t.withDayOfMonth(1), t.withDayOfMonth(t.lengthOfMonth()), "本月");
            case "21": {
                LocalDate m = t.withDayOfMonth(1).minusMonths(1);
                return new Period(m, m.withDayOfMonth(m.lengthOfMonth()), "上月");
            }
            case "12": return new Period(q, q.plusMonths(3).minusDays(1), "本季");
            case "22": return new Period(q.minusMonths(3), q.minusDays(1), "上季");
            case "13": return new Period(t.withDayOfYear(1), t.withDayOfYear(t.lengthOfYear()), "本年");
            case "23": {
                LocalDate y = t.withDayOfYear(1).minusYears(1);
                return new Period(y, y.withDayOfYear(y.lengthOfYear()), "上年");
            }
            default: throw new ApiError(Seed.ERR_PARAM, "不支持的统计周期：" + code);
        }
    }

    /** Strings of a JsonArray member joined with ",". */
    static String join(JsonArray a) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a) {
            if (b.length() > 0) b.append(',');
            b.append(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return b.toString();
    }
}
