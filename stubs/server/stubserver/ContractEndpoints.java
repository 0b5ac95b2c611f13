// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.Seed.str;

/**
 * Contracts (api/ht/*): the contract list, a customer's contracts, the contract detail, its audit
 * log and attachment files, and the sign / renewal applications (api/cust/saveContractBase,
 * saveXyContractBase) that create draft contracts.
 *
 * <p>seed.contracts rows: {id, htNo, qzkhId, gsId, empId (signer), status (1 拟稿, 2 驳回, 3 审核中,
 * 4/9 审核通过, 5 已作废, 8 已关闭), qylx (0 新签, 1 续约, 3 补充), htlx (10/20/30/40), ywLx, je, qdRq,
 * createTime, tjDate, bz, fwqxQ/fwqxZ (yyyyMM), lzqxQ/lzqxZ, cxsc, qdSc, zssc, khqylx, khlxDm,
 * xsyUpdateTime, parentId, fklx, refundAmount, services[{fwsxDl, wqFwsx, je, ykcb, category,
 * deductible}], payments[{fkfLx, fkrMc, fkrq, je, kxxzCode, kxxzMc, yhmc, lsh}], fileIds[],
 * materials[{dzdFileId, fileName, fyj, yj, zzName, zzType}], approval {step, taskId},
 * auditLog[{lrr, empId, clZt, lrRq, bz, roleCode, dzRq, spRsItemMcs[]}], order {report extras}}.
 * seed.files rows: {id, name, suffix, base64 | path}.
 */
public final class ContractEndpoints {
    private ContractEndpoints() {}

    public static void register(StandInServer s) {
        s.register("api/ht/pageQueryHtList", ContractEndpoints::list);
        s.register("api/ht/findHtxxByKhxx", ContractEndpoints::byCustomer);
        s.register("api/ht/getHtContractById", ContractEndpoints::detail);
        s.register("api/ht/getHtVerifyLog", ContractEndpoints::verifyLog);
        s.registerRaw("api/ht/showHtPic", ContractEndpoints::showPic);
        s.register("api/cust/saveContractBase", ContractEndpoints::saveContractBase);
        s.register("api/cust/saveXyContractBase", ContractEndpoints::saveXyContractBase);
    }

    // ---- shared --------------------------------------------------------------------------------

    /** In the user's companies and, for a personal-scope user, signed by him or for his own customer. */
    static boolean visible(JsonObject seed, JsonObject user, JsonObject h) {
        if (!Domain.scope(seed, user).contains(str(h, "gsId"))) return false;
        if (!Domain.personal(user)) return true;
        String me = str(user, "empId");
        JsonObject c = Seed.find(seed, "customers", "id", str(h, "qzkhId"));
        return str(h, "empId").equals(me) || (c != null && str(c, "empId").equals(me));
    }

    static JsonObject visibleContract(Call call, String id) throws ApiError {
        JsonObject h = Seed.byId(call.seed(), "contracts", id, "合同");
        if (!visible(call.seed(), call.user(), h)) throw new ApiError(Seed.ERR_DENIED, "您仅能查看权限范围内的合同信息");
        return h;
    }

    static String customerName(JsonObject seed, JsonObject h) {
        return Seed.nameOf(seed, "customers", "id", str(h, "qzkhId"), "qzkhMc");
    }

    /** The date of the newest audit entry ("" when none). */
    static String shDate(JsonObject h) {
        String d = "";
        for (JsonObject l : Seed.list(h, "auditLog")) if (str(l, "lrRq").compareTo(d) > 0) d = str(l, "lrRq");
        return d;
    }

    /** A status filter: "4" also matches "9" (both show as 审核通过). */
    static boolean statusMatches(String filter, String status) {
        return Seed.eq(filter, status) || ("4".equals(filter) && "9".equals(status));
    }

    /** Sorts by "field desc|asc" over qdRq, shDate, tjDate ("" → qdRq desc). */
    static void sort(List<JsonObject> rows, String spec) throws ApiError {
        String[] p = (spec.isEmpty() ? "qdRq desc" : spec).split("\\s+");
        String field = p[0];
        boolean desc = p.length < 2 || "desc".equalsIgnoreCase(p[1]);
        if (!Arrays.asList("qdRq", "shDate", "tjDate").contains(field)) throw new ApiError(Seed.ERR_PARAM, "不支持的排序：" + spec);
        rows.sort((a, b) -> {
            String x = "shDate".equals(field) ? shDate(a) : str(a, field), y = "shDate".equals(field) ? shDate(b) : str(b, field);
            return desc ? y.compareTo(x) : x.compareTo(y);
        });
    }

    /** ContractListBean {id, khMc, status, htlx, qylx, htNo, qdRq}. */
    static JsonObject row(JsonObject seed, JsonObject h) {
        return Seed.o("id", str(h, "id"), "khMc", customerName(seed, h), "status", str(h, "status"),
                "htlx", str(h, "htlx"), "qylx", str(h, "qylx"), "htNo", str(h, "htNo"), "qdRq", str(h, "qdRq"));
    }

