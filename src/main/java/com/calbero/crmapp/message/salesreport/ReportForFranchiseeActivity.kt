/*
 * Shows the franchisee sales report for the date passed in the "date" intent extra. The presenter
 * fetches the data, and its callbacks stop the pull-to-refresh view, switch the LoadingLayout
 * status and replace the adapter's items. Pull-down refresh and load-more are routed back to the
 * presenter together with the same date.
 */
package com.calbero.crmapp.message.salesreport

import android.os.Bundle
import android.support.v4.content.ContextCompat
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
import com.calbero.crmapp.databinding.ListItemReportForFranchiseeBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

/**
 * 销售简报-加盟店
 */
class ReportForFranchiseeActivity : DefaultTitleBarActivity<ReportForFranchiseeContract.View, ReportForFranchiseeContract.Presenter>(), ReportForFranchiseeContract.View {

    override var mPresenter: ReportForFranchiseeContract.Presenter = ReportForFranchiseePresenter()

    private lateinit var mAdapter: BindingAdapter<ReportForFranchiseeBean, ListItemReportForFranchiseeBinding>
    private lateinit var mXRefreshView: XRefreshView
    private lateinit var mLayoutLoading: LoadingLayout
    /**
     * setTitleBar, initView and initData all read this field, so it must be assigned in
     * checkBundleArgs before them, or the lateinit access throws.
     */
    private lateinit var mReportDate:String

    override fun getContentViewResId() = R.layout.activity_report_for_franchisee

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.run {
            setTitle("销售简报")
            setActionTextColor(ContextCompat.getColor(this@ReportForFranchiseeActivity, R.color.C7))
            // The date is shown as a text action at the right of the title bar.
            addAction(object : TitleBar.TextAction(mReportDate) {
                override fun performAction(view: View) {
                }
            })
        }
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // getStringExtra returns null when the extra is absent, and that null cannot be stored in
        // this non-null field.
        mReportDate = intent.getStringExtra("date")
        return super.checkBundleArgs(bundle)
    }

    override fun initView() {

        val rvReport = findViewById<RecyclerView>(R.id.rv_sales_report)
        mLayoutLoading = findViewById(R.id.layout_loading)

        setAdapter(rvReport)

        configXRefreshView()

        // Reload fetches again for the current date without going through initData, so the page
        // state and the loading view are not reset here.
        mLayoutLoading.setOnReloadListener {

            mPresenter.getReportForFranchisee(mReportDate)
        }

    }

    override fun initData() {
        initData(true)
    }

    private fun initData(needLoading: Boolean) {
        mPresenter.initData(needLoading, mReportDate)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun setDataCount(size: Int) {
        // The item count is formatted into the search_data_count string resource, and the label
        // only becomes visible once a count arrives.
        findViewById<TextView>(R.id.tv_search_count).text = String.format(getString(R.string.search_data_count), size)
        findViewById<TextView>(R.id.tv_search_count).visibility = View.VISIBLE
    }

    override fun onReportForFranchiseeSuccess(list: List<ReportForFranchiseeBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        // isComplete tells the refresh view whether more pages remain, so load-more stops after
        // the last page.
        mXRefreshView.setLoadComplete(isComplete, false)
        mLayoutLoading.status = LoadingLayout.Success
        // The adapter gets the full list each time rather than appending to what it already holds.
        mAdapter.mItems = list
    }

    override fun onReportForFranchiseeEmpty() {
        mXRefreshView.stopRefresh()
        // Only the refresh is stopped here, and the adapter keeps whatever items it had.
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onReportForFranchiseeFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status = LoadingLayout.Error
        // The error message is shown in a toast, on top of the error state of the loading layout.
        ToastUtils.showToast(this, e.message)
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down passes needLoading false, so only the refresh header shows. Other
                // refresh triggers switch the LoadingLayout to its loading state.
                initData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore(mReportDate)
            }
        }
    }

    private fun setAdapter(rvReportForFranchisee:RecyclerView){
        // The adapter starts empty, and rows are bound by the binding layout, with no extra
        // per-row work in onViewHolderBindOk.
        mAdapter = object : BindingAdapter<ReportForFranchiseeBean, ListItemReportForFranchiseeBinding>(listOf()) {
            override fun onViewHolderBindOk(binding: ListItemReportForFranchiseeBinding, position: Int) {
            }
        }
        rvReportForFranchisee.layoutManager = LinearLayoutManager(this)
        rvReportForFranchisee.adapter = mAdapter

    }
}
