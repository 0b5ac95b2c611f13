/*
 * Defines the employee lookup exchange: getEmp takes a gsId and a depId, and the view hears back
 * through a filled list, an empty result or an ApiException.
 */
package com.calbero.crmapp.sale.salesdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface EmpContract {
    interface Presenter : BaseMvpPresenter<EmpContract.View> {
        fun getEmp(gsId: String, depId: String)
    }

    interface View : BaseMvpView {
        fun onGetEmpSuccess(list: List<EmpBean>)
        fun onGetEmpEmpty()
        fun onGetEmpFailed(e: ApiException)
    }
}
