/*
 * Loads one contract for approval and renders it. The id, status and task id come from the
 * launching intent, and initData sends one request to the detail presenter and one to the verify
 * presenter; each answer fills its own part of the screen. onDetailSuccess picks one of eight row
 * layouts for the shared contract-info binding from contract type, sign type and business type,
 * then refreshes the service, payment, deduction and attachment sections, while onVerifySuccess
 * fills the audit timeline. Both answers call setBtnVisible, which decides the approve button from
 * mStatus, the first audit entry and the global login role. Attachment cells fetch missing images
 * through mDownPresenter and the grid is redrawn on onDownSuccess; approving opens
 * DealAccraditationActivity with request code 17, and a RESULT_OK from it closes this screen with
 * RESULT_OK.
 */
package com.calbero.crmapp.workspace.accraditation

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAccraditationBinding
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.filter.enums.ContractBusiness
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.filter.enums.ContractType
import com.calbero.crmapp.filter.enums.SignType
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.NumberFormatUtils
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationDetailBean
import com.calbero.crmapp.workspace.contract.ContractListActivity
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownPresenter
import com.calbero.crmapp.workspace.contract.contractdetail.showAllContractInfoRows
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.calbero.crmapp.workspace.contract.verify.VerifyLogPresenter
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.io.File

/**
 * Shows "--" for an empty value, otherwise the text produced by [showString], or the value
 * itself when [showString] produces null.
 */
fun TextView.setText(value: String?, showString: () -> String?) {
    // showString is invoked only for a non-null, non-empty value, so the formatting lambdas never
    // have to handle the empty case themselves.
    val sequence: CharSequence? =
        if (TextUtils.isEmpty(value)) {
            "--"
        } else {
            (showString.invoke() ?: value)
        }
    // Never null in practice: the empty branch gives "--" and the other branch falls back to the
    // value, which is non-empty there.
    text = sequence
}

/**
 * 审批详情
 *
 * This screen shows a contract for review together with its audit history.
 *
 * Screen for one contract that shows its details through a shared contract-info layout. It acts as
 * the view for its own presenter, for ImgDownContract and for VerifyLogContract.
 */
class AccraditationActivity : DefaultTitleBarActivity<AccraditationContract.View, AccraditationContract.Presenter>(), AccraditationContract.View, ImgDownContract.View, VerifyLogContract.View {

    /**
     * Contract id from the "id" extra. initData sends no request while it is null, and it is
     * forwarded as "htId" to the approve screen.
     */
    private var mContractId: String? = null
    /**
     * Read from the "taskId" extra and used only as an extra for the approve screen.
     */
    private var mTaskId: String? = null
    /**
     * Starts from the intent and is replaced by the detail's contract status in onDetailSuccess,
     * even when that status is null. Only a value equal to ContractStatus.APPROVING.value can make
     * the approve button visible.
     */
    private var mStatus: String? = null
    /**
     * These three are assigned in initView, so setListener and every presenter callback must run
     * after it, or Kotlin throws UninitializedPropertyAccessException on access.
     */
    private lateinit var mLoadingLayout: LoadingLayout
    private lateinit var mBinding: ActivityAccraditationBinding
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding

    //Adpater
    private lateinit var mServiceAdpater: CommonAdapter<FwsxmxListBean>
    /**
     * Each adapter wraps the matching m...Data list by reference, so the callbacks refill that
     * list in place and then call notifyDataSetChanged.
     */
    private lateinit var mPayAdpater: CommonAdapter<FkxxListBean>
    private lateinit var mEnclosureAdpater: CommonAdapter<FileListBean>
    private lateinit var mAuditAdapter: CommonAdapter<VerifyLogBean>
    /**
     * Its getDetailData answers through onDetailSuccess, onDetailEmpty or onDetailFailed.
     */
    override var mPresenter: AccraditationContract.Presenter = AccraditationPresenter()
    /**
     * Internal so AccraditationEnclosureAdapter can request missing images; answers arrive at
     * onDownSuccess and onDownFailed. Attached in initView and detached in onDestroy.
     */
    internal val mDownPresenter: ImgDownContract.Presenter = ImgDownPresenter()
    /**
     * Loads the audit log; answers arrive at onVerifySuccess, onVeryfyEmpty or onVerifyFailed.
     * Attached in initView and detached in onDestroy.
     */
    private val mVerifyPresenter: VerifyLogContract.Presenter = VerifyLogPresenter()
    /**
     * gsType from the detail, or "" when absent. It is passed as the "type" extra, so an approve
     * tap before the detail arrives sends "".
     */
    private var mCompanyType: String = ""

    /**
     * These lists are shared with the adapters and are cleared and refilled on every detail
     * success.
     */
    private val mServiceData: MutableList<FwsxmxListBean> = ArrayList()
    private val mPayData: MutableList<FkxxListBean> = ArrayList()
    private val mEnclosureData: MutableList<FileListBean> = ArrayList()
    // 图片信息
    val mEnclosureImgs: MutableList<String> = ArrayList()
    /**
     * Audit entries as delivered by the verify presenter; setBtnVisible looks only at element 0.
     */
    private val mAuditData: MutableList<VerifyLogBean> = ArrayList()
    /**
     * Set from the detail's customer. Until then, or when the detail has no customer, a tap on the
     * customer row passes a null "qzkhId".
     */
    private var mCustomerId: String? = null

