/*
 * Connects the paged customer list screen to its presenter: initData starts a query and loadMore
 * extends it page by page, while getTaxConsultants separately supplies consultant filter options.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean
import com.calbero.crmapp.workspace.customer.customerlist.RequestCustomerParam

/**
 * description 客户列表 契约类
 *
 */
interface CustomerListContract {
    interface View : BaseMvpView {
        /**
         * list holds every row loaded so far, not just the newest page; in the presenter,
         * isComplete is true once its size equals the server's total.
         */
        fun onCustomerListSuccess(list: MutableList<CustomerListBean>, isComplete: Boolean)
        fun onCustomerListEmpty()
        fun onCustomerListFailed(e: ApiException)
        fun onTaxConsultantsResult(list: List<FilterAttributeBean>)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun initData(param: RequestCustomerParam, needLoading: Boolean)
        fun loadMore()
        fun getTaxConsultants()
    }
}
