/*
 * Contract between a presenter that transfers customers to one employee and a view that shows
 * loading state and the transfer's success or failure.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface TransferCustomerContract {
    // 公海池部分契约
    interface Presenter : BaseMvpPresenter<View> {
        /**
         * `customerIds` are sent to the server as one comma-joined string.
         */
        fun transferCustomers(customerIds: List<String>, empId: String)
    }

    // 公海池部分契约
    interface View : BaseMvpView {
        fun setLoadingIndicator(active: Boolean)
        fun onTransferCustomerSuccess()
        fun onTransferCustomerFailed(e: ApiException)

    }
}
