// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static stubserver.Seed.str;

/**
 * Contract approval: the approval list (api/ht/pageQueryHtShList), the approval detail with the
 * deduction block (api/ht/getShHtContractById), reject reasons (api/common/getHtbhyy) and the
 * approve / reject step (api/ht/checkContract).
 *
 * <p>A contract in status 3 waits at step approval.step of seed.approvalFlows[gsType] (a list of group
 * names); seed.approverGroups[group] lists the role codes that may act on that step. Approving the
 * last step sets status 4; rejecting sets status 2. Each step appends an auditLog entry and a message
 * (scene 75 approved / 76 rejected to the signer, 74 to the next step's approvers).
 * seed.rejectReasons rows: {type, key (int), value}.
 * checkContract acts on the task its taskId names, or on the pending one when taskId is empty.
 */
public final class ApprovalEndpoints {
    private ApprovalEndpoints() {}

    public static void register(StandInServer s) {
        s.register("api/ht/pageQueryHtShList", ApprovalEndpoints::list);
        s.register("api/ht/getShHtContractById", ApprovalEndpoints::detail);
        s.register("api/common/getHtbhyy", ApprovalEndpoints::rejectReasons);
        s.register("api/ht/checkContract", ApprovalEndpoints::check);
    }

    static String gsTypeOf(JsonObject seed, JsonObject h) {
        return Domain.gsType(Domain.company(seed, str(h, "gsId")));
    }

    /** The approval group names of a contract's company type. */
    static List<String> steps(JsonObject seed, JsonObject h) {
        JsonObject flows = Seed.obj(seed, "approvalFlows");
        return Seed.strings(flows, gsTypeOf(seed, h));
    }

    /** True when the employee holds a role of the approver group. */
    static boolean inGroup(JsonObject seed, Set<String> roles, String group) {
        for (String r : Seed.strings(Seed.obj(seed, "approverGroups"), group)) if (roles.contains(r)) return true;
        return false;
    }

