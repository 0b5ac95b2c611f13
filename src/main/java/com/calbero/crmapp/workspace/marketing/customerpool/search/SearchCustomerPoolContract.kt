/*
 * Declares the view and presenter pair for a keyword search over customer pools, with one success
 * callback for each of the four pool kinds plus shared failure, empty-result and loading-indicator
 * callbacks.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.search

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.mine.MineCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.team.TeamCustomerBean

interface SearchCustomerPoolContract {

    interface View : BaseMvpView {
        /**
         * Each success callback gets the whole list gathered so far for that pool, isRefresh set
         * when page 1 was loaded, and total as the server reported it.
         */
        fun onSearchForMineSuccess(data: List<MineCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int)
        fun onSearchForDistributionSuccess(data: List<DistributionCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int)
        fun onSearchForCommunalSuccess(data: List<CommonCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int)
        fun onSearchForTeamSuccess(data: List<TeamCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int)
        fun onSearchFailed(e: ApiException)
        /**
         * Called instead of a success callback when page 1 comes back with no records.
         */
        fun noDataLayout()
        fun setLoadingIndicator(active: Boolean)
    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * Type selects the pool: 1, 2, 3 or 4; any other value sends no request.
         */
        fun refresh(keyword: String, type: Int)
        fun loadMore()
    }
}
