/*
 * Defines the customer flow detail screen's contract: the presenter starts the load, and the view
 * receives a CustomerFlowBean, an empty notice or an ApiException.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean

/**
 * 客户流详情Contract
 */
interface CustomerFlowDetailContract {
    interface View : BaseMvpView {
        fun onDetailSuccess(data: CustomerFlowBean)
        fun onDetailEmpty()
        fun onDetailFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getCustomerFlowDetail()
    }
}
