/*
 * Shows one contract's details. It reads the contract id from the intent extra "id" when the
 * screen starts or receives a new intent, then asks the detail presenter and the verify log
 * presenter for data, and each answers through its own View callback. A detail response either
 * shows the draft placeholder, or fills the header rows through fillContractInfoData and
 * conditionsData and refills the fixed lists behind the service, pay, card and enclosure adapters,
 * hiding each section whose list is empty. The audit list changes only through the verify
 * callbacks, and a finished download redraws the card and enclosure lists. Bindings and adapters
 * are lateinit fields set in initView, so every callback that touches them relies on initView
 * having run.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityContractDetailBinding
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.filter.enums.ContractBusiness
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.filter.enums.ContractType
import com.calbero.crmapp.filter.enums.SignType
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.util.NumberFormatUtils
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownPresenter
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ContractDetailBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ZlqdListBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.calbero.crmapp.workspace.contract.verify.VerifyLogPresenter
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.startActivity

import java.io.File

/**
 * Contract detail screen. It fills the info, service, payment, material-list and attachment
 * sections from one detail response, shows the audit log from a separate result, and refreshes its
 * lists when file downloads finish.
 *
 * Implements the three View contracts so one screen can receive callbacks from the contract
 * detail, image download and verify log presenters.
 */
