/*
 * MVP contract for CallValidActivity: the presenter exposes initData, getCallValid and loadMore,
 * and the view receives one of three outcomes: a list of rows, an empty signal, or an
 * ApiException.
 */
package com.calbero.crmapp.sale.callvalid

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface CallValidContract {
    interface View : BaseMvpView {
        fun onCallValidSuccess(list: List<CallValidBean>)

        fun onCallValidFailed(e: ApiException)

        fun onCallValidEmpty()
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getCallValid()

        fun loadMore()

        fun initData()
    }
}
