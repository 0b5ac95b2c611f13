/*
 * Pairs the sales summary screen's presenter and view: the presenter loads or pages the data and
 * reports back through the view's success, failure or empty callbacks.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface SalesTotalContract {

    interface Presenter : BaseMvpPresenter<View> {

        fun initData(isNeedLoading: Boolean)

        fun loadMore()

        fun getSalesSummary()
    }

    interface View : BaseMvpView {

        fun onSalesSummarySuccess(list: List<SalesTotalBean>, isComplete: Boolean)

        fun onSalesSummaryFailed(e: ApiException)

        fun onSalesSummaryEmpty()


    }
}
