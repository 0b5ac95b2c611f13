/*
 * Defines how a screen that recycles team customers talks to its presenter: the view passes
 * customer IDs to recycleCustomers and gets loading, success or failure callbacks.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.team

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface RecycleCustomerContract {

    interface Presenter : BaseMvpPresenter<View> {
        fun recycleCustomers(customerIds:List<String>)
    }
    interface View : BaseMvpView {
        fun setLoadingIndicator(active: Boolean)
        fun noDataLayout()
        fun onRecycleCustomerFailed(e: ApiException)
        fun onRecycleCustomerSuccess()
    }
}
