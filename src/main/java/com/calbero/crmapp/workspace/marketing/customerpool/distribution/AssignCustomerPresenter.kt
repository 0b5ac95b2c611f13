/*
 * Sends one assignment request for the chosen customers and reports the outcome to the attached
 * view. assignCustomers shows the loading indicator and posts the joined IDs with the employee ID.
 * On the response it hides the indicator, then relays an error at once or reports success after a
 * delay. A view must be attached first, since its context is read with a non-null assertion.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import android.os.Handler
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class AssignCustomerPresenter : BaseMvpPresenterImpl<AssignCustomerContract.View>(),
        AssignCustomerContract.Presenter {

    override fun onAttachViewOk() {

    }

    /**
     *  分配客户
     * @param customerIds 客户ID
     * @param empId 员工ID
     */
    override fun assignCustomers(customerIds: List<String>, empId: String) {
        mView?.setLoadingIndicator(true)

        // 可能有多个
        val ids = customerIds.joinToString(",")

        val param = mutableMapOf<String, String>(
                "qzkhIds" to ids,
                "empId" to empId
        )

        RetrofitClient.getInstance(mView!!.getContext())
                .postAsync("api/cust/assignCustomers", param, object : SubObserver<String>("api/cust/assignCustomers") {
                    override fun onSuccess(t: String) {
                        mView?.setLoadingIndicator(false)
                        Handler().postDelayed({
                            mView?.onAssignCustomersSuccess()
                        }, 300)
                    }

                    override fun onError(e: ApiException) {
                        mView?.setLoadingIndicator(false)
                        mView?.onAssignCustomersFailed(e)
                    }
                })
    }
}
