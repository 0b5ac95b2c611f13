/*
 * Defines the two roles of the paged franchisee sales report: the view asks for a first page or
 * further pages by report date, and the presenter reports back rows, an empty result or a failure.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface ReportForFranchiseeContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun initData(needLoading: Boolean, reportDate: String)

        fun loadMore(reportDate: String)

        fun getReportForFranchisee(reportDate: String)
    }

    interface View : BaseMvpView {
        fun onReportForFranchiseeFailed(e: ApiException)

        /**
         * isComplete tells the view that no further pages remain.
         */
        fun onReportForFranchiseeSuccess(list: List<ReportForFranchiseeBean>, isComplete: Boolean)

        fun onReportForFranchiseeEmpty()
    }
}
