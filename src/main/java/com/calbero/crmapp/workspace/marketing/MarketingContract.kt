/*
 * Pairs the marketing view and presenter: the presenter requests the customer summary and hands it
 * back through the view callback.
 */
package com.calbero.crmapp.workspace.marketing

import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface MarketingContract {
    interface View : BaseMvpView {
        fun onRequestCustomerSummaryCallback(summaryBean: CustomerPoolSummaryBean)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun requestCustomerSummary()
    }
}
