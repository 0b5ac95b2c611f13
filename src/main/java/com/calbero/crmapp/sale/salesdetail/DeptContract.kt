/*
 * Defines the department lookup exchange: getDept takes a gsId, and the view hears back through a
 * filled list, an empty result or an ApiException.
 */
package com.calbero.crmapp.sale.salesdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface DeptContract {
    interface Presenter : BaseMvpPresenter<DeptContract.View> {
        fun getDept(gsId: String)
    }

    interface View : BaseMvpView {
        fun onGetDeptSuccess(list: List<DeptBean>)
        fun onGetDeptEmpty()
        fun onGetDeptFailed(e: ApiException)
    }
}
