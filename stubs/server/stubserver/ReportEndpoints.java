// Part of a stand-in for the CRM backend, used in tests and local runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static stubserver.Seed.str;

/**
 * Sales reports, all computed from seed.contracts ("orders" are contracts with a sign date qdRq,
 * not draft and not void), seed.calls, seed.visits, seed.customers and seed.customerFlows:
 * the home dashboard (api/sales/personalDashboard), the order report (api/report/*), the daily
 * reports (api/sales/dailySalesReport*, daliySalesReportForManager) and the sales / renewal /
 * intention summaries (api/sales/salesSummary, salesDetails, renewalCustomerDetails,
 * renewedCustomerDetails, intentionalCustomersSummary, intentionalCustomersDetails).
 * Params "period" (11 本月 … 23 上年, see Domain.period) and "gsId" (a company or a rangeGroups
 * aggregate) pick the data. Targets: companies[].monthTarget, employees[].monthTarget.
 */
public final class ReportEndpoints {
    private ReportEndpoints() {}

    public static void register(StandInServer s) {
        s.register("api/sales/personalDashboard", ReportEndpoints::dashboard);
        s.register("api/report/getOrderList", ReportEndpoints::orderList);
        s.register("api/report/getChannelManagerList", ReportEndpoints::channelManagers);
        s.register("api/report/getOrderDetailById", ReportEndpoints::orderDetail);
        s.register("api/sales/dailySalesReportList", ReportEndpoints::dailyReportList);
        s.register("api/sales/dailySalesReportForSales", ReportEndpoints::dailyForSales);
        s.register("api/sales/dailySalesReportForFranchisee", ReportEndpoints::dailyForFranchisee);
        s.register("api/sales/daliySalesReportForManager", ReportEndpoints::dailyForManager);
        s.register("api/sales/salesSummary", ReportEndpoints::salesSummary);
        s.register("api/sales/salesDetails", ReportEndpoints::salesDetails);
        s.register("api/sales/renewalCustomerDetails", ReportEndpoints::renewalDetails);
        s.register("api/sales/renewedCustomerDetails", ReportEndpoints::renewedDetails);
        s.register("api/sales/intentionalCustomersSummary", ReportEndpoints::intentionSummary);
        s.register("api/sales/intentionalCustomersDetails", ReportEndpoints::intentionDetails);
    }

    // ---- shared --------------------------------------------------------------------------------