    /** AccraditationListBean rows of submitted (non-draft) visible contracts. */
    static JsonElement list(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String khMc = Seed.opt(call, "khMc"), status = Seed.opt(call, "status"), qylx = Seed.opt(call, "qylx");
        String fklx = Seed.opt(call, "fklx"), htNo = Seed.opt(call, "htNo"), hzxz = Domain.hzxzFilter(call);
        String keyword = Seed.opt(call, "keyword");
        List<JsonObject> hs = new ArrayList<>();
        for (JsonObject h : Seed.list(seed, "contracts")) {
            if ("1".equals(str(h, "status")) || !ContractEndpoints.visible(seed, call.user(), h)) continue;
            String name = ContractEndpoints.customerName(seed, h);
            if (Seed.like(khMc, name) && ContractEndpoints.statusMatches(status, str(h, "status")) && Seed.eq(qylx, str(h, "qylx"))
                    && Seed.eq(fklx, str(h, "fklx")) && Seed.like(htNo, str(h, "htNo"))
                    && Seed.eq(hzxz, str(Domain.company(seed, str(h, "gsId")), "hzxz")) && Seed.like(keyword, name, str(h, "htNo"))) {
                hs.add(h);
            }
        }
        ContractEndpoints.sort(hs, Seed.opt(call, "isAsc").isEmpty() ? "tjDate desc" : Seed.opt(call, "isAsc"));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : hs) {
            JsonObject company = Domain.company(seed, str(h, "gsId"));
            rows.add(Seed.o("khMc", ContractEndpoints.customerName(seed, h), "status", str(h, "status"), "qylx", str(h, "qylx"),
                    "fklx", str(h, "fklx"), "htNo", str(h, "htNo"), "htlx", str(h, "htlx"), "id", str(h, "id"),
                    "hzxz", str(company, "hzxz"), "tjDate", str(h, "tjDate"), "zjMc", str(company, "name"),
                    "taskId", str(Seed.obj(h, "approval"), "taskId")));
        }
        return Seed.page(call, rows);
    }

    /**
     * KfqkBean: the franchise deduction of a contract. Deductible services (services[].deductible)
     * make accJe; dkje = accJe × company.kfbl; accFd = accJe × company.fdbl.
     */
    static JsonObject kfqk(JsonObject seed, JsonObject h) {
        JsonObject company = Domain.company(seed, str(h, "gsId"));
        double rate = Seed.num(company, "kfbl"), back = Seed.num(company, "fdbl"), acc = 0;
        JsonArray items = new JsonArray();
        for (JsonObject x : Seed.list(h, "services")) {
            if (!Seed.bool(x, "deductible")) continue;
            acc += Seed.num(x, "je");
            items.add(Seed.o("je", (int) Math.round(Seed.num(x, "je")), "name", str(x, "wqFwsx")));
        }
        return Seed.o("kfbl", String.valueOf(rate), "accJe", Seed.money(acc), "accFd", Seed.money(acc * back),
                "dkje", Seed.money(acc * rate), "kkfwsxList", items, "name", str(company, "name"), "je", str(h, "je"));
    }

    static JsonElement detail(Call call) throws ApiError {
        JsonObject h = ContractEndpoints.visibleContract(call, Seed.required(call, "id"));
        JsonObject out = ContractEndpoints.detailParts(call.seed(), h);
        out.add("kfqk", kfqk(call.seed(), h));
        out.addProperty("gsType", gsTypeOf(call.seed(), h));
        return out;
    }

    static JsonElement rejectReasons(Call call) throws ApiError {
        String type = call.param("type");
        if (type == null) throw new ApiError(Seed.ERR_PARAM, "缺少参数：type");
        JsonArray out = new JsonArray();
        for (JsonObject r : Seed.where(call.seed(), "rejectReasons", r -> str(r, "type").equals(type.trim()))) {
            out.add(Seed.o("key", (int) Seed.num(r, "key"), "value", str(r, "value")));
        }
        return out;
    }

    /** The reject reason type the app asks for: 代账会计 "3", else by company type ("1" → "2", "2"/"4" → "1"). */
    static String reasonType(JsonObject user, String gsType) {
        if (Domain.hasRole(user, "PORTAL_CWRY_GWS")) return "3";
        switch (gsType) {
            case "1": return "2";
            case "2":
            case "4": return "1";
            default: return "";
        }
    }

    static JsonElement check(Call call) throws ApiError {
        JsonObject seed = call.seed();
        JsonObject user = call.user();
        JsonObject h = ContractEndpoints.visibleContract(call, Seed.required(call, "htId"));
        String spZt = Seed.required(call, "spZt");
        String taskId = Seed.opt(call, "taskId");
        String bz = Seed.opt(call, "bz");
        if (!"1".equals(spZt) && !"0".equals(spZt)) throw new ApiError(Seed.ERR_PARAM, "参数 spZt 应为 1（通过）或 0（驳回）：" + spZt);
        if (!"3".equals(str(h, "status"))) throw new ApiError(Seed.ERR_STATE, "合同" + str(h, "htNo") + "不在审核中");
        JsonObject approval = Seed.obj(h, "approval");
        // The app has no task id when the approval was opened from a message or a push: an empty
        // one stands for the contract's pending task.
        if (approval == null || !(taskId.isEmpty() || str(approval, "taskId").equals(taskId))) throw new ApiError(Seed.ERR_STATE, "审批任务已处理或不存在：" + taskId);
        List<String> steps = steps(seed, h);
        int step = (int) Seed.num(approval, "step");
        if (step >= steps.size()) throw new ApiError(Seed.ERR_STATE, "合同" + str(h, "htNo") + "没有待处理的审批步骤");
        String group = steps.get(step);
        Set<String> roles = Domain.userRoles(user);
        if (!inGroup(seed, roles, group)) throw new ApiError(Seed.ERR_DENIED, "当前用户无权审批该合同");

        String dzRq = "";
        JsonArray reasons = new JsonArray();
        if ("1".equals(spZt)) {
            String d = Seed.opt(call, "dzRq");
            if ("CW".equals(group) && d.isEmpty()) throw new ApiError(Seed.ERR_PARAM, "请选择到账日期");
            if (!d.isEmpty()) {
                if (!d.matches("\\d{8}") || Seed.date(d) == null) throw new ApiError(Seed.ERR_PARAM, "到账日期应为 yyyyMMdd：" + d);
                dzRq = Seed.date(d).format(Seed.DATE);
            }
        } else {
            String type = reasonType(user, gsTypeOf(seed, h));
            for (String key : Seed.opt(call, "spRsItems").split(",")) {
                if (key.trim().isEmpty()) continue;
                JsonObject r = null;
                for (JsonObject x : Seed.list(seed, "rejectReasons")) {
                    if (str(x, "type").equals(type) && String.valueOf((int) Seed.num(x, "key")).equals(key.trim())) r = x;
                }
                if (r == null) throw new ApiError(Seed.ERR_PARAM, "驳回原因不存在：" + key);
                reasons.add(str(r, "value"));
            }
            if (reasons.size() == 0 && bz.isEmpty()) throw new ApiError(Seed.ERR_PARAM, "请选择驳回原因或输入补充说明");
        }

        String me = Domain.empName(seed, str(user, "empId"));
        Seed.array(h, "auditLog").add(Seed.o("lrr", me, "empId", str(user, "empId"), "clZt", spZt, "lrRq", Seed.now(seed),
                "bz", bz, "roleCode", String.join(",", roles), "dzRq", dzRq, "spRsItemMcs", reasons));
        String signer = str(h, "empId"), htNo = str(h, "htNo");
        if ("0".equals(spZt)) {
            h.addProperty("status", "2");
            approval.addProperty("taskId", "");
            Domain.addMessage(seed, signer, "76", str(h, "id"), "审批驳回", "合同【" + htNo + "】被" + me + "驳回。");
            return Seed.ok("驳回成功");
        }
        approval.addProperty("step", step + 1);
        if (step + 1 >= steps.size()) {
            h.addProperty("status", "4");
            approval.addProperty("taskId", "");
            Domain.addMessage(seed, signer, "75", str(h, "id"), "审批通过", "合同【" + htNo + "】审批通过。");
        } else {
            approval.addProperty("taskId", "T" + str(h, "id") + "-" + (step + 1));
            String next = steps.get(step + 1);
            for (JsonObject e : Seed.list(seed, "employees")) {
                JsonObject u = Seed.find(seed, "users", "empId", str(e, "id"));
                if (u != null && inGroup(seed, Domain.empRoles(seed, str(e, "id")), next)
                        && Domain.scope(seed, u).contains(str(h, "gsId"))) {
                    Domain.addMessage(seed, str(e, "id"), "74", str(h, "id"), "待审批", "合同【" + htNo + "】等待您审批。");
                }
            }
        }
        return Seed.ok("审批成功");
    }
}
