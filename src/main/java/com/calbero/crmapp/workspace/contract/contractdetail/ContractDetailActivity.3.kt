package com.calbero.crmapp.workspace.contract.contractdetail

import android.text.TextUtils
import android.view.View
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.util.NumberFormatUtils
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract

/**
 * Implements the three View contracts so one screen can receive callbacks from the contract
 * detail, image download and verify log presenters.
 */
class ContractDetailActivity :
    DefaultTitleBarActivity<ContractDetailContract.View, ContractDetailContract.Presenter>(),
    ContractDetailContract.View, ImgDownContract.View, VerifyLogContract.View {
    /**
     * Set before conditionsData runs; every branch writes through it, so calling earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding

    // Fills the labels and values of the contract info rows, and hides unused rows, for the given condition.
    private fun conditionsData(
        condition: Int,
        htBean: HtHtxxBean?,
        customerBean: InfraCustomerBean?,
        parentHt: ParentHtBean?
    ) {
        // Branches differ in which labels sit in which slots, not just in their values. Moving a
        // field means changing both its tvNameN and tvValueN, and checking which slots that branch
        // hides.
        when (condition) {
            // Condition 1 is the only layout that shows "more" row 0 and keeps all more rows 0..8
            // visible.
            1 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                // Assigned directly, with no "--" placeholder; a null contractType leaves the row
                // blank.
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName3.text = "合同编号"
                mLayoutContractInfoBinding.tvValue3.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName4.text = "合同总金额"
                // TextUtils.isEmpty is true for both null and "", so the je!! below runs only
                // after a non-empty je has been checked.
                mLayoutContractInfoBinding.tvValue4.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        // Builds the formatted amount followed by the currency unit from
                        // BindingUtils.getCurrencyU(), with no separator between them.
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName5.text = "签约类型"
                mLayoutContractInfoBinding.tvValue5.text = htBean?.sign

                mLayoutContractInfoBinding.tvName6.text = "签订日期"
                // The date is cut at its last space, keeping only the part before it; a value "A
                // B" shows as "A". This needs a space in the value: with none, lastIndexOf returns
                // -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        // The htBean.qdRq!! smart cast holds because the isEmpty check just above
                        // proved qdRq non-null.
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName8.text = "代理服务时长"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.qdSc)) htBean?.qdSc + "个月" else "--"

                mLayoutContractInfoBinding.tvMoreName0.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue0.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName1.text = "促销时长"
                mLayoutContractInfoBinding.tvMoreValue1.text =
                    if (!TextUtils.isEmpty(htBean?.cxsc)) htBean?.cxsc + "个月" else "--"

                mLayoutContractInfoBinding.tvMoreName2.text = "理账期限"
                // Both ends of the period must be non-empty. If either is missing the whole row
                // shows "--" instead of a half range. Start "Q" and end "Z" display as "Q-Z".
                mLayoutContractInfoBinding.tvMoreValue2.text =
                    if (!TextUtils.isEmpty(htBean?.lzqxQ) && !TextUtils.isEmpty(htBean?.lzqxZ)) {
                        "${htBean?.lzqxQ}-${htBean?.lzqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName3.text = "行业"
                mLayoutContractInfoBinding.tvMoreValue3.text =
                    if (!TextUtils.isEmpty(customerBean?.industry)) customerBean?.industry else "--"

                mLayoutContractInfoBinding.tvMoreName4.text = "联系人"
                mLayoutContractInfoBinding.tvMoreValue4.text =
                    if (!TextUtils.isEmpty(customerBean?.qylxr)) customerBean?.qylxr else "--"

                mLayoutContractInfoBinding.tvMoreName5.text = "手机号码"
                mLayoutContractInfoBinding.tvMoreValue5.text =
                    if (!TextUtils.isEmpty(customerBean?.mobilePhone)) customerBean?.mobilePhone else "--"

                mLayoutContractInfoBinding.tvMoreName6.text = "电子邮箱"
                mLayoutContractInfoBinding.tvMoreValue6.text =
                    if (!TextUtils.isEmpty(customerBean?.email)) customerBean?.email else "--"

                mLayoutContractInfoBinding.tvMoreName7.text = "在其他中介代过账"
                // khqylx "1" maps to 否 (no) and "2" to 是 (yes). Any other value, including null,
                // shows "--". The codes are strings, so an integer 1 would not match.
                mLayoutContractInfoBinding.tvMoreValue7.text =
                    when (htBean?.khqylx) {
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
                mLayoutContractInfoBinding.tvMoreValue8.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"
            }
            // Conditions 2 through 8 show an original contract number from parentHt. A null
            // parentHt gives "--" rather than failing.
            2 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName3.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue3.text =
                    if (!TextUtils.isEmpty(parentHt?.htNo)) parentHt?.htNo else "--"

                mLayoutContractInfoBinding.tvName4.text = "合同编号"
                mLayoutContractInfoBinding.tvValue4.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName5.text = "合同总金额"
                mLayoutContractInfoBinding.tvValue5.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName6.text = "签订日期"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName8.text = "签约类型"
                mLayoutContractInfoBinding.tvValue8.text = htBean?.sign

                // The label here reads 代账服务时长, while condition 1 uses 代理服务时长 for the same qdSc
                // field.
                mLayoutContractInfoBinding.tvMoreName1.text = "代账服务时长"
                mLayoutContractInfoBinding.tvMoreValue1.text =
                    if (!TextUtils.isEmpty(htBean?.qdSc)) htBean?.qdSc + "个月" else "--"

                mLayoutContractInfoBinding.tvMoreName2.text = "促销时长"
                mLayoutContractInfoBinding.tvMoreValue2.text =
                    if (!TextUtils.isEmpty(htBean?.cxsc)) htBean?.cxsc + "个月" else "--"

                mLayoutContractInfoBinding.tvMoreName3.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue3.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName4.text = "行业"
                mLayoutContractInfoBinding.tvMoreValue4.text =
                    if (!TextUtils.isEmpty(customerBean?.industry)) customerBean?.industry else "--"

                mLayoutContractInfoBinding.tvMoreName5.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue5.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

                // Hides "more" rows 0, 6, 7 and 8 together with their divider views. Each row is
                // three views (viewMoreN, tvMoreNameN, tvMoreValueN), and all three must be hidden
                // to avoid a stray divider.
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
            // Condition 3 hides fixed row 6, then fills row 7 with the supplementary agreement
            // amount.
            3 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "合同类型"
                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName4.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue4.text =
                    if (!TextUtils.isEmpty(parentHt?.htNo)) parentHt?.htNo else "--"

                mLayoutContractInfoBinding.tvName5.text = "合同编号"
                mLayoutContractInfoBinding.tvValue5.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                // Row 6 goes away with its label, value and divider view6, leaving rows 5 and 7
                // next to each other.
                mLayoutContractInfoBinding.tvName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue6.visibility = View.GONE
                mLayoutContractInfoBinding.view6.visibility = View.GONE

                mLayoutContractInfoBinding.tvName7.text = "补充协议金额"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName8.text = "理账起止期限"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.lzqxQ) && !TextUtils.isEmpty(htBean?.lzqxZ)) {
                        "${htBean?.lzqxQ}-${htBean?.lzqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName2.text = "签订日期"
                mLayoutContractInfoBinding.tvMoreValue2.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName3.text = "签约人"
                mLayoutContractInfoBinding.tvMoreValue3.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvMoreName4.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue4.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName5.text = "原服务期限"
                // The original service period comes from parentHt, not htBean. Both fwqxQ and
                // fwqxZ must be non-empty, or the row shows "--".
                mLayoutContractInfoBinding.tvMoreValue5.text =
                    if (!TextUtils.isEmpty(parentHt?.fwqxQ) && !TextUtils.isEmpty(parentHt?.fwqxZ)) {
                        "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName6.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue6.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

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
            // Condition 4 keeps "more" rows 1 to 4 and hides 0 and 5 to 8.
            4 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "合同类型"
                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName4.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue4.text =
                    if (!TextUtils.isEmpty(parentHt?.htNo)) parentHt?.htNo else "--"

                mLayoutContractInfoBinding.tvName5.text = "合同编号"
                mLayoutContractInfoBinding.tvValue5.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName8.text = "签订日期"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName2.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue2.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName3.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue3.text =
                    if (!TextUtils.isEmpty(parentHt?.fwqxQ) && !TextUtils.isEmpty(parentHt?.fwqxZ)) {
                        "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName4.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue4.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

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
            // Condition 5 is the only layout that shows the upgrade date from xsyUpdateTime.
            5 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "合同类型"
                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName4.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue4.text =
                    if (!TextUtils.isEmpty(parentHt?.htNo)) parentHt?.htNo else "--"

                mLayoutContractInfoBinding.tvName5.text = "合同编号"
                mLayoutContractInfoBinding.tvValue5.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "升级日期"
                // Cut the same way as qdRq: text after the last space is dropped, and the value
                // must contain a space.
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.xsyUpdateTime)) {
                        htBean?.xsyUpdateTime?.substring(
                            0,
                            htBean.xsyUpdateTime!!.lastIndexOf(" ")
                        )
                    } else "--"

                mLayoutContractInfoBinding.tvName8.text = "纳税人类型"
                mLayoutContractInfoBinding.tvValue8.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName1.text = "签订日期"
                mLayoutContractInfoBinding.tvMoreValue1.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName2.text = "签约人"
                mLayoutContractInfoBinding.tvMoreValue2.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvMoreName3.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue3.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName4.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue4.text =
                    if (!TextUtils.isEmpty(parentHt?.fwqxQ) && !TextUtils.isEmpty(parentHt?.fwqxZ)) {
                        "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName5.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue5.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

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
            // Condition 6 uses only the fixed rows. It hides row 7 and the whole "more" section,
            // including its toggle.
            6 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue3.text =
                    if (!TextUtils.isEmpty(parentHt?.htNo)) parentHt?.htNo else "--"

                mLayoutContractInfoBinding.tvName4.text = "合同编号"
                mLayoutContractInfoBinding.tvValue4.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName5.text = "原服务期限"
                mLayoutContractInfoBinding.tvValue5.text =
                    if (!TextUtils.isEmpty(parentHt?.fwqxQ) && !TextUtils.isEmpty(parentHt?.fwqxZ)) {
                        "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                    } else "--"


                // zssc gets the same month suffix as qdSc, so "3" shows "3个月".
                mLayoutContractInfoBinding.tvName6.text = "赠送时长"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.zssc)) htBean?.zssc + "个月" else "--"

                // Hides label, value and divider view7 together, as done for row 6 in condition 3.
                mLayoutContractInfoBinding.tvName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue7.visibility = View.GONE
                mLayoutContractInfoBinding.view7.visibility = View.GONE

                mLayoutContractInfoBinding.tvName8.text = "备注"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

                // Hiding both the container and cbLookMore removes the expand control as well, so
                // the "more" rows are never filled here or reachable.
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.GONE
                mLayoutContractInfoBinding.cbLookMore.visibility = View.GONE
            }
            // Condition 7 has no parentHt fields; it puts contact details in "more" rows 1 to 3
            // and hides 0 and 5 to 8.
            7 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName3.text = "合同编号"
                mLayoutContractInfoBinding.tvValue3.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName4.text = "合同总金额"
                mLayoutContractInfoBinding.tvValue4.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName5.text = "签订日期"
                mLayoutContractInfoBinding.tvValue5.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvName6.text = "签约人"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约类型"
                mLayoutContractInfoBinding.tvValue7.text = htBean?.sign

                mLayoutContractInfoBinding.tvName8.text = "行业"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(customerBean?.industry)) customerBean?.industry else "--"

                mLayoutContractInfoBinding.tvMoreName1.text = "联系人"
                mLayoutContractInfoBinding.tvMoreValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.qylxr)) customerBean?.qylxr else "--"

                mLayoutContractInfoBinding.tvMoreName2.text = "手机号码"
                mLayoutContractInfoBinding.tvMoreValue2.text =
                    if (!TextUtils.isEmpty(customerBean?.mobilePhone)) customerBean?.mobilePhone else "--"

                mLayoutContractInfoBinding.tvMoreName3.text = "电子邮箱"
                mLayoutContractInfoBinding.tvMoreValue3.text =
                    if (!TextUtils.isEmpty(customerBean?.email)) customerBean?.email else "--"

                mLayoutContractInfoBinding.tvMoreName4.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue4.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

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
            // Condition 8 fills the same slots as condition 4 with the same fields and hides the
            // same rows. The two branches are kept separate.
            8 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "合同类型"
                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType

                mLayoutContractInfoBinding.tvName4.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue4.text =
                    if (!TextUtils.isEmpty(parentHt?.htNo)) parentHt?.htNo else "--"

                mLayoutContractInfoBinding.tvName5.text = "合同编号"
                mLayoutContractInfoBinding.tvValue5.text = if (!TextUtils.isEmpty(htBean?.htNo)) htBean?.htNo else "--"

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.je)) {
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName8.text = "签订日期"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substring(0, htBean.qdRq!!.lastIndexOf(" "))
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName2.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue2.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName3.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue3.text =
                    if (!TextUtils.isEmpty(parentHt?.fwqxQ) && !TextUtils.isEmpty(parentHt?.fwqxZ)) {
                        "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName4.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue4.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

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
