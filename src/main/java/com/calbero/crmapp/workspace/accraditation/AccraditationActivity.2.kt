package com.calbero.crmapp.workspace.accraditation

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAccraditationBinding
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownPresenter
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.calbero.crmapp.workspace.contract.verify.VerifyLogPresenter
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * 审批详情
 */
class AccraditationActivity : DefaultTitleBarActivity<AccraditationContract.View, AccraditationContract.Presenter>(), AccraditationContract.View, ImgDownContract.View, VerifyLogContract.View {

    private var mContractId: String? = null
    private var mTaskId: String? = null
    private lateinit var mStatus: String
    private lateinit var mLoadingLayout: LoadingLayout
    private lateinit var mBinding: ActivityAccraditationBinding
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding
    private lateinit var mServiceAdpater: CommonAdapter<FwsxmxListBean>
    private lateinit var mPayAdpater: CommonAdapter<FkxxListBean>
    private lateinit var mEnclosureAdpater: CommonAdapter<FileListBean>
    private lateinit var mAuditAdapter: CommonAdapter<VerifyLogBean>
    override var mPresenter: AccraditationContract.Presenter = AccraditationPresenter()
    internal val mDownPresenter: ImgDownContract.Presenter = ImgDownPresenter()
    private val mVerifyPresenter: VerifyLogContract.Presenter = VerifyLogPresenter()
    private var mCompanyType = ""

    private val mServiceData = ArrayList<FwsxmxListBean>()
    private val mPayData = ArrayList<FkxxListBean>()
    private val mEnclosureData = ArrayList<FileListBean>()
    // 图片信息
    internal val mEnclosureImgs = ArrayList<String>()
    private val mAuditData = ArrayList<VerifyLogBean>()
    override fun getContentViewResId(): Int {
        return R.layout.activity_accraditation
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("审批详情")
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, getContentViewResId(), container, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must run before the params are re-read, otherwise getIntentParams would still
        // see the old intent and reload the previous contract.
        setIntent(intent)
        getIntentParams()
        initData()
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        mContractId = intent.getStringExtra("id")
        // mStatus is lateinit; if the "status" extra is missing, getStringExtra returns null and
        // this assignment fails at runtime, so callers must always pass it alongside "id".
        mStatus = intent.getStringExtra("status")
        mTaskId = intent.getStringExtra("taskId")
        // Only the contract id decides whether the bundle is accepted; a missing task id is
        // allowed and is later passed on as null.
        return mContractId != null
    }

    override fun initView() {
        mDownPresenter.attachView(this)
        mVerifyPresenter.attachView(this)
        mBinding = mDataBinding as ActivityAccraditationBinding
        mLoadingLayout = mBinding.layoutLoading
        mLayoutContractInfoBinding = mBinding.layoutContractInfo as LayoutContractInfoBinding
        // The approve button is shown only while the contract is in the approving state; any other
        // status, or none, hides it.
        mBinding.btnAccraditation.setVisibility(isShow(TextUtils.equals(ContractStatus.APPROVING.value, mStatus)))
        setServiceAdapter()
        setPayAdapter()
        setEnclosureAdapter()
        setAuditAdapter()
    }

