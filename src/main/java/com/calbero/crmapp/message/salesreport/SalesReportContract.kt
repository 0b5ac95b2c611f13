/*
 * Pairs the screen's callbacks with the presenter's commands: the view gets a success with the
 * accumulated list and a completion flag, an empty result, or an error.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface SalesReportContract {
    interface View: BaseMvpView {
        fun onSalesReportSuccess(list: List<SalesReportBean>, isComplete: Boolean)
        fun onSalesReportEmpty()
        fun onSalesReportFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getSalesReport()
        fun initData(needLoading: Boolean)
        fun loadMore()
    }
}
