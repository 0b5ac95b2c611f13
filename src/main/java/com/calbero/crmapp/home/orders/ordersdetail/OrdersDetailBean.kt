package com.calbero.crmapp.home.orders.ordersdetail

import android.util.Log
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.log.LogHandler
import com.calbero.crmapp.util.NumberFormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 合同汇总详情返回字段
 * custLx:客户类型
 * gsName：乙方款
 * empMc : 联系人名称
 * tdrq：提单日期
 * qdRq : 签单日期
 * belongDepMc：部门名称
 * qdrMc：签单人名称
 * dzJe：抵账金额
 * lrRq: 录入日期
 * zzhtContractId : 公司认证-合同ID
 * fwEnd : 服务结束日期
 * qdName：委托客户名称
 * saveOrEdit : 来源方
 * contractId : 详情id
 * khe : 可合金额
 * custName : 客户名称
 * fwStart : 服务开始日期
 * sprMc：审批人
 * yjyf : 月降月返
 * addCity : 工商地址市
 * zssc : 纸质时长
 * status : 审批状态
 * qyMc：签约方名称
 * kxj : 可顺数据录入行数
 * clRq：实际发出日期
 * cxsc : 纸质时长
 * je : 合同金额
 * qylxMc：客户类型名称
 * kfd : 可返点数据录入行数
 * fwqx：服务期限
 * custId : 客户id
 * addProv : 工商地址省
 * hzxz：合作性质
 */
data class OrdersDetailBean(
    var custId: String,          //客户ID
    var custName: String,        //客户名称
    var custLx: String,         //客户类型：1小规模、2一般
    var khlxDm: String?,         //客户类型代码
    var je: String,              //合同金额
    var tdrq: String,            //提单日期
    var lrRq: String?,            //录入日期
    var qxSc: String,            //会计年数
    var addProv: String,          //工商地址省
    var addCity: String,          //工商地址市
    var cxsc: String,            //纸质时长
    var zssc: String,            //纸质时长
    var fwStart: String,             //开始日期
    var fwEnd: String,             //结束日期
    var empMc: String,           //联系人
    var sprMc: String,            //审批人
    var saveOrEdit: String,       //来源方
    var months: String,         //月降月返
    var xjye: String,
    //可顺金额
    var fdye: String, //返点余额
    var tclx: String,
    //套餐类型
    var fwqx: String?,
    //服务期限
    var clRq: String,//实际发出日期
    var qyMc: String,//签约方名称
    var gsName: String,//乙方公司
    var kflv: String,//返点率
    var dzJe: String,
    //抵账金额
    var numDay: String,
    //出单个数
    var qdName: String,//委托客户
    var htlxMc: String,//合同类型，新增，续费，变更
    var contractId: String,//合同ID
    var zzhtContractId: String,//1000-开头兼容用id
    var status: String,//0-初始，1-审核中，2-通过，4-撤销，5-驳回........9-结束
    var khe: String,//可合金额-(抵帐金额)
    var kxj: String,//顺序数据录入
    var kfd: String,//返点数据录入
    var yjyf: String,//月降月返
    var qdrMc: String,//签单人
    var belongDepMc: String,//业绩所属部门
    var hzxz: String,//合作性质
    var fycb: String,//费用承包
    var qdRq: String,//签单日期
    var qylxMc: String,//签约类型
    private var tkStatus: String?//退款状态
) {
    //合同时间：服务开始时间到结束时间，如果服务时间未勾选，则为不确定服务时间时长
    val contractTime: String
        get() {
            var contractTime = ""
            // If either service date is missing, the range is not shown; the text falls back to
            // the month count in fwqx, or "--" when that is also empty.
            contractTime = if (fwStart.isNullOrEmpty() || fwEnd.isNullOrEmpty()) {
                if (fwqx.isNullOrEmpty()) {
                    "--"
                } else {
                    "不确定，服务时长" + fwqx + "个月"
                }
            } else {
                // Dates are joined as received, with no parsing or reordering, so "2020-01-01" and
                // "2020-12-31" give "2020-01-01至2020-12-31".
                fwStart + "至" + fwEnd
            }
            return contractTime
        }

    //线下业绩明细（合同金额-抵账金额）
    val xxje: String
        get() {
            var xxje = "--"
            try {
                // Throws NumberFormatException when je or dzJe is empty or not numeric, which
                // leaves "--". For example, je "1000" and dzJe "200.5" give "799.5" before
                // formatting.
                val s = (je.toDouble() - dzJe.toDouble()).toString()
                xxje = NumberFormatUtils.formatMoney(s)
            } catch (e: NumberFormatException) {
                //不取了
            } catch (e: NullPointerException) {
                //不取了
                val throwable = Log.getStackTraceString(e)
                // Only the NullPointerException path is logged, stamped with the current local
                // time as "yyyy-MM-dd HH:mm:ss"; a parse failure is dropped silently.
                val date =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                LogHandler.logCrash(throwable, date)
            }
            // Stays "--" whenever subtraction or formatting fails, so the view never receives an
            // exception.
            return xxje
        }

    //是否退款（1表示有退款，其他表示未退款）
    fun isRefund() =
        when (tkStatus) {
            // A null tkStatus shows "--", while any other non-"1" value, including "", counts as
            // no refund.
            null -> "--"
            "1" -> "有退款"
            else -> "未退款"
        }

    //客户类型：1代表新户，2代表切户
    val customerType get() = when (khlxDm) {
        "1" -> "新户"
        "2" -> "切户"
        else -> "--"
    }

    //1小规模  2一般
    val nsrCustLx get() = when (custLx) {
        "1" -> "小规模纳税人"
        "2" -> "一般纳税人"
        else -> "--"
    }

    //审批状态
    val shStatus get() = when (status) {
        // Matching compares the raw string against each enum value in order, so the first equal
        // value wins.
        ContractStatus.INIT.value -> ContractStatus.INIT.label
        ContractStatus.REJECTED.value -> ContractStatus.REJECTED.label
        ContractStatus.APPROVING.value -> ContractStatus.APPROVING.label
        // Status "9" is shown with the same label as APPROVED, checked before CLOSED; unmatched
        // non-empty codes fall through and are shown raw.
        ContractStatus.APPROVED.value,"9" -> ContractStatus.APPROVED.label
        ContractStatus.CANCELLATION.value -> ContractStatus.CANCELLATION.label
        ContractStatus.CLOSED.value -> ContractStatus.CLOSED.label
        "" -> "--"
        else -> status
    }
}
