// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static stubserver.Seed.str;

/**
 * api/cust/*: the customer pools (mine / team / public / to-be-distributed), pool moves, new
 * customers, the customer overview with visits and progress, visits and phones, the customer and
 * renewal lists and the customer flow records.
 *
 * <p>seed.customers rows: {id, qzkhMc, gsId, pool ("private" | "public" | "dfp"), empId (owner when
 * private), areaCode, hyDm, khlyDm, yssjLy, zt (intent code), custLx, lxr, mphone, dhhm, eMail,
 * internet, address, zcDate, cjrq, yyStatus, yyDate, csgwEmpId, khNo, ms}. Sign state, visit state and
 * contract counts are derived from seed.contracts, seed.visits and seed.calls.
 */
public final class CustomerEndpoints {
    private CustomerEndpoints() {}

    public static void register(StandInServer s) {
        s.register("api/cust/getCustMarketSummary", CustomerEndpoints::marketSummary);
        s.register("api/cust/getQzkhxxList", CustomerEndpoints::mineList);
        s.register("api/cust/getTeamQzkhxxList", CustomerEndpoints::teamList);
        s.register("api/cust/getPublicQzkhxxList", CustomerEndpoints::publicList);
        s.register("api/cust/getDFPQzkhxxList", CustomerEndpoints::dfpList);
        s.register("api/cust/getEmpToAssign", CustomerEndpoints::empToAssign);
        s.register("api/cust/claimCustomers", CustomerEndpoints::claim);
        s.register("api/cust/assignCustomers", CustomerEndpoints::assign);
        s.register("api/cust/transferCustomers", CustomerEndpoints::transfer);
        s.register("api/cust/recycleCustomers", CustomerEndpoints::recycle);
        s.register("api/cust/releaseCustomers", CustomerEndpoints::release);
        s.register("api/cust/reserveCustomers", CustomerEndpoints::reserve);
        s.register("api/cust/saveCustomerInfo", CustomerEndpoints::saveCustomerInfo);
        s.register("api/cust/getCustOverview", CustomerEndpoints::overview);
        s.register("api/cust/getCustVisitRecords", CustomerEndpoints::visitRecords);
        s.register("api/cust/getCustProgress", CustomerEndpoints::progress);
        s.register("api/cust/addActivate", CustomerEndpoints::addActivate);
        s.register("api/cust/addPhone", CustomerEndpoints::addPhone);
        s.register("api/cust/pagedQueryKhxxList", CustomerEndpoints::customerList);
        s.register("api/cust/pageQueryXyCustList", CustomerEndpoints::renewalList);
        s.register("api/cust/pagedQueryKhlz", CustomerEndpoints::flowList);
    }

    // ---- visibility ----------------------------------------------------------------------------

    static boolean mine(JsonObject user, JsonObject c) {
        return "private".equals(str(c, "pool")) && str(c, "empId").equals(str(user, "empId"));
    }

    /** In the user's mine pool (我的客户池): his own customers not yet signed (qyzt not "2"). */
    static boolean minePool(JsonObject seed, JsonObject user, JsonObject c) {
        return mine(user, c) && !"2".equals(Domain.qyzt(seed, c));
    }

    static boolean team(JsonObject seed, JsonObject user, JsonObject c) {
        return "private".equals(str(c, "pool")) && Domain.scope(seed, user).contains(str(c, "gsId"))
                && (!Domain.personal(user) || mine(user, c));
    }

    static boolean inPool(JsonObject seed, JsonObject user, JsonObject c, String pool) {
        return pool.equals(str(c, "pool")) && Domain.scope(seed, user).contains(str(c, "gsId"));
    }

    /** In the user's companies, and (for a personal-scope user) not someone else's private customer. */
    static boolean visible(JsonObject seed, JsonObject user, JsonObject c) {
        return Domain.scope(seed, user).contains(str(c, "gsId"))
                && (!Domain.personal(user) || !"private".equals(str(c, "pool")) || mine(user, c)
                || str(c, "csgwEmpId").equals(str(user, "empId")));
    }

