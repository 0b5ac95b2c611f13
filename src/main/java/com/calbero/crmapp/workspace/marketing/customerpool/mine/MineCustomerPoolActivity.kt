/*
 * Shows the user's own customer pool as a paged, pull-to-refresh list that the user can sort,
 * filter, search, multi-select, release or book a visit for. On start it asks the presenter for
 * area and intentionality filter data, and that callback builds the filter drawer and then
 * requests the first page. Every query goes through the shared mRequestParam, so the sort menu,
 * the filter drawer, search and add-customer results all refresh with the same sort option and
 * filters. Selection lives in each item's mIsSelected flag, and showViewBySelectedStatus swaps the
 * search bar for the release/reserve control bar whenever at least one item is checked.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.mine

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton

import com.andview.refreshview.XRefreshView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityMineCustomerPoolBinding
import com.calbero.crmapp.databinding.LayoutSearchCustomerBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerMineBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.BusinessType
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.filter.enums.SignContractStatus
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.marketing.customerpool.CustomerPoolFilterDrawerHelper
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerActivity
import com.calbero.crmapp.workspace.marketing.customerpool.search.SearchCustomerPoolActivity
import com.weavey.loading.lib.LoadingLayout

import java.text.SimpleDateFormat
import java.util.Locale

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivityForResult

/**
 * 我的客户池
 */
