/*
 * Declares the view and presenter pair for a paged sales-detail list. The presenter loads a first
 * page or further pages for a gsId, depId and empId. The view is told of success, failure or empty
 * results.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.sale.salesdetail.SalesDetailBean

interface SalesDetailContract {
    interface View : BaseMvpView {
        fun onSalesDetailSuccess(list: List<SalesDetailBean>, isComplete: Boolean)
        fun onSalesDetailFailed(e: ApiException)
        fun onSalesDetailEmpty()
    }

    interface Presenter : BaseMvpPresenter<View> {

        /**
         * needLoading decides whether the view shows its loading state before the first request.
         */
        fun initData(gsId: String, depId: String, empId: String, needLoading: Boolean)
        fun loadMore(gsId: String, depId: String, empId: String)
        fun getSalesDetails(gsId: String, depId: String, empId: String)
    }
}
