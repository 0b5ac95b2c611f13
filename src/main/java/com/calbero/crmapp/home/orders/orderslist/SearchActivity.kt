/*
 * Runs a keyword search over orders. Pressing the keyboard's search action stores the keyword in
 * one shared request object and asks the presenter for results. The presenter answers through the
 * OrdersListContract.View callbacks, which update the count label, the LoadingLayout status, the
 * pull-to-refresh view and the list adapter. Pull-down refresh, the reload button and the search
 * action all reuse that request object, so every refresh repeats the last keyword. Load-more is
 * handed to the presenter with no parameters.
 */
package com.calbero.crmapp.home.orders.orderslist

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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
import com.calbero.crmapp.databinding.ListItemOrdersBinding
import com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailActivity
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.sale.salestotal.OrdersListContract
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

class SearchActivity : BaseMvpActivity<OrdersListContract.View, OrdersListContract.Presenter>(),
      OrdersListContract.View {
  override fun getContentViewResId(): Int = R.layout.activity_customer_search

  override var mPresenter: OrdersListContract.Presenter = OrdersListPresenter()
  private lateinit var mDataBinding: ActivityCustomerSearchBinding
  private lateinit var mAdapter: BindingAdapter<OrdersListBean, ListItemOrdersBinding>
  lateinit var mLayoutLoading: LoadingLayout
  lateinit var mXRefreshView: XRefreshView

  /**
   * search changes this object and refreshData reuses it, so every refresh or reload queries with
   * the most recent keyword.
   */
  private var mRequestParam = RequestOrdersParam()

  override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
    setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))
    mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
    mDataBinding.etSearch.hint = "请输入合同编号或客户名称"
    mLayoutLoading = mDataBinding.layoutLoading
    mLayoutLoading.setOnReloadListener { refreshData(true) }
    // Starts as Empty rather than Loading because nothing is requested until the user submits a
    // keyword.
    mLayoutLoading.setStatus(LoadingLayout.Empty)

    WidgetUtil.showInputPad(mDataBinding.etSearch)
    setListener()
    setAdapter(mDataBinding.rvCustomer)
    // mXRefreshView is only assigned here, after the listeners are set up, but the presenter
    // callbacks use it. That works because requests only start from user actions, which come after
    // onCreate finishes.
    configXRefreshView()
  }

  private fun refreshData(isNeedLoading: Boolean) {
    mPresenter.initData(mRequestParam, isNeedLoading)
  }


  override fun showLoading() {
    mLayoutLoading.setStatus(LoadingLayout.Loading)
  }

  override fun setDataCount(size: Int) {
    mDataBinding.tvSearchCount.visibility = View.VISIBLE
    mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
  }

  /**
   * Replaces the adapter's items with the whole received list. isComplete tells the refresh view
   * whether more pages can still be loaded.
   */
  override fun onOrdersListSuccess(list: MutableList<OrdersListBean>, isComplete: Boolean) {
    mXRefreshView.stopRefresh()
    mXRefreshView.setLoadComplete(isComplete, false)
    mLayoutLoading.setStatus(LoadingLayout.Success)
    mAdapter.mItems = list
  }

  override fun onOrdersListEmpty() {
    mXRefreshView.stopRefresh()
    mXRefreshView.setLoadComplete(false, false)
    mLayoutLoading.setStatus(LoadingLayout.Empty)
  }

  override fun onOrdersListFailed(e: ApiException) {
    mDataBinding.tvSearchCount.visibility = View.GONE
    // Only a request that left the layout in Loading falls back to the Error page. Any other
    // state, such as Success with the list still visible, is kept, and only the message is shown.
    if (mLayoutLoading.status == LoadingLayout.Loading) {
      mLayoutLoading.status = LoadingLayout.Error
    }
    showMessage(e.message)
    mXRefreshView.stopRefresh()
    mXRefreshView.setLoadComplete(false, false)
  }

  private fun configXRefreshView() {
    mXRefreshView = this.findViewById(R.id.xrv_refresh) as XRefreshView
    XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
  }

  private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
    return object : XRefreshView.SimpleXRefreshListener() {
      override fun onRefresh(isPullDown: Boolean) {
        // A pull-down gesture passes false for isNeedLoading, while the reload button and the
        // search action pass true.
        refreshData(!isPullDown)
      }

      override fun onLoadMore(isSilence: Boolean) {
        mPresenter.loadMore()
      }
    }
  }

  private fun setListener() {
    mDataBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // Empty input is ignored, but the action is still consumed by returning true, so nothing
        // is requested and the keyboard stays open.
        if (v.text.toString().isNotEmpty()) {
          search(v.text.toString())
          v.clearFocus()
          WidgetUtil.hideInputPad(this@SearchActivity)
        }
        true
      } else {
        false
      }
    }
    mDataBinding.tvCancel.setOnClickListener {
      onBackPressed()
    }
  }

  private fun search(keyword: String) {
    mRequestParam.keyword = keyword
    // The keyword is stored before the connectivity check, so even when offline, a later refresh
    // or reload uses it.
    if (NetworkUtil.isNetAvailable(this)) {
      mPresenter.initData(mRequestParam, true)
    } else {
      toastMessage("网络异常，稍后重试")
    }
  }

  private fun setAdapter(recyclerView: RecyclerView) {
    recyclerView.layoutManager = LinearLayoutManager(this@SearchActivity)
    mAdapter = object : BindingAdapter<OrdersListBean, ListItemOrdersBinding>(emptyList()) {
      override fun onViewHolderBindOk(binding: ListItemOrdersBinding, position: Int) {
        // The listener captures the position at bind time and reads mItems when clicked. It opens
        // the detail screen for the order at that index, passing its contractId under the "htxxId"
        // extra.
        binding.root.setOnClickListener {
          startActivity<OrdersDetailActivity>(
                "htxxId" to mItems[position].contractId
          )
        }
      }
    }
    recyclerView.adapter = mAdapter
  }


}