    /** The visible customer with this id, or ApiError. */
    static JsonObject visibleCustomer(Call call, String id) throws ApiError {
        JsonObject c = Domain.customer(call.seed(), id);
        if (!visible(call.seed(), call.user(), c)) throw new ApiError(Seed.ERR_DENIED, "无权操作该客户：" + str(c, "qzkhMc"));
        return c;
    }

    // ---- pools ---------------------------------------------------------------------------------

    static JsonElement marketSummary(Call call) {
        JsonObject seed = call.seed();
        JsonObject u = call.user();
        int mine = 0, pub = 0, dfp = 0, team = 0;
        for (JsonObject c : Seed.list(seed, "customers")) {
            if (minePool(seed, u, c)) mine++;
            if (team(seed, u, c)) team++;
            if (inPool(seed, u, c, "public")) pub++;
            if (inPool(seed, u, c, "dfp")) dfp++;
        }
        return Seed.o("qzkhCount", mine, "ggkhCount", pub, "dfpkhCount", dfp, "tdkhCount", team);
    }

    /** The pool's rows passing the list filters that are present (khMc, yssjLy, areaCode, yyd, qyzt, yyStatus, empId, hyDm), sorted by "sort". */
    static List<JsonObject> poolRows(Call call, Predicate<JsonObject> pool) throws ApiError {
        JsonObject seed = call.seed();
        String khMc = Seed.opt(call, "khMc"), yssjLy = Seed.opt(call, "yssjLy"), area = Seed.opt(call, "areaCode");
        String yyd = Seed.opt(call, "yyd"), qyzt = Seed.opt(call, "qyzt"), yyStatus = Seed.opt(call, "yyStatus");
        String empId = Seed.opt(call, "empId"), hyDm = Seed.opt(call, "hyDm");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Seed.list(seed, "customers")) {
            if (!pool.test(c)) continue;
            String yy = str(c, "yyStatus").isEmpty() ? "0" : str(c, "yyStatus");
            if (Seed.like(khMc, str(c, "qzkhMc")) && Seed.eq(yssjLy, str(c, "yssjLy")) && Seed.eq(area, str(c, "areaCode"))
                    && Seed.eq(yyd, str(c, "zt")) && Seed.eq(qyzt, Domain.qyzt(seed, c)) && Seed.eq(yyStatus, yy)
                    && Seed.eq(empId, str(c, "empId")) && Seed.eq(hyDm, str(c, "hyDm"))) {
                rows.add(c);
            }
        }
        Domain.sortCustomers(seed, rows, Seed.opt(call, "sort"));
        return rows;
    }

    static String visitStatus(JsonObject seed, JsonObject c) {
        return Domain.lastVisit(seed, str(c, "id")) == null ? "0" : "1";
    }

    static JsonElement mineList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : poolRows(call, c -> minePool(seed, call.user(), c))) {
            out.add(Seed.o("gsId", str(c, "gsId"), "qzkhId", str(c, "id"), "qzkhMc", str(c, "qzkhMc"),
                    "qyzt", Domain.qyzt(seed, c), "visitStatus", visitStatus(seed, c),
                    "yyStatus", str(c, "yyStatus").isEmpty() ? "0" : str(c, "yyStatus"), "yyDate", str(c, "yyDate")));
        }
        return Seed.page(call, out);
    }

    static JsonElement teamList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : poolRows(call, c -> team(seed, call.user(), c))) {
            List<JsonObject> hts = Domain.contractsOf(seed, str(c, "id"));
            String lastQdRq = "";
            for (JsonObject h : hts) if (!str(h, "qdRq").isEmpty()) { lastQdRq = str(h, "qdRq"); break; }
            out.add(Seed.o("qzkhId", str(c, "id"), "qzkhMc", str(c, "qzkhMc"), "qyzt", Domain.qyzt(seed, c),
                    "lastQdRq", lastQdRq, "empMc", Domain.empName(seed, str(c, "empId"))));
        }
        return Seed.page(call, out);
    }

    static JsonElement publicList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : poolRows(call, c -> inPool(seed, call.user(), c, "public"))) {
            JsonObject last = Domain.lastVisit(seed, str(c, "id"));
            out.add(Seed.o("qzkhId", str(c, "id"), "qzkhMc", str(c, "qzkhMc"), "claim", false,
                    "visitStatus", last == null ? "0" : "1", "lastVisitTime", str(last, "lrrq"),
                    "lastVisitRecord", str(last, "salesXg")));
        }
        return Seed.page(call, out);
    }

    static JsonElement dfpList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : poolRows(call, c -> inPool(seed, call.user(), c, "dfp"))) {
            out.add(Seed.o("qzkhId", str(c, "id"), "qzkhMc", str(c, "qzkhMc"),
                    "areaMc", Domain.areaName(seed, str(c, "areaCode"))));
        }
        return Seed.page(call, out);
    }

    /** Sales staff of the user's company: PersonBelongBean {empId, name, bmId, bmName, deptNo}. */
    static JsonElement empToAssign(Call call) {
        JsonObject seed = call.seed();
        JsonArray out = new JsonArray();
        for (JsonObject e : Seed.where(seed, "employees", e -> str(e, "gsId").equals(str(call.user(), "gsId")) && Domain.sales(seed, str(e, "id")))) {
            out.add(Seed.o("empId", str(e, "id"), "name", str(e, "name"), "bmId", str(e, "depId"),
                    "bmName", Domain.deptName(seed, str(e, "depId")), "deptNo", str(e, "depId")));
        }
        return out;
    }

    // ---- pool moves ----------------------------------------------------------------------------

    /** Customers of an id list; all must exist and be visible, or nothing changes. */
    static List<JsonObject> customers(Call call, List<String> ids) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) out.add(visibleCustomer(call, id));
        return out;
    }

    static void requirePool(JsonObject c, String pool, String what) throws ApiError {
        if (!pool.equals(str(c, "pool"))) throw new ApiError(Seed.ERR_STATE, "客户【" + str(c, "qzkhMc") + "】" + what);
    }

    /** The employee an operation targets: must exist, be sales staff and work for the customer's company. */
    static JsonObject targetEmployee(Call call, String empId, JsonObject c) throws ApiError {
        JsonObject e = Seed.byId(call.seed(), "employees", empId, "员工");
        if (!Domain.sales(call.seed(), empId)) throw new ApiError(Seed.ERR_STATE, "员工【" + str(e, "name") + "】不是销售人员");
        if (!str(e, "gsId").equals(str(c, "gsId"))) {
            throw new ApiError(Seed.ERR_STATE, "员工【" + str(e, "name") + "】不属于客户【" + str(c, "qzkhMc") + "】所在公司");
        }
        return e;
    }

    static void move(Call call, JsonObject c, String pool, String empId, String operState, String bz) {
        String fromPool = str(c, "pool"), fromEmp = str(c, "empId");
        c.addProperty("pool", pool);
        c.addProperty("empId", empId);
        if (!"private".equals(pool) || !empId.equals(fromEmp)) {
            c.addProperty("yyStatus", "0");
            c.addProperty("yyDate", "");
        }
        Domain.addFlow(call.seed(), call.user(), c, operState, fromPool, fromEmp, bz);
    }

    static String me(Call call) {
        return Domain.empName(call.seed(), str(call.user(), "empId"));
    }

    static JsonElement claim(Call call) throws ApiError {
        List<JsonObject> cs = customers(call, Seed.ids(call, "qzkhIds"));
        for (JsonObject c : cs) requirePool(c, "public", "不在公共池中，无法认领");
        for (JsonObject c : cs) move(call, c, "private", str(call.user(), "empId"), "3", "【" + me(call) + "】认领了客户");
        return Seed.ok("认领成功" + cs.size() + "条");
    }

    static JsonElement assign(Call call) throws ApiError {
        List<JsonObject> cs = customers(call, Seed.ids(call, "qzkhIds"));
        String empId = Seed.required(call, "empId");
        if (Domain.personal(call.user()) && Collections.disjoint(Domain.userRoles(call.user()), Domain.DISTRIBUTION_ROLES)) {
            throw new ApiError(Seed.ERR_DENIED, "无权分配客户");
        }
        for (JsonObject c : cs) {
            requirePool(c, "dfp", "不在待分配池中，无法分配");
            targetEmployee(call, empId, c);
        }
        String name = Domain.empName(call.seed(), empId);
        for (JsonObject c : cs) move(call, c, "private", empId, "2", "【" + me(call) + "】分配客户给【" + name + "】");
        return Seed.ok("分配成功" + cs.size() + "条");
    }

    static JsonElement transfer(Call call) throws ApiError {
        List<JsonObject> cs = customers(call, Seed.ids(call, "qzkhIds"));
        String empId = Seed.required(call, "empId");
        if (Domain.personal(call.user())) throw new ApiError(Seed.ERR_DENIED, "无权转移客户");
        for (JsonObject c : cs) {
            requirePool(c, "private", "不在团队客户池中，无法转移");
            targetEmployee(call, empId, c);
            if (str(c, "empId").equals(empId)) throw new ApiError(Seed.ERR_STATE, "客户【" + str(c, "qzkhMc") + "】已属于该员工");
        }
        String name = Domain.empName(call.seed(), empId);
        for (JsonObject c : cs) {
            String from = Domain.empName(call.seed(), str(c, "empId"));
            move(call, c, "private", empId, "4", "【" + me(call) + "】将客户从【" + from + "】转移给【" + name + "】");
        }
        return Seed.ok("转移成功" + cs.size() + "条");
    }

    static JsonElement recycle(Call call) throws ApiError {
        List<JsonObject> cs = customers(call, Seed.ids(call, "qzkhIds"));
        if (Domain.personal(call.user())) throw new ApiError(Seed.ERR_DENIED, "无权回收客户");
        for (JsonObject c : cs) {
            requirePool(c, "private", "不在团队客户池中，无法回收");
            if (!"0".equals(Domain.qyzt(call.seed(), c))) throw new ApiError(Seed.ERR_STATE, "客户【" + str(c, "qzkhMc") + "】签约中或已签约，无法回收");
        }
        for (JsonObject c : cs) {
            String from = Domain.empName(call.seed(), str(c, "empId"));
            move(call, c, "dfp", "", "5", "【" + me(call) + "】从【" + from + "】回收了客户");
        }
        return Seed.ok("回收成功" + cs.size() + "条");
    }

    static JsonElement release(Call call) throws ApiError {
        List<JsonObject> cs = customers(call, Seed.ids(call, "qzkhId"));
        for (JsonObject c : cs) {
            if (!mine(call.user(), c)) throw new ApiError(Seed.ERR_STATE, "客户【" + str(c, "qzkhMc") + "】不在我的客户池中，无法释放");
            if (!"0".equals(Domain.qyzt(call.seed(), c))) throw new ApiError(Seed.ERR_STATE, "客户【" + str(c, "qzkhMc") + "】签约中或已签约，无法释放");
        }
        for (JsonObject c : cs) move(call, c, "public", "", "6", "【" + me(call) + "】释放了客户");
        return Seed.ok("释放成功" + cs.size() + "条");
    }

    static JsonElement reserve(Call call) throws ApiError {
        List<JsonObject> cs = customers(call, Seed.ids(call, "qzkhId"));
        String yyDate = Seed.dateTimeParam(call, "yyDate", true);
        for (JsonObject c : cs) {
            if (!mine(call.user(), c)) throw new ApiError(Seed.ERR_STATE, "客户【" + str(c, "qzkhMc") + "】不在我的客户池中，无法预约");
        }
        for (JsonObject c : cs) {
            c.addProperty("yyStatus", "1");
            c.addProperty("yyDate", yyDate);
        }
        return Seed.ok("预约成功" + cs.size() + "条");
    }

    // ---- new customer --------------------------------------------------------------------------

    static String code(Call call, String name, String dict, String key, String what, boolean required) throws ApiError {
        String v = required ? Seed.required(call, name) : Seed.opt(call, name);
        if (!v.isEmpty() && Seed.find(call.seed(), dict, key, v) == null) throw new ApiError(Seed.ERR_PARAM, what + "不存在：" + v);
        return v;
    }

    /** Creates a customer: type "1" → the user's own (mine), "2" → the to-be-distributed pool of his company. Answers the new id. */
    static JsonElement saveCustomerInfo(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String type = Seed.required(call, "type");
        if (!"1".equals(type) && !"2".equals(type)) throw new ApiError(Seed.ERR_PARAM, "参数 type 应为 1 或 2：" + type);
        String name = Seed.required(call, "qzkhMc");
        String address = Seed.required(call, "address");
        String khlyDm = code(call, "khlyDm", "customerSources", "code", "客户来源", true);
        String area = code(call, "addArea", "areas", "code", "区域", true);
        String zt = code(call, "zt", "intentRates", "zxztDm", "意向度", true);
        String custLx = code(call, "custLx", "taxpayerTypes", "code", "纳税人类型", true);
        String hyDm = code(call, "hyDm", "industries", "hyDm", "行业", false);
        String lxr = Seed.required(call, "lxr");
        String mphone = Seed.opt(call, "mphone"), dhhm = Seed.opt(call, "dhhm");
        if (mphone.isEmpty() && dhhm.isEmpty()) throw new ApiError(Seed.ERR_PARAM, "移动电话和固定电话不能同时为空");
        if (!mphone.isEmpty() && !mphone.matches("1\\d{10}")) throw new ApiError(Seed.ERR_PARAM, "请输入正确手机号码");
        String zcDate = Seed.opt(call, "zcDate");
        if (!zcDate.isEmpty() && Seed.date(zcDate) == null) throw new ApiError(Seed.ERR_PARAM, "注册日期应为 yyyy-MM-dd：" + zcDate);
        String gsId = str(call.user(), "gsId");
        for (JsonObject c : Seed.list(seed, "customers")) {
            if (str(c, "qzkhMc").equals(name) && str(c, "gsId").equals(gsId)) throw new ApiError(Seed.ERR_STATE, "客户名称已存在：" + name);
        }
        String id = Seed.nextId(seed, "customers", "K");
        JsonObject c = Seed.o("id", id, "qzkhMc", name, "gsId", gsId, "pool", "1".equals(type) ? "private" : "dfp",
                "empId", "1".equals(type) ? str(call.user(), "empId") : "", "areaCode", area, "hyDm", hyDm,
                "khlyDm", khlyDm, "yssjLy", "3", "zt", zt, "custLx", custLx, "lxr", lxr, "mphone", mphone,
                "dhhm", dhhm, "eMail", Seed.opt(call, "eMail"), "internet", Seed.opt(call, "internet"),
                "address", address, "zcDate", zcDate, "cjrq", Seed.now(seed), "yyStatus", "0", "yyDate", "",
                "csgwEmpId", "", "khNo", "KH" + id.substring(1), "ms", Seed.opt(call, "ms"));
        Seed.array(seed, "customers").add(c);
        Domain.addFlow(seed, call.user(), c, "1", "", "", "【" + me(call) + "】新建客户入库");
        return Seed.ok(id);
    }

    // ---- overview, visits, progress ------------------------------------------------------------

    static JsonElement overview(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String id = Seed.required(call, "qzkhId");
        String type = Seed.opt(call, "type");
        JsonObject c = Seed.find(seed, "customers", "id", id);
        if (c == null) throw new ApiError("500011", "该客户不存在或已被删除");
        if (!visible(seed, call.user(), c)) throw new ApiError(Seed.ERR_DENIED, "无权查看该客户");
        JsonArray ht = new JsonArray();
        double je = 0;
        List<JsonObject> contracts = Domain.contractsOf(seed, id);
        for (JsonObject h : contracts) {
            if (Domain.approved(h)) je += Seed.num(h, "je");
            if ("5".equals(str(h, "status")) || ("2".equals(type) && !Domain.approved(h))) continue;
            ht.add(Seed.o("id", str(h, "id"), "htNo", str(h, "htNo")));
        }
        JsonObject kh = Seed.o("qzkhId", id, "qzkhMc", str(c, "qzkhMc"), "mphone", str(c, "mphone"),
                "dhhm", str(c, "dhhm"), "eMail", str(c, "eMail"), "internet", str(c, "internet"),
                "address", str(c, "address"), "lxr", str(c, "lxr"), "hyMc", Domain.industryName(seed, str(c, "hyDm")),
                "khlyMc", Domain.sourceName(seed, str(c, "khlyDm")), "zxztMc", Domain.intentName(seed, str(c, "zt")),
                "htCount", String.valueOf(contracts.size()), "htJe", Seed.money(je),
                "areaMc", Domain.areaName(seed, str(c, "areaCode")), "qyFlag", Domain.qyFlag(seed, c),
                "custLxMc", Domain.taxpayerName(seed, str(c, "custLx")), "ms", str(c, "ms"),
                "yyCount", String.valueOf(Domain.visitRecords(seed, id).size()), "khNo", str(c, "khNo"));
        return Seed.o("ht", ht, "kh", kh);
    }

    static JsonElement visitRecords(Call call) throws ApiError {
        JsonObject c = visibleCustomer(call, Seed.required(call, "qzkhId"));
        return Seed.toArray(Domain.visitRecords(call.seed(), str(c, "id")));
    }

    static JsonObject step(String date, String user, String remark) {
        return Seed.o("createDate", date, "createUser", user, "remark", remark);
    }

    /** FollowingStatusBean list: 客户流转 (sort 1), 合同签约 (2), 合同审核 (3); stages without entries are left out. */
    static JsonElement progress(Call call) throws ApiError {
        JsonObject seed = call.seed();
        JsonObject c = visibleCustomer(call, Seed.required(call, "qzkhId"));
        String htId = Seed.opt(call, "htId");
        List<JsonObject> contracts = Domain.contractsOf(seed, str(c, "id"));
        if (!htId.isEmpty()) {
            JsonObject h = Seed.byId(seed, "contracts", htId, "合同");
            if (!str(h, "qzkhId").equals(str(c, "id"))) throw new ApiError(Seed.ERR_PARAM, "合同不属于该客户：" + htId);
            contracts = Arrays.asList(h);
        }
        JsonArray flows = new JsonArray(), signs = new JsonArray(), audits = new JsonArray();
        List<JsonObject> fl = Seed.where(seed, "customerFlows", f -> str(f, "qzkhId").equals(str(c, "id")));
        Seed.sortDesc(fl, "czrq");
        for (JsonObject f : fl) {
            String state = Seed.nameOf(seed, "flowStates", "code", str(f, "operState"), "name");
            flows.add(step(str(f, "czrq").replace('/', '-'), "【" + state + "】", str(f, "bz")));
        }
        for (JsonObject h : contracts) {
            String signer = Domain.empName(seed, str(h, "empId"));
            String when = str(h, "qdRq").isEmpty() ? str(h, "createTime") : str(h, "qdRq");
            signs.add(step(when, "【" + signer + "】", "【" + signer + "】" + ("1".equals(str(h, "status"))
                    ? "提交签约申请，等待录入合同" : "保存并录入合同" + str(h, "htNo"))));
            List<JsonObject> log = ContractEndpoints.newestFirst(h);
            for (JsonObject l : log) {
                audits.add(step(str(l, "lrRq"), "【" + str(l, "lrr") + "】", "合同" + str(h, "htNo")
                        + ("1".equals(str(l, "clZt")) ? "审批通过" : "被驳回") + (str(l, "bz").isEmpty() ? "" : "：" + str(l, "bz"))));
            }
        }
        JsonArray out = new JsonArray();
        if (audits.size() > 0) out.add(Seed.o("name", "合同审核", "sort", 3, "mxList", audits));
        if (signs.size() > 0) out.add(Seed.o("name", "合同签约", "sort", 2, "mxList", signs));
        if (flows.size() > 0) out.add(Seed.o("name", "客户流转", "sort", 1, "mxList", flows));
        return out;
    }

    /** A visit (seed.visits) by the user; the customer's intent becomes zt. Answers the visit id. */
    static JsonElement addActivate(Call call) throws ApiError {
        JsonObject seed = call.seed();
        JsonObject c = visibleCustomer(call, Seed.required(call, "qzkhId"));
        String content = Seed.required(call, "salesXg");
        String activation = code(call, "activation", "talkTargets", "code", "沟通目的", true);
        String zt = code(call, "zt", "intentRates", "zxztDm", "意向度", true);
        String nextRq = Seed.dateTimeParam(call, "nextRq", false);
        String id = Seed.nextId(seed, "visits", "V");
        Seed.array(seed, "visits").add(Seed.o("id", id, "qzkhId", str(c, "id"), "empId", str(call.user(), "empId"),
                "salesXg", content, "activation", activation, "zt", zt, "nextRq", nextRq, "lrrq", Seed.now(seed)));
        c.addProperty("zt", zt);
        return Seed.ok(id);
    }

    static JsonElement addPhone(Call call) throws ApiError {
        JsonObject c = visibleCustomer(call, Seed.required(call, "qzkhId"));
        String mphone = Seed.required(call, "mphone");
        if (!mphone.matches("1\\d{10}")) throw new ApiError(Seed.ERR_PARAM, "请输入正确手机号码");
        c.addProperty("mphone", mphone);
        return Seed.ok(mphone);
    }

    // ---- customer and renewal lists ------------------------------------------------------------

    /** CustomerListBean for a customer and one of its approved contracts. */
    static JsonObject customerRow(JsonObject seed, JsonObject c, JsonObject h) {
        JsonObject last = Domain.lastVisit(seed, str(c, "id"));
        JsonObject row = Seed.o("khKhxxId", str(c, "id"), "khMc", str(c, "qzkhMc"),
                "qyzName", Domain.empName(seed, str(c, "csgwEmpId")), "xyzt", renewed(seed, h) ? "1" : "0",
                "htId", str(h, "id"));
        row.add("visitDate", Seed.nullable(last == null ? null : str(last, "lrrq")));
        row.add("fwqxZ", Seed.nullable(str(h, "fwqxZ").isEmpty() ? null : str(h, "fwqxZ")));
        return row;
    }

    /** True when an approved renewal contract (parentId = this contract) exists. */
    static boolean renewed(JsonObject seed, JsonObject h) {
        for (JsonObject r : Seed.where(seed, "contracts", r -> str(r, "parentId").equals(str(h, "id")) && !str(h, "id").isEmpty())) {
            if (Domain.approved(r)) return true;
        }
        return false;
    }

    /** "field desc|asc" over visitDate, fwqxZ, khMc; "" = fwqxZ ascending (最近到期). */
    static void sortRows(List<JsonObject> rows, String isAsc) throws ApiError {
        String spec = isAsc.isEmpty() ? "fwqxZ asc" : isAsc;
        String[] p = spec.split("\\s+");
        String field = p[0];
        boolean desc = p.length > 1 && "desc".equalsIgnoreCase(p[1]);
        if (!Arrays.asList("visitDate", "fwqxZ", "khMc").contains(field)) throw new ApiError(Seed.ERR_PARAM, "不支持的排序：" + isAsc);
        rows.sort((a, b) -> desc ? str(b, field).compareTo(str(a, field)) : str(a, field).compareTo(str(b, field)));
    }

    /** Signed customers (with an approved contract; the newest one is the row's contract) in scope. */
    static JsonElement customerList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String khMc = Seed.opt(call, "khMc"), csgw = Seed.opt(call, "csgw");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Seed.list(seed, "customers")) {
            if (!visible(seed, call.user(), c) || !Seed.like(khMc, str(c, "qzkhMc"))) continue;
            if (!Seed.eq(csgw, Domain.empName(seed, str(c, "csgwEmpId")))) continue;
            for (JsonObject h : Domain.contractsOf(seed, str(c, "id"))) {
                if (Domain.approved(h)) {
                    rows.add(customerRow(seed, c, h));
                    break;
                }
            }
        }
        sortRows(rows, Seed.opt(call, "isAsc"));
        return Seed.page(call, rows);
    }

    /** Approved contracts with a service end month (fwqxZ), one row each: renewed (xyzt "1") or not. */
    static JsonElement renewalList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String khMc = Seed.opt(call, "khMc"), xyzt = Seed.opt(call, "xyzt"), dqyf = Seed.opt(call, "dqyf");
        String csgw = Seed.opt(call, "csgw");
        if (!dqyf.matches("|\\d{6}")) throw new ApiError(Seed.ERR_PARAM, "参数 dqyf 应为 yyyyMM：" + dqyf);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : Seed.list(seed, "contracts")) {
            if (!Domain.approved(h) || str(h, "fwqxZ").isEmpty()) continue;
            JsonObject c = Seed.find(seed, "customers", "id", str(h, "qzkhId"));
            if (c == null || !visible(seed, call.user(), c)) continue;
            JsonObject row = customerRow(seed, c, h);
            if (Seed.like(khMc, str(c, "qzkhMc")) && Seed.eq(xyzt, str(row, "xyzt")) && Seed.eq(dqyf, str(h, "fwqxZ"))
                    && Seed.eq(csgw, str(row, "qyzName"))) {
                rows.add(row);
            }
        }
        sortRows(rows, Seed.opt(call, "isAsc"));
        return Seed.page(call, rows);
    }

    // ---- customer flow records -----------------------------------------------------------------

    static String position(JsonObject seed, String pool, String empId) {
        if (!empId.isEmpty()) return Domain.empName(seed, empId);
        String p = Domain.poolName(pool);
        return p.isEmpty() ? "--" : p;
    }

    /** CustomerFlowListBean rows of flows in scope, in the period (on czrq), matching the keyword (customer name); 10 a page. */
    static JsonElement flowList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        JsonObject u = call.user();
        Domain.Period period = Domain.period(seed, Seed.opt(call, "period"));
        String keyword = Seed.opt(call, "keyword");
        Set<String> scope = Domain.scope(seed, u);
        List<JsonObject> flows = new ArrayList<>();
        for (JsonObject f : Seed.list(seed, "customerFlows")) {
            JsonObject c = Seed.find(seed, "customers", "id", str(f, "qzkhId"));
            if (c == null || !scope.contains(str(f, "gsId")) || !period.contains(str(f, "czrq"))) continue;
            if (Domain.personal(u) && !str(f, "sourceEmpId").equals(str(u, "empId")) && !str(f, "toEmpId").equals(str(u, "empId"))) continue;
            if (Seed.like(keyword, str(c, "qzkhMc"))) flows.add(f);
        }
        Seed.sortDesc(flows, "czrq");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : flows) {
            JsonObject c = Seed.find(seed, "customers", "id", str(f, "qzkhId"));
            JsonObject src = Domain.employee(seed, str(f, "sourceEmpId")), to = Domain.employee(seed, str(f, "toEmpId"));
            String srcDep = src == null ? Domain.poolName(str(f, "fromPool")) : Domain.deptName(seed, str(src, "depId"));
            String toDep = to == null ? Domain.poolName(str(f, "toPool")) : Domain.deptName(seed, str(to, "depId"));
            out.add(Seed.o("customerId", str(c, "id"), "customerName", str(c, "qzkhMc"),
                    "nowPosition", position(seed, str(c, "pool"), "private".equals(str(c, "pool")) ? str(c, "empId") : ""),
                    "originalPosition", position(seed, str(f, "fromPool"), str(f, "sourceEmpId")), "isExport", false,
                    "id", (int) Seed.num(f, "id"), "gsId", str(f, "gsId"), "gsName", Domain.companyName(seed, str(f, "gsId")),
                    "sourceEmpId", str(f, "sourceEmpId"), "sourceMc", str(src, "name"),
                    "sourceDepId", str(src, "depId"), "sourceDepMc", srcDep,
                    "toEmpId", str(f, "toEmpId"), "toEmpMc", str(to, "name"), "toDepId", str(to, "depId"), "toDepMc", toDep,
                    "bz", str(f, "bz"), "czrq", str(f, "czrq"), "qzkhId", str(c, "id"), "qzkhMc", str(c, "qzkhMc"),
                    "operState", Seed.nameOf(seed, "flowStates", "code", str(f, "operState"), "name")));
        }
        return Seed.page(call, out, "pageNum");
    }
}
