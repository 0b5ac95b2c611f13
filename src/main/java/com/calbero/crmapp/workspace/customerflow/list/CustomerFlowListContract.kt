/*
 * Defines the MVP contract for the paged customer-flow list: the presenter takes a keyword and
 * period, and the view receives the accumulated list, an empty state or an API failure.
 */
package com.calbero.crmapp.workspace.customerflow.list

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface CustomerFlowListContract {
    interface View : BaseMvpView {
        fun onCustomerFlowListSuccess(list: MutableList<CustomerFlowListBean>, isComplete: Boolean)
        fun onCustomerFlowListEmpty()
        fun onCustomerFlowListFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun initData(keyword: String, period: String, needLoading: Boolean)
        fun getCustomerFlowList(keyword: String, period: String)
        fun loadMore(keyword: String, period: String)
    }
}
