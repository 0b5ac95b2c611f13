/*
 * Declares the MVP contract for assigning customers to one employee. The view gets a loading
 * toggle plus success and failure callbacks, and the presenter takes the customer IDs and the
 * target employee ID.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface AssignCustomerContract {

    interface View : BaseMvpView {

        fun setLoadingIndicator(active: Boolean)

        fun onAssignCustomersSuccess()

        fun onAssignCustomersFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {

        /**
         *  分配客户
         * @param customerIds 客户ID
         * @param empId 员工ID
         */
        fun assignCustomers(customerIds: List<String>, empId: String)
    }
}