    /** Orders (signed, not draft/void contracts) of the companies, signed in the period, visible to the user. */
    static List<JsonObject> orders(JsonObject seed, JsonObject user, Set<String> companies, Domain.Period p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : Seed.list(seed, "contracts")) {
            String s = str(h, "status");
            if (companies.contains(str(h, "gsId")) && !"1".equals(s) && !"5".equals(s) && p.contains(str(h, "qdRq"))
                    && ContractEndpoints.visible(seed, user, h)) {
                out.add(h);
            }
        }
        Seed.sortDesc(out, "qdRq");
        return out;
    }

    static double sum(List<JsonObject> rows, String key) {
        double s = 0;
        for (JsonObject r : rows) s += Seed.num(r, key);
        return s;
    }

    /** Payments received in the period for contracts of the companies. */
    static double paymentsIn(JsonObject seed, JsonObject user, Set<String> companies, Domain.Period p) {
        double s = 0;
        for (JsonObject h : Seed.list(seed, "contracts")) {
            if (!companies.contains(str(h, "gsId")) || !ContractEndpoints.visible(seed, user, h)) continue;
            for (JsonObject pay : Seed.list(h, "payments")) if (p.contains(str(pay, "fkrq"))) s += Seed.num(pay, "je");
        }
        return s;
    }

    static double paid(JsonObject h) {
        return sum(Seed.list(h, "payments"), "je");
    }

    static double deduction(JsonObject seed, JsonObject h) {
        return Seed.num(ApprovalEndpoints.kfqk(seed, h), "dkje");
    }

    /** Target for the period: the user's own monthly target for a personal-scope user, else the companies'. */
    static double objective(JsonObject seed, JsonObject user, Set<String> companies, Domain.Period p) {
        double monthly = 0;
        if (Domain.personal(user)) {
            monthly = Seed.num(Domain.employee(seed, str(user, "empId")), "monthTarget");
        } else {
            for (String id : companies) monthly += Seed.num(Domain.company(seed, id), "monthTarget");
        }
        return monthly * p.months();
    }

    /** True when a customer's intent (zt) is at least seed.intentionalFrom (default "25", 30%). */
    static boolean intentional(JsonObject seed, JsonObject c) {
        String from = str(seed, "intentionalFrom").isEmpty() ? "25" : str(seed, "intentionalFrom");
        return !str(c, "zt").isEmpty() && str(c, "zt").compareTo(from) >= 0;
    }

    /** Customers of the companies visible to the user that are intentional and active (created or visited) in the period. */
    static List<JsonObject> intentionalCustomers(JsonObject seed, JsonObject user, Set<String> companies, Domain.Period p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Seed.list(seed, "customers")) {
            if (!companies.contains(str(c, "gsId")) || !CustomerEndpoints.visible(seed, user, c) || !intentional(seed, c)) continue;
            boolean active = p.contains(str(c, "cjrq"));
            for (JsonObject v : Domain.visitRecords(seed, str(c, "id"))) active |= p.contains(str(v, "lrrq"));
            if (active) out.add(c);
        }
        return out;
    }

    /** Approved contracts of the companies whose service ends (fwqxZ) in the period. */
    static List<JsonObject> expiring(JsonObject seed, JsonObject user, Set<String> companies, Domain.Period p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : Seed.list(seed, "contracts")) {
            if (Domain.approved(h) && companies.contains(str(h, "gsId")) && p.containsMonth(str(h, "fwqxZ"))
                    && ContractEndpoints.visible(seed, user, h)) {
                out.add(h);
            }
        }
        return out;
    }

    static Set<String> companies(Call call) throws ApiError {
        return Domain.companies(call.seed(), call.user(), Seed.opt(call, "gsId"));
    }

    static Domain.Period period(Call call) throws ApiError {
        return Domain.period(call.seed(), Seed.opt(call, "period"));
    }

    static LocalDate dateParam(Call call) throws ApiError {
        String d = Seed.required(call, "date");
        LocalDate date = Seed.date(d);
        if (date == null) throw new ApiError(Seed.ERR_PARAM, "参数 date 应为 yyyy-MM-dd：" + d);
        return date;
    }

    static String label(JsonObject seed, String dict, String code) {
        return Seed.nameOf(seed, dict, "code", code, "name");
    }

    // ---- dashboard -----------------------------------------------------------------------------

    static JsonElement dashboard(Call call) throws ApiError {
        JsonObject seed = call.seed(), u = call.user();
        Domain.Period p = period(call);
        Set<String> cs = companies(call);
        List<JsonObject> orders = orders(seed, u, cs, p);
        double amount = sum(orders, "je"), deducted = 0, refund = sum(orders, "refundAmount");
        double[] services = new double[5];
        String[] cats = {"fiscalManaged", "smallScaleToGeneralTaxPayer", "otherServices", "bookKeeping", "adjustmentAccount"};
        for (JsonObject h : orders) {
            deducted += deduction(seed, h);
            for (JsonObject x : Seed.list(h, "services")) {
                int i = java.util.Arrays.asList(cats).indexOf(str(x, "category"));
                services[i < 0 ? 2 : i] += Seed.num(x, "je");
            }
        }
        int calls = 0, valid = 0;
        for (JsonObject c : CallEndpoints.calls(seed, u, cs, p, "")) {
            calls++;
            if (CallEndpoints.valid(seed, c)) valid++;
        }
        List<JsonObject> expiring = expiring(seed, u, cs, p);
        int renewed = 0;
        for (JsonObject h : expiring) if (CustomerEndpoints.renewed(seed, h)) renewed++;
        JsonObject contractServices = new JsonObject();
        for (int i = 0; i < cats.length; i++) contractServices.addProperty(cats[i], Seed.money(services[i]));
        return Seed.o("contractServices", contractServices,
                "financial", Seed.o("preDebitAmount", Seed.money(deducted), "requestFundsAmount", Seed.money(paymentsIn(seed, u, cs, p)),
                        "contractAmount", Seed.money(amount), "refundAmount", Seed.money(refund)),
                "salesFunnel", Seed.o("intentionalCustomer", String.valueOf(intentionalCustomers(seed, u, cs, p).size()),
                        "callCount", String.valueOf(calls), "orderCount", String.valueOf(orders.size()), "validCallCount", String.valueOf(valid)),
                "renewals", Seed.o("expiredCount", String.valueOf(expiring.size()), "renewalCount", String.valueOf(renewed)),
                "sales", Seed.o("achievementAmount", Seed.money(amount), "orderNumber", String.valueOf(orders.size()),
                        "objectiveAmount", Seed.money(objective(seed, u, cs, p))),
                "deadline", p.to.format(Seed.DATE));
    }

    // ---- orders --------------------------------------------------------------------------------

    static JsonElement orderList(Call call) throws ApiError {
        JsonObject seed = call.seed();
        String keyWord = Seed.opt(call, "keyWord"), depId = Seed.opt(call, "depId"), sale = Seed.opt(call, "sale");
        String htlx = Seed.opt(call, "htlx"), cm = Seed.opt(call, "channelManagerId");
        List<JsonObject> hs = new ArrayList<>();
        for (JsonObject h : orders(seed, call.user(), companies(call), period(call))) {
            JsonObject signer = Domain.employee(seed, str(h, "empId"));
            if (Seed.like(keyWord, str(h, "htNo"), ContractEndpoints.customerName(seed, h)) && Seed.eq(depId, str(signer, "depId"))
                    && Seed.eq(sale, str(h, "empId")) && Seed.eq(htlx, str(h, "htlx"))
                    && Seed.eq(cm, str(Domain.company(seed, str(h, "gsId")), "channelManagerEmpId"))) {
                hs.add(h);
            }
        }
        ContractEndpoints.sort(hs, Seed.opt(call, "isAsc"));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : hs) {
            rows.add(Seed.o("contractId", str(h, "id"), "je", str(h, "je"), "custName", ContractEndpoints.customerName(seed, h),
                    "qdRq", str(h, "qdRq")));
        }
        return Seed.page(call, rows);
    }

    /** Channel managers (companies[].channelManagerEmpId) of the user's companies. */
    static JsonElement channelManagers(Call call) {
        JsonObject seed = call.seed();
        Set<String> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (String id : Domain.scope(seed, call.user())) {
            String emp = str(Domain.company(seed, id), "channelManagerEmpId");
            if (!emp.isEmpty() && seen.add(emp)) out.add(Seed.o("empId", emp, "empMc", Domain.empName(seed, emp)));
        }
        return out;
    }

    /** OrdersDetailBean of a contract; report-only extras come from contracts[].order. */
    static JsonElement orderDetail(Call call) throws ApiError {
        JsonObject seed = call.seed();
        JsonObject h = ContractEndpoints.visibleContract(call, Seed.required(call, "htxxId"));
        JsonObject c = Seed.find(seed, "customers", "id", str(h, "qzkhId"));
        JsonObject company = Domain.company(seed, str(h, "gsId"));
        JsonObject signer = Domain.employee(seed, str(h, "empId"));
        JsonObject extra = Seed.obj(h, "order");
        List<JsonObject> log = ContractEndpoints.newestFirst(h);
        double je = Seed.num(h, "je"), dk = deduction(seed, h);
        String fwqx = "";
        LocalDate q = Seed.date(str(h, "fwqxQ") + "01"), z = Seed.date(str(h, "fwqxZ") + "01");
        if (q != null && z != null) fwqx = String.valueOf((z.getYear() - q.getYear()) * 12 + z.getMonthValue() - q.getMonthValue() + 1);
        JsonObject out = Seed.o("custId", str(c, "id"), "custName", str(c, "qzkhMc"), "custLx", str(c, "custLx"),
                "khlxDm", str(h, "khlxDm"), "je", str(h, "je"), "tdrq", str(h, "tjDate"), "lrRq", str(h, "createTime"),
                "qxSc", str(h, "qdSc"), "addProv", str(company, "province"), "addCity", str(company, "city"),
                "cxsc", str(h, "cxsc"), "zssc", str(h, "zssc"), "fwStart", month(str(h, "fwqxQ")), "fwEnd", month(str(h, "fwqxZ")),
                "empMc", str(c, "lxr"), "sprMc", log.isEmpty() ? "" : str(log.get(0), "lrr"), "fwqx", fwqx,
                "clRq", ContractEndpoints.shDate(h), "qyMc", str(c, "qzkhMc"), "gsName", str(company, "name"),
                "kflv", str(company, "kfbl"), "dzJe", Seed.money(dk), "qdName", str(c, "qzkhMc"),
                "htlxMc", label(seed, "contractTypes", str(h, "htlx")), "contractId", str(h, "id"), "zzhtContractId", str(h, "htNo"),
                "status", str(h, "status"), "khe", Seed.money(je - dk), "qdrMc", str(signer, "name"),
                "belongDepMc", Domain.deptName(seed, str(signer, "depId")), "hzxz", str(company, "hzxz"), "qdRq", str(h, "qdRq"),
                "qylxMc", label(seed, "signTypes", str(h, "qylx")), "tkStatus", Seed.num(h, "refundAmount") > 0 ? "1" : "0");
        for (String f : new String[]{"saveOrEdit", "months", "xjye", "fdye", "tclx", "numDay", "kxj", "kfd", "yjyf", "fycb"}) {
            out.addProperty(f, str(extra, f));
        }
        return out;
    }

    static String month(String yyyymm) {
        return yyyymm.length() == 6 ? yyyymm.substring(0, 4) + "-" + yyyymm.substring(4) : yyyymm;
    }

    // ---- daily reports -------------------------------------------------------------------------

    /** Days before today with any sales activity (an order, call, visit or new customer) in the user's companies, newest first. */
    static List<String> reportDays(JsonObject seed, JsonObject user) {
        Set<String> scope = Domain.scope(seed, user);
        LocalDate today = Seed.today(seed);
        TreeSet<String> days = new TreeSet<>();
        List<String> dates = new ArrayList<>();
        for (JsonObject h : Seed.list(seed, "contracts")) if (scope.contains(str(h, "gsId"))) dates.add(str(h, "qdRq"));
        for (JsonObject c : Seed.list(seed, "customers")) if (scope.contains(str(c, "gsId"))) dates.add(str(c, "cjrq"));
        for (JsonObject c : Seed.list(seed, "calls")) if (scope.contains(str(Domain.employee(seed, str(c, "empId")), "gsId"))) dates.add(str(c, "startTime"));
        for (JsonObject v : Seed.list(seed, "visits")) if (scope.contains(str(Domain.employee(seed, str(v, "empId")), "gsId"))) dates.add(str(v, "lrrq"));
        for (String d : dates) {
            LocalDate x = Seed.date(d);
            if (x != null && x.isBefore(today)) days.add(x.format(Seed.DATE));
        }
        return new ArrayList<>(days.descendingSet());
    }

    static JsonObject reportRow(String day) {
        return Seed.o("sendTime", day + " 20:00:00", "showDate", day);
    }

    static JsonElement dailyReportList(Call call) throws ApiError {
        List<JsonElement> rows = new ArrayList<>();
        for (String d : reportDays(call.seed(), call.user())) rows.add(reportRow(d));
        return Seed.page(call, rows);
    }

    /** ReportForSalesmanBean of the user for one day (callDuration in seconds, which the screen shows as 时/分/秒). */
    static JsonElement dailyForSales(Call call) throws ApiError {
        JsonObject seed = call.seed(), u = call.user();
        LocalDate date = dateParam(call);
        String me = str(u, "empId");
        Domain.Period day = new Domain.Period(date, date, "");
        Domain.Period month = new Domain.Period(date.withDayOfMonth(1), date, "");
        double today = 0, mtd = 0;
        for (JsonObject h : Seed.where(seed, "contracts", h -> str(h, "empId").equals(me) && !"1".equals(str(h, "status")) && !"5".equals(str(h, "status")))) {
            if (day.contains(str(h, "qdRq"))) today += Seed.num(h, "je");
            if (month.contains(str(h, "qdRq"))) mtd += Seed.num(h, "je");
        }
        int intentional = 0;
        for (JsonObject c : Seed.list(seed, "customers")) if (CustomerEndpoints.mine(u, c) && intentional(seed, c)) intentional++;
        Set<String> visited = new HashSet<>();
        for (JsonObject v : Seed.list(seed, "visits")) if (str(v, "empId").equals(me) && day.contains(str(v, "lrrq"))) visited.add(str(v, "qzkhId"));
        int calls = 0;
        long seconds = 0;
        for (JsonObject c : Seed.list(seed, "calls")) {
            if (!str(c, "empId").equals(me) || !day.contains(str(c, "startTime"))) continue;
            calls++;
            seconds += (long) Seed.num(c, "talkSeconds");
            visited.add(str(c, "qzkhId"));
        }
        int released = 0, created = 0;
        for (JsonObject f : Seed.list(seed, "customerFlows")) {
            if (!str(f, "operatorEmpId").equals(me) || !day.contains(str(f, "czrq"))) continue;
            if ("6".equals(str(f, "operState"))) released++;
            if ("1".equals(str(f, "operState"))) created++;
        }
        return Seed.o("newOrderAmountbyToday", Seed.money(today), "achievementByMonth", Seed.money(mtd),
                "objectiveByMonth", Seed.money(Seed.num(Domain.employee(seed, me), "monthTarget")),
                "intentionalCustomers", String.valueOf(intentional), "visitedCustomerNum", String.valueOf(visited.size()),
                "releaseCustomers", String.valueOf(released), "newCustomers", String.valueOf(created),
                "callCount", String.valueOf(calls), "callDuration", String.valueOf(seconds));
    }

    /** Per franchisee (hzxz "0") company in scope: kf = deductions of orders signed that day, ye = balance minus all deductions up to that day. */
    static JsonElement dailyForFranchisee(Call call) throws ApiError {
        JsonObject seed = call.seed();
        LocalDate date = dateParam(call);
        List<JsonElement> rows = new ArrayList<>();
        for (String id : Domain.scope(seed, call.user())) {
            JsonObject company = Domain.company(seed, id);
            if (!"0".equals(str(company, "hzxz"))) continue;
            double kf = 0, used = 0;
            for (JsonObject h : Seed.where(seed, "contracts", h -> str(h, "gsId").equals(id) && !"1".equals(str(h, "status")) && !"5".equals(str(h, "status")))) {
                LocalDate d = Seed.date(str(h, "qdRq"));
                if (d == null || d.isAfter(date)) continue;
                used += deduction(seed, h);
                if (d.equals(date)) kf += deduction(seed, h);
            }
            rows.add(Seed.o("gsName", str(company, "name"), "kf", Seed.money(kf), "ye", Seed.money(Seed.num(company, "balance") - used)));
        }
        return Seed.page(call, rows);
    }

    /** ReportForManagerBean per company in scope for one day. */
    static JsonElement dailyForManager(Call call) throws ApiError {
        JsonObject seed = call.seed();
        LocalDate date = dateParam(call);
        JsonArray out = new JsonArray();
        for (String id : Domain.scope(seed, call.user())) {
            JsonObject company = Domain.company(seed, id);
            Set<String> one = new HashSet<>();
            one.add(id);
            List<JsonObject> day = orders(seed, call.user(), one, new Domain.Period(date, date, ""));
            double mtd = sum(orders(seed, call.user(), one, new Domain.Period(date.withDayOfMonth(1), date, "")), "je");
            double target = Seed.num(company, "monthTarget");
            out.add(Seed.o("objectiveAmountByMonth", Seed.money(target), "city", str(company, "city"),
                    "daliyOrderNumber", String.valueOf(day.size()), "company", str(company, "name"),
                    "completionRate", target > 0 ? String.valueOf(Math.round(mtd * 100 / target)) : "0",
                    "newOrderByoday", Seed.money(sum(day, "je")), "achievementByMonth", Seed.money(mtd)));
        }
        return out;
    }

    // ---- summaries -----------------------------------------------------------------------------

    /** SalesTotalPagedBean: per company of gsId, the period's orders, payments, deductions and refunds; plus gsType. */
    static JsonElement salesSummary(Call call) throws ApiError {
        JsonObject seed = call.seed(), u = call.user();
        Domain.Period p = period(call);
        Set<String> cs = companies(call);
        List<JsonElement> rows = new ArrayList<>();
        for (String id : cs) {
            Set<String> one = new HashSet<>();
            one.add(id);
            List<JsonObject> os = orders(seed, u, one, p);
            double amount = sum(os, "je"), refund = sum(os, "refundAmount"), dk = 0;
            for (JsonObject h : os) dk += deduction(seed, h);
            rows.add(Seed.o("companyId", id, "company", Domain.companyName(seed, id), "orderNumber", String.valueOf(os.size()),
                    "orderAmount", Seed.money(amount), "objectiveAmount", Seed.money(Seed.num(Domain.company(seed, id), "monthTarget") * p.months()),
                    "requestFundsAmount", Seed.money(paymentsIn(seed, u, one, p)), "preDebitAmount", Seed.money(dk),
                    "refundAmount", Seed.money(refund), "lrMoney", Seed.money(amount - dk - refund), "yjMoney", Seed.money(amount - refund),
                    "khe", Seed.money(amount - dk), "kxj", Seed.money(0), "kfd", Seed.money(dk)));
        }
        JsonObject page = Seed.page(call, rows);
        String gsId = Seed.opt(call, "gsId");
        JsonObject group = Seed.find(seed, "rangeGroups", "gsId", gsId);
        JsonObject company = Domain.company(seed, gsId.isEmpty() ? str(u, "gsId") : gsId);
        page.addProperty("gsType", group != null ? Domain.gsType(Seed.o("hzxz", str(group, "memberHzxz"))) : Domain.gsType(company));
        return page;
    }

    /** SalesDetailBean per order of one company (gsId required), optionally of a department / signer. */
    static JsonElement salesDetails(Call call) throws ApiError {
        JsonObject seed = call.seed();
        Seed.required(call, "gsId");
        String depId = Seed.opt(call, "depId"), empId = Seed.opt(call, "empId");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : orders(seed, call.user(), companies(call), period(call))) {
            JsonObject signer = Domain.employee(seed, str(h, "empId"));
            if (!Seed.eq(depId, str(signer, "depId")) || !Seed.eq(empId, str(h, "empId"))) continue;
            double je = Seed.num(h, "je"), dk = deduction(seed, h), refund = Seed.num(h, "refundAmount");
            rows.add(Seed.o("customer", ContractEndpoints.customerName(seed, h), "deptName", Domain.deptName(seed, str(signer, "depId")),
                    "sale", str(signer, "name"), "contractAmount", Seed.money(je), "requestFundsAmount", Seed.money(paid(h)),
                    "preDebitAmount", Seed.money(dk), "refundAmount", Seed.money(refund), "performanceAmount", Seed.money(je - refund),
                    "orderDate", str(h, "qdRq").length() >= 10 ? str(h, "qdRq").substring(0, 10) : str(h, "qdRq"),
                    "lrRq", str(h, "createTime"), "clRq", ContractEndpoints.shDate(h), "khe", Seed.money(je - dk),
                    "kxj", Seed.money(0), "kfd", Seed.money(dk)));
        }
        return Seed.page(call, rows);
    }

    /** RenewalCustomerBean per approved contract ending in the period and not renewed yet. */
    static JsonElement renewalDetails(Call call) throws ApiError {
        JsonObject seed = call.seed();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : expiring(seed, call.user(), companies(call), period(call))) {
            if (CustomerEndpoints.renewed(seed, h)) continue;
            JsonObject c = Seed.find(seed, "customers", "id", str(h, "qzkhId"));
            rows.add(Seed.o("custName", str(c, "qzkhMc"), "zzhtContractId", str(h, "htNo"), "je", str(h, "je"),
                    "dqTime", month(str(h, "fwqxZ")), "lxr", str(c, "lxr"), "mphone", str(c, "mphone")));
        }
        return Seed.page(call, rows);
    }

    /** RenewedCustomerBean per renewal contract (qylx 1) signed in the period. */
    static JsonElement renewedDetails(Call call) throws ApiError {
        JsonObject seed = call.seed();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject h : orders(seed, call.user(), companies(call), period(call))) {
            if (!"1".equals(str(h, "qylx"))) continue;
            rows.add(Seed.o("custName", ContractEndpoints.customerName(seed, h), "zzhtContractId", str(h, "htNo"),
                    "je", str(h, "je"), "qdRq", str(h, "qdRq"), "qrrMc", Domain.empName(seed, str(h, "empId"))));
        }
        return Seed.page(call, rows);
    }

    /** IntentionSummaryBean per company of gsId: intentional customers active in the period. */
    static JsonElement intentionSummary(Call call) throws ApiError {
        JsonObject seed = call.seed();
        Domain.Period p = period(call);
        JsonArray out = new JsonArray();
        for (String id : companies(call)) {
            Set<String> one = new HashSet<>();
            one.add(id);
            out.add(Seed.o("gsId", id, "custNum", String.valueOf(intentionalCustomers(seed, call.user(), one, p).size()),
                    "gsName", Domain.companyName(seed, id)));
        }
        return out;
    }

    /** IntentionDetailBean page of one company's intentional customers (gsId required), by owner's department and intent code. */
    static JsonElement intentionDetails(Call call) throws ApiError {
        JsonObject seed = call.seed();
        Seed.required(call, "gsId");
        String depId = Seed.opt(call, "depId"), zt = Seed.opt(call, "zxztDm");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : intentionalCustomers(seed, call.user(), companies(call), period(call))) {
            if (!Seed.eq(zt, str(c, "zt")) || !Seed.eq(depId, str(Domain.employee(seed, str(c, "empId")), "depId"))) continue;
            rows.add(Seed.o("custName", str(c, "qzkhMc"), "district", Domain.areaName(seed, str(c, "areaCode")), "lxr", str(c, "lxr"),
                    "zcrq", str(c, "zcDate"), "khlyMc", Domain.sourceName(seed, str(c, "khlyDm")), "mphone", str(c, "mphone"),
                    "zxztMc", Domain.intentName(seed, str(c, "zt"))));
        }
        return Seed.page(call, rows);
    }
}