class MineCustomerPoolActivity : BaseMvpActivity<MineCustomerPoolContract.View, MineCustomerPoolContract.Presenter>(),
        MineCustomerPoolContract.View {
    /**
     * Assigned in onCreateAndAttachViewOk; every other member that touches views assumes that
     * method has already run.
     */
    private lateinit var mBinding: ActivityMineCustomerPoolBinding
    private lateinit var mSearchToolBinding: LayoutSearchCustomerBinding
    private lateinit var mXRefreshView: XRefreshView
    /**
     * Stays null until the first successful search, so the selection helpers must check for null
     * or risk failing before data arrives.
     */
    private var mAdapter: BindingAdapter<MineCustomerBean, RecyclerItemCustomerMineBinding>? = null
    override var mPresenter: MineCustomerPoolContract.Presenter = MineCustomerPoolPresenter()
    private var mFilterDrawerHelper: CustomerPoolFilterDrawerHelper? = null
    private lateinit var mFilterDrawerLayout: DrawerLayout
    /**
     * Query state shared by refresh, pull-to-refresh and filtering; the filter callback replaces
     * it but carries over the current orderOption.
     */
    private var mRequestParam = RequestCustomerPoolParam.default()
    /**
     * Updated by onViewHasNextPageOrNot and read by onLoadMore to decide whether to ask the
     * presenter for another page.
     */
    private var mHasNextPage: Boolean = false//是否还有下一页
    /**
     * Sort popup, the release confirmation and the visit time picker are each built on first use
     * and reused afterwards.
     */
    private var mPwSearchTopic: CustomPopWindow? = null
    private var mRecycleAlertDialog: AlertDialog? = null
    private var mTimePvNextVisit: TimePickerView? = null

    override fun getContentViewResId(): Int = R.layout.activity_mine_customer_pool

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        setTitleBar()
        // The included search bar carries its own binding, which receives the search, sort and
        // filter clicks below.
        mSearchToolBinding = mBinding.includedSearchTool as LayoutSearchCustomerBinding
        mFilterDrawerLayout = mBinding.includedDrawerLayout
        // The label set here matches the default orderOption assigned further down, so the first
        // query and the visible sort text agree.
        mSearchToolBinding.tvOptions.text = Sort.LAST_APPOINTMENT.label
        mSearchToolBinding.setOnClick(View.OnClickListener {
            when (it.id) {
                R.id.ll_search -> {
                    // Request code 1 is handled in onActivityResult. Any current selection is
                    // cleared because the list will be reloaded.
                    startActivityForResult<SearchCustomerPoolActivity>(1, "type" to 1)
                    setAllItemCheck(false)
                }
                R.id.ll_options -> {
                    // The sort menu and the filter drawer both trigger queries, so they only open
                    // while a network is available.
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        toastMessage("网络异常，稍后重试")
                    } else
                        initDropDownMenu()
                }
                R.id.ll_filter -> {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        toastMessage("网络异常，稍后重试")
                    } else
                        mFilterDrawerLayout.openDrawer(Gravity.END)
                }
            }
        })

        mBinding.setOnClick(View.OnClickListener {
            when (it.id) {
                // Checking the header box selects or clears every loaded item, not just the
                // visible rows.
                R.id.cb_all_check -> {
                    if (it is CheckBox) {
                        val isChecked = it.isChecked
                        setAllItemCheck(isChecked)
                    }
                }

                R.id.tv_release -> onBtnReleaseClick(it)

                R.id.tv_appointment -> onBtnReserveClick(it)
            }
        })

        val loadingLayout = mBinding.layoutLoading
        loadingLayout.setEmptyText("无数据")
        loadingLayout.setOnReloadListener(LoadingLayout.OnReloadListener {
            // A null helper means the area data never loaded, so reload restarts from the area
            // request, whose callback also refreshes the list.
            if (mFilterDrawerHelper == null)
                mPresenter.requestAreaData()
            else
                mPresenter.refresh(mRequestParam)
        })

        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        // The getter on xRefreshListener builds a new listener on each read; it is read only here,
        // so one listener stays attached.
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener)
        mRequestParam.orderOption = Sort.LAST_APPOINTMENT.value
        // Kicks off the startup chain: the area data callback sets up the filter drawer and then
        // calls refresh.
        mPresenter.requestAreaData()
        mBinding.rvCustomer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Locked closed, the drawer cannot be opened by swiping, but the programmatic openDrawer from
     * the filter button still works.
     */
    override fun onResume() {
        super.onResume()
        //禁止抽屉布局滑动
        mFilterDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onBackPressed() {
        val filterView = mBinding.layoutFilter!!.rlContainer
        // Back closes an open filter drawer first and only leaves the screen when the drawer is
        // already closed.
        if (mFilterDrawerLayout.isDrawerOpen(filterView)) {
            mFilterDrawerLayout.closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds the sort popup once, then on every call shows it under the options bar, flips the
     * arrow up and dims the page; dismissing restores both.
     */
    private fun initDropDownMenu() {
        val onClick: View.OnClickListener
        if (mPwSearchTopic == null) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.pop_mine_customer_pool_search_topic, null)
            mPwSearchTopic = CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnDissmissListener {
                        setPageAlpha(1.0f)
                        mSearchToolBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_down), null)
                    }
                    .create()
            onClick = View.OnClickListener {
                if (it is RadioButton) {
                    val text = it.text.toString()
                    mSearchToolBinding.tvOptions.text = text
                    mPwSearchTopic?.dissmiss()
                    // Each radio button maps to one Sort value. Any other id leaves an empty
                    // option, and the list is re-queried right away with the new order.
                    mRequestParam.orderOption = when (it.id) {
                        R.id.rb_recently_reserve -> Sort.LAST_APPOINTMENT.value
                        R.id.rb_recently_visit -> Sort.LAST_VISIT.value
                        R.id.rb_recently_insert_db -> Sort.LAST_INSERT.value
                        R.id.rb_recently_register -> Sort.LAST_REGISTER.value
                        else -> ""
                    }
                    mPresenter.refresh(mRequestParam)
                }
            }

            // All four options share one listener, so the radio id alone decides the sort.
            contentView.apply {
                (findViewById<View>(R.id.rb_recently_reserve) as RadioButton).setOnClickListener(onClick)
                (findViewById<View>(R.id.rb_recently_register) as RadioButton).setOnClickListener(onClick)
                (findViewById<View>(R.id.rb_recently_insert_db) as RadioButton).setOnClickListener(onClick)
                (findViewById<View>(R.id.rb_recently_visit) as RadioButton).setOnClickListener(onClick)
            }
        }
        // Offset by 12dp horizontally from the options bar.
        mPwSearchTopic?.showAsDropDown(mSearchToolBinding.llOptions, dip(12), 0)
        mSearchToolBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_up), null)
        setPageAlpha(0.6f)
    }

    private fun setTitleBar() {
        val titleBar = findViewById<View>(R.id.title_bar) as TitleBar
        titleBar.setTitle("我的客户池")
        initToDefaultMode(titleBar)
        //右侧按钮
        titleBar.addAction(object : TitleBar.TextAction("添加") {
            override fun performAction(view: View) {
                // Request code 8 is handled in onActivityResult, which refreshes the list after a
                // customer is added.
                startActivityForResult<CreateCustomerActivity>(8, "type" to 8)
            }
        })
    }

    /**
     * 控制是否全选
     */
    private fun setAllItemCheck(checked: Boolean) {
        // Before the first page arrives there is nothing to select.
        mAdapter ?: return
        if (mAdapter!!.mItems.isNotEmpty()) {
            for (item in mAdapter!!.mItems)
                if (item.mIsSelected != checked) {
                    item.mIsSelected = checked
                    mAdapter!!.notifyDataSetChanged()
                }

            // After a bulk change the state is uniform: checked shows the control bar with the
            // header box ticked, unchecked restores the search bar.
            showViewBySelectedStatus(hasCheckedCount = checked, isAllChecked = checked)
        }
    }

    /**
     * hasCheckedCount 是否有选中的客户
     * isAllChecked 是否全部选中
     */
    fun showViewBySelectedStatus(hasCheckedCount: Boolean, isAllChecked: Boolean) {
        // Only one of the two bars is visible at a time. Selected items swap the search bar for
        // the release/reserve controls.
        if (hasCheckedCount) {
            mBinding.llControl.visibility = View.VISIBLE
            mBinding.includedSearchTool?.root!!.visibility = View.GONE
        } else {
            mBinding.includedSearchTool?.root!!.visibility = View.VISIBLE
            mBinding.llControl.visibility = View.GONE
        }
        mBinding.cbAllCheck.isChecked = isAllChecked
    }

    /**
     * 释放
     */
    private fun onBtnReleaseClick(view: View?) {
        val selectedCustomerIds = mAdapter!!.mItems.filter { it.mIsSelected }.map { it.customerId }
        if (selectedCustomerIds.isEmpty()) {
            return
        }
        if (mRecycleAlertDialog == null) {
            // The dialog is created once and reused, so the confirm handler reads the selection
            // again at click time instead of keeping this call's list.
            mRecycleAlertDialog = AlertDialog.Builder(this)
                    .setPositiveButton("确定") { dialog, _ ->
                        val customerIds = mAdapter!!.mItems.filter { it.mIsSelected }.map { it.customerId }
                        super.setLoadingIndicator(true)
                        mPresenter.releaseCustomers(customerIds)
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false).create()
        }
        // The title is reset on each show so the count matches the current selection; for example,
        // three ticked items give a count of 3.
        mRecycleAlertDialog?.setTitle("确定要释放${selectedCustomerIds.size}条客户吗？")
        mRecycleAlertDialog?.show()
    }

    /**
     * 预约
     */
    private fun onBtnReserveClick(view: View?) {
        val selectedCustomerIds = mAdapter!!.mItems.filter { it.mIsSelected }
        if (selectedCustomerIds.isEmpty()) {
            return
        }
        if (mTimePvNextVisit == null) {
            // The picker and this listener are built once. The customer ids are read from the
            // adapter each time a time is confirmed.
            mTimePvNextVisit = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, v ->
                //获取顶层用户选中的客户列表
                val customerIds = mAdapter!!.mItems.filter { it.mIsSelected }.map { it.customerId }

                when {
                    selectedCustomerIds.isEmpty() -> return@OnTimeSelectListener
                    else -> {
                        // Uses the base class indicator rather than this class's override, which
                        // only switches the LoadingLayout status.
                        super@MineCustomerPoolActivity.setLoadingIndicator(true)
                        // The date is sent as text in the pattern yyyy-MM-dd HH:mm:ss; the English
                        // locale keeps the digits in ASCII.
                        mPresenter.reserveCustomers(customerIds, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date))
                    }
                }
            })
                    .setType(BooleanArray(6) { it < 5 })
                    .isDialog(false)
                    .setBgColor(ContextCompat.getColor(this, R.color.B4))
                    .setDividerColor(Color.parseColor("#a4aaba"))
                    .setSubmitColor(ContextCompat.getColor(context, R.color.C1))
                    .setTextColorCenter(Color.BLACK)
                    .setTextColorOut(Color.parseColor("#838f9b"))
                    .setContentSize(20)
                    .setCancelText(" ")
                    .setSubmitText("完成")
                    .isCenterLabel(false)
                    .build()
        }
        mTimePvNextVisit?.show(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed child screens leave the list untouched; only an OK result from
        // search (1) or add (8) clears the selection and reloads.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 1 搜索页面，8 添加客户
                1, 8 -> {
                    setAllItemCheck(false)
                    mPresenter.refresh(mRequestParam)
                }
            }
        }
    }

    /**
     * 设置页面透明度
     */
    private fun setPageAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    /**
     * The first result creates the adapter; later results replace its items, whether the presenter
     * sent a refreshed first page or an accumulated list.
     */
    override fun onSearchForMineSuccess(data: List<MineCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {
        if (mAdapter == null) {
            mAdapter = object : BindingAdapter<MineCustomerBean, RecyclerItemCustomerMineBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerMineBinding, position: Int) {
                    val item = mItems[position]
                    // A row tap opens the customer detail, passing 8 and the new-sign business
                    // type.
                    binding.setOnClick(View.OnClickListener {
                        CustomerDetailActivity.start(this@MineCustomerPoolActivity, item.qzkhId, 8, BusinessType.NEW_SIGN.value)
                    })

                    // Toggles this row and recomputes both bars; for example, 3 of 10 checked
                    // shows the control bar with the header box unticked.
                    binding.cbCustomer.setOnClickListener {
                        item.mIsSelected = !mItems[position].mIsSelected
                        val checkedList = data.filter { it.mIsSelected }
                        showViewBySelectedStatus(hasCheckedCount = checkedList.isNotEmpty(), isAllChecked = checkedList.size == mItems.size)
                    }

                    // Customers not yet contracted show the plain label, and contracting ones show
                    // it in red; other states are not set here.
                    if (item.qyzt == SignContractStatus.NOT_CONTRACTED.value) {
                        binding.tvContractStatus.text = item.getContractStateLabel()
                    } else if (item.qyzt == SignContractStatus.CONTRACTING.value) {
                        binding.tvContractStatus.text = Html.fromHtml("<html><font color=\"#a21114\">" + item.getContractStateLabel() + "</font></html>")
                    }
                }
            }
            mBinding.rvCustomer.adapter = mAdapter
        } else {
            mAdapter!!.mItems = data
            mAdapter!!.notifyDataSetChanged()
        }
        onViewHasNextPageOrNot(hasNextPage)
        // A refresh starts with no selection shown. Other updates rebuild the bar state from the
        // items' own flags.
        if (isRefresh) {
            //是否有选中状态
            showViewBySelectedStatus(false, false)
        } else {
            val checkedList = mAdapter!!.mItems.filter { it.mIsSelected }
            showViewBySelectedStatus(hasCheckedCount = checkedList.isNotEmpty(), isAllChecked = checkedList.size == mAdapter!!.itemCount)
        }
    }

    override fun noDataLayout() {
        mBinding.layoutLoading.status = LoadingLayout.Empty
    }

    /**
     * Called once the presenter has area and intentionality lists. The drawer is built or updated
     * only if both are non-empty, but the list is refreshed in every case.
     */
    override fun requestAreaDataCallback(areaData: List<FilterAttributeBean>, intentionalityData: List<FilterAttributeBean>) {
        if (!areaData.isNullOrEmpty() && !intentionalityData.isNullOrEmpty()) {
            if (mFilterDrawerHelper != null)
                mFilterDrawerHelper?.updateAreaItems(areaData)
            else {
                val callback = object : CustomerPoolFilterDrawerHelper.OnFilterConfirmCallback {
                    override fun onFilterConfirm(param: RequestCustomerPoolParam) {
                        // Filters come from the drawer, while the sort stays whatever the sort
                        // menu last set.
                        mRequestParam = param.copy(orderOption = mRequestParam.orderOption)
                        mPresenter.refresh(mRequestParam)
                    }
                }
                // Passes 1 to the helper along with the area data and the intentionality list.
                mFilterDrawerHelper = CustomerPoolFilterDrawerHelper(mFilterDrawerLayout, callback, areaData, 1, mIntentionalityItem = intentionalityData)
            }
        }
        mPresenter.refresh(mRequestParam)
    }

    /**
     * 查询客户数据失败
     */
    override fun onSearchFailed(e: ApiException) {
        // With rows already shown, a failure keeps them, re-enables load-more and shows the error
        // as a toast. With no rows, the full-page no-network state is shown instead.
        if (mAdapter != null && mAdapter!!.itemCount > 0) {
            onViewHasNextPageOrNot(true)
            toastMessage(e.message)
        } else {
            mBinding.layoutLoading.status = LoadingLayout.No_Network
        }
    }

    override fun onReleaseCustomerSuccess() {
        toastMessage("释放客户成功")
        // After 300ms the indicator is cleared, the selection reset and the list reloaded, so
        // released customers drop out of the view.
        Handler().postDelayed(Runnable {
            super@MineCustomerPoolActivity.setLoadingIndicator(false)
            setAllItemCheck(false)
            mPresenter.refresh(mRequestParam)
        }, 300)
    }

    /**
     * On failure the selection is kept so the user can retry the same release.
     */
    override fun onReleaseCustomerFailed(e: ApiException) {
        super@MineCustomerPoolActivity.setLoadingIndicator(false)
        toastMessage(e.message)
    }

    override fun onReserveCustomerSuccess() {
        toastMessage("预约成功")
        // Same delayed reset and reload as a successful release.
        Handler().postDelayed(Runnable {
            super@MineCustomerPoolActivity.setLoadingIndicator(false)
            setAllItemCheck(false)
            mPresenter.refresh(mRequestParam)
        }, 300)
    }

    override fun onReserveCustomerFailed(e: ApiException) {
        super@MineCustomerPoolActivity.setLoadingIndicator(false)
        toastMessage(e.message)
    }

    /**
     * 显示/隐藏加载框
     */
    override fun setLoadingIndicator(active: Boolean) {
        if (active) {
            mBinding.layoutLoading.status = LoadingLayout.Loading
        } else {
            mBinding.layoutLoading.status = LoadingLayout.Success
        }
    }

    /**
     * 控制XRefreshView刷新
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        // Ends any pull-down refresh in progress and tells the view whether load-more is finished,
        // which is when no further page exists.
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                mPresenter.pullToRefresh(mRequestParam)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // Load-more only reaches the presenter while another page is known to exist;
                // otherwise the footer spinner is stopped at once.
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }
        }

}
