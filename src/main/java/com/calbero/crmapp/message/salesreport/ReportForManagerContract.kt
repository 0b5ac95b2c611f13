/*
 * Defines the MVP contract for the manager report: the presenter is asked for one date's report
 * and answers the view through the success, failure or empty callbacks.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface ReportForManagerContract {
    interface View : BaseMvpView {
        fun onReportForManagerSuccess(list: List<ReportForManagerBean>)

        fun onReportForManagerFailed(e: ApiException)

        /**
         * Used when a request succeeds but returns no rows, so the view can show an empty state
         * rather than an empty list.
         */
        fun onReportForManagerEmpty()
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getReportForManager(date: String)
    }
}