    /**
     * Also used by inflateContentViewDataBinding, so the later casts to
     * ActivityAccraditationBinding depend on this being activity_accraditation.
     */
    override fun getContentViewResId(): Int {
        return R.layout.activity_accraditation
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("审批详情")
    }

    /**
     * Inflates into container without attaching it (attachToRoot false). mDataBinding is the
     * object that initView, setListener and setBtnVisible cast.
     */
    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, getContentViewResId(), container, false)
    }

    /**
     * Reuses this instance for a new contract: the intent values are re-read and both requests are
     * sent again. initView does not run again, so the approve button changes only through
     * setBtnVisible.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must run before the params are re-read, otherwise checkBundleArgs would still
        // see the old intent and reload the previous contract.
        setIntent(intent)
        checkBundleArgs(intent?.extras)
        // If the new intent has no "id", mContractId becomes null and initData sends nothing, so
        // the previous contract stays on screen.
        initData()
    }

    /**
     * Returns true only when an "id" extra exists. All three values are read from the activity's
     * current intent, not from the bundle argument.
     */
    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        mContractId = intent.getStringExtra("id")
        // A missing "status" extra leaves mStatus null, which hides the approve button until the
        // detail answer brings the contract's own status.
        mStatus = intent.getStringExtra("status")
        mTaskId = intent.getStringExtra("taskId")
        return mContractId != null
    }

    /**
     * Order matters here. Presenters are attached before any request can answer, and mBinding and
     * mLayoutContractInfoBinding are set before the adapter setters attach adapters to their list
     * views.
     */
    override fun initView() {
        mDownPresenter.attachView(this)
        mVerifyPresenter.attachView(this)
        mBinding = mDataBinding as ActivityAccraditationBinding
        mLoadingLayout = mBinding.layoutLoading
        // The included contract-info layout holds the contract rows and the service and payment
        // lists; the audit list and the attachment grid live in mBinding.
        mLayoutContractInfoBinding = mBinding.layoutContractInfo as LayoutContractInfoBinding
        // First value, from the intent status alone. setBtnVisible later overrides it using the
        // detail status, the audit log and the login role.
        mBinding.btnAccraditation.setVisibility(isShow(TextUtils.equals(ContractStatus.APPROVING.value, mStatus)))
        setServiceAdapter()
        setPayAdapter()
        setEnclosureAdapter()
        setAuditAdapter()
    }

    override fun setListener() {
        // Tapping reload from the error or empty state repeats both the detail request and the
        // audit request.
        mLoadingLayout.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View) {
                initData()
            }

        })

        val binding = mDataBinding as ActivityAccraditationBinding
        binding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v!!.id) {
                    // Request code 17 is the one onActivityResult handles. If the detail has not
                    // arrived yet, mCompanyType is "" and the ids may be null.
                    R.id.btn_accraditation -> startActivityForResult<DealAccraditationActivity>(17,
                            "htId" to mContractId,
                            "type" to mCompanyType,
                            "taskId" to mTaskId)
                    R.id.cl_customer -> startActivity<CustomerDetailActivity>("qzkhId" to mCustomerId)

                }
            }

        })

        // Checking the box expands the full contract info block and unchecking collapses it with
        // GONE, so the hidden part takes no layout space; the box's label follows.
        binding.layoutContractInfo?.cbLookMore?.setOnCheckedChangeListener(AccraditationCheckedChangeListener(binding))
    }

    /**
     * Sends the detail and audit requests one after the other without waiting. Whichever answer
     * comes last decides the approve button, because both callbacks call setBtnVisible with the
     * audit data known at that moment.
     */
    override fun initData() {
        if (mContractId != null) {
            mPresenter.getDetailData(mContractId!!)
            mVerifyPresenter.getVerifyLog(mContractId!!)
        }
    }

    /**
     * Pairs with the two attachView calls in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDownPresenter.detachView()
        mVerifyPresenter.detachView()
    }

    /**
     * Builds the service rows. Every text goes through the TextView.setText extension, so empty
     * values show "--" and null-returning lambdas keep the raw text.
     */
    private fun setServiceAdapter() {
        mServiceAdpater = object : CommonAdapter<FwsxmxListBean>(baseContext, mServiceData, R.layout.list_contract_service_item) {
            override fun convert(viewHolder: ViewHolder, item: FwsxmxListBean, position: Int) {
                // wqFwsx and fwsxDl use lambdas that return null, so they show as stored or as
                // "--".
                viewHolder.getView<TextView>(R.id.tv_service).setText(item.wqFwsx, AccraditationServiceLambda1)

                viewHolder.getView<TextView>(R.id.tv_service_type).setText(item.fwsxDl, AccraditationServiceLambda2)

                // Amounts are shown as money with the 元 unit, e.g. je "1200" is displayed as "1,200.00 元".
                viewHolder.getView<TextView>(R.id.tv_amount).setText(item.je, AccraditationServiceLambda3(item))

                viewHolder.getView<TextView>(R.id.tv_pre_amount).setText(item.ykcb, AccraditationServiceLambda4(item))
            }

        }
        // Attached to lvService inside the included contract-info layout, not to mBinding.
        mLayoutContractInfoBinding.lvService.adapter = mServiceAdpater
    }

    /**
     * Builds the payment rows from mPayData with the same "--" fallback for each field except the
     * payer type.
     */
    private fun setPayAdapter() {
        mPayAdpater = object : CommonAdapter<FkxxListBean>(baseContext, mPayData, R.layout.list_contract_pay_item) {
            override fun convert(viewHolder: ViewHolder, item: FkxxListBean, position: Int) {
                viewHolder.getView<TextView>(R.id.tv_pay_company).setText(item.fkrMc, AccraditationPayLambda1)

                val payCompany = viewHolder.getView<TextView>(R.id.company)
                // Assigned directly, unlike the other fields, so a null or empty payerType shows
                // blank rather than "--".
                payCompany.text = item.payerType

                viewHolder.getView<TextView>(R.id.tv_pay_way).setText(item.kxxzMc, AccraditationPayLambda2)

                // AccraditationPayLambda3 formats the amount as money followed by the currency
                // unit from BindingUtils.
                viewHolder.getView<TextView>(R.id.tv_pay_amount).setText(item.je, AccraditationPayLambda3(item))

                // The bank name and serial number use lambdas that return null, so they show as
                // stored or as "--".
                viewHolder.getView<TextView>(R.id.tv_bank).setText(item.yhmc, AccraditationPayLambda4)

                viewHolder.getView<TextView>(R.id.tv_batch).setText(item.lsh, AccraditationPayLambda5)

                // The pay date is shown without its time, e.g. "2019-03-05 10:00:00" gives "2019-03-05".
                viewHolder.getView<TextView>(R.id.tv_pay_date).setText(item.fkrq, AccraditationPayLambda6(item))
            }

        }
        // Attached to lvPay inside the included contract-info layout.
        mLayoutContractInfoBinding.lvPay.adapter = mPayAdpater

    }

    /**
     * The activity itself is passed so the adapter can read mEnclosureImgs and ask mDownPresenter
     * for missing files.
     */
    private fun setEnclosureAdapter() {
        // Each cell shows the file's name and its picture, downloaded once and then read from the
        // app's files.
        mEnclosureAdpater = AccraditationEnclosureAdapter(this, baseContext, mEnclosureData, R.layout.item_contract_enclosure)
        // gvEnclosure belongs to mBinding, so mBinding must be set before this runs.
        mBinding.gvEnclosure.adapter = mEnclosureAdpater
    }

    /**
     * Puts the loading layout into its loading state; the success, empty and error states are set
     * by the detail callbacks.
     */
    override fun showLoading() {
        mLoadingLayout.setStatus(LoadingLayout.Loading)
    }

    /**
     * 设置时间线
     *
     * mBinding must be set before this is called, because the adapter is attached to lvAudit at
     * the end.
     */
    private fun setAuditAdapter() {
        // Builds one timeline row per audit entry. clZt "0" renders as 驳回 on a red background and
        // "1" as 通过 on a green one.
        mAuditAdapter = object : CommonAdapter<VerifyLogBean>(baseContext, mAuditData, R.layout.list_contract_audit_item) {
            override fun convert(viewHolder: ViewHolder, item: VerifyLogBean, position: Int) {
                // The person and the date fall back to blank here, not to "--".
                viewHolder.getView<TextView>(R.id.tv_audit_person).text = if (TextUtils.isEmpty(item.lrr)) "" else item.lrr
                viewHolder.getView<TextView>(R.id.tv_audit_date).text = if (TextUtils.isEmpty(item.lrRq)) "" else item.lrRq
                // These stay empty for any clZt other than "0" or "1". In that case the result
                // text, background, remark and placeholder views are left as they already were on
                // this row view.
                var resultText = ""
                var resultBgDrawable: Drawable? = null
                when (item.clZt) {
                    "0" -> {
                        resultText = "驳回"
                        resultBgDrawable = ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_red)
                        // For a rejection, the remark lists the reasons one per line, numbered
                        // from 1: ["A", "B"] becomes "1、A", a line break, then "2、B".
                        if (!item.spRsItemMcs.isNullOrEmpty()) {
                            val sb = StringBuilder()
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
                            // Without reasons the remark is hidden, so no empty line remains.
                            viewHolder.getView<TextView>(R.id.tv_remark).visibility = View.GONE
                        }
                        // For a rejection, the placeholder carries bz after the 补充说明： label,
                        // parsed as HTML, and is hidden when bz is empty.
                        viewHolder.getView<TextView>(R.id.tv_place_holder).apply {
                            if (!TextUtils.isEmpty(item.bz)) {
                                visibility = View.VISIBLE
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
                        // For a pass, the remark shows bz as plain text, not as HTML.
                        if (!TextUtils.isEmpty(item.bz)) {
                            viewHolder.getView<TextView>(R.id.tv_remark).apply {
                                visibility = View.VISIBLE
                                text = item.bz
                            }
                        } else {
                            viewHolder.getView<TextView>(R.id.tv_remark).visibility = View.GONE
                        }
                        // The placeholder shows the arrival date dzRq under 实际到账日期：, and is hidden
                        // when dzRq is empty.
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
                // The result text and background are overwritten only when a known clZt set them.
                if (!TextUtils.isEmpty(resultText)) {
                    viewHolder.getView<TextView>(R.id.tv_audit_result).text = resultText
                }
                if (null != resultBgDrawable) {
                    viewHolder.getView<TextView>(R.id.tv_audit_result).background = resultBgDrawable
                }
            }
        }
        // Rows become visible only after onVerifySuccess makes tvAudit and lvAudit visible.
        mBinding.lvAudit.adapter = mAuditAdapter
    }

    /**
     * Handles only request 17 with RESULT_OK: the button is hidden, RESULT_OK is passed back to
     * the caller and the screen closes. Any other result leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            17 -> {
                if (resultCode == RESULT_OK) {
                    mBinding.btnAccraditation.visibility = View.GONE
                    setResult(RESULT_OK)
                    finish()
                    // When the screen was started with "is_from_push" true, the contract list is
                    // opened as this screen closes.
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
        // true only when gsType equals "2" exactly; null or any other value hides the deduction
        // title and block in the branches that set them. Conditions 6, 7 and 8, and unmatched
        // types, leave both views as they were.
        val isReplace = TextUtils.equals(gsType, "2")
        // Mapping: tax or proxy contract types with a new sign give condition 1 and with a renewal
        // give 2; a supplementary sign with business TYPE_26 to TYPE_29 gives 3 to 6.
        // GONG_SHANG_PROXY gives 7 for a new sign and 8 for a supplementary one. For example, htlx
        // PROXY_SERVICE with qylx RENEW_SIGN calls conditionsData(2). A null htBean or any other
        // combination calls no condition, so the rows keep their previous content.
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
                            ContractBusiness.TYPE_29.value -> {
                                conditionsData(6, htBean, customerBean, parentHt)
                            }
                        }

                    }
                }
            }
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
     * Returns GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private fun isShow(isReplace: Boolean): Int {
        return if (isReplace) View.VISIBLE else View.GONE
    }

    // Fills the contract information rows and hides the unused ones according to the condition number.
    private fun conditionsData(condition: Int, htBean: HtHtxxBean?, customerBean: InfraCustomerBean?, parentHt: ParentHtBean?) {
        mLayoutContractInfoBinding.showAllContractInfoRows()
        // Each case sets labels and values for main rows 1 to 8 and for some of the "more" rows.
        // It then hides the rows it leaves out, together with their matching view or viewMore
        // companion.
        when (condition) {
            // New sign: all eight main rows and more rows 0 to 8 are used, and none are hidden.
            1 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData1)

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                // Assigned directly, so a null contractType shows blank rather than "--". The same
                // holds for the sign and taxPayerType rows in every case.
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName3.text = "合同编号"

                mLayoutContractInfoBinding.tvValue3.setText(htBean?.htNo, AccraditationActivityConditionsData2)

                mLayoutContractInfoBinding.tvName4.text = "合同总金额"

                // The amount is shown as money with the currency unit, e.g. "6800" as "6,800.00 元".
                mLayoutContractInfoBinding.tvValue4.setText(htBean?.je, AccraditationActivityConditionsData3(htBean))

                mLayoutContractInfoBinding.tvName5.text = "签约类型"
                mLayoutContractInfoBinding.tvValue5.text = htBean?.sign
                mLayoutContractInfoBinding.tvName6.text = "签订日期"
                mLayoutContractInfoBinding.tvValue6.setText(htBean?.qdRq, AccraditationActivityConditionsData4(htBean))

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName, AccraditationActivityConditionsData5)

                mLayoutContractInfoBinding.tvName8.text = "代理服务时长"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.qdSc, AccraditationActivityConditionsData6(htBean))

                mLayoutContractInfoBinding.tvMoreName0.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue0.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName1.text = "促销时长"

                // AccraditationConditionsLambda7 adds 个月, so a cxsc of "6" shows as "6个月".
                mLayoutContractInfoBinding.tvMoreValue1.setText(htBean?.cxsc, AccraditationConditionsLambda7(htBean))

                mLayoutContractInfoBinding.tvMoreName2.text = "理账期限"
                // Both ends are needed: lzqxQ "A" and lzqxZ "B" give "A-B", and either one empty
                // gives "--".
                mLayoutContractInfoBinding.tvMoreValue2.text = if (TextUtils.isEmpty(htBean?.lzqxQ) || TextUtils.isEmpty(htBean?.lzqxZ)) "--" else "${htBean?.lzqxQ}-${htBean?.lzqxZ}"
                mLayoutContractInfoBinding.tvMoreName3.text = "行业"

                mLayoutContractInfoBinding.tvMoreValue3.setText(customerBean?.industry, AccraditationConditionsLambda8)

                mLayoutContractInfoBinding.tvMoreName4.text = "联系人"
                // The same "--" fallback as setText, written inline.
                mLayoutContractInfoBinding.tvMoreValue4.text = if (TextUtils.isEmpty(customerBean?.qylxr)) "--" else customerBean?.qylxr
                mLayoutContractInfoBinding.tvMoreName5.text = "手机号码"

                mLayoutContractInfoBinding.tvMoreValue5.setText(customerBean?.mobilePhone, AccraditationConditionsLambda9)

                mLayoutContractInfoBinding.tvMoreName6.text = "电子邮箱"

                mLayoutContractInfoBinding.tvMoreValue6.setText(customerBean?.email, AccraditationActivityConditionsData10)

                mLayoutContractInfoBinding.tvMoreName7.text = "在其他中介代过账"
                // khqylx "1" shows 否, "2" shows 是, and null or any other value shows "--".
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

                mLayoutContractInfoBinding.tvMoreValue8.setText(htBean?.bz, AccraditationActivityConditionsData11)
            }
            // Renewal: row 3 shows the parent contract's number. More rows 1 to 5 are used, and
            // more rows 0 and 6 to 8 are hidden.
            2 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData12)

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName3.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue3.setText(parentHt?.htNo, AccraditationActivityConditionsData13)

                mLayoutContractInfoBinding.tvName4.text = "合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(htBean?.htNo, AccraditationActivityConditionsData14)

                mLayoutContractInfoBinding.tvName5.text = "合同总金额"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.je, AccraditationActivityConditionsData15(htBean))

                mLayoutContractInfoBinding.tvName6.text = "签订日期"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.qdRq, AccraditationActivityConditionsData16(htBean))

                mLayoutContractInfoBinding.tvName7.text = "签约人"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName, AccraditationActivityConditionsData17)

                mLayoutContractInfoBinding.tvName8.text = "签约类型"
                mLayoutContractInfoBinding.tvValue8.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName1.text = "代账服务时长"

                mLayoutContractInfoBinding.tvMoreValue1.setText(htBean?.qdSc, AccraditationActivityConditionsData18(htBean))

                mLayoutContractInfoBinding.tvMoreName2.text = "促销时长"

                mLayoutContractInfoBinding.tvMoreValue2.setText(htBean?.cxsc, AccraditationActivityConditionsData19(htBean))

                mLayoutContractInfoBinding.tvMoreName3.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue3.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName4.text = "行业"

                mLayoutContractInfoBinding.tvMoreValue4.setText(customerBean?.industry, AccraditationActivityConditionsData20)

                mLayoutContractInfoBinding.tvMoreName5.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue5.setText(htBean?.bz, AccraditationActivityConditionsData21)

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
            // Supplementary sign with TYPE_26: main row 6 is hidden, more rows 1 to 6 are used,
            // and more rows 0, 7 and 8 are hidden.
            3 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData22)

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"

                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"
                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo, AccraditationActivityConditionsData23)

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo, AccraditationActivityConditionsData24)

                mLayoutContractInfoBinding.tvName6.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue6.visibility = View.GONE
                mLayoutContractInfoBinding.view6.visibility = View.GONE

                mLayoutContractInfoBinding.tvName7.text = "补充协议金额"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.je, AccraditationActivityConditionsData25(htBean))

                mLayoutContractInfoBinding.tvName8.text = "理账起止期限"
                mLayoutContractInfoBinding.tvValue8.text = if (TextUtils.isEmpty(htBean?.lzqxQ) || TextUtils.isEmpty(htBean?.lzqxZ)) "--" else "${htBean?.lzqxQ}-${htBean?.lzqxZ}"
                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName2.text = "签订日期"

                mLayoutContractInfoBinding.tvMoreValue2.setText(htBean?.qdRq, AccraditationActivityConditionsData26(htBean))

                mLayoutContractInfoBinding.tvMoreName3.text = "签约人"

                mLayoutContractInfoBinding.tvMoreValue3.setText(htBean?.qdUserName, AccraditationActivityConditionsData27)

                mLayoutContractInfoBinding.tvMoreName4.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue4.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName5.text = "原服务期限"
                // The parent contract's service period shows "A-B" only when both fwqxQ and fwqxZ
                // are non-empty, otherwise "--".
                mLayoutContractInfoBinding.tvMoreValue5.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName6.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue6.setText(htBean?.bz, AccraditationActivityConditionsData28)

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
            // Supplementary sign with TYPE_27: all main rows and more rows 1 to 4 are used; more
            // rows 0 and 5 to 8 are hidden.
            4 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData29)

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"

                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo, AccraditationActivityConditionsData30)

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo, AccraditationActivityConditionsData31)

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"
                mLayoutContractInfoBinding.tvValue6.setText(htBean?.je, AccraditationActivityConditionsData32(htBean))

                mLayoutContractInfoBinding.tvName7.text = "签约人"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName, AccraditationActivityConditionsData33)

                mLayoutContractInfoBinding.tvName8.text = "签订日期"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.qdRq, AccraditationActivityConditionsData34(htBean))

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName2.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue2.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName3.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue3.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName4.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue4.setText(htBean?.bz, AccraditationActivityConditionsData35)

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
            // Supplementary sign with TYPE_28: main row 7 holds the upgrade date, more rows 1 to 5
            // are used, and more rows 0 and 6 to 8 are hidden.
            5 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData36)

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"

                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo, AccraditationActivityConditionsData37)

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo, AccraditationActivityConditionsData38)

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.je, AccraditationActivityConditionsData39(htBean))

                mLayoutContractInfoBinding.tvName7.text = "升级日期"
                // The date is cut at the last space, so "A B C" shows as "A B". A value without a
                // space is shown whole. Only null or empty values fall back to "--".
                mLayoutContractInfoBinding.tvValue7.text = if (TextUtils.isEmpty(htBean?.xsyUpdateTime)) "--" else htBean?.xsyUpdateTime?.substringBeforeLast(" ")
                mLayoutContractInfoBinding.tvName8.text = "纳税人类型"
                mLayoutContractInfoBinding.tvValue8.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName1.text = "签订日期"

                mLayoutContractInfoBinding.tvMoreValue1.setText(htBean?.qdRq, AccraditationActivityConditionsData40(htBean))

                mLayoutContractInfoBinding.tvMoreName2.text = "签约人"

                mLayoutContractInfoBinding.tvMoreValue2.setText(htBean?.qdUserName, AccraditationActivityConditionsData41)

                mLayoutContractInfoBinding.tvMoreName3.text = "签约类型"

                mLayoutContractInfoBinding.tvMoreValue3.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName4.text = "原服务期限"

                mLayoutContractInfoBinding.tvMoreValue4.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName5.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue5.setText(htBean?.bz, AccraditationActivityConditionsData42)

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

            // Supplementary sign with TYPE_29: main row 7 is hidden, and the whole "more" block
            // and its checkbox are hidden, so there is nothing to expand. The deduction views are
            // not touched for this case.
            6 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData43)

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType

                mLayoutContractInfoBinding.tvName3.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue3.setText(parentHt?.htNo, AccraditationActivityConditionsData44)

                mLayoutContractInfoBinding.tvName4.text = "合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(htBean?.htNo, AccraditationActivityConditionsData45)

                mLayoutContractInfoBinding.tvName5.text = "原服务期限"
                mLayoutContractInfoBinding.tvValue5.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"

                mLayoutContractInfoBinding.tvName6.text = "赠送时长"

                // The gift period is shown in months, e.g. "3" as "3个月".
                mLayoutContractInfoBinding.tvValue6.setText(htBean?.zssc, AccraditationActivityConditionsData46(htBean))

                mLayoutContractInfoBinding.tvName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue7.visibility = View.GONE
                mLayoutContractInfoBinding.view7.visibility = View.GONE

                mLayoutContractInfoBinding.tvName8.text = "备注"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.bz, AccraditationActivityConditionsData47)

                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.GONE
                mLayoutContractInfoBinding.cbLookMore.visibility = View.GONE

            }
            // GONG_SHANG_PROXY with a new sign: all main rows are used, and contact, phone, email
            // and remark fill more rows 1 to 4; more rows 0 and 5 to 8 are hidden.
            7 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData48)

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName3.text = "合同编号"
                mLayoutContractInfoBinding.tvValue3.setText(htBean?.htNo, AccraditationActivityConditionsData49)

                mLayoutContractInfoBinding.tvName4.text = "合同总金额"
                mLayoutContractInfoBinding.tvValue4.setText(htBean?.je, AccraditationActivityConditionsData50(htBean))

                mLayoutContractInfoBinding.tvName5.text = "签订日期"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.qdRq, AccraditationActivityConditionsData51(htBean))

                mLayoutContractInfoBinding.tvName6.text = "签约人"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.qdUserName, AccraditationActivityConditionsData52)

                mLayoutContractInfoBinding.tvName7.text = "签约类型"

                mLayoutContractInfoBinding.tvValue7.text = htBean?.sign
                mLayoutContractInfoBinding.tvName8.text = "行业"

                mLayoutContractInfoBinding.tvValue8.setText(customerBean?.industry, AccraditationActivityConditionsData53)

                mLayoutContractInfoBinding.tvMoreName1.text = "联系人"

                mLayoutContractInfoBinding.tvMoreValue1.setText(customerBean?.qylxr, AccraditationActivityConditionsData54)

                mLayoutContractInfoBinding.tvMoreName2.text = "手机号码"

                mLayoutContractInfoBinding.tvMoreValue2.setText(customerBean?.mobilePhone, AccraditationActivityConditionsData55)

                mLayoutContractInfoBinding.tvMoreName3.text = "电子邮箱"

                mLayoutContractInfoBinding.tvMoreValue3.setText(customerBean?.email, AccraditationActivityConditionsData56)

                mLayoutContractInfoBinding.tvMoreName4.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue4.setText(htBean?.bz, AccraditationActivityConditionsData57)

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
            // GONG_SHANG_PROXY with a supplementary sign: the same labels, used rows and hidden
            // rows as condition 4.
            8 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"

                mLayoutContractInfoBinding.tvValue1.setText(customerBean?.name, AccraditationActivityConditionsData58)

                mLayoutContractInfoBinding.tvName2.text = "业务类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.businessType
                mLayoutContractInfoBinding.tvName3.text = "合同类型"
                mLayoutContractInfoBinding.tvValue3.text = htBean?.contractType
                mLayoutContractInfoBinding.tvName4.text = "原合同编号"

                mLayoutContractInfoBinding.tvValue4.setText(parentHt?.htNo, AccraditationActivityConditionsData59)

                mLayoutContractInfoBinding.tvName5.text = "合同编号"

                mLayoutContractInfoBinding.tvValue5.setText(htBean?.htNo, AccraditationActivityConditionsData60)

                mLayoutContractInfoBinding.tvName6.text = "补充协议金额"

                mLayoutContractInfoBinding.tvValue6.setText(htBean?.je, AccraditationActivityConditionsData61(htBean))

                mLayoutContractInfoBinding.tvName7.text = "签约人"

                mLayoutContractInfoBinding.tvValue7.setText(htBean?.qdUserName, AccraditationActivityConditionsData62)

                mLayoutContractInfoBinding.tvName8.text = "签订日期"

                mLayoutContractInfoBinding.tvValue8.setText(htBean?.qdRq, AccraditationActivityConditionsData63(htBean))

                mLayoutContractInfoBinding.tvMoreName1.text = "纳税人类型"
                mLayoutContractInfoBinding.tvMoreValue1.text = customerBean?.taxPayerType
                mLayoutContractInfoBinding.tvMoreName2.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue2.text = htBean?.sign
                mLayoutContractInfoBinding.tvMoreName3.text = "原服务期限"
                mLayoutContractInfoBinding.tvMoreValue3.text = if (TextUtils.isEmpty(parentHt?.fwqxQ) || TextUtils.isEmpty(parentHt?.fwqxZ)) "--" else "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                mLayoutContractInfoBinding.tvMoreName4.text = "备注"

                mLayoutContractInfoBinding.tvMoreValue4.setText(htBean?.bz, AccraditationConditionsLambda64)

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

    /**
     * Applies the detail answer in a fixed order: the success state, contract status, company type
     * and customer id, then the button, the contract rows and each list section. Each section is
     * cleared and refilled, so a reload replaces the rows rather than appending to them.
     */
    override  fun onDetailSuccess (data: AccraditationDetailBean) {
        mLoadingLayout.status = LoadingLayout.Success
        // mStatus must be updated before setBtnVisible runs, since that method compares it with
        // APPROVING. The mAuditData passed there may still be empty if the audit answer has not
        // arrived.
        mStatus = data.ftspHtHtxxVO?.status
        // A missing gsType becomes "", so the "type" extra is never null once the detail has
        // arrived.
        mCompanyType = data.gsType ?: ""
        mCustomerId = data.ftspInfraCustomerVO?.id
        //根据状态显示隐藏审核按钮
        setBtnVisible(mAuditData)
        //填充合同数据
        fillContractInfoData(data.ftspHtHtxxVO, data.ftspInfraCustomerVO,data.parentHt, data.gsType)

        //服务事项
        mServiceData.clear()
        // Refilled in place because the adapter holds this same list object.
        mServiceData.addAll(data.fwsxmxList)
        // An empty list hides both the heading and the list; a later non-empty load shows them
        // again.
        if (mServiceData.size == 0) {
            mLayoutContractInfoBinding.tvService.visibility= View.GONE
            mLayoutContractInfoBinding.lvService.visibility = View.GONE
        }
        else {
            mLayoutContractInfoBinding.tvService.visibility = View.VISIBLE
            mLayoutContractInfoBinding.lvService.visibility = View.VISIBLE
            // Notified only when rows exist; the empty case hides the list instead.
            mServiceAdpater.notifyDataSetChanged()
        }

        //付款信息
        mPayData.clear()
        mPayData.addAll(data.fkxxList)
        // The same empty rule as the service section: no rows hides the payment heading and the
        // payment list.
        if (mPayData.size == 0){
            mLayoutContractInfoBinding.tvPay.visibility = View.GONE
            mLayoutContractInfoBinding.lvPay.visibility = View.GONE
        }
        else{
            mLayoutContractInfoBinding.tvPay.visibility = View.VISIBLE
            mLayoutContractInfoBinding.lvPay.visibility = View.VISIBLE
            mPayAdpater.notifyDataSetChanged()
        }

        //扣费情况
        val kfqkBean = data.kfqk
        // With no kfqk, only llDeduction is hidden; tvDeductionTitle keeps the visibility
        // fillContractInfoData gave it.
        if (kfqkBean != null) {
            // The rate kfbl is multiplied by 100, and "%" is passed as a separate format argument,
            // so kfbl 0.5 gives 50.0 followed by "%". The three amounts go through
            // NumberFormatUtils.formatMoney.
            mBinding.tvDeduction.text  = Html.fromHtml(
                    String.format(getString(R.string.accraditation_deduction),
                    NumberFormatUtils.formatMoney(kfqkBean.dkje),
                    NumberFormatUtils.formatMoney(kfqkBean.accJe),
                    NumberFormatUtils.formatMoney(kfqkBean.accFd),
                    kfqkBean.kfbl.toDouble() * 100, "%"
            ))
            // Joins the deducted items as name[je], separated by "+": items A/100 and B/200 give
            // "A[100]+B[200]", and an empty list gives "".
            val sb = StringBuffer()
            (0 until kfqkBean.kkfwsxList.size).forEach {
                if (it == 0){
                    sb.append(kfqkBean.kkfwsxList[it].name + "["+kfqkBean.kkfwsxList[it].je+"]")
                }
                else{
                    sb.append("+"+kfqkBean.kkfwsxList[it].name + "["+kfqkBean.kkfwsxList[it].je+"]")
                }
            }
            // The joined items, the percentage, "%" and the formatted dkje fill the calculation
            // format in that order.
            mBinding.tvCalculate.text = String.format(getString(R.string.accraditation_calculate),
                    sb.toString()
                    , kfqkBean.kfbl.toDouble() * 100,"%",
                    NumberFormatUtils.formatMoney(kfqkBean.dkje))
        } else {
            mBinding.llDeduction.visibility = View.GONE
        }

        //附件
        mEnclosureData.clear()
        mEnclosureData.addAll(data.fileList)
        // mEnclosureImgs is rebuilt in the same order as mEnclosureData, so the currentPosition of
        // a tapped cell points the viewer at that cell's image path.
        mEnclosureImgs.clear()
        val iterator  = mEnclosureData.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            // Each path is the app's external files directory plus "<id>.<suffix>"; if that
            // directory is unavailable, the path starts with "null".
            mEnclosureImgs.add("${(getExternalFilesDir(null))?.absolutePath}${File.separator}${it.id}.${it.suffix}")
        }
        // No attachments hides the heading and the grid; otherwise both are shown and the grid is
        // redrawn.
        if (mEnclosureData.size == 0){
            mBinding.tvEnclosure.visibility = View.GONE
            mBinding.gvEnclosure.visibility = View.GONE
        }
        else {
            mBinding.tvEnclosure.visibility = View.VISIBLE
            mBinding.gvEnclosure.visibility = View.VISIBLE
            mEnclosureAdpater.notifyDataSetChanged()
        }
    }

    /**
     * Shows the empty state; the reload listener can request again from there.
     */
    override fun onDetailEmpty() {
        mLoadingLayout.status = LoadingLayout.Empty
    }

    /**
     * Shows the error state with a network toast; the reload listener then retries both requests.
     */
    override fun onDetailFailed() {
        mLoadingLayout.status = LoadingLayout.Error
        toastMessage(getString(R.string.tip_net_exception))
    }

    /**
     * Any finished download redraws the whole grid. Each cell then finds its file on disk and
     * shows it instead of asking for it again.
     */
    override fun onDownSuccess(filePath: String, fileId: String) {
        mEnclosureAdpater.notifyDataSetChanged()
    }

    /**
     * A failed download changes nothing on screen. The cell asks for the file again the next time
     * the adapter binds it.
     */
    override fun onDownFailed(fileId: String) {

    }

    /**
     * Shows the audit section, replaces its rows, and re-evaluates the button with this list.
     */
    override fun onVerifySuccess(list: List<VerifyLogBean>) {
        mBinding.tvAudit.visibility = View.VISIBLE
        mBinding.lvAudit.visibility = View.VISIBLE
        mAuditData.clear()
        mAuditData.addAll(list)
        // The button check below reads the list argument, not mAuditData.
        mAuditAdapter.notifyDataSetChanged()
        setBtnVisible(list)
    }

    /**
     * No audit entries: the section is hidden and the button is decided with an empty list. That
     * shows the button whenever the status is APPROVING and a login role is set.
     */
    override fun onVeryfyEmpty() {
        mAuditData.clear()
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
        setBtnVisible(emptyList())
    }

    /**
     * On failure the section is hidden but setBtnVisible is not called, so the button keeps its
     * last visibility.
     */
    override fun onVerifyFailed() {
        mAuditData.clear()
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
    }


    /**
     * 根据合同状态、审核记录和登录角色，控制审核按钮显示
     */
    private fun setBtnVisible(list: List<VerifyLogBean>) {
        mBinding = mDataBinding as ActivityAccraditationBinding
        // With no login role there is no approve button, whatever the status.
        val roleCode = gRoleCode
        if (roleCode == null){
            mBinding.btnAccraditation.visibility = View.GONE
            return
        }
        // Role codes matched by substring, so a role string that contains any one of them counts.
        val listRole = listOf("CRM_ZGS_YYJL",
                "CRM_ZGS_YYSF_FGS",
                "CRM_ZGS_YYSF_JMS",
                "CRM_ZGS_YYSF_HY")
        // Status not APPROVING gives GONE. No entries, or a first entry whose clZt is not "1",
        // gives VISIBLE. With clZt "1" the result is GONE when both the login role and the entry's
        // roleCode contain a listRole code, or both contain "PORTAL_CWRY_GWS", and VISIBLE
        // otherwise. Example: login "CRM_ZGS_YYJL" and a passed entry by "CRM_ZGS_YYSF_HY" give
        // GONE.
        mBinding.btnAccraditation.visibility = if (ContractStatus.APPROVING.value == mStatus) {
            if (!list.isEmpty()) {
                val bean = list[0]
                if ("1" == bean.clZt) {
                    if (loginRoleContainsListRole(listRole, roleCode) && loginRoleContainsListRole(listRole, bean.roleCode))
                        View.GONE
                    else if (roleCode.contains("PORTAL_CWRY_GWS") && bean.roleCode.contains("PORTAL_CWRY_GWS"))
                        View.GONE
                    else
                        View.VISIBLE
                }
                else View.VISIBLE
            }
            else View.VISIBLE
        } else View.GONE
    }

    /**
     * 判断当前登录角色code是否包含listRole中的一个角色code
     */
    private fun loginRoleContainsListRole(listRole: List<String>, roleStr: String?): Boolean {
        // Returns false for an empty list or a null or empty role. Otherwise it returns true when
        // roleStr contains any listed code as a substring, e.g. "X,CRM_ZGS_YYJL" matches.
        return if (listRole.isEmpty() || roleStr.isNullOrEmpty()){
            false
        }
        else{
            var result = false
            //如果有一个code匹配上了，就说明是的
            listRole.forEach {
                if (roleStr!!.contains(it)) {
                    result = true
                    // return@forEach ends only the current lambda call; the loop still runs over
                    // the remaining codes, but result cannot turn back to false.
                    return@forEach
                }
            }
            result
        }
    }
}
