package com.calbero.crmapp.workspace.accraditation

import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAccraditationBinding
import com.calbero.crmapp.filter.enums.ContractBusiness
import com.calbero.crmapp.filter.enums.ContractType
import com.calbero.crmapp.filter.enums.SignType
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.contract.ContractListActivity
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

/**
 * This screen shows a contract for review together with its audit history.
 */
class AccraditationActivity : DefaultTitleBarActivity<AccraditationContract.View, AccraditationContract.Presenter>(),
        AccraditationContract.View, ImgDownContract.View, VerifyLogContract.View {

    /**
     * The adapter is built on this same list, so rows change by editing this list and then
     * notifying the adapter.
     */
    private val mAuditData: ArrayList<VerifyLogBean> = ArrayList()
    private lateinit var mAuditAdapter: CommonAdapter<VerifyLogBean>
    private lateinit var mBinding: ActivityAccraditationBinding
    private lateinit var mLoadingLayout: LoadingLayout

    override fun showLoading() {
        mLoadingLayout.setStatus(4)
    }

    /**
     * mBinding must be set before this is called, because the adapter is attached to lvAudit at
     * the end.
     */
    private fun setAuditAdapter() {
        mAuditAdapter = object : CommonAdapter<VerifyLogBean>(baseContext, mAuditData, R.layout.list_contract_audit_item) {
            override fun convert(viewHolder: ViewHolder, item: VerifyLogBean, position: Int) {
                viewHolder.getView<TextView>(R.id.tv_audit_person).text = if (TextUtils.isEmpty(item.lrr)) "" else item.lrr
                viewHolder.getView<TextView>(R.id.tv_audit_date).text = if (TextUtils.isEmpty(item.lrRq)) "" else item.lrRq
                var resultText = ""
                var resultBgDrawable: Drawable? = null
                // Only "0" and "1" are handled; for any other value tv_remark and tv_place_holder
                // are not touched either.
                when (item.clZt) {
                    "0" -> {
                        resultText = "驳回"
                        resultBgDrawable = ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_red)
                        // An empty or null reason list hides tv_remark so that no empty box is
                        // shown.
                        if (!item.spRsItemMcs.isNullOrEmpty()) {
                            val sb = StringBuilder()
                            // The rejection reasons become a numbered list with one reason per
                            // line, for example ["A", "B"] gives "1、A\n2、B". The first entry has
                            // no leading newline, so the text never starts with a blank line.
                            for (i in 0 until item.spRsItemMcs.size) {
                                if (i == 0) {
                                    sb.append(i + 1).append("、").append(item.spRsItemMcs[i])
                                } else {
                                    sb.append("\n").append(i + 1).append("、").append(item.spRsItemMcs[i])
                                }
                            }
                            viewHolder.getView<TextView>(R.id.tv_remark).apply {
                                visibility = View.VISIBLE
                                text = sb
                            }
                        } else {
                            viewHolder.getView<TextView>(R.id.tv_remark).visibility = View.GONE
                        }
                        viewHolder.getView<TextView>(R.id.tv_place_holder).apply {
                            if (!TextUtils.isEmpty(item.bz)) {
                                visibility = View.VISIBLE
                                // The string resource is parsed with Html.fromHtml, so the format
                                // string may carry markup. The label and the note are inserted as
                                // its two arguments.
                                val supplement = String.format(getString(R.string.accraditation_audit_supplement), "补充说明：", item.bz)
                                text = Html.fromHtml(supplement)
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                    "1" -> {
                        resultText = "通过"
                        resultBgDrawable = ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_green)
                        if (!TextUtils.isEmpty(item.bz)) {
                            viewHolder.getView<TextView>(R.id.tv_remark).apply {
                                visibility = View.VISIBLE
                                text = item.bz
                            }
                        } else {
                            viewHolder.getView<TextView>(R.id.tv_remark).visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(item.dzRq)) {
                            viewHolder.getView<TextView>(R.id.tv_place_holder).apply {
                                visibility = View.VISIBLE
                                // only the date part of a "date time" value is shown
                                val chargeDate = String.format(getString(R.string.accraditation_audit_date), "实际到账日期：", if (item.dzRq.contains(" ")) item.dzRq.split(" ")[0] else item.dzRq)
                                text = Html.fromHtml(chargeDate)
                            }
                        } else {
                            viewHolder.getView<TextView>(R.id.tv_place_holder).visibility = View.GONE
                        }
                    }
                }
                // Only "0" and "1" set a result text, so for any other clZt the result view is
                // left untouched rather than cleared.
                if (!TextUtils.isEmpty(resultText)) {
                    viewHolder.getView<TextView>(R.id.tv_audit_result).text = resultText
                }
                // The background is applied only when one of the two known states produced a
                // drawable.
                if (null != resultBgDrawable) {
                    viewHolder.getView<TextView>(R.id.tv_audit_result).background = resultBgDrawable
                }
            }
        }
        mBinding.lvAudit.adapter = mAuditAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 17 must match the code used when the child screen was started for a
            // result. Only RESULT_OK is acted on, and other results leave this screen open.
            17 -> {
                if (resultCode == RESULT_OK) {
                    // The button is hidden first so it cannot be pressed again while the screen
                    // closes.
                    mBinding.btnAccraditation.visibility = View.GONE
                    // The result is set before finish so that the caller sees RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                    // When the screen was opened from a push, the contract list is started so that
                    // closing this screen still leads somewhere in the app.
                    if (intent.getBooleanExtra("is_from_push", false)) {
                        startActivity<ContractListActivity>()
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Picks the display condition from contract type, sign type and business type;
     * the deduction section is only shown when gsType is "2".
     */
    private fun fillContractInfoData(htBean: HtHtxxBean?, customerBean: InfraCustomerBean?, parentHt: ParentHtBean?, gsType: String?) {
        // Only a gsType of exactly "2" counts as a replacement. A null or any other value hides
        // the deduction section.
        val isReplace = TextUtils.equals(gsType, "2")
        // The condition numbers 1 to 8 passed to conditionsData are chosen by this tree of
        // contract type, sign type and business type. Combinations not listed here call nothing
        // and leave the deduction views as they are.
        when (htBean?.htlx) {
            ContractType.PROXY_SERVICE.value, ContractType.TAX_SAVING_COMPANY.value, ContractType.TAX_SAVING_PERSON.value -> {
                when (htBean?.qylx) {
                    SignType.NEW_SIGN.value -> {
                        conditionsData(1, htBean, customerBean, parentHt)
                        mBinding.tvDeductionTitle.visibility = isShow(isReplace)
                        mBinding.llDeduction.visibility = isShow(isReplace)
                    }
                    SignType.RENEW_SIGN.value -> {
                        conditionsData(2, htBean, customerBean, parentHt)
                        mBinding.tvDeductionTitle.visibility = isShow(isReplace)
                        mBinding.llDeduction.visibility = isShow(isReplace)
                    }
                    SignType.SUPPLY_SIGN.value -> {
                        when (htBean?.ywLx) {
                            ContractBusiness.TYPE_26.value -> {
                                conditionsData(3, htBean, customerBean, parentHt)
                                mBinding.tvDeductionTitle.visibility = isShow(isReplace)
                                mBinding.llDeduction.visibility = isShow(isReplace)
                            }
                            ContractBusiness.TYPE_27.value -> {
                                conditionsData(4, htBean, customerBean, parentHt)
                                mBinding.tvDeductionTitle.visibility = isShow(isReplace)
                                mBinding.llDeduction.visibility = isShow(isReplace)
                            }
                            ContractBusiness.TYPE_28.value -> {
                                conditionsData(5, htBean, customerBean, parentHt)
                                mBinding.tvDeductionTitle.visibility = isShow(isReplace)
                                mBinding.llDeduction.visibility = isShow(isReplace)
                            }
                            // TYPE_29 sets a condition but leaves the deduction views untouched,
                            // unlike the other supply-sign cases.
                            ContractBusiness.TYPE_29.value -> {
                                conditionsData(6, htBean, customerBean, parentHt)
                            }
                        }

                    }
                }
            }
            // Gong-shang contracts never change the deduction views, and their renewals match no
            // branch.
            ContractType.GONG_SHANG_PROXY.value -> {
                when (htBean?.qylx) {
                    SignType.NEW_SIGN.value -> {
                        conditionsData(7, htBean, customerBean, parentHt)
                    }
                    SignType.SUPPLY_SIGN.value -> {
                        conditionsData(8, htBean, customerBean, parentHt)
                    }
                }
            }
        }
    }

    /**
     * This maps a flag to a visibility, using GONE rather than INVISIBLE so the hidden section
     * takes no layout space.
     */
    private fun isShow(isReplace: Boolean): Int {
        return if (isReplace) View.VISIBLE else View.GONE
    }
}
