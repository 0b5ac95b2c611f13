package com.calbero.crmapp.workspace.contract.contractdetail

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityContractDetailBinding
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.util.NumberFormatUtils
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownPresenter
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ZlqdListBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.calbero.crmapp.workspace.contract.verify.VerifyLogPresenter
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.startActivity

class ContractDetailActivity : DefaultTitleBarActivity<ContractDetailContract.View, ContractDetailContract.Presenter>(),
        ContractDetailContract.View, ImgDownContract.View, VerifyLogContract.View {


    private var mContractId: String? = null
    override var mPresenter: ContractDetailContract.Presenter = ContractDetailPresenter()
    internal val mDownPresenter: ImgDownContract.Presenter = ImgDownPresenter()
    private val mVerifyPresenter: VerifyLogContract.Presenter = VerifyLogPresenter()


    override fun getContentViewResId(): Int {
        return R.layout.activity_contract_detail
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.title = "合同详情"
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // Reads the id from the activity intent, not the bundle passed in; returning false when
        // the extra is absent stops setup, so later code can rely on mContractId being set.
        mContractId = intent.getStringExtra("id")
        return mContractId != null
    }

    override fun initView() {
        // These two presenters are attached by hand here and detached in onDestroy; the main
        // presenter is not handled in this class.
        mDownPresenter.attachView(this)
        mVerifyPresenter.attachView(this)

        // This cast relies on inflateContentViewDataBinding having inflated
        // activity_contract_detail; a different layout would fail here with a ClassCastException.
        mBinding = mDataBinding as ActivityContractDetailBinding
        mLoadingLayout = mBinding.layoutLoading
        mLayoutContractInfoBinding = mBinding.layoutContractInfo as LayoutContractInfoBinding
        // The adapters need mLayoutContractInfoBinding, so they must be created after the line
        // above.
        setServiceAdapter()
        setPayAdapter()
        setCardAdapter()
        setEnclosureAdapter()
        setAuditAdapter()
    }

    /**
     * Makes the new intent current before re-reading params, so getIntentParams and initData use
     * the new contract id instead of the one that first started this single instance.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getIntentParams()
        initData()
    }

    override fun initData() {
        // Both requests run only with a non-null id; with no id nothing loads.
        mContractId?.let {
            mPresenter.getContractDetail(it)
            mVerifyPresenter.getVerifyLog(it)
        }
    }

    override fun setListener() {

        // Retry repeats both requests from initData, so the detail and the audit log always reload
        // together.
        mLoadingLayout.setOnReloadListener { v ->
            mContractId?.let {
                mPresenter.getContractDetail(it)
                mVerifyPresenter.getVerifyLog(it)
            }
        }

        mBinding.setOnClick {
            when (it.id) {

                R.id.cl_customer -> {
                    // No contract or customer id goes to CustomerDetailActivity here.
                    startActivity<CustomerDetailActivity>()
                }


            }
        }

        // Uses the same view as mLayoutContractInfoBinding; the safe call only matters if the
        // included layout is absent.
        mBinding.layoutContractInfo?.cbLookMore?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checked shows the extra contract fields and changes the button to "收起";
                // unchecked hides them with GONE so they take no space.
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.VISIBLE
                buttonView.text = "收起"
            } else {
                mLayoutContractInfoBinding.llContractInfoMore.visibility = View.GONE
                buttonView.text = "显示更多"

            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mDownPresenter.detachView()
        mVerifyPresenter.detachView()
    }

    private val mAuditData: ArrayList<VerifyLogBean> = arrayListOf()

    /**
     * 服务项目
     */
    private val mServiceData = arrayListOf<FwsxmxListBean>()
    private val mPayData = arrayListOf<FkxxListBean>()
    private val mCardData = arrayListOf<ZlqdListBean>()
    private val mEnclosureData = arrayListOf<FileListBean>()

    /**
     * 附件的图片
     */
    internal val mEnclosureImgs = arrayListOf<String>()

    private lateinit var mBinding: ActivityContractDetailBinding
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding
    private lateinit var mLoadingLayout: LoadingLayout
    private lateinit var mServiceAdpater: CommonAdapter<FwsxmxListBean>
    private lateinit var mPayAdpater: CommonAdapter<FkxxListBean>
    /**
     * Unlike the other adapters, this one is the RecyclerView CommonAdapter, so its list must be a
     * RecyclerView.
     */
    private var mCardAdpater: com.calbero.android.library.adapter.recyclerview.CommonAdapter<ZlqdListBean>? = null
    private var mEnclosureAdpater: CommonAdapter<FileListBean>? = null


    private var mAuditAdapter: CommonAdapter<VerifyLogBean>? = null

    private fun setServiceAdapter() {
        // The adapter holds mServiceData itself, so new data has to be put into this same list,
        // with the adapter notified afterwards, to show up.
        mServiceAdpater = object : CommonAdapter<FwsxmxListBean>(baseContext, mServiceData, R.layout.list_contract_service_item) {
            override fun convert(viewHolder: ViewHolder, item: FwsxmxListBean, position: Int) {
                val eight = viewHolder.getView<TextView>(R.id.tv_service)
                eight.text = if (TextUtils.isEmpty(item.wqFwsx)) "--" else item.wqFwsx
                val nine = viewHolder.getView<TextView>(R.id.tv_service_type)
                nine.text = if (TextUtils.isEmpty(item.fwsxDl)) "--" else item.fwsxDl
                val ten = viewHolder.getView<TextView>(R.id.tv_amount)
                // An empty je shows "--"; otherwise the formatted amount is followed by the
                // currency unit.
                ten.text = if (TextUtils.isEmpty(item.je)) "--" else NumberFormatUtils.formatMoney(item.je) + BindingUtils.currencyU

                val eleven = viewHolder.getView<TextView>(R.id.tv_pre_amount)
                // The empty check is on je, but the text shows ykcb, so a row with an amount and
                // no ykcb still goes to formatMoney with ykcb.
                eleven.text = if (TextUtils.isEmpty(item.je)) "--" else NumberFormatUtils.formatMoney(item.ykcb) + BindingUtils.currencyU
            }
        }
        mLayoutContractInfoBinding.lvService.adapter = mServiceAdpater
    }

    private fun setPayAdapter() {
        // Rows come from mPayData; each empty field is shown as "--".
        mPayAdpater = object : CommonAdapter<FkxxListBean>(baseContext, mPayData, R.layout.list_contract_pay_item) {
            override fun convert(viewHolder: ViewHolder, item: FkxxListBean, position: Int) {
                val one = viewHolder.getView<TextView>(R.id.tv_pay_company)
                one.text = if (TextUtils.isEmpty(item.fkrMc)) "--" else item.fkrMc
                val two = viewHolder.getView<TextView>(R.id.company)
                // payerType is shown as it is, with no "--" when empty, unlike the other fields.
                two.text = item.payerType
                val three = viewHolder.getView<TextView>(R.id.tv_pay_way)
                three.text = if (TextUtils.isEmpty(item.kxxzMc)) "--" else item.kxxzMc
                val four = viewHolder.getView<TextView>(R.id.tv_pay_amount)
                four.text = if (TextUtils.isEmpty(item.je)) "--" else NumberFormatUtils.formatMoney(item.je) + BindingUtils.currencyU
                val five = viewHolder.getView<TextView>(R.id.tv_bank)
                five.text = if (TextUtils.isEmpty(item.yhmc)) "--" else item.yhmc
                val six = viewHolder.getView<TextView>(R.id.tv_batch)
                six.text = if (TextUtils.isEmpty(item.lsh)) "--" else item.lsh
                val seven = viewHolder.getView<TextView>(R.id.tv_pay_date)

                // Drop the time part; a date without one is shown as it is
                seven.text = if (TextUtils.isEmpty(item.fkrq)) "--" else item.fkrq?.substringBeforeLast(" ")
            }
        }
        mLayoutContractInfoBinding.lvPay.adapter = mPayAdpater
    }
}
