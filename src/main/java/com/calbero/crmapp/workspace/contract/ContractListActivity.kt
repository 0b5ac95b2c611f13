/*
 * Shows a paged, pull-to-refresh list of contracts and hands every query to a presenter, which
 * answers through onContractSuccess, onContractEmpty, onContractFaield and setDataCount. The query
 * lives in the shared mParam bean: the sort popup, the title-bar selection popup and the filter
 * drawer each change it and then ask the presenter to refresh. A khxxId extra switches the screen
 * to loading one record's contracts, where load-more does not page and rows open nothing;
 * handleFromCusOrNot picks the path. initView and setListener read mBinding, which only
 * inflateContentViewDataBinding assigns, so that method has to run first.
 */
package com.calbero.crmapp.workspace.contract

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.databinding.ActivityCustomerListBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemContractListBinding
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.home.FilterDrawer
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class ContractListActivity : DefaultTitleBarActivity<ContractListContract.View, ContractListContract.Presenter>(), ContractListContract.View, ContractFilterPopupWindowHelper.OnFilterConfirmCallback {

    companion object {
        /**
         * Packs the arguments as extras that initView reads back. qzkhId travels under the key
         * "khxxId", and any non-null value switches the screen to the single-record path. An empty
         * khMc leaves the filter bar and result count in place, because initView applies khMc,
         * khNo and htStatus only when khMc is non-empty.
         */
        fun start(fromActivity: Activity, khMc: String, htStatus: String = "", htCount: Int? = null, khNo: String? = null, qzkhId: String? = null) {
            fromActivity.startActivity<ContractListActivity>("khMc" to khMc, "status" to htStatus, "htCount" to htCount, "khNo" to khNo, "khxxId" to qzkhId)
        }
    }

    /**
     * Query sent on every refresh. The sort and selection popups change it in place, and
     * onFilterConfirm replaces it while carrying over isAsc and hzxz.
     */
    internal var mParam = ContractQueryBean()

    private var mAdapter: BindingAdapter<ContractListBean, ListItemContractListBinding>? = null

    internal lateinit var mFilterBinding: LayoutWorkFilterBarBinding

    internal var mPwSearchTopic: CustomPopWindow? = null

    internal var mPwFilter: CustomPopWindow? = null

    private var mHelper: ContractFilterPopupWindowHelper? = null

    override fun getContentViewResId(): Int = R.layout.activity_customer_list

    override fun setTitleBar(titleBar: TitleBar) {
        mTitleBar = titleBar
        titleBar.setTitle("合同")
    }

    /**
     * Written only by onViewHasNextPageOrNot. onLoadMore reads it to choose between the
     * presenter's loadMore and stopLoadMore.
     */
    internal var mHasNextPage = false

    internal var mKhxxId: String? = null

    internal lateinit var mBinding: ActivityCustomerListBinding

    lateinit var mXRefreshView: XRefreshView

    private lateinit var mLayoutLoading: LoadingLayout

    private lateinit var mTextAction: TitleBar.CustomAction

    private lateinit var mTitleBar: TitleBar

    private var mPwChose: CustomPopWindow? = null

    /**
     * Expected total from the launcher, -1 when the extra is absent. The loaded list size is
     * compared against it to show the permission notice.
     */
    private var mContractCount: Int? = null

    internal var isFromCus = false

    /**
     * Cleared when a khMc is passed in, after which setDataCount ignores every count.
     */
    private var isResultCountShown = true

    override var mPresenter: ContractListContract.Presenter = ContractListPresenter()

    /**
     * Label shown in the title bar. Its initial value is the first option, which matches the hzxz
     * "2" that initView sets for the matching role.
     */
    private var mSelectionAgency = "直营"

    private lateinit var mSelectionAgencyTv: TextView

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getContentViewResId(), getContainer() as ViewGroup, false)
        mBinding = mDataBinding as ActivityCustomerListBinding
        // The !! throws if the inflated layout has no filter bar binding.
        mFilterBinding = mBinding.filterBar!!
        val tvOptions = mFilterBinding.tvOptions
        // Label of the default sort, so the bar reads correctly before the options popup is ever
        // opened.
        tvOptions.text = Sort.QD_RQ_DESC.label
    }

    override fun initView() {
        mSelectionAgencyTv = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.C7))
            compoundDrawablePadding = dip(8)
            setCompoundDrawables(null, null, FilterDrawer.getDrawableRight(context, R.drawable.arrow_down), null)
        }
        mSelectionAgencyTv.text = mSelectionAgency

        // Flips the arrow up and opens mPwChose. That popup exists only for the matching role, and
        // only then is this action added to the title bar.
        mTextAction = object : TitleBar.CustomAction(mSelectionAgencyTv) {
            override fun performAction(view: View) {
                mSelectionAgencyTv.setCompoundDrawables(null, null, FilterDrawer.getDrawableRight(this@ContractListActivity, R.drawable.arrow_up), null)
                setCustomView(mSelectionAgencyTv)
                // An x offset of the full screen width pushes the dropdown as far right as the
                // window allows.
                mPwChose?.showAsDropDown(mTitleBar, resources.displayMetrics.widthPixels, 0)
            }
        }

        // Falls back to -1 when the extra is missing, so mContractCount is never null after this
        // line.
        mContractCount = intent.getIntExtra("htCount", -1)

        val khMcPass = intent.getStringExtra("khMc")
        val khNo = intent.getStringExtra("khNo")
        val htStatus = intent.getStringExtra("status")

        mKhxxId = intent.getStringExtra("khxxId")
        // The single-record path is chosen by the presence of khxxId alone, regardless of khMc.
        isFromCus = mKhxxId != null

        // A passed customer name fixes the query. khNo and status come with it, isAsc is blanked,
        // and both the filter bar and the result count are hidden.
        if (!TextUtils.isEmpty(khMcPass)) {
            mParam.khMc = khMcPass

            mParam.khNo = khNo
            mParam.status = htStatus

            mParam.isAsc = ""
            mBinding.filterBar?.llRoot?.visibility = View.GONE
            isResultCountShown = false
        }

        mLayoutLoading = findViewById(R.id.layout_loading)

        mBinding.rvCustomer.layoutManager = LinearLayoutManager(this)

        configXRefreshView()

        mLayoutLoading.setOnReloadListener { initData() }

        // The !! throws if gRoleCode is null. Only a role code containing this text gets the
        // selection popup and title action, and its query starts with hzxz "2".
        if (gRoleCode!!.contains("CRM_ZGS_YYJL")) {
            val view = LayoutInflater.from(getContext()).inflate(R.layout.pop_accraditation_yyzj_chose, null)
            mPwChose = CustomPopWindow.PopupWindowBuilder(this).setView(view).size(WRAP_CONTENT, WRAP_CONTENT).enableBackgroundDark(true).setBgDarkAlpha(0.7f).setOnDissmissListener {
                mSelectionAgencyTv.setCompoundDrawables(null, null, FilterDrawer.getDrawableRight(this@ContractListActivity, R.drawable.arrow_down), null)
                mTextAction.setCustomView(mSelectionAgencyTv)
            }.create()
            // Shared by all three radio buttons. The button's label picks the hzxz value; a label
            // matching none of the three leaves hzxz unchanged. The title updates, the popup
            // closes, and the list reloads.
            val onClick1 = View.OnClickListener { rb ->
                if (rb is RadioButton) {
                    mSelectionAgency = rb.text.toString()
                    mSelectionAgencyTv.text = mSelectionAgency
                    mTextAction.setCustomView(mSelectionAgencyTv)
                    mPwChose?.dissmiss()
                    when (mSelectionAgency) {
                        "直营" -> mParam.hzxz = "2"
                        "合营" -> mParam.hzxz = "4"
                        "加盟商" -> mParam.hzxz = "0"
                    }
                    mPresenter.refrshData(mParam, true)
                }
            }
            view.findViewById<RadioButton>(R.id.rb_zy).setOnClickListener(onClick1)
            view.findViewById<RadioButton>(R.id.rb_hy).setOnClickListener(onClick1)
            view.findViewById<RadioButton>(R.id.rb_jms).setOnClickListener(onClick1)
            mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
            mTitleBar.addAction(mTextAction)
            mParam.hzxz = "2"
        }
    }

    override fun setListener() {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.ll_search -> startActivity<ContractSearchActivity>()
                R.id.ll_options -> {
                    // The popup is built lazily on the first tap. Building it also resets isAsc to
                    // the QD_RQ_DESC value, which overwrites any earlier value.
                    if (mPwSearchTopic == null) {
                        //初始化popupWindow
                        mPwSearchTopic = CustomPopWindow.PopupWindowBuilder(this).setView(R.layout.pop_contract_list_search_topic).size(WRAP_CONTENT, WRAP_CONTENT).enableBackgroundDark(true).setBgDarkAlpha(0.7f).setOnDissmissListener {
                            mFilterBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@ContractListActivity, R.drawable.arrow_down), null)
                        }.create()

                        //设置弹窗里面的监听事件
                        val contentView = mPwSearchTopic!!.popupWindow.contentView

                        val onClick = View.OnClickListener {
                            if (it is RadioButton) {
                                val text = it.text.toString()
                                mFilterBinding.tvOptions.text = text
                                mPwSearchTopic?.dissmiss()

                                // The pressed button's id picks the sort value, and its label is
                                // copied into tvOptions.
                                when (it.getId()) {
                                    R.id.rb_recently_sign -> mParam.isAsc = Sort.QD_RQ_DESC.value
                                    R.id.rb_recently_approve -> mParam.isAsc = Sort.SH_DATE_DESC.value
                                }

                                mPresenter.refrshData(mParam, true)
                            }
                        }
                        mParam.isAsc = Sort.QD_RQ_DESC.value
                        contentView.findViewById<RadioButton>(R.id.rb_recently_sign).setOnClickListener(onClick)
                        contentView.findViewById<RadioButton>(R.id.rb_recently_approve).setOnClickListener(onClick)
                    }

                    // Shown on every tap. The arrow is flipped up here, and the dismiss listener
                    // flips it back down.
                    mPwSearchTopic?.let {
                        it.showAsDropDown((mDataBinding as ActivityCustomerListBinding).filterBar!!.llOptions, dip(12), 0)
                    }

                    mFilterBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_up), null)
                }

                // With no network the drawer is neither built nor shown. Otherwise it is built
                // once and reused.
                R.id.ll_filter -> {
                    //如果网络异常,提示信息,不加载弹窗
                    if (!NetworkUtil.isNetworkAvailable(this@ContractListActivity)) {
                        toastMessage("网络异常，稍后重试")
                    } else {
                        if (mPwFilter == null) {
                            initPwFilter()
                        }

                        mPwFilter?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
                    }
                }
            }
        }
        (mDataBinding as ActivityCustomerListBinding).setOnClick(listener)
    }

    override fun initData() {
        // Also serves as the loading layout's reload action. On the first branch mKhxxId is
        // non-null, because isFromCus was derived from it.
        handleFromCusOrNot({
            mKhxxId?.apply {
                mPresenter.getContractListByKhxxId(this, true)
            }
        }, { mPresenter.refrshData(mParam, true) })
    }

    internal fun handleFromCusOrNot(handleFromCus: () -> Unit, handleNotFromCus: () -> Unit) {
        if (isFromCus) {
            handleFromCus()
        } else {
            handleNotFromCus()
        }
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    /**
     * A pull-down refresh passes false to the presenter and any other refresh passes true. On the
     * single-record path, load-more only calls setLoadComplete(false) and never pages.
     */
    private fun getXRefreshListener() = object : XRefreshView.SimpleXRefreshListener() {
        override fun onRefresh(isPullDown: Boolean) {
            handleFromCusOrNot({
                mKhxxId?.apply {
                    mPresenter.getContractListByKhxxId(this, !isPullDown)
                }
            }, { mPresenter.refrshData(mParam, !isPullDown) })
        }

        override fun onLoadMore(isSilence: Boolean) {
            handleFromCusOrNot({ mXRefreshView.setLoadComplete(false) }, {
                if (mHasNextPage) mPresenter.loadMore() else mXRefreshView.stopLoadMore()
            })

        }
    };

    /**
     * Builds the full-screen filter drawer and attaches ContractFilterPopupWindowHelper, which
     * calls back onFilterConfirm. mHelper is created only after mPwFilter exists.
     */
    internal fun initPwFilter() {
        mPwFilter = CustomPopWindow
                .PopupWindowBuilder(this)
                .setView(R.layout.layout_popup_window_contract_list_filter)
                .size(MATCH_PARENT, MATCH_PARENT)
                .setAnimationStyle(R.style.anim_right_in_left_out)
                .setTouchIntercepter(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        // Releasing a touch left of rl_content dismisses the drawer. For example,
                        // with rl_content at x=200, a release at x=120 closes it and one at x=300
                        // does not. Returning false lets the touch carry on to the views.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            val x = event.x
                            if (x < mPwFilter?.popupWindow?.contentView?.findViewById<RelativeLayout>(R.id.rl_content)!!.x) {
                                mPwFilter?.dissmiss()
                            }
                        }
                        return false
                    }
                })
                .create()
        mHelper = ContractFilterPopupWindowHelper(mPwFilter!!, this)
    }

    override fun onFilterConfirm(param: ContractQueryBean) {
        // The sort order and the company nature (hzxz) are kept across a filter confirm because
        // the filter popup builds a fresh query bean. Replacing mParam wholesale would otherwise
        // drop the sort chosen in the options popup and the nature chosen in the title bar.
        val asc = mParam.isAsc
        val hzxz = mParam.hzxz
        mParam = param
        mParam.isAsc = asc
        mParam.hzxz = hzxz
        mPresenter.refrshData(mParam, true)
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    /**
     * Shows the permission notice when fewer rows arrive than expected. For example, htCount 5 and
     * 3 rows triggers it, while the -1 default never does because no size is below -1. The adapter
     * is built once and later reused by swapping mItems.
     */
    override fun onContractSuccess(list: List<ContractListBean>, isComplete: Boolean) {
        if (mContractCount != null && list.size < mContractCount!!) {
            toastMessage("您仅能查看权限范围内的合同信息")
        }
        mLayoutLoading.setStatus(LoadingLayout.Success)
        if (mAdapter != null) {
            mAdapter?.mItems = list
            mAdapter?.notifyDataSetChanged()
        } else {
            mAdapter = object : BindingAdapter<ContractListBean, ListItemContractListBinding>(list) {
                override fun onViewHolderBindOk(binding: ListItemContractListBinding, position: Int) {
                    // Badge chosen by qylx: "0" and "1" have their own drawables, and any other
                    // value, null included, gets the third.
                    binding.tvStatus.setBackgroundResource(when (mItems[position].qylx) {
                        "0" -> R.drawable.xin
                        "1" -> R.drawable.xu
                        else -> R.drawable.bu
                    })
                    binding.root.setOnClickListener {
                        // On the single-record path a row tap does nothing.
                        if (!isFromCus) {
                            startActivity<ContractDetailActivity>(
                                    "id" to mItems[position].id,
                                    "status" to mItems[position].status
                            )
                        }
                    }
                }
            }
            mBinding.rvCustomer.adapter = mAdapter
        }
        // A page that is not complete means more rows can be loaded.
        onViewHasNextPageOrNot(!isComplete)
    }

    /**
     * Any count passed by the launcher (not -1) means contracts exist that this user cannot see,
     * so the notice is shown.
     */
    override fun onContractEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
        if (mContractCount != null && mContractCount != -1) {
            toastMessage("您仅能查看权限范围内的合同信息")
        }
    }

    /**
     * Ends the refresh animation and tells the view whether loading is complete, based on the
     * stored next-page flag.
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    /**
     * When rows are already shown they stay on screen, and hasNextPage is set to true so load-more
     * can be retried. The error status appears only when there is no adapter or it has no items.
     */
    override fun onContractFaield(e: ApiException) {
        mAdapter?.let {
            if (it.getItemCount() > 0) {
                mLayoutLoading.setStatus(LoadingLayout.Success)
                onViewHasNextPageOrNot(true)
                showMessage(e.message)
                return
            }
        }
        mLayoutLoading.setStatus(LoadingLayout.Error)
        showMessage(e.message)
    }

    override fun setDataCount(count: Int) {
        if (isResultCountShown) {
            // The count is formatted into the search_data_count string resource.
            mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), count)
            mBinding.tvSearchCount.visibility = View.VISIBLE
        }
    }
}