class ContractDetailActivity : DefaultTitleBarActivity<ContractDetailContract.View, ContractDetailContract.Presenter>(),
        ContractDetailContract.View, ImgDownContract.View, VerifyLogContract.View {


    /**
     * Set only by checkBundleArgs from the "id" extra. While it is null, initData and the reload
     * listener send nothing, because both go through let.
     */
    private var mContractId: String? = null
    /**
     * Taken from the customer object of the last non-draft detail response. It stays null until
     * such a response arrives, and the customer row's click passes whatever it holds as qzkhId.
     */
    private var mCustomerId: String? = null
    /**
     * Replaces the base class's presenter with the detail presenter. The onDetailSuccess,
     * onDetailEmpty and onDetailFailed callbacks below are the ContractDetailContract.View side of
     * it.
     */
    override var mPresenter: ContractDetailContract.Presenter = ContractDetailPresenter()
    /**
     * Internal rather than private, so other code in the module can reach it. In this class it is
     * only attached in initView and detached in onDestroy, and its results arrive in onDownSuccess
     * and onDownFailed.
     */
    internal val mDownPresenter: ImgDownContract.Presenter = ImgDownPresenter()
    /**
     * Asks for the audit log of the same contract id used for the detail request. Its results
     * arrive in onVerifySuccess, onVeryfyEmpty and onVerifyFailed.
     */
    private val mVerifyPresenter: VerifyLogContract.Presenter = VerifyLogPresenter()


    override fun getContentViewResId(): Int {
        return R.layout.activity_contract_detail
    }

    override fun setTitleBar(titleBar: TitleBar) {
        // Fixed title text; it does not depend on the loaded contract.
        titleBar.title = "合同详情"
    }

    override fun inflateContentViewDataBinding() {
        // Passing false means the inflated root is not attached to container; container only
        // supplies the layout parameters, and the result is stored in mDataBinding for initView to
        // cast.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // Reads from the activity's current intent, not from the bundle parameter, which is why
        // onNewIntent calls setIntent before calling this.
        mContractId = intent.getStringExtra("id")
        // getStringExtra gives null when the extra is absent, so a missing id returns false and
        // leaves mContractId null.
        return mContractId != null
    }

    override fun initView() {
        // Both extra presenters are attached before any request is sent, so their callbacks have a
        // view to reach; onDestroy detaches the same two.
        mDownPresenter.attachView(this)
        mVerifyPresenter.attachView(this)

        // The cast holds only because the content view was inflated from activity_contract_detail;
        // the nested info layout is then reached through layoutContractInfo and cast to its own
        // binding type.
        mBinding = mDataBinding as ActivityContractDetailBinding
        mLoadingLayout = mBinding.layoutLoading
        mLayoutContractInfoBinding = mBinding.layoutContractInfo as LayoutContractInfoBinding
        // The set*Adapter calls read mBinding and mLayoutContractInfoBinding, so they must follow
        // the three assignments above. Each one ties a list view to its fixed backing list.
        setServiceAdapter()
        setPayAdapter()
        setCardAdapter()
        setEnclosureAdapter()
        setAuditAdapter()
    }

    /**
     * Makes the new intent current before re-reading params, so checkBundleArgs and initData use
     * the new contract id instead of the one that first started this single instance.
     */
    override fun onNewIntent(intent: Intent?) {
        // The base handling runs first, then the new intent replaces the old one so later
        // getIntent reads see it.
        super.onNewIntent(intent)
        setIntent(intent)
        // The Boolean result is not used here. If the new intent has no id, mContractId becomes
        // null and initData below sends nothing, so the previous contract stays on screen.
        checkBundleArgs(intent?.extras)
        // Requests detail and audit log for the new id. When the detail arrives, conditionsData
        // first makes visible again the rows hidden for the previous contract, and then applies
        // the new condition.
        initData()
    }

    override fun initData() {
        // Both requests use the same id and do not depend on each other. The audit section is
        // driven only by the verify callbacks, so it can appear even when the detail ends in the
        // empty or error state.
        mContractId?.let {
            mPresenter.getContractDetail(it)
            mVerifyPresenter.getVerifyLog(it)
        }
    }

    /**
     * Wires the retry action, the customer row click and the "show more" toggle.
     */
    override fun setListener() {

        // The loading layout's retry repeats exactly the two requests of initData. The clicked
        // view v is not used.
        mLoadingLayout.setOnReloadListener { v ->
            mContractId?.let {
                mPresenter.getContractDetail(it)
                mVerifyPresenter.getVerifyLog(it)
            }
        }

        // A single click handler for the whole binding, chosen by view id. Only cl_customer has a
        // branch, so clicks on any other id do nothing.
        mBinding.setOnClick {
            when (it.id) {

                R.id.cl_customer -> {
                    // The contract's customer (ftspInfraCustomerVO.id) is the qzkhId CustomerDetailActivity requires.
                    startActivity<CustomerDetailActivity>("qzkhId" to mCustomerId)
                }


            }
        }

        // The toggle expands or collapses llContractInfoMore and swaps its own label. It fires
        // only when the checked state changes, which is why showAllContractInfoRows reads
        // isChecked instead of waiting for this listener.
        mBinding.layoutContractInfo?.cbLookMore?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.VISIBLE
                // This is the label shown while expanded. The else branch restores the collapsed
                // label and hides the section.
                buttonView.text = "收起"
            } else {
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.GONE
                buttonView.text = "显示更多"

            }

        }

    }

    override fun onDestroy() {
        // Only the two presenters attached in initView are detached here.
        super.onDestroy()
        mDownPresenter.detachView()
        mVerifyPresenter.detachView()
    }

    /**
     * Backing list for the audit adapter. It is refilled in place only by onVerifySuccess.
     */
    private val mAuditData: ArrayList<VerifyLogBean> = arrayListOf()

    /**
     * 服务项目
     * Each adapter holds a reference to its backing list, so later updates must change these same
     * list instances rather than replace them.
     */
    private val mServiceData = arrayListOf<FwsxmxListBean>()
    /**
     * Refilled in place from fkxxList by onDetailSuccess and read by the pay adapter.
     */
    private val mPayData = arrayListOf<FkxxListBean>()
    /**
     * Refilled in place from zlqdList. It backs the RecyclerView card adapter.
     */
    private val mCardData = arrayListOf<ZlqdListBean>()
    /**
     * Refilled in place from fileList. Every entry is shown in the grid, whether or not it has an
     * id and a suffix.
     */
    private val mEnclosureData = arrayListOf<FileListBean>()

    /**
     * 附件的图片
     */
    internal val mEnclosureImgs = arrayListOf<String>()

    /**
     * Set in initView. Reading this or any lateinit field below before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityContractDetailBinding
    /**
     * Holds the info rows and the service and pay lists, while the card, enclosure and audit lists
     * are on mBinding.
     */
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding
    /**
     * The same object as mBinding.layoutLoading. Its status moves between Loading, Success, Empty
     * and Error in the callbacks below.
     */
    private lateinit var mLoadingLayout: LoadingLayout
    private lateinit var mServiceAdpater: CommonAdapter<FwsxmxListBean>
    private lateinit var mPayAdpater: CommonAdapter<FkxxListBean>
    /**
     * Unlike the other adapters, this one is the RecyclerView CommonAdapter, so its list must be a
     * RecyclerView.
     * The card adapter is typed with its full package name because the plain CommonAdapter import
     * refers to the list-view adapter.
     */
    private lateinit var mCardAdpater: com.calbero.android.library.adapter.recyclerview.CommonAdapter<ZlqdListBean>
    /**
     * Built by ContractDetailEnclosureAdapter, which, like the card adapter, is given this
     * activity.
     */
    private lateinit var mEnclosureAdpater: CommonAdapter<FileListBean>


    /**
     * Adapter for the audit list. How each row looks depends on the entry's clZt value.
     */
    private lateinit var mAuditAdapter: CommonAdapter<VerifyLogBean>

    /**
     * For each service row, every text falls back to "--" when its field is null or empty. The two
     * money fields show the formatted amount followed by the currency unit.
     */
    private fun setServiceAdapter() {
        mServiceAdpater = object : CommonAdapter<FwsxmxListBean>(baseContext, mServiceData, R.layout.list_contract_service_item) {
            override fun convert(viewHolder: ViewHolder, item: FwsxmxListBean, position: Int) {
                val eight = viewHolder.getView<TextView>(R.id.tv_service)
                // TextUtils.isEmpty is true for both null and "", so either value shows "--".
                eight.text = if (TextUtils.isEmpty(item.wqFwsx)) "--" else item.wqFwsx
                val nine = viewHolder.getView<TextView>(R.id.tv_service_type)
                nine.text = if (TextUtils.isEmpty(item.fwsxDl)) "--" else item.fwsxDl
                val ten = viewHolder.getView<TextView>(R.id.tv_amount)
                // For example, a non-empty je shows formatMoney(je) with getCurrencyU() appended,
                // while an empty je shows "--" with no unit.
                ten.text = if (TextUtils.isEmpty(item.je)) "--" else NumberFormatUtils.formatMoney(item.je) + BindingUtils.getCurrencyU()

                val eleven = viewHolder.getView<TextView>(R.id.tv_pre_amount)
                // The empty check is on ykcb, the same field the text shows.
                eleven.text = if (TextUtils.isEmpty(item.ykcb)) "--" else NumberFormatUtils.formatMoney(item.ykcb) + BindingUtils.getCurrencyU()
            }
        }
        // The service list is on the nested info binding.
        mLayoutContractInfoBinding.lvService.adapter = mServiceAdpater
    }

    private fun setPayAdapter() {
        // Same "--" fallback pattern as the service rows, applied to the payment fields.
        mPayAdpater = object : CommonAdapter<FkxxListBean>(baseContext, mPayData, R.layout.list_contract_pay_item) {
            override fun convert(viewHolder: ViewHolder, item: FkxxListBean, position: Int) {
                val one = viewHolder.getView<TextView>(R.id.tv_pay_company)
                one.text = if (TextUtils.isEmpty(item.fkrMc)) "--" else item.fkrMc
                val two = viewHolder.getView<TextView>(R.id.company)
                // payerType is set without a "--" fallback. A null value gives the TextView empty
                // text.
                two.text = item.payerType
                val three = viewHolder.getView<TextView>(R.id.tv_pay_way)
                three.text = if (TextUtils.isEmpty(item.kxxzMc)) "--" else item.kxxzMc
                val four = viewHolder.getView<TextView>(R.id.tv_pay_amount)
                four.text = if (TextUtils.isEmpty(item.je)) "--" else NumberFormatUtils.formatMoney(item.je) + BindingUtils.getCurrencyU()
                val five = viewHolder.getView<TextView>(R.id.tv_bank)
                five.text = if (TextUtils.isEmpty(item.yhmc)) "--" else item.yhmc
                val six = viewHolder.getView<TextView>(R.id.tv_batch)
                six.text = if (TextUtils.isEmpty(item.lsh)) "--" else item.lsh
                // For example, "X Y" shows as "X". When there are several spaces, only the text
                // after the last one is dropped.
                val seven = viewHolder.getView<TextView>(R.id.tv_pay_date)

                // Drop the time part; a date without one is shown as it is
                seven.text = if (TextUtils.isEmpty(item.fkrq)) "--" else item.fkrq?.substringBeforeLast(" ")
            }
        }
        // The pay list sits next to the service list in the nested info layout.
        mLayoutContractInfoBinding.lvPay.adapter = mPayAdpater
    }

    private fun setCardAdapter() {

        // Gets this activity as well as baseContext, in addition to the shared mCardData list it
        // reads from.
        mCardAdpater = ContractDetailCardAdapter(this, baseContext, mCardData,
                R.layout.list_contract_card_item)
        mBinding.lvCard.apply {
            // Adds a vertical divider between rows, matching the vertical default of the
            // LinearLayoutManager set next. A RecyclerView shows no rows without a layout manager.
            addItemDecoration(DividerItemDecoration(this@ContractDetailActivity, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@ContractDetailActivity)
            adapter = mCardAdpater
        }

    }

    private fun setEnclosureAdapter() {

        // Also gets this activity. The grid reads mEnclosureData, while the local paths built in
        // onDetailSuccess go into mEnclosureImgs.
        mEnclosureAdpater = ContractDetailEnclosureAdapter(this, baseContext, mEnclosureData,
                R.layout.item_contract_enclosure)
        // The enclosure grid is on the outer binding, not the info layout.
        mBinding.gvEnclosure.adapter = mEnclosureAdpater
    }

    private fun setAuditAdapter() {
        // Each audit row shows the entered person and date, falling back to empty text rather than
        // "--", and then a result that depends on clZt.
        mAuditAdapter = object : CommonAdapter<VerifyLogBean>(baseContext, mAuditData,
                R.layout.list_contract_audit_item) {
            override fun convert(viewHolder: ViewHolder, item: VerifyLogBean, position: Int) {
                (viewHolder.getView(R.id.tv_audit_person) as TextView).text = if (TextUtils.isEmpty(item.lrr)) "" else item.lrr
                (viewHolder.getView(R.id.tv_audit_date) as TextView).text = if (TextUtils.isEmpty(item.lrRq)) "" else item.lrRq

                // Only clZt "1" and "0" have branches. Any other value matches neither, and that
                // row's result, remark and placeholder views are not set.
                when {
                    // A passed row gets a green result badge, shows bz in the remark line and
                    // shows the dzRq date in the placeholder line.
                    TextUtils.equals("1", item.clZt) -> { //通过
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).text = "通过"
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).background =
                                ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_green)
                        // The remark line is hidden when bz is null or empty, and shown with bz
                        // otherwise.
                        if (TextUtils.isEmpty(item.bz)) {
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.GONE
                        } else {
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.VISIBLE//带出bz
                            (viewHolder.getView(R.id.tv_remark) as TextView).text = item.bz//带出bz
                        }

                        // With no dzRq, the placeholder line is hidden instead of showing an empty
                        // date.
                        if (TextUtils.isEmpty(item.dzRq)) { //带出到账日期
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.GONE
                        } else {
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.VISIBLE//带出dz
                            // The date is cut at its first space, so "A B C" becomes "A". The
                            // substringBeforeLast cuts used elsewhere would give "A B". The fixed
                            // label and the date are the two format arguments of the string
                            // resource.
                            val string = String.format(getString(R.string.accraditation_audit_date),
                                    "实际到账日期：", if(item.dzRq.contains(" ")) item.dzRq.split(" ")[0] else item.dzRq)
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).text = Html.fromHtml(string)
                        }
                    }
                    // A rejected row gets a red badge, numbered reasons in the remark line and bz
                    // in the placeholder line, the reverse of where bz goes for a passed row.
                    TextUtils.equals("0", item.clZt) -> { //驳回
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).text = "驳回"
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).background =
                                ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_red)
                        // The null check comes first, so isEmpty is never called on a null list.
                        // Either case hides the remark line.
                        if (item.spRsItemMcs == null || item.spRsItemMcs.isEmpty()) {
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.GONE
                        } else {
                            //带出驳回原因，逐条编号
                            val sb = StringBuilder()
                            // For example, ["x", "y"] builds "1、x\n2、y". Numbering starts at 1,
                            // and each later entry goes on its own line.
                            for ( i in 0 until item.spRsItemMcs.size) {
                                // No newline is added before the first entry, so the text never
                                // begins with a blank line.
                                if (i == 0) {
                                    sb.append(i + 1).append("、").append(item.spRsItemMcs[i])
                                } else {
                                    sb.append("\n").append(i + 1).append("、")
                                            .append(item.spRsItemMcs[i])
                                }
                            }
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.VISIBLE
                            (viewHolder.getView(R.id.tv_remark) as TextView).text = sb
                        }
                        // For rejected rows bz goes into the placeholder line, after the fixed
                        // label passed to the supplement string resource.
                        if (TextUtils.isEmpty(item.bz)) { //带出备注
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.GONE
                        } else {
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.VISIBLE//带出bz
                            // The String.format result is passed to Html.fromHtml, so markup in
                            // the string resource is rendered rather than shown as text.
                            val string = String.format(getString(R.string.accraditation_audit_supplement),
                                    "补充说明：", item.bz)
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).text = Html.fromHtml(string)
                        }

                    }
                }

            }
        }
        // The audit list is on the outer binding. onVerifySuccess and the other verify callbacks
        // toggle it together with tvAudit.
        mBinding.lvAudit.adapter = mAuditAdapter
    }

    /**
     * Picks one of eight numbered layouts for the info rows from htlx, then qylx, and for supply
     * signings also ywLx, and passes it to conditionsData. A null htBean, or any combination not
     * listed, calls nothing, so the rows keep what they showed before.
     */
    private fun fillContractInfoData(htBean: HtHtxxBean? = null,
                                     customerBean: InfraCustomerBean? = null,
                                     parentHt: ParentHtBean? = null) {
        // These three contract types share the same split by sign type. GONG_SHANG_PROXY has its
        // own split, which has no renewal case.
        when (htBean?.htlx) {
            ContractType.PROXY_SERVICE.value, ContractType.TAX_SAVING_COMPANY.value,
            ContractType.TAX_SAVING_PERSON.value -> {//代理服务,公司节税,个人节税
                when (htBean.qylx) {
                    SignType.NEW_SIGN.value -> { //新签
                        // Example: any of the three types with NEW_SIGN gives condition 1, and
                        // with RENEW_SIGN gives condition 2.
                        conditionsData(1, htBean, customerBean, parentHt)
                    }
                    SignType.RENEW_SIGN.value -> { //续签
                        conditionsData(2, htBean, customerBean, parentHt)
                    }
                    // Supply signings are split further by ywLx into conditions 3 to 6. A ywLx
                    // other than TYPE_26 to TYPE_29 chooses nothing.
                    SignType.SUPPLY_SIGN.value -> { //补签
                        when (htBean.ywLx) {
                            ContractBusiness.TYPE_26.value -> {
                                conditionsData(3, htBean, customerBean, parentHt)
                            }
                            ContractBusiness.TYPE_27.value -> {
                                conditionsData(4, htBean, customerBean, parentHt)
                            }
                            ContractBusiness.TYPE_28.value -> {
                                conditionsData(5, htBean, customerBean, parentHt)
                            }
                            ContractBusiness.TYPE_29.value -> {
                                conditionsData(6, htBean, customerBean, parentHt)
                            }
                        }
                    }
                }
            }
            // Example: GONG_SHANG_PROXY with NEW_SIGN gives condition 7, and with SUPPLY_SIGN
            // gives condition 8.
            ContractType.GONG_SHANG_PROXY.value -> { //工商代理
                when(htBean?.qylx) {
                    SignType.NEW_SIGN.value -> { //新签
                        conditionsData(7, htBean, customerBean, parentHt)
                    }
                    SignType.SUPPLY_SIGN.value -> { //补签
                        conditionsData(8, htBean, customerBean, parentHt)
                    }
                }
            }
        }

    }

    // Fills the labels and values of the contract info rows, and hides unused rows, for the given condition.
    private fun conditionsData(
        condition: Int,
        htBean: HtHtxxBean?,
        customerBean: InfraCustomerBean?,
        parentHt: ParentHtBean?
    ) {
        // This must run before the when below. The branches only ever hide rows, so without this
        // reset a row hidden for an earlier contract would stay hidden, for example the more
        // section after condition 6.
        mLayoutContractInfoBinding.showAllContractInfoRows()
        // Each branch sets label and value for the main rows and for more rows from 1 upward, then
        // hides the rows it leaves unused. Rows a branch does not mention keep the visible state
        // given by the reset.
        when (condition) {
            // Condition 1 is the only one that fills more row 0, and it hides nothing.
            1 -> {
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
                        // The !! cannot throw here: the isEmpty check just above was false, so je
                        // is non-null.
                        StringBuilder().append(NumberFormatUtils.formatMoney(htBean?.je!!)).append(
                            BindingUtils.getCurrencyU()
                        ).toString()
                    } else "--"

                mLayoutContractInfoBinding.tvName5.text = "签约类型"
                // sign, contractType and businessType are assigned with no "--" fallback in every
                // condition, so a null value leaves the row's value empty.
                mLayoutContractInfoBinding.tvValue5.text = htBean?.sign

                mLayoutContractInfoBinding.tvName6.text = "签订日期"
                // The date is cut at its last space, keeping only the part before it; a value "A
                // B" shows as "A". A value with no space is shown whole.
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        // The isEmpty check just above proved qdRq non-null here.
                        htBean?.qdRq?.substringBeforeLast(" ")
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName8.text = "代理服务时长"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.qdSc)) htBean?.qdSc + "个月" else "--"

                mLayoutContractInfoBinding.tvMoreName0.text = "纳税人类型"
                // taxPayerType is also set as is, with no "--" fallback.
                mLayoutContractInfoBinding.tvMoreValue0.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName1.text = "促销时长"
                mLayoutContractInfoBinding.tvMoreValue1.text =
                    if (!TextUtils.isEmpty(htBean?.cxsc)) htBean?.cxsc + "个月" else "--"

                mLayoutContractInfoBinding.tvMoreName2.text = "理账期限"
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
                // khqylx "1" shows 否 and "2" shows 是. Anything else, null included, shows "--".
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
            // Condition 2 puts the parent contract's number before this contract's number, and in
            // the more section uses rows 1 to 5 only.
            2 -> {
                mLayoutContractInfoBinding.tvName1.text = "客户名称"
                mLayoutContractInfoBinding.tvValue1.text =
                    if (!TextUtils.isEmpty(customerBean?.name)) customerBean?.name else "--"

                mLayoutContractInfoBinding.tvName2.text = "合同类型"
                mLayoutContractInfoBinding.tvValue2.text = htBean?.contractType

                // parentHt may be null. The ?. calls then yield null, which isEmpty treats as
                // empty, so the value shows "--".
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
                        htBean?.qdRq?.substringBeforeLast(" ")
                    } else "--"

                mLayoutContractInfoBinding.tvName7.text = "签约人"
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvName8.text = "签约类型"
                mLayoutContractInfoBinding.tvValue8.text = htBean?.sign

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

                // More rows 0, 6, 7 and 8 are hidden, each together with its divider view.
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
            // Condition 3 drops main row 6 and moves signing date, signer and sign type into the
            // more section.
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

                // Main row 6 is hidden together with its divider view6. The next conditionsData
                // call makes them visible again.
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
                        htBean?.qdRq?.substringBeforeLast(" ")
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName3.text = "签约人"
                mLayoutContractInfoBinding.tvMoreValue3.text =
                    if (!TextUtils.isEmpty(htBean?.qdUserName)) htBean?.qdUserName else "--"

                mLayoutContractInfoBinding.tvMoreName4.text = "签约类型"
                mLayoutContractInfoBinding.tvMoreValue4.text = htBean?.sign

                mLayoutContractInfoBinding.tvMoreName5.text = "原服务期限"
                // Same both-ends rule as the lzqx range, applied here to the parent contract's
                // fwqxQ and fwqxZ.
                mLayoutContractInfoBinding.tvMoreValue5.text =
                    if (!TextUtils.isEmpty(parentHt?.fwqxQ) && !TextUtils.isEmpty(parentHt?.fwqxZ)) {
                        "${parentHt?.fwqxQ}-${parentHt?.fwqxZ}"
                    } else "--"

                mLayoutContractInfoBinding.tvMoreName6.text = "备注"
                mLayoutContractInfoBinding.tvMoreValue6.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

                // More rows 0, 7 and 8 are hidden, and rows 1 to 6 stay visible.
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
            // Condition 4 fills all eight main rows and more rows 1 to 4, and hides more rows 0
            // and 5 to 8.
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
                        htBean?.qdRq?.substringBeforeLast(" ")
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

                // Five more rows are hidden here, leaving four visible in the expanded section.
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
            // Condition 5 is the only one that shows xsyUpdateTime, in main row 7, and the only
            // one with taxPayerType in main row 8.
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
                // Cut the same way as qdRq: text after the last space is dropped, and a value
                // with no space is shown whole.
                mLayoutContractInfoBinding.tvValue7.text =
                    if (!TextUtils.isEmpty(htBean?.xsyUpdateTime)) {
                        htBean?.xsyUpdateTime?.substringBeforeLast(" ")
                    } else "--"

                mLayoutContractInfoBinding.tvName8.text = "纳税人类型"
                mLayoutContractInfoBinding.tvValue8.text = customerBean?.taxPayerType

                mLayoutContractInfoBinding.tvMoreName1.text = "签订日期"
                mLayoutContractInfoBinding.tvMoreValue1.text =
                    if (!TextUtils.isEmpty(htBean?.qdRq)) {
                        htBean?.qdRq?.substringBeforeLast(" ")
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

                // More rows 0 and 6 to 8 are hidden, and rows 1 to 5 stay visible.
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
            // Condition 6 fills main rows 1 to 6 and 8, hides row 7, and has no more section at
            // all.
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


                // zssc gets the same month unit appended as qdSc and cxsc.
                mLayoutContractInfoBinding.tvName6.text = "赠送时长"
                mLayoutContractInfoBinding.tvValue6.text =
                    if (!TextUtils.isEmpty(htBean?.zssc)) htBean?.zssc + "个月" else "--"

                // Main row 7 is hidden together with its divider view7, leaving row 8 directly
                // under row 6.
                mLayoutContractInfoBinding.tvName7.visibility = View.GONE
                mLayoutContractInfoBinding.tvValue7.visibility = View.GONE
                mLayoutContractInfoBinding.view7.visibility = View.GONE

                mLayoutContractInfoBinding.tvName8.text = "备注"
                mLayoutContractInfoBinding.tvValue8.text =
                    if (!TextUtils.isEmpty(htBean?.bz)) htBean?.bz else "--"

                // Both the more section and its toggle are hidden. The next conditionsData call
                // brings back the toggle, and brings back the section only if the box is still
                // checked.
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.GONE
                mLayoutContractInfoBinding.cbLookMore.visibility = View.GONE
            }
            // Condition 7 has no parent contract rows and shows the customer's contact details in
            // more rows 1 to 3.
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
                        htBean?.qdRq?.substringBeforeLast(" ")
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

                // More rows 0 and 5 to 8 are hidden, leaving rows 1 to 4.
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
            // Condition 8 fills and hides the same rows, with the same labels and fields, as
            // condition 4.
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
                        htBean?.qdRq?.substringBeforeLast(" ")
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

    override fun showLoading() {
        // Puts the loading layout into its loading state, covering whatever content the screen
        // showed before.
        mLoadingLayout.setStatus(LoadingLayout.Loading)
    }

    /**
     * A draft contract stops at the placeholder page. Otherwise the info rows and the four lists
     * are refilled in place, and each list's header and view are hidden together when the response
     * list is empty.
     */
    override fun onDetailSuccess(data: ContractDetailBean) {//合同信息
        // For a draft only the loading layout changes. mCustomerId, the info rows and the lists
        // keep their earlier values.
        if (ContractStatus.INIT.value == data.ftspHtHtxxVO.status) {//草稿合同
            mLoadingLayout
                    .setEmptyImage(R.drawable.iv_contract_init)
                    .setEmptyText("该拟稿合同等待销售助理在门户录入")
            mLoadingLayout.setStatus(LoadingLayout.Empty)
        } else {
            // The success state is set before filling, so the rows and lists below are filled
            // while the content is shown.
            mLoadingLayout.setStatus(LoadingLayout.Success)
            // Stored before filling, so the customer row's click opens the customer of this
            // contract.
            mCustomerId = data.ftspInfraCustomerVO.id
            fillContractInfoData(data.ftspHtHtxxVO, data.ftspInfraCustomerVO, data.parentHt)
            //服务信息
            mServiceData.clear()
            mServiceData.addAll(data.fwsxmxList)
            // An empty list hides its header and view and skips notifyDataSetChanged. The adapter
            // is notified again once a later response has items.
            if (mServiceData.size == 0) {
                mLayoutContractInfoBinding.tvService.visibility = View.GONE
                mLayoutContractInfoBinding.lvService.visibility = View.GONE
            } else {
                mLayoutContractInfoBinding.tvService.visibility = View.VISIBLE
                mLayoutContractInfoBinding.lvService.visibility = View.VISIBLE
                mServiceAdpater.notifyDataSetChanged()
            }
            //支付信息
            mPayData.clear()
            mPayData.addAll(data.fkxxList)
            if (mPayData.size == 0) {
                mLayoutContractInfoBinding.tvPay.visibility = View.GONE
                mLayoutContractInfoBinding.lvPay.visibility = View.GONE
            } else {
                mLayoutContractInfoBinding.tvPay.visibility = View.VISIBLE
                mLayoutContractInfoBinding.lvPay.visibility = View.VISIBLE
                mPayAdpater.notifyDataSetChanged()
            }
            //资料清单
            mCardData.clear()
            // The card list's header and view are on the outer binding, unlike the service and pay
            // sections.
            mCardData.addAll(data.zlqdList)
            if (mCardData.size == 0) {
                mBinding.tvCard.visibility = View.GONE
                mBinding.lvCard.visibility = View.GONE
            } else {
                mBinding.tvCard.visibility = View.VISIBLE
                mBinding.lvCard.visibility = View.VISIBLE
                mCardAdpater.notifyDataSetChanged()
            }
            //附件
            mEnclosureData.clear()
            // Cleared together with mEnclosureData, so paths from an earlier response do not
            // remain.
            mEnclosureImgs.clear()
            mEnclosureData.addAll(data.fileList)
            mEnclosureData.forEach {
                // Entries missing an id or a suffix are skipped here but still shown in the grid,
                // so mEnclosureImgs can be shorter than mEnclosureData and their indices need not
                // line up.
                if (!TextUtils.isEmpty(it.id) && !TextUtils.isEmpty(it.suffix)) {//id和后缀名都不为空时，记录附件的本地路径
                    // Example: with id "a1" and suffix "pdf", the path is the app's external files
                    // directory, a separator, then "a1.pdf".
                    mEnclosureImgs.add(StringBuilder().append(getExternalFilesDir(null)?.absolutePath).append(File.separator).append(it.id).append(".").append(it.suffix).toString())

                }
            }
            if (mEnclosureData.size == 0) {
                mBinding.tvEnclosure.visibility = View.GONE
                mBinding.gvEnclosure.visibility = View.GONE
            } else {
                mBinding.tvEnclosure.visibility = View.VISIBLE
                mBinding.gvEnclosure.visibility = View.VISIBLE
                mEnclosureAdpater.notifyDataSetChanged()
            }
        }


    }

    override fun onDetailEmpty() {
        // Only the loading layout's status changes. The info rows and lists keep what they held.
        mLoadingLayout.setStatus(LoadingLayout.Empty)
    }

    override fun onDetailFailed(e: ApiException) {
        // Switches to the error state and toasts the exception message. A retry goes through the
        // reload listener set in setListener.
        mLoadingLayout.setStatus(LoadingLayout.Error)
        toastMessage(e.message)
    }

    override fun onDownSuccess(filePath: String, fileId: String) {
        // Neither filePath nor fileId is used. Both adapters redraw every item, so any item tied
        // to the finished file is drawn again.
        mCardAdpater.notifyDataSetChanged()
        mEnclosureAdpater.notifyDataSetChanged()
    }

    override fun onDownFailed(fileId: String) {
    }

    override fun onVerifySuccess(list: List<VerifyLogBean>) {
        // The section is made visible on every success, because an earlier empty or failed result
        // may have hidden it.
        mBinding.tvAudit.visibility = View.VISIBLE
        mBinding.lvAudit.visibility = View.VISIBLE
        // Cleared and refilled in place, so the audit adapter keeps reading the same list
        // instance.
        mAuditData.clear()
        mAuditData.addAll(list)
        mAuditAdapter.notifyDataSetChanged()
    }

    override fun onVeryfyEmpty() {
        // An empty result and a failed result are treated alike: both hide the audit header and
        // list, and leave mAuditData as it was.
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
    }

    override fun onVerifyFailed() {
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
    }
}

// Makes visible again the rows, the more section and its toggle that an earlier condition may have hidden.
internal fun LayoutContractInfoBinding.showAllContractInfoRows() {
    // Covers exactly the views that some branch of conditionsData hides: main rows 6 and 7 with
    // their dividers, more rows 0 and 5 to 8, and the toggle. llContractInfoMore is handled on the
    // next line.
    listOf<View>(tvName6, tvValue6, view6, tvName7, tvValue7, view7, cbLookMore,
            viewMore0, tvMoreName0, tvMoreValue0, viewMore5, tvMoreName5, tvMoreValue5,
            viewMore6, tvMoreName6, tvMoreValue6, viewMore7, tvMoreName7, tvMoreValue7,
            viewMore8, tvMoreName8, tvMoreValue8).forEach { it.visibility = View.VISIBLE }
    // The more section follows the toggle's checked state rather than simply becoming visible,
    // because the toggle's listener fires only on a change. A collapsed section therefore stays
    // collapsed after the reset.
    llContractInfoMore.visibility = if (cbLookMore.isChecked) View.VISIBLE else View.GONE
}
