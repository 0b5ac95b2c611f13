/*
 * Lists the public customer pool with sorting, a filter drawer, keyword search and batch claiming.
 * Startup sets the default sort and asks the presenter for area and industry lists. The customer
 * list itself is first requested from requestAreaDataCallback, which also builds the drawer helper
 * once both lists are non-empty. mRequestParam carries the sort and filter state and is shared by
 * the sort pop-up, the drawer, pull-to-refresh and reload. Selecting rows swaps the search toolbar
 * for a claim bar. Claims go through a second presenter, whose callbacks clear the selection and
 * refresh the list.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.communal

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCommonCustomerPoolBinding
import com.calbero.crmapp.databinding.LayoutSearchCustomerBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerCommunalBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.filter.enums.VisitState
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.marketing.customerpool.CustomerPoolFilterDrawerHelper
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam
import com.calbero.crmapp.workspace.marketing.customerpool.search.SearchCustomerPoolActivity

import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivityForResult

/**
 * 公共客户池
 */
class CommunalCustomerPoolActivity : BaseMvpActivity<CommunalCustomerPoolContract.View, CommunalCustomerPoolContract.Presenter>(),
        CommunalCustomerPoolContract.View, ClaimCustomerContract.View {

    private lateinit var mXRefreshView: XRefreshView
    override var mPresenter: CommunalCustomerPoolContract.Presenter = CommunalCustomerPoolPresenter()
    private lateinit var mBinding: ActivityCommonCustomerPoolBinding
    private lateinit var mSearchToolBinding: LayoutSearchCustomerBinding
    private lateinit var mFilterDrawerLayout: DrawerLayout

    /**
     * This second presenter handles only claims. It is attached to this view at the start of
     * onCreateAndAttachViewOk, before any claim can be sent.
     */
    private val mClaimPresenter: ClaimCustomerContract.Presenter = ClaimCustomerPresenter()

    /**
     * 筛选条件助手
     */
    private var mFilterDrawerHelper: CustomerPoolFilterDrawerHelper? = null

    /**
     * 排序选项的下拉Pop
     */
    private var mPwSearchTopic: CustomPopWindow? = null

    /**
     * 是否有下一页
     */
    private var mHasNextPage: Boolean = false

    /**
     * Created on the first success result; later results only replace its item list. Selection
     * lives in each item's mIsSelected flag, not in the adapter.
     */
    private var mAdapter: BindingAdapter<CommonCustomerBean, RecyclerItemCustomerCommunalBinding>? = null

    /**
     * 请求对象封装，保存了筛选的状态
     */
    private var mRequestParam: RequestCustomerPoolParam = RequestCustomerPoolParam.default()

    override fun getContentViewResId(): Int = R.layout.activity_common_customer_pool

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // Attached before the views are built, so claim callbacks can reach this activity as
        // ClaimCustomerContract.View.
        mClaimPresenter.attachView(this)
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        setTitleBar()
        mSearchToolBinding = mBinding.includedSearchTool as LayoutSearchCustomerBinding
        mFilterDrawerLayout = mBinding.includedDrawerLayout

        //顶部工具栏的点击监听
        mSearchToolBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.ll_search -> {//关键字搜索
                    // Request code 3 and extra type 3 identify this pool to the search page, and a
                    // RESULT_OK return refreshes the list in onActivityResult. The selection is
                    // cleared before leaving.
                    startActivityForResult<SearchCustomerPoolActivity>(3, "type" to 3)
                    setAllItemCheck(false)
                }
                R.id.ll_options -> {
                    // Sort and filter both check the network first, because choosing either one
                    // triggers a server refresh.
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        toastMessage("网络异常，稍后重试")
                        return@OnClickListener
                    }
                    initDropDownMenu()
                }
                R.id.ll_filter -> {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        toastMessage("网络异常，稍后重试")
                        return@OnClickListener
                    }
                    mFilterDrawerLayout.openDrawer(Gravity.END)
                }
            }
        }

        //主布局的监听
        mBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.cb_all_check -> {//全选
                    if (it is CheckBox) {
                        // The box's new checked state is applied to every row at once.
                        setAllItemCheck(it.isChecked)
                    }
                }
                R.id.tv_claim -> onBtnClaimCustomersClick()//认领
            }
        }

        mBinding.layoutLoading.apply {
            setEmptyText("无数据")
            setOnReloadListener {
                // A missing drawer helper means the area and industry lists never both arrived, so
                // that request is retried. Its callback refreshes the list in either case.
                if (mFilterDrawerHelper == null) {
                    mPresenter.requestAreaData()
                } else {
                    mPresenter.refresh(mRequestParam)
                }
            }
        }
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener)

        // The default sort matches the first option of the sort pop-up.
        mSearchToolBinding.tvOptions.text = Sort.LAST_REGISTER.label
        mRequestParam.orderOption = Sort.LAST_REGISTER.value
        // Starts the load chain. The first page is requested only from requestAreaDataCallback,
        // after this call returns its result.
        mPresenter.requestAreaData()
        mBinding.rvCustomer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onResume() {
        super.onResume()
        //禁止抽屉布局滑动
        mFilterDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onBackPressed() {
        // Back closes an open filter drawer first and leaves the page only when the drawer is
        // shut.
        if (mFilterDrawerLayout.isDrawerOpen(mBinding.layoutFilter!!.rlContainer)) {
            mFilterDrawerLayout.closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }

    private fun setTitleBar() {
        (findViewById<View>(R.id.title_bar) as TitleBar).apply {
            setTitle("公共客户池")
            initToDefaultMode(this)
        }
    }

    private fun initDropDownMenu() {
        // The pop-up and its listeners are built on the first open and reused; later opens only
        // show it again.
        if (mPwSearchTopic == null) {
            val popView = LayoutInflater.from(context).inflate(R.layout.pop_common_customer_pool_search_topic, null)
            mPwSearchTopic = CustomPopWindow.PopupWindowBuilder(this).setView(popView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnDissmissListener {
                        // Dismissal by any route restores full window alpha and the down arrow set
                        // on open.
                        setPageAlpha(1f)
                        mSearchToolBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_down), null)
                    }.create()
            val onClickListener = View.OnClickListener {
                if (it is RadioButton) {
                    mSearchToolBinding.tvOptions.text = it.text.toString()
                    mPwSearchTopic?.dissmiss()
                    // Only the three radio buttons get this listener, so the empty-string branch
                    // is not reached from this pop-up.
                    mRequestParam.orderOption = when (it.id) {
                        R.id.rb_recently_register -> Sort.LAST_REGISTER.value
                        R.id.rb_recently_insert_db -> Sort.LAST_INSERT.value
                        R.id.rb_recently_visit -> Sort.LAST_VISIT.value
                        else -> ""
                    }
                    mPresenter.refresh(mRequestParam)
                }
            }
            popView.find<RadioButton>(R.id.rb_recently_register).setOnClickListener(onClickListener)
            popView.find<RadioButton>(R.id.rb_recently_insert_db).setOnClickListener(onClickListener)
            popView.find<RadioButton>(R.id.rb_recently_visit).setOnClickListener(onClickListener)
        }
        // Anchored under the options view, offset 12 dp to the right. The arrow flips up and the
        // window dims to 0.6 until dismissal resets it to 1.
        mPwSearchTopic?.showAsDropDown(mSearchToolBinding.llOptions, dip(12), 0)
        mSearchToolBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_up), null)
        setPageAlpha(0.6f)
    }

    private fun setPageAlpha(alpha: Float) {
        // The window attributes are read, changed and assigned back, because assigning them is
        // what applies the new alpha.
        val attributes = window.attributes
        attributes.alpha = alpha
        window.attributes = attributes
    }

    /**
     * 认领选中的客户
     */
    private fun onBtnClaimCustomersClick() {
        // Collects the customerId of each selected row. Nothing is sent when none are selected.
        val ids = mAdapter!!.mItems.filter { it.mIsSelected }.map { it.customerId }
        if (ids.isNotEmpty()) {
            // The base indicator (a dialog) covers the claim, so the list stays in place.
            super.setLoadingIndicator(true)
            mClaimPresenter.claimCustomers(ids)
        }
    }

    private fun setAllItemCheck(check: Boolean) {
        // With no adapter or no rows, nothing changes, including the toolbar and the all-check
        // box.
        if (mAdapter != null && mAdapter!!.mItems.isNotEmpty()) {
            mAdapter!!.mItems.forEach {
                // The adapter is notified after each row whose flag changes; rows that already
                // match are left alone.
                if (it.mIsSelected != check) {
                    it.mIsSelected = check
                    mAdapter!!.notifyDataSetChanged()
                }
            }
            // Selecting or clearing all makes both "any checked" and "all checked" equal to check.
            showViewBySelectedStatus(check, check)
        }
    }

    /**
     * true shows the action bar and hides the search toolbar, and false does the reverse. The
     * all-check box is set separately from isAllChecked.
     */
    fun showViewBySelectedStatus(hasCheckedCount: Boolean, isAllChecked: Boolean) {
        if (hasCheckedCount) {
            mBinding.llControl.visibility = View.VISIBLE
            mBinding.includedSearchTool?.root!!.visibility = View.GONE
        } else {
            mBinding.includedSearchTool?.root!!.visibility = View.VISIBLE
            mBinding.llControl.visibility = View.GONE
        }
        mBinding.cbAllCheck.isChecked = isAllChecked
    }

    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                mPresenter.pullToRefresh(mRequestParam)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // The next page is asked for only while the last result reported one; otherwise
                // the footer stops at once.
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }
        }

    override fun noDataLayout() {
        mBinding.layoutLoading.status = LoadingLayout.Empty
    }

    override fun setLoadingIndicator(active: Boolean) {
        mBinding.layoutLoading.status = if (active) 4 else 0
    }

    override fun onSearchFailed(e: ApiException) {
        // If rows are already shown, they are kept, paging is re-enabled and a toast appears. With
        // no rows, the page switches to No_Network, and its reload listener retries.
        if (mAdapter != null && mAdapter!!.itemCount > 0) {
            onViewHasNextPageOrNot(true)
            toastMessage(e.message)
        } else {
            mBinding.layoutLoading.status = LoadingLayout.No_Network
        }
    }

    override fun onSearchForCommunalSuccess(data: MutableList<CommonCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {
        if (mAdapter == null) {
            mAdapter = object : BindingAdapter<CommonCustomerBean, RecyclerItemCustomerCommunalBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerCommunalBinding, position: Int) {
                    val item = mItems[position]
                    binding.onClick = View.OnClickListener {
                        // Request code 5: a RESULT_OK return from the detail page clears the
                        // selection and refreshes.
                        CustomerDetailActivity.start(this@CommunalCustomerPoolActivity, item.qzkhId, 5)
                    }
                    binding.cbCustomer.setOnClickListener {
                        // Toggles the flag and then recounts every row. For example, 3 of 3
                        // selected ticks the all box, while 2 of 3 shows the claim bar but leaves
                        // the box unticked.
                        item.mIsSelected = !item.mIsSelected
                        val checked = mItems.filter { it.mIsSelected }
                        showViewBySelectedStatus(checked.isNotEmpty(), checked.size == mItems.size)
                    }
                    // Statuses other than these two leave the label as it is.
                    if (VisitState.NOT_VISITED.value == item.visitStatus) {
                        binding.tvVisitStatus.text = item.getVisitStateLabel()
                    } else if (VisitState.HAS_VISITED.value == item.visitStatus) {
                        binding.tvVisitStatus.text = "最后拜访时间：${item.visitedTime}"
                    }
                }
            }
            mBinding.rvCustomer.adapter = mAdapter
        } else {
            mAdapter!!.mItems = data
        }
        onViewHasNextPageOrNot(hasNextPage)
        // A refresh starts with nothing selected, so the toolbar comes back. A load-more works the
        // bar state out from the flags already on the items.
        if (isRefresh) {
            showViewBySelectedStatus(false, false)
        } else {
            val checked = mAdapter!!.mItems.filter { it.mIsSelected }
            showViewBySelectedStatus(checked.isNotEmpty(), checked.size == mAdapter!!.itemCount)
        }
    }

    override fun requestAreaDataCallback(areaData: List<FilterAttributeBean>, industryData: List<FilterAttributeBean>, intentionalityData: List<FilterAttributeBean>) {
        // The drawer of the public pool shows page size, area, data source and industry, so it is
        // built once both server lists have arrived; later calls only update them.
        if (areaData.isNotEmpty() && industryData.isNotEmpty()) {
            if (mFilterDrawerHelper != null) {
                mFilterDrawerHelper?.updateAreaItems(areaData)
                mFilterDrawerHelper?.updateIndustryItems(industryData)
            } else {
                mFilterDrawerHelper = CustomerPoolFilterDrawerHelper(mFilterDrawerLayout, object : CustomerPoolFilterDrawerHelper.OnFilterConfirmCallback {
                    override fun onFilterConfirm(param: RequestCustomerPoolParam) {
                        // The drawer's result replaces the request but keeps the sort picked in
                        // the pop-up, since the drawer's param does not carry it.
                        mRequestParam = param.copy(orderOption = mRequestParam.orderOption)
                        mPresenter.refresh(mRequestParam)
                    }
                }, areaData, CustomerPoolFilterDrawerHelper.COMMON, mIndustryItem = industryData)
            }
        }
        // Runs even if either list is empty, so the customer list still loads, just without a
        // drawer.
        mPresenter.refresh(mRequestParam)
    }

    override fun onClaimCustomersSuccess() {
        toastMessage("认领客户成功")
        // After the toast, waits 300 ms, then hides the base indicator, clears the selection and
        // refreshes.
        Handler().postDelayed({
            super.setLoadingIndicator(false)
            setAllItemCheck(false)
            mPresenter.refresh(mRequestParam)
        }, 300)
    }

    override fun onClaimCustomersFailed(e: ApiException) {
        // On failure the selection is kept, so the same customers can be claimed again.
        super.setLoadingIndicator(false)
        toastMessage(e.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 3 搜索页面，5 客户详情（认领）
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Any other request code, or any result other than RESULT_OK, leaves the list
                // untouched.
                3, 5 -> {
                    setAllItemCheck(false)
                    mPresenter.refresh(mRequestParam)
                }
            }
        }
    }

    /**
     * 刷新控件更新状态
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        // Records the paging flag for onLoadMore and ends the refresh animation. No next page
        // marks load-more as complete.
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }
}
