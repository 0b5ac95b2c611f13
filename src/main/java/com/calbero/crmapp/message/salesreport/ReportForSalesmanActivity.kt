/*
 * Shows one salesman's daily sales report for the date given in the launching intent.
 * checkBundleArgs reads the date, setTitleBar shows it as a title-bar action, and
 * inflateContentViewDataBinding finds the loading layout. initData posts the date to the report
 * endpoint and binds the returned bean. The loading layout moves from Loading to Success or Error,
 * and its reload listener calls initData again.
 */
package com.calbero.crmapp.message.salesreport

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityReportForSalesmanBinding
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

class ReportForSalesmanActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    private lateinit var mLayoutLoading: LoadingLayout
    /**
     * Lateinit and set only in checkBundleArgs, so setTitleBar and initData rely on that method
     * having run first.
     */
    private lateinit var mReportDate: String
    /**
     * The presenter does no work; this activity makes its own request in initData.
     */
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override fun setTitleBar(titleBar: TitleBar?) {
        if (null != titleBar) {
            titleBar.setTitle("销售简报")
            titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
            // The action shows the report date as its text, and tapping it does nothing.
            titleBar.addAction(object : TitleBar.TextAction(mReportDate) {
                override fun performAction(view: View) {
                }
            })
        }
    }

    override fun getContentViewResId(): Int = R.layout.activity_report_for_salesman

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate<ActivityReportForSalesmanBinding>(layoutInflater, contentViewResId, container, false)
        mLayoutLoading = mDataBinding!!.root.findViewById(R.id.layout_loading) as LoadingLayout
        // A reload repeats the whole request with the same date.
        mLayoutLoading.setOnReloadListener { initData() }
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        mReportDate = intent.getStringExtra("date")
        return super.checkBundleArgs(bundle)
    }

    override fun initData() {
        // Loading is shown before the request starts, and each callback below replaces it with
        // Success or Error.
        mLayoutLoading.setStatus(LoadingLayout.Loading)
        RetrofitClient.getInstance(this).postAsync("api/sales/dailySalesReportForSales",
                mapOf("date" to mReportDate),
                object : SubObserver<ReportForSalesmanBean>("api/sales/dailySalesReportForSales") {
                    override fun onSuccess(t: ReportForSalesmanBean) {
                        // The status is switched before the bean is bound to the layout through
                        // its data variable.
                        mLayoutLoading.setStatus(LoadingLayout.Success)
                        (mDataBinding as ActivityReportForSalesmanBinding).setData(t)
                    }

                    override fun onError(e: ApiException) {
                        // On failure the Error status stays visible and a network-error toast is
                        // shown.
                        mLayoutLoading.setStatus(LoadingLayout.Error)
                        toastMessage(getString(R.string.tip_net_exception))
                    }
                })
    }
}