    // ---- lists ---------------------------------------------------------------------------------

    static JsonElement list(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String khMc = Seed.opt(call, "khMc"), khNo = Seed.opt(call, "khNo"), status = Seed.opt(call, "status");
        String qylx = Seed.opt(call, "qylx"), htlx = Seed.opt(call, "htlx"), htNo = Seed.opt(call, "htNo");
        String hzxz = Domain.hzxzFilter(call);
        List<JsonObject> hs = new ArrayList<>();
        for (JsonObject h : Seed.list(seed, "contracts")) {
            JsonObject c = Seed.find(seed, "customers", "id", str(h, "qzkhId"));
            if (visible(seed, call.user(), h) && Seed.like(khMc, str(c, "qzkhMc")) && Seed.eq(khNo, str(c, "khNo"))
                    && statusMatches(status, str(h, "status")) && Seed.eq(qylx, str(h, "qylx")) && Seed.eq(htlx, str(h, "htlx"))
                    && Seed.like(htNo, str(h, "htNo")) && Seed.eq(hzxz, str(Domain.company(seed, str(h, "gsId")), "hzxz"))) {
                hs.add(h);
            }
        }
        sort(hs, Seed.opt(call, "isAsc"));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : hs) rows.add(row(seed, h));
        return Seed.page(call, rows);
    }

    /** The visible contracts of one customer, unpaged (closed ones last). */
    static JsonElement byCustomer(Call call) throws ApiError {
        JsonObject seed = call.seed();
        JsonObject c = Domain.customer(seed, Seed.required(call, "khxxId"));
        List<JsonObject> hs = new ArrayList<>();
        for (JsonObject h : Domain.contractsOf(seed, str(c, "id"))) if (visible(seed, call.user(), h)) hs.add(h);
        hs.sort((a, b) -> Boolean.compare("8".equals(str(a, "status")), "8".equals(str(b, "status"))));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : hs) rows.add(row(seed, h));
        return Seed.page(rows, 1, Math.max(1, rows.size()));
    }

    // ---- detail --------------------------------------------------------------------------------

    static final String[] HT_FIELDS = {"htlx", "qdRq", "je", "bz", "qylx", "htNo", "id", "parentId", "ywLx", "lzqxQ",
            "lzqxZ", "fwqxQ", "fwqxZ", "cxsc", "qdSc", "khqylx", "zssc", "xsyUpdateTime", "status"};

    /** The parts ContractDetailBean and AccraditationDetailBean share. */
    static JsonObject detailParts(JsonObject seed, JsonObject h) {
        JsonObject ht = new JsonObject();
        for (String f : HT_FIELDS) ht.addProperty(f, str(h, f));
        ht.addProperty("qdUserName", Domain.empName(seed, str(h, "empId")));
        JsonObject c = Seed.find(seed, "customers", "id", str(h, "qzkhId"));
        JsonObject cust = Seed.o("email", str(c, "eMail"), "id", str(c, "id"), "industry", Domain.industryName(seed, str(c, "hyDm")),
                "mobilePhone", str(c, "mphone"), "name", str(c, "qzkhMc"), "qylxr", str(c, "lxr"), "zzsnslx", str(c, "custLx"));
        JsonObject parent = Seed.find(seed, "contracts", "id", str(h, "parentId"));
        JsonObject p = Seed.o("id", str(parent, "id"), "htNo", str(parent, "htNo"), "fwqxQ", str(parent, "fwqxQ"), "fwqxZ", str(parent, "fwqxZ"));
        JsonArray files = new JsonArray();
        for (String id : Seed.strings(h, "fileIds")) {
            JsonObject f = Seed.find(seed, "files", "id", id);
            if (f != null) files.add(Seed.o("id", id, "name", str(f, "name"), "suffix", str(f, "suffix")));
        }
        JsonArray pays = new JsonArray();
        for (JsonObject x : Seed.list(h, "payments")) {
            pays.add(Seed.o("fkfLx", str(x, "fkfLx"), "fkrMc", str(x, "fkrMc"), "fkrq", str(x, "fkrq"), "je", str(x, "je"),
                    "kxxzCode", str(x, "kxxzCode"), "kxxzMc", str(x, "kxxzMc"), "yhmc", str(x, "yhmc"), "lsh", str(x, "lsh")));
        }
        JsonArray services = new JsonArray();
        for (JsonObject x : Seed.list(h, "services")) {
            services.add(Seed.o("fwsxDl", str(x, "fwsxDl"), "je", str(x, "je"), "wqFwsx", str(x, "wqFwsx"), "ykcb", str(x, "ykcb")));
        }
        return Seed.o("ftspHtHtxxVO", ht, "ftspInfraCustomerVO", cust, "parentHt", p, "fileList", files,
                "fkxxList", pays, "fwsxmxList", services);
    }

    static JsonElement detail(Call call) throws ApiError {
        JsonObject h = visibleContract(call, Seed.required(call, "id"));
        JsonObject out = detailParts(call.seed(), h);
        JsonArray materials = new JsonArray();
        for (JsonObject x : Seed.list(h, "materials")) {
            materials.add(Seed.o("dzdFileId", str(x, "dzdFileId"), "fileName", str(x, "fileName"), "fyj", str(x, "fyj"),
                    "yj", str(x, "yj"), "zzName", str(x, "zzName"), "zzType", str(x, "zzType")));
        }
        out.add("zlqdList", materials);
        return out;
    }

    /** The audit log newest first (entries of the same second: the later appended first). */
    static List<JsonObject> newestFirst(JsonObject h) {
        List<JsonObject> log = Seed.list(h, "auditLog");
        Seed.sortDesc(log, "lrRq");
        return log;
    }

    /** VerifyLogBean list, newest first. */
    static JsonElement verifyLog(Call call) throws ApiError {
        JsonObject h = visibleContract(call, Seed.required(call, "id"));
        List<JsonObject> log = newestFirst(h);
        JsonArray out = new JsonArray();
        for (JsonObject l : log) {
            out.add(Seed.o("lrr", str(l, "lrr"), "clZt", str(l, "clZt"), "lrRq", str(l, "lrRq"), "bz", str(l, "bz"),
                    "roleCode", str(l, "roleCode"), "dzRq", str(l, "dzRq"), "spRsItemMcs", Seed.stringArray(Seed.strings(l, "spRsItemMcs"))));
        }
        return out;
    }

    static String contentType(String suffix) {
        switch (suffix.toLowerCase().replace(".", "")) {
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "pdf": return "application/pdf";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    /** Raw bytes of seed.files[id = fileId] (404 when unknown or without content). */
    static Reply showPic(Call call) throws IOException {
        JsonObject f = Seed.find(call.seed(), "files", "id", call.param("fileId", ""));
        byte[] bytes = f == null ? null : Seed.fileBytes(call.server(), f);
        if (bytes == null) return Reply.text(404, "no file " + call.param("fileId", ""));
        return new Reply(200, contentType(str(f, "suffix")), bytes);
    }

    // ---- sign / renewal applications -----------------------------------------------------------

    /** A new draft contract (status 1) of the customer, signed by the user; a message (scene 82) tells him. */
    static JsonObject draft(Call call, JsonObject c, String qylx, JsonObject parent) {
        JsonObject seed = call.seed();
        String id = Seed.nextId(seed, "contracts", "HT");
        String htNo = "HT-" + Seed.today(seed).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "-" + id.substring(2);
        JsonObject h = Seed.o("id", id, "htNo", htNo, "qzkhId", str(c, "id"), "gsId", str(c, "gsId"),
                "empId", str(call.user(), "empId"), "status", "1", "qylx", qylx,
                "htlx", parent == null ? "20" : str(parent, "htlx"), "ywLx", "", "je", "0.00", "qdRq", "",
                "createTime", Seed.now(seed), "tjDate", "", "bz", "", "fwqxQ", "", "fwqxZ", "", "parentId", str(parent, "id"),
                "fklx", "", "refundAmount", "0");
        for (String a : new String[]{"services", "payments", "fileIds", "materials", "auditLog"}) h.add(a, new JsonArray());
        Seed.array(seed, "contracts").add(h);
        Domain.addMessage(seed, str(call.user(), "empId"), "82", id, "合同签约",
                "客户【" + str(c, "qzkhMc") + "】的" + ("1".equals(qylx) ? "续约" : "签约") + "申请已提交，合同【" + htNo + "】等待销售助理录入。");
        return h;
    }

    static JsonObject signable(Call call) throws ApiError {
        JsonObject c = CustomerEndpoints.visibleCustomer(call, Seed.required(call, "qzkhId"));
        if (str(c, "mphone").isEmpty()) throw new ApiError(Seed.ERR_STATE, "合同签约提交失败！请添加手机号");
        if (!"1".equals(Domain.qyFlag(call.seed(), c))) throw new ApiError(Seed.ERR_STATE, "该客户已有拟稿或审核中的合同");
        return c;
    }

    static JsonElement saveContractBase(Call call) throws ApiError {
        JsonObject c = signable(call);
        return Seed.ok(str(draft(call, c, "0", null), "id"));
    }

    static JsonElement saveXyContractBase(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String htId = Seed.required(call, "htId");
        JsonObject c = signable(call);
        JsonObject parent = Seed.byId(seed, "contracts", htId, "合同");
        if (!str(parent, "qzkhId").equals(str(c, "id"))) throw new ApiError(Seed.ERR_PARAM, "合同不属于该客户：" + htId);
        if (!Domain.approved(parent)) throw new ApiError(Seed.ERR_STATE, "只有审核通过的合同可以续约");
        for (JsonObject r : Seed.where(seed, "contracts", r -> str(r, "parentId").equals(htId))) {
            if (!"2".equals(str(r, "status")) && !"5".equals(str(r, "status"))) throw new ApiError(Seed.ERR_STATE, "该合同已提交续约：" + str(r, "htNo"));
        }
        return Seed.ok(str(draft(call, c, "1", parent), "id"));
    }
}
