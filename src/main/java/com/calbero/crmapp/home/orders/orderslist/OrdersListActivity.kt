/*
 * Shows a pull-to-refresh, paged list of orders whose loading is handed to a presenter, together
 * with an optional filter popup. initView sets up the loading layout, the list adapter and the
 * refresh view, then starts two network requests that fill the department and channel-manager
 * options for the filter. The presenter reports back through setDataCount and the onOrdersList
 * callbacks, which stop the refresh animation and switch the loading layout's status. The filter
 * popup is built on the first tap, and confirming it replaces mRequestParam and asks the presenter
 * for data again.
 */
package com.calbero.crmapp.home.orders.orderslist

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerListBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemOrdersBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailActivity
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.sale.salesdetail.DeptBean
import com.calbero.crmapp.sale.salestotal.OrdersListContract
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class OrdersListActivity : DefaultTitleBarActivity<OrdersListContract.View, OrdersListContract.Presenter>(),
        OrdersListContract.View, OrdersFilterPopupWindowHelper.OnFilterConfirmCallback {

    override var mPresenter: OrdersListContract.Presenter = OrdersListPresenter()

    private lateinit var mBinding: ActivityCustomerListBinding

    private lateinit var mFilterBinding: LayoutWorkFilterBarBinding

    private lateinit var mAdapter: BindingAdapter<OrdersListBean, ListItemOrdersBinding>

    lateinit var mXRefreshView: XRefreshView

    lateinit var mLayoutLoading: LoadingLayout

    private var mPwFilter: CustomPopWindow? = null

    private var mPwFilterHelp: OrdersFilterPopupWindowHelper? = null

    /**
     * Stays null until the department request succeeds; initPwFilter copies it into the helper
     * only when it is non-null.
     */
    private var mDepartments: List<FilterAttributeBean>? = null

    private var mChannelManagers: List<FilterAttributeBean>? = null

    /**
     * Holds the current filter and sort parameters; every refresh and reload sends whatever this
     * holds, and onFilterConfirm replaces it as a whole.
     */
    private var mRequestParam = RequestOrdersParam()

    override fun getContentViewResId(): Int {
        return R.layout.activity_customer_list
    }


    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("订单")
    }

    override fun inflateContentViewDataBinding() {
        val mContentView = container as ViewGroup?
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getContentViewResId(), mContentView, false)
        mBinding = mDataBinding as ActivityCustomerListBinding
        // filterBar is nullable in the generated binding, so this throws if the included filter
        // bar is absent from the layout.
        mFilterBinding = mBinding.filterBar!!
    }

    override fun initView() {
        // 解除drawableRight中的Icon
        mFilterBinding.tvOptions.setCompoundDrawables(null, null, null, null)
        // Shows the label of Sort.QD_RQ_DESC as the current sort choice.
        mFilterBinding.tvOptions.text = Sort.QD_RQ_DESC.label
        val rvOrders = find<RecyclerView>(R.id.rv_customer)
        mLayoutLoading = findViewById<View>(R.id.layout_loading) as LoadingLayout
        // The adapter and refresh view must exist before any presenter callback runs, because both
        // are lateinit and are used there.
        setAdapter(rvOrders)
        configXRefreshView()
        // Reload asks the presenter for the list again from page one with the current filter
        // values from mRequestParam.
        mLayoutLoading.setOnReloadListener({ _ -> refreshData(true) })
        // Both option requests run asynchronously and independently of the order list load.
        getDepartment()
        getChannelManager()
    }

    override fun setListener() {
        (mDataBinding as ActivityCustomerListBinding).setOnClick({
            when (it.id) {
                R.id.ll_search -> startActivity<SearchActivity>()
                R.id.ll_filter -> {
                    // Without a network connection the popup is neither built nor shown; only a
                    // toast appears.
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        toastMessage("网络异常，稍后重试")
                        return@setOnClick
                    }
                    // The popup and its helper are created once and then reused on later taps.
                    if (mPwFilter == null) {
                        initPwFilter()
                    }
                    mPwFilter?.showAtLocation(this.window.decorView, Gravity.RIGHT, 0, 0)
                }

            }
        })

    }

    override fun initData() {
        refreshData(true)
    }

    /**
     * isNeedLoading is passed straight to the presenter; the first load, the reload button and a
     * confirmed filter all pass true.
     */
    private fun refreshData(isNeedLoading: Boolean) {
        mPresenter.initData(mRequestParam, isNeedLoading)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }


    override fun setDataCount(size: Int) {
        mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
        mBinding.tvSearchCount.visibility = View.VISIBLE
    }

    /**
     * isComplete tells the refresh view whether more pages remain, and the adapter's items are
     * replaced with the given list.
     */
    override fun onOrdersListSuccess(list: MutableList<OrdersListBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(isComplete, false)
        mLayoutLoading.status = LoadingLayout.Success
        mAdapter.setMItems(list)
    }

    /**
     * Only the status changes here; the adapter keeps whatever items it showed before.
     */
    override fun onOrdersListEmpty() {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status = LoadingLayout.Empty
    }


    override fun onOrdersListFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status = LoadingLayout.Error
        showMessage(e.message)
    }


    private fun configXRefreshView() {
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down gesture passes false, so the full-screen loading state is not shown
                // over the refresh header. For example, isPullDown = true gives
                // refreshData(false).
                refreshData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // No parameters are passed here; paging state is kept by the presenter.
                mPresenter.loadMore()
            }
        }
    }

    private fun setAdapter(recyclerView: RecyclerView) {
        mAdapter = object : BindingAdapter<OrdersListBean, ListItemOrdersBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemOrdersBinding, position: Int) {
                binding.root.setOnClickListener({
                    // The item is read from mItems when the row is tapped, using the position
                    // bound to that row, and its contractId is passed as the "htxxId" extra.
                    startActivity<OrdersDetailActivity>("htxxId" to mItems[position].contractId)
                })
            }
        }
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@OrdersListActivity)
            adapter = mAdapter
        }
    }

    private fun initPwFilter() {
        mPwFilter = CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_popup_window_orders_list_filter)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.anim_right_in_left_out)
                .setTouchIntercepter(View.OnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // On finger-up, a touch whose x is left of the rl_content panel's x
                        // dismisses the popup. For example, with the panel at x 200, a tap at 150
                        // closes it and a tap at 300 does not.
                        if (event.x < mPwFilter?.popupWindow?.contentView?.find<RelativeLayout>(R.id.rl_content)?.x!!) {
                            mPwFilter?.dissmiss()
                        }
                    }
                    // Returning false leaves the event unconsumed, so it still reaches the popup's
                    // views.
                    false
                })
                .create()
        // Passing this as the callback routes the confirm action to onFilterConfirm. Options
        // loaded before the popup existed are copied in here; options that arrive later are pushed
        // to the helper from the request callbacks.
        mPwFilterHelp = OrdersFilterPopupWindowHelper(mPwFilter!!, this)
        mChannelManagers?.let { mPwFilterHelp?.mChannelManagers = it }
        mDepartments?.let { mPwFilterHelp?.mDepartments = it }
    }

    //点击确定回调
    override fun onFilterConfirm(param: RequestOrdersParam) {
        mRequestParam = param
        // Goes through initData, so the new parameters are sent with the loading state shown.
        initData()
    }

    /**
     * 获取部门列表
     */
    private fun getDepartment() {
        // Runs only when a company list exists, and uses the gsId of the entry at
        // gSelectedCompanyPos.
        if (gCompanyList.isNotEmpty()) {
            RetrofitClient.getInstance(this).postAsync("api/common/deptList",
                    mapOf("gsId" to (gCompanyList[gSelectedCompanyPos] as HomeFilterBean).gsId),
                    object : SubObserver<List<DeptBean>>("api/common/deptList") {
                        override fun onSuccess(t: List<DeptBean>) {
                            // Each DeptBean becomes a FilterAttributeBean from its depId and
                            // depMc.
                            mDepartments = t.map { FilterAttributeBean(it.depId, it.depMc) }
                            mPwFilterHelp?.mDepartments = mDepartments
                        }

                        override fun onError(e: ApiException) {
                            // A failure is only logged, and mDepartments keeps its previous value.
                            LogUtils.e(e.message)
                        }

                    })
        }


    }

    /**
     * 获取渠道经理
     */
    private fun getChannelManager() {
        // The request is made only when the selected company's gsId is "jmsCount"; otherwise
        // mChannelManagers stays null. The request body is an empty map.
        if (gCompanyList.isNotEmpty() && ((gCompanyList[gSelectedCompanyPos]) as HomeFilterBean).gsId == "jmsCount") {
            RetrofitClient.getInstance(this).postAsync("api/report/getChannelManagerList", mapOf(),
                    object : SubObserver<List<ChannelManagerBean>>("api/report/getChannelManagerList") {
                        override fun onSuccess(t: List<ChannelManagerBean>) {
                            // Each ChannelManagerBean becomes a FilterAttributeBean from its empId
                            // and empMc.
                            mChannelManagers = t.map { FilterAttributeBean(it.empId, it.empMc) }
                            mPwFilterHelp?.mChannelManagers = mChannelManagers
                        }

                        override fun onError(e: ApiException) {
                            // A failure is only logged, and mChannelManagers keeps its previous
                            // value.
                            LogUtils.e(e.message)
                        }
                    })
        }
    }

}
