/*
 * Shows a paged list of sales reports and opens a role-specific detail screen for a chosen day.
 * The presenter fetches pages and answers through onSalesReportSuccess, onSalesReportEmpty or
 * onSalesReportFailed, which stop the refresh animation and set the loading layout's state.
 * Pull-down refresh restarts from the first page and load-more asks for the next one, while the
 * list itself is kept in the presenter. When started from a push, onResume opens the detail screen
 * directly, cancels the list request and closes itself.
 */
package com.calbero.crmapp.message.salesreport

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemSalesReportBinding
import com.calbero.crmapp.getGRoleCode
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.startActivity

class SalesReportActivity : DefaultTitleBarActivity<SalesReportContract.View, SalesReportContract.Presenter>(), SalesReportContract.View {

    override var mPresenter: SalesReportContract.Presenter = SalesReportPresenter()
    private lateinit var mXRefreshView: XRefreshView
    private lateinit var mAdapter: BindingAdapter<SalesReportBean, ListItemSalesReportBinding>
    private lateinit var mLayoutLoading:LoadingLayout

    override fun getContentViewResId(): Int {
        return R.layout.activity_sales_report
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("销售简报")
    }

    override fun initView() {
        val rvSalesReport = findViewById<RecyclerView>(R.id.rv_sales_report)
        mLayoutLoading=findViewById(R.id.layout_loading)
        setAdapter(rvSalesReport)
        configXRefreshView()
        // Retry from the error or empty state refetches the current page without clearing the list
        // or resetting the page index.
        mLayoutLoading.setOnReloadListener {
            mPresenter.getSalesReport()
        }
    }

    override fun initData() {
        initData(true)
    }

    private fun initData(needLoading: Boolean) {
        mPresenter.initData(needLoading)
    }

    override fun onResume() {
        super.onResume()

        // Push launches carry is_from_push and a date extra, and the date is passed unchanged to
        // goToReportDetail.
        if (intent.getBooleanExtra("is_from_push", false)) {
            val stringExtra = intent.getStringExtra("date")
            goToReportDetail(stringExtra)
            // Drops any pending list request tagged with the list endpoint before the screen
            // closes.
            mPresenter.cancelRequest()
            finish()
        }
    }

    override fun showLoading() {
        mLayoutLoading.status=LoadingLayout.Loading
    }

    override fun onSalesReportSuccess(list: List<SalesReportBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(isComplete, false)
        mLayoutLoading.status=LoadingLayout.Success
        // The presenter passes its accumulated list, so this holds every page loaded so far, not
        // just the latest one.
        mAdapter.mItems = list
    }

    override fun onSalesReportEmpty() {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status=LoadingLayout.Empty
    }

    override fun onSalesReportFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status=LoadingLayout.Error
        ToastUtils.showToast(this, e.message)
    }


    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        val xRefreshListener = getXRefreshListener()
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener)
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down gesture passes false here, so it reloads from page one without
                // switching the layout to its loading state.
                initData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore()
            }
        }
    }

    private fun setAdapter(rvSalesReport: RecyclerView) {
        mAdapter = object : BindingAdapter<SalesReportBean, ListItemSalesReportBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemSalesReportBinding, position: Int) {
                // Keeps the text before the first space of showDate, so a value made of a date and
                // a time becomes just the date.
                val reportDate = mItems[position].showDate.split(" ")[0]
                binding.tvReportContent.text = "点击查看$reportDate" + "的销售简报"

                // Reformats sendTime from a pattern with seconds to one with minutes by parsing
                // and then formatting; a sendTime that does not match yyyy-MM-dd HH:mm:ss makes
                // parse throw ParseException.
                binding.tvReportTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(mItems[position].sendTime))
                binding.setOnClick(View.OnClickListener {
                    goToReportDetail(reportDate)
                })
            }
        }
        rvSalesReport.layoutManager = LinearLayoutManager(this)
        rvSalesReport.adapter = mAdapter
    }

    // Opens the report screen that matches the current user's role
    fun goToReportDetail(reportDate: String) {
        // Roles are matched by substring and the franchisee group is checked first, so a code that
        // contains roles from both groups opens the franchisee screen; with a null code or no
        // matching role nothing opens.
        val gRoleCode = getGRoleCode()
        if (gRoleCode != null) {
            if (gRoleCode.contains("CRM_ZGS_QDZJ") || gRoleCode.contains("CRM_ZGS_DQZ") || gRoleCode.contains("CRM_ZGS_QDJL")) {
                startActivity<ReportForFranchiseeActivity>("date" to reportDate)
            } else if (gRoleCode.contains("PORTAL_JGFZR_GWS") || gRoleCode.contains("PORTAL_XSZG_GWS") || gRoleCode.contains("PORTAL_XSJL_GWS") || gRoleCode.contains("PORTAL_XSGW_GWS")) {
                startActivity<ReportForSalesmanActivity>("date" to reportDate)
            }
        }
    }
}
