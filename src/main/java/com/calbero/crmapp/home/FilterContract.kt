/*
 * Declares the view and presenter roles for loading home filter data; the view separates a
 * failure, an empty list and a non-empty result.
 */
package com.calbero.crmapp.home

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface FilterContract {

    interface View : BaseMvpView {


        fun onGetFilterSuccess(list: List<HomeFilterBean>)

        fun onGetFilterFailed(e: ApiException)
        fun onGetFilterEmpty()

    }

    interface Presenter : BaseMvpPresenter<View> {

        fun getFilterData()
    }
}
