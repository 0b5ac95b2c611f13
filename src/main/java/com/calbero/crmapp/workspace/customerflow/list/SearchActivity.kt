/*
 * Runs a customer-name search screen on top of the customer-flow list presenter. A search action
 * on the input resets paging through initData. The presenter's callbacks then switch the loading
 * layout between loading, empty, success and error. Results go into one adapter that is built on
 * the first success and refreshed after that. XRefreshView's load-more asks for the next page with
 * the same keyword.
 */
package com.calbero.crmapp.workspace.customerflow.list

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.setStatusBarColor
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerSearchBinding
import com.calbero.crmapp.databinding.ListItemCustomerFlowBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.contract.ContractQueryBean
import com.weavey.loading.lib.LoadingLayout

class SearchActivity : BaseMvpActivity<CustomerFlowListContract.View, CustomerFlowListContract.Presenter>(), CustomerFlowListContract.View {



    override var mPresenter: CustomerFlowListContract.Presenter = CustomerFlowListPresenter()
    private lateinit var mDataBinding: ActivityCustomerSearchBinding
    private val mParam = ContractQueryBean(khMc = "")
    /**
     * Set only by a non-empty search action. The reload and load-more handlers read it, so they
     * depend on a search having run first.
     */
    lateinit var mKeyWord: String
    lateinit var mLayoutLoading: LoadingLayout
    private var mAdapter: BindingAdapter<CustomerFlowListBean, ListItemCustomerFlowBinding>? = null
    lateinit var mXRefreshView: XRefreshView
    private var mHasNextPage = false

    override fun getContentViewResId(): Int = R.layout.activity_customer_search

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mLayoutLoading = mDataBinding.layoutLoading
        // The screen stays in the empty state until the first search returns.
        mLayoutLoading.setStatus(LoadingLayout.Empty)
        // Reload repeats the last keyword through search, so it rechecks the network and starts
        // again from page 1.
        mLayoutLoading.setOnReloadListener { search(mKeyWord) }
        mDataBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
        setListener()
        configXRefreshView()
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener(), false)
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {

            }

            override fun onLoadMore(isSilence: Boolean) {
                // This screen always passes an empty string as the period.
                mPresenter.loadMore(mKeyWord, "")
            }
        }
    }

    private fun setListener() {
        mDataBinding.etSearch.hint = "请输入客户名称"
        mDataBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input is ignored, but the search action is still reported as handled.
                if (v.text.toString().isNotEmpty()) {
                    mKeyWord = v.text.toString()
                    search(mKeyWord)
                    v.clearFocus()
                    WidgetUtil.hideInputPad(this@SearchActivity)//搜索之后隐藏键盘
                }
                true
            } else {
                false
            }

        }
        mDataBinding.tvCancel.setOnClickListener { onBackPressed() }
    }

    private fun search(keyword: String) {
        if (NetworkUtil.isNetAvailable(this)) {
            mPresenter.initData(keyword, "", true)
        } else
            toastMessage("网络异常，稍后重试")
    }

    override fun onCustomerFlowListSuccess(list: MutableList<CustomerFlowListBean>, isComplete: Boolean) {
        mLayoutLoading.setStatus(LoadingLayout.Success)

        // The adapter is created once. Later results swap in the list and redraw everything,
        // because the presenter sends its whole accumulated list each time.
        if (null == mAdapter) {
            mAdapter = object : BindingAdapter<CustomerFlowListBean, ListItemCustomerFlowBinding>(list) {

                override fun onViewHolderBindOk(binding: ListItemCustomerFlowBinding, position: Int) {
                    // Tapping a row toggles its detail section and records the new expanded state
                    // in the bound item's isExport flag.
                    binding.root.setOnClickListener {
                        binding.llyContent.visibility = if (binding.llyContent.visibility == View.VISIBLE)
                            View.GONE
                        else
                            View.VISIBLE
                        binding.data?.isExport = binding.llyContent.visibility == View.VISIBLE
                    }
                }
            }
            mDataBinding.rvCustomer.adapter = mAdapter
        } else {
            mAdapter?.mItems = list
            mAdapter?.notifyDataSetChanged()
        }
        onViewHasNextPageOrNot(!isComplete)
    }

    /**
     * 是否有下一页，用于XRefreshView加载更多
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        // Passes true when there is no next page, which ends load-more. When a next page exists,
        // load-more stays available.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    override fun onCustomerFlowListEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onCustomerFlowListFailed(e: ApiException) {
        showMessage(e.message)
        // Only a failure during the full-screen loading state, as on a fresh search, becomes the
        // error state. A failed load-more keeps the list visible.
        if (mLayoutLoading.status == LoadingLayout.Loading) {
            mLayoutLoading.status = LoadingLayout.Error
        }
        // Keeps load-more enabled after a failure so the user can retry. The presenter has already
        // rolled a failed later page back.
        onViewHasNextPageOrNot(true)
    }

    /**
     * The presenter calls this with the server total before the list callback, so the count shows
     * even when the result is empty.
     */
    override fun setDataCount(size: Int) {
        mDataBinding.tvSearchCount.visibility = View.VISIBLE
        mDataBinding.tvSearchCount.text = String.format(
            getString(R.string.search_data_count),
            size
        )
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }
}
