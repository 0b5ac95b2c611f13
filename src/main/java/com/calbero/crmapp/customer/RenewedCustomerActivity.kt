/*
 * Screen listing renewed customers. initView sets up the RecyclerView adapter, the pull refresh
 * view and the reload listener of the loading layout, and initData then asks the presenter for the
 * first page with a loading state. The presenter reports back through showLoading, setDataCount
 * and the success, empty and failed callbacks. Each of these sets the status of the loading layout
 * and whether the count label is shown. The lateinit views are assigned only in initView, so the
 * callbacks depend on initView having run first.
 */
package com.calbero.crmapp.customer

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemRenewedCustomerBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

class RenewedCustomerActivity :
    DefaultTitleBarActivity<RenewedCustomerContract.View, RenewedCustomerContract.Presenter>(),
    RenewedCustomerContract.View {
    /**
     * The presenter is created along with the activity, so it exists before initView or initData
     * run.
     */
    override var mPresenter: RenewedCustomerContract.Presenter = RenewedCustomerPresenter()

    /**
     * Assigned in setAdapter during initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BindingAdapter<RenewedCustomerBean, ListItemRenewedCustomerBinding>

    override fun getContentViewResId(): Int {
        return R.layout.activity_renewal_customer
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("已续费客户")
    }

    lateinit var mLayoutLoading: LoadingLayout

    override fun initView() {
        val rvRenewedCustomer = findViewById(R.id.rv_renewal_customer) as RecyclerView
        mLayoutLoading = findViewById(R.id.layout_loading) as LoadingLayout
        setAdapter(rvRenewedCustomer)
        configXRefreshView()
        // Reload from the error or empty status calls getRenewedCustomer directly, skipping
        // initData and its loading request.
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View) {
                mPresenter.getRenewedCustomer()
            }
        })
    }

    override fun initData() {
        refreshData(true)
    }

    private fun refreshData(needLoading: Boolean) {
        mPresenter.initData(needLoading)
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    override fun setDataCount(total: Int) {
        val tvDataCount = findViewById(R.id.tv_data_count) as TextView
        // The count string resource is formatted with total as its argument, so a total of 10 puts
        // 10 into that text.
        tvDataCount.text = String.format(getString(R.string.renewal_data_count), total)
    }


    override fun onRenewedCustomerSuccess(list: List<RenewedCustomerBean>, isComplete: Boolean) {
        // Ends any pull-down animation. isComplete then tells the refresh view whether more pages
        // can still be loaded.
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(isComplete, false)
        (findViewById(R.id.tv_data_count) as TextView).visibility = View.VISIBLE
        mLayoutLoading.setStatus(LoadingLayout.Success)
        // Replaces the adapter's rows with the list passed in, rather than adding to the current
        // rows.
        mAdapter.setMItems(list)
    }

    /**
     * An empty result still shows the count label and switches the layout to its empty status.
     */
    override fun onRenewedCustomerEmpty() {
        (findViewById(R.id.tv_data_count) as TextView).visibility = View.VISIBLE
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    /**
     * On failure the count label is removed from the layout, the error status allows a reload, and
     * the exception message is shown as a toast.
     */
    override fun onRenewedCustomerFailed(e: ApiException) {
        (findViewById(R.id.tv_data_count) as TextView).visibility = View.GONE
        mLayoutLoading.setStatus(LoadingLayout.Error)
        ToastUtils.showToast(this, e.message)
    }

    lateinit var mXRefreshView: XRefreshView

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down passes false, so the loading status does not cover the pull
                // indicator. Any other refresh trigger passes true and shows the loading status.
                refreshData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // Paging is left to the presenter, which reports back through the same success,
                // empty and failed callbacks.
                mPresenter.loadMore()
            }
        }
    }

    private fun setAdapter(rvRenewedCustomer: RecyclerView) {
        // The adapter starts with no rows until the first success callback. The bind hook adds no
        // work for each row.
        mAdapter = object : BindingAdapter<RenewedCustomerBean, ListItemRenewedCustomerBinding>(emptyList()) {
            override fun onViewHolderBindOk(
                binding: ListItemRenewedCustomerBinding,
                position: Int
            ) {
            }
        }
        // LinearLayoutManager(this) gives a vertical list.
        rvRenewedCustomer.layoutManager = LinearLayoutManager(this)
        rvRenewedCustomer.adapter = mAdapter
    }

}
