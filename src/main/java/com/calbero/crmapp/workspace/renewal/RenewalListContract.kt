/*
 * Defines the MVP contract for the renewal list screen. The presenter loads a first page
 * (optionally showing loading) or further pages from a RequestRenewalParam and fetches tax
 * consultants. The view receives each outcome through its own callback: data, empty or failure.
 */
package com.calbero.crmapp.workspace.renewal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean

interface RenewalListContract {

    interface Presenter : BaseMvpPresenter<View> {
        fun initData(param: RequestRenewalParam, needLoading: Boolean)
        fun loadMore(param: RequestRenewalParam)
        fun getTaxConsultants()
    }

    interface View : BaseMvpView {

        fun onRenewalListSuccess(list: MutableList<CustomerListBean>, isComplete: Boolean)

        fun onRenewalListEmpty()

        fun onTaxConsultantsResult(list: MutableList<FilterAttributeBean>)

        fun onRenewalListFailed(e: ApiException)
    }
}