    override fun setListener() {
        mLoadingLayout.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View) {
                initData()
            }

        })

        val binding = mDataBinding as ActivityAccraditationBinding
        binding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only views that route their clicks through the binding's onClick reach here, so
                // v is not expected to be null.
                when (v!!.id) {
                    // Request code 17 identifies the result coming back from
                    // DealAccraditationActivity; mCompanyType is still "" unless something assigns
                    // it before the click.
                    R.id.btn_accraditation -> startActivityForResult<DealAccraditationActivity>(17,
                            "htId" to mContractId,
                            "type" to mCompanyType,
                            "taskId" to mTaskId)
                    R.id.cl_customer -> startActivity<CustomerDetailActivity>()

                }
            }

        })

        // Checking the box expands the full contract info block and unchecking collapses it with
        // GONE, so the hidden part takes no layout space.
        binding.layoutContractInfo?.cbLookMore?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    binding.layoutContractInfo?.llContractInfo?.visibility = View.VISIBLE
                } else {
                    binding.layoutContractInfo?.llContractInfo?.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Reload from the loading layout and onNewIntent both come through here; with no contract id
     * nothing is requested and the loading layout keeps its current state.
     */
    override fun initData() {
        if (mContractId != null) {
            // Detail data and the verify log are fetched separately, so either list may fill in
            // before the other.
            mPresenter.getDetailData(mContractId!!)
            mVerifyPresenter.getVerifyLog(mContractId!!)
        }
    }

    /**
     * The two extra presenters are attached in initView and must be detached here so late
     * responses do not reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDownPresenter.detachView()
        mVerifyPresenter.detachView()
    }

    private fun setServiceAdapter() {
        mServiceAdpater = object : CommonAdapter<FwsxmxListBean>(baseContext, mServiceData, R.layout.list_contract_service_item) {
            override fun convert(viewHolder: ViewHolder, item: FwsxmxListBean, position: Int) {
                // Each list adapter binds straight to its backing list, so refreshing means
                // changing that list and notifying the adapter, not replacing the list.
                viewHolder.getView<TextView>(R.id.tv_service).setText(item.wqFwsx) { "" }

                viewHolder.getView<TextView>(R.id.tv_service_type).setText(item.fwsxDl) { "" }

                // Amounts are shown with the 元 suffix, e.g. je "1200" is displayed as "1200元".
                viewHolder.getView<TextView>(R.id.tv_amount).setText(item.je) { "${item.je}元" }

                viewHolder.getView<TextView>(R.id.tv_pre_amount).setText(item.ykcb) { "${item.ykcb}元" }
            }

        }
        mLayoutContractInfoBinding.lvService.adapter = mServiceAdpater
    }

    private fun setPayAdapter() {
        mPayAdpater = object : CommonAdapter<FkxxListBean>(baseContext, mPayData, R.layout.list_contract_pay_item) {
            override fun convert(viewHolder: ViewHolder, item: FkxxListBean, position: Int) {
                viewHolder.getView<TextView>(R.id.tv_pay_company).setText(item.fkrMc) { "" }

                val payCompany = viewHolder.getView<TextView>(R.id.company)
                payCompany.text = item.payerType

                viewHolder.getView<TextView>(R.id.tv_pay_way).setText(item.kxxzMc) { "" }

                viewHolder.getView<TextView>(R.id.tv_pay_amount).setText(item.je) { "${item.je}元" }

                viewHolder.getView<TextView>(R.id.tv_bank).setText(item.yhmc) { "" }

                viewHolder.getView<TextView>(R.id.tv_batch).setText(item.lsh) { "" }

                viewHolder.getView<TextView>(R.id.tv_pay_date).setText(item.fkrq) {
                    // The pay date is treated as an indexable sequence of year, month and day,
                    // e.g. [2019, 3, 5] gives "2019年3月5日"; fewer than three parts would fail on
                    // indexing.
                    item.fkrq?.let { "${it[0]}年${it[1]}月${it[2]}日" } ?: ""
                }
            }

        }
        mLayoutContractInfoBinding.lvPay.adapter = mPayAdpater

    }

    private fun setEnclosureAdapter() {
        mEnclosureAdpater = object : CommonAdapter<FileListBean>(baseContext, mEnclosureData, R.layout.item_contract_enclosure) {
            // Enclosure rows bind nothing from the item, so each cell shows only what the item
            // layout itself provides.
            override fun convert(viewHolder: ViewHolder, item: FileListBean, position: Int) {
            }
        }
        mBinding.gvEnclosure.adapter = mEnclosureAdpater
    }

    /**
     * 设置时间线
     */
    private fun setAuditAdapter() {
        // The audit timeline reuses AuditAdapter over mAuditData, which the verify log results
        // fill.
        mAuditAdapter = AuditAdapter(baseContext, mAuditData, R.layout.item_common_audit)
        mBinding.lvAudit.adapter = mAuditAdapter
    }

}
