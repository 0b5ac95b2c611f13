/*
 * Shows the customer list with a filter pop-up, pull-to-refresh and paging. initView first asks
 * the presenter for tax consultants. onTaxConsultantsResult builds the filter pop-up when any come
 * back, then loads the first page with mParam. The presenter answers through
 * onCustomerListSuccess, onCustomerListEmpty and onCustomerListFailed, which set the loading
 * layout and the next-page state that load-more checks. Confirming the filter replaces mParam and
 * reloads, and an OK result from search or customer detail also reloads.
 */
package com.calbero.crmapp.workspace.customer.customerlist

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.REQUEST_CODE_CUSTOMER_LIST
import com.calbero.crmapp.databinding.ActivityCustomerListBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemCustomerBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.BusinessType
import com.calbero.crmapp.sale.salestotal.CustomerListContract
import com.calbero.crmapp.sale.salestotal.CustomerListPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.startActivityForResult

/**
 * 客户列表页面
 */
class CustomerListActivity : DefaultTitleBarActivity<CustomerListContract.View, CustomerListContract.Presenter>(),
        CustomerListContract.View, CustomerFilterPopupWindowHelper.OnFilterConfirmCallback {

    lateinit var mXRefreshView: XRefreshView
    private lateinit var mBinding: ActivityCustomerListBinding
    private lateinit var mFilterBinding: LayoutWorkFilterBarBinding
    private lateinit var mLayoutLoading: LoadingLayout
    /**
     * Created on the first successful load and reused afterwards, with only its items replaced.
     */
    private var mAdapter: BindingAdapter<CustomerListBean, ListItemCustomerBinding>? = null

    override var mPresenter: CustomerListContract.Presenter = CustomerListPresenter()

    private var mPwFilter: CustomPopWindow? = null

    /**
     * Set by onViewHasNextPageOrNot. Load-more asks the presenter for another page only while this
     * is true.
     */
    private var mHasNextPage = false

    /**
     * The query sent on every reload. onFilterConfirm replaces it whole.
     */
    private var mParam = RequestCustomerParam()

    override fun getContentViewResId(): Int = R.layout.activity_customer_list

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("客户")
    }

    override fun inflateContentViewDataBinding() {
        // Inflated into the base class's container without attaching. The cast and filterBar!!
        // fail at once if the layout lacks the expected binding or the included filter bar.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mBinding = mDataBinding as ActivityCustomerListBinding
        mFilterBinding = mBinding.filterBar!!
    }

    override fun initView() {
        // The customer list has no sort choices: the option entry and its divider are hidden and
        // the list keeps the default order of RequestCustomerParam.
        mFilterBinding.llOptions.visibility = View.GONE
        mFilterBinding.viewFilter1.visibility = View.GONE

        mLayoutLoading = findViewById(R.id.layout_loading) as LoadingLayout
        mBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
        configXRefreshView()

        mLayoutLoading.setOnReloadListener {
            // The filter pop-up exists only once the consultants arrived; otherwise they are asked
            // again, which then reloads the list.
            if (mPwFilter != null) {
                refreshData(true)
            } else {
                mPresenter.getTaxConsultants()
            }
        }

        // Starts the chain: the consultants' answer builds the filter and then loads the list.
        mPresenter.getTaxConsultants()
    }

    override fun setListener() {
        // One listener serves both entries, told apart by view id.
        mBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.ll_search -> startActivityForResult<SearchActivity>(REQUEST_CODE_CUSTOMER_LIST)
                R.id.ll_filter -> {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        // Opens the full-size pop-up against the right edge. Before the pop-up
                        // exists, the tap does nothing.
                        mPwFilter?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
                    } else {
                        toastMessage("网络异常，稍后重试")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Customer detail is opened with this same request code, so an OK result from it
                // also reloads the list.
                REQUEST_CODE_CUSTOMER_LIST -> refreshData(true)
            }
        }
    }

    private fun refreshData(isNeedLoading: Boolean) {
        // The presenter gets the current mParam each time, so a reload after a filter change uses
        // the new query.
        mPresenter.initData(mParam, isNeedLoading)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun setDataCount(size: Int) {
        // The count shown is the size the presenter reports, formatted into the search_data_count
        // string.
        mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
        mBinding.tvSearchCount.visibility = View.VISIBLE
    }

    override fun onCustomerListSuccess(list: MutableList<CustomerListBean>, isComplete: Boolean) {
        mLayoutLoading.status = LoadingLayout.Success
        if (mAdapter != null) {
            mAdapter!!.mItems = list
        } else {
            mAdapter = object : BindingAdapter<CustomerListBean, ListItemCustomerBinding>(list) {
                // The click reads mItems at the bound position when tapped, so it follows whatever
                // list the adapter holds at that moment.
                override fun onViewHolderBindOk(binding: ListItemCustomerBinding, position: Int) {
                    binding.root.setOnClickListener {
                        //跳转至客户详情页
                        CustomerDetailActivity.start(this@CustomerListActivity, mItems[position].khKhxxId,
                                REQUEST_CODE_CUSTOMER_LIST, BusinessType.NEW_SIGN.value)
                    }
                }
            }
            mBinding.rvCustomer.adapter = mAdapter
        }
        // isComplete true means the last page has arrived, so load-more is switched off.
        onViewHasNextPageOrNot(!isComplete)
    }

    override fun onCustomerListEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onCustomerListFailed(e: ApiException) {
        // Rows already shown stay visible and load-more stays enabled for a retry; an empty list
        // shows the error page instead.
        if (mAdapter != null && mAdapter!!.itemCount > 0) {
            mLayoutLoading.status = LoadingLayout.Success
            onViewHasNextPageOrNot(true)
        } else {
            mLayoutLoading.status = LoadingLayout.Error
        }
        showMessage(e.message)
    }

    override fun onTaxConsultantsResult(list: List<FilterAttributeBean>) {
        if (list.isNotEmpty()) {
            mPwFilter = CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.layout_popup_window_customer_list_filter)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setAnimationStyle(R.style.anim_right_in_left_out)
                    .setTouchIntercepter(View.OnTouchListener { _, event ->
                        //拦截点击事件，点击区域为内容区域以外区域dismiss
                        if (event.action == MotionEvent.ACTION_UP) {
                            // Example: with the content panel starting at x 200, a release at x 80
                            // lies left of it and dismisses the pop-up. A release at x 250 does
                            // not.
                            val content = mPwFilter?.popupWindow?.contentView?.findViewById<RelativeLayout>(R.id.rl_content)
                            if (content != null && event.x < content.x) {
                                mPwFilter?.dissmiss()
                            }
                        }
                        // Returning false lets the touch continue to the pop-up's normal handling.
                        false
                    }).create()
            // The helper gets the pop-up, this activity as the confirm callback and a mutable copy
            // of the consultants. No reference to it is kept here.
            CustomerFilterPopupWindowHelper(mPwFilter!!, this, list.toMutableList())
        }
        // The list loads whether or not consultants were found; without them the filter button
        // does nothing.
        refreshData(true)
    }

    override fun onFilterConfirm(param: RequestCustomerParam) {
        mParam = param
        // The new query takes effect immediately, with the loading page shown.
        refreshData(true)
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down refresh passes false, so the loading page is not shown over the
                // refresh header. Any other refresh shows it.
                refreshData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    // With no further page, the footer is stopped at once instead of asking the
                    // presenter.
                    mXRefreshView.stopLoadMore()
                }
            }
        })
    }

    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        // Marks load-more complete when there is no next page, and reopens it otherwise. The
        // second argument is false.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }
}
