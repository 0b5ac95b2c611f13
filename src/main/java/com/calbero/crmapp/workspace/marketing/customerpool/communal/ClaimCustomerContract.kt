/*
 * Defines the presenter and view pair for claiming customers: the presenter takes customer ids,
 * and the view receives loading, success and failure callbacks.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.communal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface ClaimCustomerContract {

    interface Presenter : BaseMvpPresenter<View> {

        fun claimCustomers(customerIds: List<String>)


    }

    interface View : BaseMvpView {

        fun setLoadingIndicator(active: Boolean)

        fun onClaimCustomersSuccess()

        fun onClaimCustomersFailed(e: ApiException)
    }
}
