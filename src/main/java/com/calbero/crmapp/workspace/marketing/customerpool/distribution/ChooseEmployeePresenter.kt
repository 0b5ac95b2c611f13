/*
 * Fetches the employees available for customer assignment by posting an empty request, showing the
 * view's loading state during the call and passing either the employee list or the error message
 * back to the attached view.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.marketing.customerpool.team.PersonBelongBean

class ChooseEmployeePresenter : BaseMvpPresenterImpl<ChooseEmployeeContract.View>(),
    ChooseEmployeeContract.Presenter {
    override fun searchEmployees() {
        mView?.showLayoutLoading(true)
        // The `!!` throws if no view is attached when the search starts, but the callbacks use
        // `?.`, so a view detached before the response receives nothing.
        RetrofitClient.getInstance(mView!!.context)
            .postAsync(
                "api/cust/getEmpToAssign", emptyMap<String, String>(),
                object : SubObserver<List<PersonBelongBean>>("api/cust/getEmpToAssign") {
                    override fun onSuccess(t: List<PersonBelongBean>) {
                        mView?.showLayoutLoading(false)
                        mView?.searchEmployeesResult(t.toMutableList())
                    }

                    override fun onError(e: ApiException) {
                        // Loading is cleared on the error path as well, so the indicator does not
                        // stay visible after a failed request.
                        mView?.showLayoutLoading(false)
                        mView?.showError(e.message)
                    }
                }
            )
    }

    override fun onAttachViewOk() {
    }
}
