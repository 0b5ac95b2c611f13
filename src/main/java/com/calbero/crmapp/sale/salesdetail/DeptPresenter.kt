/*
 * Posts gsId to api/common/deptList and reports to the attached view. Errors and empty lists go to
 * their own callbacks. A non-empty list is delivered with an added leading entry whose depId is
 * empty.
 */
package com.calbero.crmapp.sale.salesdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class DeptPresenter : BaseMvpPresenterImpl<DeptContract.View>(), DeptContract.Presenter {
    override fun getDept(gsId: String) {

        mView?.showLoading()
        // The view and its context must both be present here, or the !! throws before any request
        // is made.
        RetrofitClient.getInstance(mView!!.context!!).postAsync("api/common/deptList", mapOf("gsId" to gsId), object : SubObserver<ArrayList<DeptBean>>("api/common/deptList") {
            override fun onSuccess(t: ArrayList<DeptBean>) {
                if (t.isEmpty()) {
                    mView?.onGetDeptEmpty()
                } else {
                    // Prepend an "all departments" entry
                    (t as ArrayList<DeptBean>).add(0, DeptBean("", "全部", false))
                    mView?.onGetDeptSuccess(t)

                }
            }

            override fun onError(e: ApiException) {
                mView?.onGetDeptFailed(e)
            }
        })

    }

    override fun onAttachViewOk() {
    }
}
