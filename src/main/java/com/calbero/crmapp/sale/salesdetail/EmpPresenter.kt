/*
 * Posts gsId and depId to api/common/empList and passes the answer to the attached view. Errors
 * and empty lists reach their own callbacks.
 */
package com.calbero.crmapp.sale.salesdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class EmpPresenter : BaseMvpPresenterImpl<EmpContract.View>(), EmpContract.Presenter {
    override fun getEmp(gsId: String, depId: String) {
        mView?.showLoading()
        // Needs an attached view with a context, or the !! throws before the request is sent.
        RetrofitClient.getInstance(mView!!.context!!).postAsync("api/common/empList", mapOf("gsId" to gsId, "depId" to depId), object : SubObserver<ArrayList<EmpBean>>("api/common/empList") {
            override fun onSuccess(t: ArrayList<EmpBean>) {
                if (t.isEmpty()) {
                    mView?.onGetEmpEmpty()
                } else {
                    // Prepend an "all employees" entry
                    t.add(0, EmpBean("", "全部", false))
                    mView?.onGetEmpSuccess(t)
                }
            }

            override fun onError(e: ApiException) {
                mView?.onGetEmpFailed(e)
            }
        })

    }

    override fun onAttachViewOk() {
    }
}
