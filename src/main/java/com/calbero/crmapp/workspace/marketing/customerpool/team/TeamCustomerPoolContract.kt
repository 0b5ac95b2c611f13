/*
 * Defines the team customer pool screen contract: the presenter runs a query for pull-to-refresh
 * or full reload, loads further pages, and fetches filter options.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.team

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam

interface TeamCustomerPoolContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun pullToRefresh(param: RequestCustomerPoolParam)
        fun loadMore()
        fun requestAreaData()
        /**
         * 重新加载整个页面
         */
        fun refresh(param: RequestCustomerPoolParam)
    }
    interface View : BaseMvpView {
        fun setLoadingIndicator(active: Boolean)
        fun noDataLayout()
        fun onSearchFailed(e: ApiException)
        /**
         * Each page of results comes with an isRefresh flag, a hasNextPage flag and the total
         * count, so the view can choose between replacing and appending.
         */
        fun onSearchForTeamSuccess(data: List<TeamCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int)
        /**
         * The three filter option lists arrive together in one callback.
         */
        fun requestAreaDataCallback(areaData: List<FilterAttributeBean>, personBelongData: List<FilterAttributeBean>, intentionalityData: List<FilterAttributeBean>)
    }
}
