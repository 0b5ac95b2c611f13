/*
 * Shows the expiring-customer list ("到期客户") in a RecyclerView inside an XRefreshView, which
 * handles pull-to-refresh and load-more, with a LoadingLayout covering the loading, empty and
 * error states. initView looks up the views and wires the listeners, then initData asks the
 * presenter to load. The presenter answers through the Contract.View callbacks, which update the
 * refresh view, the count label, the loading status and the adapter rows. Pull-down refresh and
 * load-more go back to the presenter, and the reload action in the loading layout calls
 * getRenewalCustomer.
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
import com.calbero.crmapp.databinding.ListItemRenewalCustomerBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

/**
 * <pre>
 *     desc   : 到期客户页面
 * </pre>
 */
class RenewalCustomerActivity : DefaultTitleBarActivity<RenewalCustomerContract.View, RenewalCustomerContract.Presenter>(),
        RenewalCustomerContract.View {

    /**
     * The presenter is created when the activity is constructed, so it exists before the base
     * class calls initView or initData.
     */
    override var mPresenter: RenewalCustomerContract.Presenter = RenewalCustomerPresenter()

    lateinit var mLayoutLoading: LoadingLayout

    private lateinit var mAdapter: BindingAdapter<RenewalCustomerBean, ListItemRenewalCustomerBinding>

    lateinit var mXRefreshView: XRefreshView

    override fun getContentViewResId(): Int {
        return R.layout.activity_renewal_customer
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("到期客户")
    }

    /**
     * Assigns both lateinit views and the adapter. The view callbacks use them, so a callback
     * arriving before this runs would throw.
     */
    override fun initView() {
        val rvRenewalCustomer = findViewById<RecyclerView>(R.id.rv_renewal_customer)
        mLayoutLoading = findViewById(R.id.layout_loading)
        setAdapter(rvRenewalCustomer)
        configXRefreshView()

        // Retry calls getRenewalCustomer directly, bypassing initData and its needLoading flag.
        mLayoutLoading.setOnReloadListener {
            mPresenter.getRenewalCustomer()
        }
    }

    override fun initData() {
        initData(true)
    }

    private fun initData(needLoading: Boolean) {
        mPresenter.initData(needLoading)
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    override fun setDataCount(total: Int) {
        // Fills the renewal_data_count format string with the total count from the presenter.
        findViewById<TextView>(R.id.tv_data_count).text = String.format(getString(R.string.renewal_data_count), total)
    }

    override fun onRenewalCustomerSuccess(list: List<RenewalCustomerBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        // Passes the presenter's isComplete flag through, so the refresh view knows whether
        // load-more has pages left.
        mXRefreshView.setLoadComplete(isComplete, false)

        findViewById<TextView>(R.id.tv_data_count).visibility = View.VISIBLE
        mLayoutLoading.setStatus(LoadingLayout.Success)
        // The list given becomes the adapter's item set, replacing whatever it held before.
        mAdapter.setMItems(list)
    }

    override fun onRenewalCustomerEmpty() {
        findViewById<TextView>(R.id.tv_data_count).visibility = View.VISIBLE
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onRenewalCustomerFailed(e: ApiException) {
        // The count label is hidden only on failure; the success and empty callbacks make it
        // visible again.
        findViewById<TextView>(R.id.tv_data_count).visibility = View.GONE
        mLayoutLoading.setStatus(LoadingLayout.Error)
        ToastUtils.showToast(this, e.message)
    }

    /**
     * 配置XRefreshView
     */
    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                //为真则是初次加载，需要显示loading动画，刷新则不需要显示loading
                initData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore()
            }
        }
    }

    private fun setAdapter(rvRenewalCustomer: RecyclerView) {
        // Starts with an empty list, so nothing is shown until the first successful load.
        mAdapter = object : BindingAdapter<RenewalCustomerBean, ListItemRenewalCustomerBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemRenewalCustomerBinding, position: Int) {
            }

        }
        rvRenewalCustomer.layoutManager = LinearLayoutManager(this)
        rvRenewalCustomer.adapter = mAdapter
    }
}
