/*
 * Searches customers by name and lists the matches. The typed keyword goes into one reused request
 * object, and the presenter loads the first page from it. The presenter answers through the list
 * callbacks, which set the loading layout's state, create the adapter on the first result and only
 * swap its items after that. Each success or failure sets mHasNextPage, which the pull-up handler
 * reads before asking for another page. Customers are opened with REQUEST_CODE_CUSTOMER_LIST, so a
 * change saved there closes this page with RESULT_OK.
 */
package com.calbero.crmapp.workspace.customer.customerlist

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.setStatusBarColor
import com.calbero.crmapp.R
import com.calbero.crmapp.REQUEST_CODE_CUSTOMER_LIST
import com.calbero.crmapp.databinding.ActivityCustomerSearchBinding
import com.calbero.crmapp.databinding.ListItemCustomerBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.BusinessType
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.sale.salestotal.CustomerListContract
import com.calbero.crmapp.sale.salestotal.CustomerListPresenter
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout

/**
 * 客户列表的搜索页面：按客户名称查询
 */
class SearchActivity : BaseMvpActivity<CustomerListContract.View, CustomerListContract.Presenter>(),
        CustomerListContract.View {
    lateinit var mXRefreshView: XRefreshView
    lateinit var mLayoutLoading: LoadingLayout

    override var mPresenter: CustomerListContract.Presenter = CustomerListPresenter()
    /**
     * Kept for the life of the page and reused by every search; only keyword is written here, so
     * its other fields keep the values set at construction.
     */
    private val mRequestParam = RequestCustomerParam()
    /**
     * Stays false until a result reports more pages; onLoadMore reads it to decide between asking
     * the presenter and just stopping the footer.
     */
    private var mHasNextPage: Boolean = false
    private lateinit var mDataBinding: ActivityCustomerSearchBinding
    /**
     * Null until the first successful result; after that only its item list is replaced.
     */
    private var mAdapter: BindingAdapter<CustomerListBean, ListItemCustomerBinding>? = null

    override fun getContentViewResId(): Int = R.layout.activity_customer_search

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mLayoutLoading = mDataBinding.layoutLoading
        // Starting as Empty means the page shows the empty state, not a spinner, before any search
        // is made.
        mLayoutLoading.status = LoadingLayout.Empty
        // Retry searches with whatever text the box holds now, and skips the non-empty check that
        // the keyboard action applies.
        mLayoutLoading.setOnReloadListener {
            search(mDataBinding.etSearch.text.toString())
        }
        mDataBinding.etSearch.hint = "请输入客户名称"
        // Only the keyboard's search action is consumed. An empty keyword still returns true but
        // sends no request, so focus and the keyboard stay. Other actions return false and the
        // field handles them.
        mDataBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keyword = v.text.toString()
                    if (keyword.isNotEmpty()) {
                        search(keyword)
                        v.clearFocus()
                        WidgetUtil.hideInputPad(v as EditText)
                    }
                    true
                }
                else -> false
            }
        }
        mDataBinding.tvCancel.setOnClickListener { onBackPressed() }

        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
            }

            // The next page is requested only while mHasNextPage is set; otherwise stopLoadMore
            // ends the footer animation at once.
            override fun onLoadMore(isSilence: Boolean) {
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }
        }, false)
        mDataBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun setDataCount(size: Int) {
        // Made visible here, so the count line appears once a count has arrived.
        mDataBinding.tvSearchCount.visibility = View.VISIBLE
        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A customer changed in the detail page: the list page reloads once this search closes.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CUSTOMER_LIST) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * isComplete means there are no more pages, so it is negated: isComplete=false leaves
     * load-more enabled.
     */
    override fun onCustomerListSuccess(list: MutableList<CustomerListBean>, isComplete: Boolean) {
        mLayoutLoading.status = LoadingLayout.Success
        if (mAdapter == null) {
            mAdapter = object : BindingAdapter<CustomerListBean, ListItemCustomerBinding>(list) {
                override fun onViewHolderBindOk(binding: ListItemCustomerBinding, position: Int) {
                    binding.root.setOnClickListener {
                        // The item is looked up by position when the row is clicked, so after the
                        // list is replaced the click opens whichever customer now sits at that
                        // position.
                        CustomerDetailActivity.start(this@SearchActivity, mItems[position].khKhxxId,
                                REQUEST_CODE_CUSTOMER_LIST, BusinessType.NEW_SIGN.value)
                    }
                }
            }
            mDataBinding.rvCustomer.adapter = mAdapter
        } else {
            mAdapter!!.mItems = list
        }
        onViewHasNextPageOrNot(!isComplete)
    }

    override fun onCustomerListEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onCustomerListFailed(e: ApiException) {
        showMessage(e.message)
        // The error view appears only when the failure hits the first load, while the status is
        // still Loading. A failed load-more keeps the list and only shows the message.
        if (mLayoutLoading.status == LoadingLayout.Loading) {
            mLayoutLoading.status = LoadingLayout.Error
        }
        // Paging stays enabled after a failure, so pulling up again retries.
        onViewHasNextPageOrNot(true)
    }

    override fun onTaxConsultantsResult(list: List<FilterAttributeBean>) {
    }

    /**
     * Records the paging flag and ends the refresh animation. When there is no next page,
     * setLoadComplete(true, ...) marks loading as finished.
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    /**
     * Offline, only a toast appears and the current list and status stay as they are; online, the
     * presenter is asked for a fresh first page (true).
     */
    private fun search(keyword: String) {
        mRequestParam.keyword = keyword
        if (NetworkUtil.isNetAvailable(this)) {
            mPresenter.initData(mRequestParam, true)
        } else {
            toastMessage("网络异常，稍后重试")
        }
    }
}
