/*
 * Declares the contract for the communal customer pool screen: the presenter loads filter options
 * and pages of customers, and the view receives pages, the empty state, failures and filter data.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.communal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam

interface CommunalCustomerPoolContract {

    interface Presenter : BaseMvpPresenter<View> {
        fun requestAreaData()
        fun refresh(param: RequestCustomerPoolParam)
        fun loadMore()
        fun pullToRefresh(param: RequestCustomerPoolParam)
    }

    interface View : BaseMvpView {
        fun setLoadingIndicator(active: Boolean)
        fun noDataLayout()
        /**
         * Delivers one page of customers, with flags for whether it came from a refresh and
         * whether more pages follow, plus the total count.
         */
        fun onSearchForCommunalSuccess(data: MutableList<CommonCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int)
        fun onSearchFailed(e: ApiException)
        fun requestAreaDataCallback(areaData:List<FilterAttributeBean>, industryData:List<FilterAttributeBean>, intentionalityData:List<FilterAttributeBean>)
    }
}
