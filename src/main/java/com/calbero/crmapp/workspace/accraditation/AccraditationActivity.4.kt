package com.calbero.crmapp.workspace.accraditation

import android.text.TextUtils
import android.view.View
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract

/**
 * Screen for one contract that shows its details through a shared contract-info layout. It acts as
 * the view for its own presenter, for ImgDownContract and for VerifyLogContract.
 */
class AccraditationActivity : DefaultTitleBarActivity<AccraditationContract.View, AccraditationContract.Presenter>(),
        AccraditationContract.View, ImgDownContract.View, VerifyLogContract.View {

    /**
     * This must be assigned before conditionsData runs. Reading a lateinit property early throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding

    // Fills the contract information rows and hides the unused ones according to the condition number.
    private fun conditionsData(condition: Int, htBean: HtHtxxBean?, customerBean: InfraCustomerBean?, parentHt: ParentHtBean?) {
        when (condition) {
            // Condition 1 is the only branch that uses all nine more-rows, 0 to 8. It hides
            // nothing, so every row keeps its layout visibility.
            1 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                // Plain text assignment has no "--" fallback. A null contractType or htBean leaves
                // this value blank, unlike the rows filled through setText with a fallback.
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName3.text = "合同编号"

                mLayoutContractInfoBinding.tvValue3.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName4.text = "合同总金额"

                // The fallback lambda returns je itself when it is non-null and "--" otherwise.
                mLayoutContractInfoBinding.tvValue4.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName5.text = "签约类型"
                mLayoutContractInfoBinding.tvValue5.text = htBean?.sign
                mLayoutContractInfoBinding.tvName6.text = "签订日期"
                mLayoutContractInfoBinding.tvValue6.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvName8.text = "代理服务时长"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.qdSc) { htBean?.qdSc ?: "--" }

                mLayoutContractInfoBinding.tvMoreName0.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue0.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName1.text = "促销时长"

                mLayoutContractInfoBinding.tvMoreValue1.setText(htBean?.cxsc) { htBean?.cxsc ?: "--" }

                mLayoutContractInfoBinding.tvMoreName2.text = "理账期限"
                // Both ends of the range must be non-empty. TextUtils.isEmpty is true for null and
                // for "", so one missing end shows "--" rather than a dangling "Q-". Both present
                // gives "Q-Z".
                mLayoutContractInfoBinding.tvMoreValue2.text = if (TextUtils.isEmpty(htBean?.lzqxQ) || TextUtils.isEmpty(htBean?.lzqxZ)) "--" else "${htBean?.lzqxQ}-${htBean?.lzqxZ}"
                mLayoutContractInfoBinding.tvMoreName3.text = "行业"

                mLayoutContractInfoBinding.tvMoreValue3.setText(customerBean?.industry) { "--" }

                mLayoutContractInfoBinding.tvMoreName4.text = "联系人"
                // Same result as the setText fallback used for the other rows: null or empty shows
                // "--".
                mLayoutContractInfoBinding.tvMoreValue4.text = if (TextUtils.isEmpty(customerBean?.qylxr)) "--" else customerBean?.qylxr
                mLayoutContractInfoBinding.tvMoreName5.text = "手机号码"

                mLayoutContractInfoBinding.tvMoreValue5.setText(customerBean?.mobilePhone) { "--" }

                mLayoutContractInfoBinding.tvMoreName6.text = "电子邮箱"

                mLayoutContractInfoBinding.tvMoreValue6.setText(customerBean?.email) { "--" }

                mLayoutContractInfoBinding.tvMoreName7.text = "在其他中介代过账"
                // Only the strings "1" and "2" are mapped, to 否 and 是. Any other value, including
                // null or a null htBean, shows "--".
                mLayoutContractInfoBinding.tvMoreValue7.text = when (htBean?.khqylx) {
                    "1" -> {
                        "否"
                    }
                    "2" -> {
                        "是"
                    }
                    else -> {
                        "--"
                    }
                }
                mLayoutContractInfoBinding.tvMoreName8.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue8.setText(htBean?.bz) { "--" }
            }
            2 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType
                // From here on, conditions other than 1 and 7 read parentHt. When it is null, the
                // parent contract number falls back to "--".
                mLayoutContractInfoBinding.tvName3.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue3.setText(parentHt?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName4.text = "合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName5.text = "合同总金额"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName6.text = "签订日期"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvName7.text = "签约人"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvName8.text = "签约类型"
                mLayoutContractInfoBinding.tvValue8.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName1.text = "代账服务时长"

                mLayoutContractInfoBinding.tvMoreValue1.setText(htBean?.qdSc) { htBean?.qdSc ?: "--" }

                mLayoutContractInfoBinding.tvMoreName2.text = "促销时长"

                mLayoutContractInfoBinding.tvMoreValue2.setText(htBean?.cxsc) { htBean?.cxsc ?: "--" }

                mLayoutContractInfoBinding.tvMoreName3.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue3.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName4.text = "行业"

                mLayoutContractInfoBinding.tvMoreValue4.setText(customerBean?.industry) { "--" }

                mLayoutContractInfoBinding.tvMoreName5.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue5.setText(htBean?.bz) { "--" }

                // Only more-rows 1 to 5 are used here. Rows 0, 6, 7 and 8 are hidden, each with
                // its divider and both text views, so no gap remains.
                mLayoutContractInfoBinding.viewMore0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue0.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue6.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue7.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue8.visibility = View.GONE

            }
            3 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"

                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo) { "--" }

                // Row 6 is hidden as a unit: label, value and the view6 separator together.
                mLayoutContractInfoBinding.tvName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue6.visibility = View.GONE
                mLayoutContractInfoBinding.view6.visibility = View.GONE

                mLayoutContractInfoBinding.tvName7.text = "补充协议金额"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName8.text = "理账起止期限"
                mLayoutContractInfoBinding.tvValue8.text = if (TextUtils.isEmpty(htBean?.lzqxQ) || TextUtils.isEmpty(htBean?.lzqxZ)) "--" else "${htBean?.lzqxQ}-${htBean?.lzqxZ}"
                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName2.text = "签订日期"

                mLayoutContractInfoBinding.tvMoreValue2.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvMoreName3.text = "签约人"

                mLayoutContractInfoBinding.tvMoreValue3.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvMoreName4.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue4.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName5.text = "原服务期限"
                // The range comes from the parent contract, not the current one. A null parentHt
                // makes both ends null and shows "--".
                mLayoutContractInfoBinding.tvMoreValue5.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName6.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue6.setText(htBean?.bz) { "--" }

                // Only more-rows 1 to 6 are used here. Rows 0, 7 and 8 are hidden together with
                // their dividers.
                mLayoutContractInfoBinding.viewMore0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue0.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue7.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue8.visibility = View.GONE
            }
            4 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"

                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"
                mLayoutContractInfoBinding.tvValue6.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName7.text = "签约人"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvName8.text = "签订日期"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName2.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue2.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName3.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue3.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName4.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue4.setText(htBean?.bz) { "--" }

                // Only more-rows 1 to 4 are used here. Rows 0 and 5 to 8 are hidden together with
                // their dividers.
                mLayoutContractInfoBinding.viewMore0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue0.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore5.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName5.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue5.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue6.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue7.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue8.visibility = View.GONE

            }
            5 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"

                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName7.text = "升级日期"
                // The date is cut at the last space, so "A B C" shows as "A B". This value must
                // contain a space. Without one, lastIndexOf returns -1 and substring(0, -1) throws
                // StringIndexOutOfBoundsException. Only null or empty values fall back to "--".
                mLayoutContractInfoBinding.tvValue7.text = if (TextUtils.isEmpty(htBean?.xsyUpdateTime)) "--" else htBean?.xsyUpdateTime?.substring(0, htBean?.xsyUpdateTime!!.lastIndexOf(" "))
                mLayoutContractInfoBinding.tvName8.text = "纳税人类型"
                mLayoutContractInfoBinding.tvValue8.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName1.text = "签订日期"

                mLayoutContractInfoBinding.tvMoreValue1.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvMoreName2.text = "签约人"

                mLayoutContractInfoBinding.tvMoreValue2.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvMoreName3.text = "签约类型"

                mLayoutContractInfoBinding.tvMoreValue3.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName4.text = "原服务期限"

                mLayoutContractInfoBinding.tvMoreValue4.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName5.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue5.setText(htBean?.bz) { "--" }

                // Only more-rows 1 to 5 are used here. Rows 0 and 6 to 8 are hidden together with
                // their dividers.
                mLayoutContractInfoBinding.viewMore0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue0.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue6.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue7.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue8.visibility = View.GONE

            }

            6 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue3.setText(parentHt?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName4.text = "合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName5.text = "原服务期限"
                mLayoutContractInfoBinding.tvValue5.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"

                mLayoutContractInfoBinding.tvName6.text = "赠送时长"

                // The lambda returns zssc when it is non-null and "--" otherwise.
                mLayoutContractInfoBinding.tvValue6.setText(htBean?.zssc) { htBean?.zssc ?: "--" }

                // Row 7 is hidden as a unit: label, value and the view7 separator together.
                mLayoutContractInfoBinding.tvName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue7.visibility = View.GONE
                mLayoutContractInfoBinding.view7.visibility = View.GONE

                mLayoutContractInfoBinding.tvName8.text = "备注"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.bz) { "--" }

                // Condition 6 has no extra rows. The whole more section and its toggle are hidden
                // instead of single rows.
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.GONE
                mLayoutContractInfoBinding.cbLookMore.visibility = View.GONE

            }
            // Condition 7 never reads parentHt. It shows customer contact fields in place of the
            // parent contract rows.
            7 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName3.text = "合同编号"
                mLayoutContractInfoBinding.tvValue3.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName4.text = "合同总金额"
                mLayoutContractInfoBinding.tvValue4.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName5.text = "签订日期"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvName6.text = "签约人"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvName7.text = "签约类型"

                mLayoutContractInfoBinding.tvValue7.text = htBean?.sign
                mLayoutContractInfoBinding.tvName8.text = "行业"

                mLayoutContractInfoBinding.tvValue8.setText(customerBean?.industry) { "--" }

                mLayoutContractInfoBinding.tvMoreName1.text = "联系人"

                // Here an empty contact name goes through setText with a fallback, while condition
                // 1 checks it with TextUtils.isEmpty. Both show "--" when the name is missing.
                mLayoutContractInfoBinding.tvMoreValue1.setText(customerBean?.qylxr) { "--" }

                mLayoutContractInfoBinding.tvMoreName2.text = "手机号码"

                mLayoutContractInfoBinding.tvMoreValue2.setText(customerBean?.mobilePhone) { "--" }

                mLayoutContractInfoBinding.tvMoreName3.text = "电子邮箱"

                mLayoutContractInfoBinding.tvMoreValue3.setText(customerBean?.email) { "--" }

                mLayoutContractInfoBinding.tvMoreName4.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue4.setText(htBean?.bz) { "--" }

                // Only more-rows 1 to 4 are used here. Rows 0 and 5 to 8 are hidden together with
                // their dividers.
                mLayoutContractInfoBinding.viewMore0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue0.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore5.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName5.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue5.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue6.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue7.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue8.visibility = View.GONE
            }
            8 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name) { "--" }

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"
                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo) { "--" }

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.je) { htBean?.je ?: "--" }

                mLayoutContractInfoBinding.tvName7.text = "签约人"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName) { "--" }

                mLayoutContractInfoBinding.tvName8.text = "签订日期"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.qdRq) { htBean?.qdRq ?: "--" }

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName2.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue2.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName3.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue3.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName4.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue4.setText(htBean?.bz) { "--" }

                // Only more-rows 1 to 4 are used here. Rows 0 and 5 to 8 are hidden together with
                // their dividers.
                mLayoutContractInfoBinding.viewMore0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName0.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue0.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore5.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName5.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue5.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue6.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue7.visibility = View.GONE
                mLayoutContractInfoBinding.viewMore8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreName8.visibility = View.GONE
                mLayoutContractInfoBinding.tvMoreValue8.visibility = View.GONE
            }
        }
    }
}
