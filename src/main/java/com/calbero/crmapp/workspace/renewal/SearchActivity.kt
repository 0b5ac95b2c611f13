/*
 * Searches renewal customers by keyword and shows the matches in a paged list that can open a
 * customer's detail screen. A search from the keyboard or the reload button stores the keyword in
 * one shared request object and asks the presenter for the first page. Results come back through
 * onRenewalListSuccess, onRenewalListEmpty and onRenewalListFailed, which switch the loading
 * layout's status and update the page state. Pulling up for more reuses the same request object
 * only while another page is reported. If the detail screen returns RESULT_OK, this screen closes
 * with that result too.
 */
package com.calbero.crmapp.workspace.renewal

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
import com.calbero.crmapp.databinding.ActivityCustomerSearchBinding
import com.calbero.crmapp.databinding.ListItemCustomerBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.BusinessType
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.sale.salestotal.RenewalListPresenter
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean
import com.weavey.loading.lib.LoadingLayout

class SearchActivity : BaseMvpActivity<RenewalListContract.View, RenewalListContract.Presenter>(),
        RenewalListContract.View {
    lateinit var mXRefreshView: XRefreshView
    lateinit var mLayoutLoading: LoadingLayout

    override var mPresenter: RenewalListContract.Presenter = RenewalListPresenter()
    /**
     * One instance serves both the first search and every load-more, so loadMore always asks for
     * the most recently searched keyword; each new search overwrites that keyword.
     */
    private var mRequestParam: RequestRenewalParam = RequestRenewalParam()
    /**
     * Written only by onViewHasNextPageOrNot. onLoadMore reads it to choose between calling the
     * presenter and just stopping the footer.
     */
    private var mHasNextPage: Boolean = false
    private lateinit var mDataBinding: ActivityCustomerSearchBinding
    /**
     * Stays null until the first successful result. Later results reuse this adapter instead of
     * creating a new one.
     */
    private var mAdapter: BindingAdapter<CustomerListBean, ListItemCustomerBinding>? = null

    override fun getContentViewResId(): Int = R.layout.activity_customer_search

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mLayoutLoading = mDataBinding.layoutLoading
        // Before any search the screen shows the Empty state. Reload searches the field's current
        // text and skips the non-empty check that the keyboard action applies.
        mLayoutLoading.status = LoadingLayout.Empty
        mLayoutLoading.setOnReloadListener {
            search(mDataBinding.etSearch.text.toString())
        }
        WidgetUtil.showInputPad(mDataBinding.etSearch)
        setListener()
        // Must run before any result callback, because onViewHasNextPageOrNot uses the lateinit
        // mXRefreshView.
        configXRefreshView()

        mDataBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun setDataCount(size: Int) {
        mDataBinding.tvSearchCount.visibility = View.VISIBLE
        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A canceled or failed child result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // 10 is the request code that the row click passes to CustomerDetailActivity.start, so
            // an OK from the detail screen is passed on and this search screen closes.
            10 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onRenewalListSuccess(list: MutableList<CustomerListBean>, isComplete: Boolean) {
        mLayoutLoading.status = LoadingLayout.Success
        if (mAdapter == null) {
            mAdapter = object : BindingAdapter<CustomerListBean, ListItemCustomerBinding>(list) {
                override fun onViewHolderBindOk(binding: ListItemCustomerBinding, position: Int) {
                    binding.root.setOnClickListener {
                        // The item is looked up in mItems when the row is clicked, using the
                        // position bound at that time.
                        CustomerDetailActivity.start(
                                this@SearchActivity, mItems[position].khKhxxId,
                                10, BusinessType.RENEWAL.value, mItems[position].htId)
                    }
                }
            }
            mDataBinding.rvCustomer.adapter = mAdapter
        } else {
            mAdapter!!.setMItems(list)
            mAdapter!!.notifyDataSetChanged()
        }
        // isComplete is inverted. For example, isComplete=false gives mHasNextPage=true, so a
        // pull-up will request another page.
        onViewHasNextPageOrNot(!isComplete)
    }

    override fun onRenewalListEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onRenewalListFailed(e: ApiException) {
        showMessage(e.message)
        // The Error state is shown only when a first load is still showing Loading. A failed
        // load-more keeps the list already on screen.
        if (mLayoutLoading.status == LoadingLayout.Loading) {
            mLayoutLoading.status = LoadingLayout.Error
        }
        // After a failure the next page is treated as available, so the user can pull up again to
        // retry.
        onViewHasNextPageOrNot(true)
    }

    override fun onTaxConsultantsResult(list: MutableList<FilterAttributeBean>) {
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener(), false)
    }

    /**
     * @return XRefreshView刷新事件监听
     */
    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {

            }

            override fun onLoadMore(isSilence: Boolean) {
                // When no page is left, the footer is stopped at once so it does not stay in the
                // loading state.
                if (mHasNextPage) {
                    mPresenter.loadMore(mRequestParam)
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }
        }
    }


    private fun setListener() {
        mDataBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    var keyword = v.text.toString()
                    // An empty keyword still consumes the search action because true is returned,
                    // but it starts no request and leaves the keyboard open.
                    if (keyword.length > 0) {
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
    }


    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        this.mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        // The first argument is true only when no further page exists, which marks the list as
        // fully loaded.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    private fun search(keyword: String) {
        mRequestParam.keyword = keyword
        // With no network the presenter is never called and only a toast is shown, so the loading
        // layout keeps its current status.
        if (NetworkUtil.isNetAvailable(this)) {
            mPresenter.initData(mRequestParam, true)
        } else {
            toastMessage("网络异常，稍后重试")
        }
    }

}
