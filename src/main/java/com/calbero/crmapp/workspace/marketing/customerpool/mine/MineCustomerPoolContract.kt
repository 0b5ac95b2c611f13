/*
 * Defines the MVP contract for the screen listing the user's own customer pool. The presenter
 * takes paged search, area-data, reserve and release requests, and the view receives the results.
 * Paging is split into refresh, pullToRefresh and loadMore, and all three deliver their rows
 * through onSearchForMineSuccess. Reserve and release each have their own success and failure
 * callbacks.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.mine

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam

interface MineCustomerPoolContract {
    interface Presenter : BaseMvpPresenter<MineCustomerPoolContract.View> {
        fun loadMore()
        fun refresh(param: RequestCustomerPoolParam)
        fun pullToRefresh(param: RequestCustomerPoolParam)
        fun requestAreaData()
        /**
         * yyDate is a single date that applies to every id in customerIds for this call.
         */
        fun reserveCustomers(customerIds: List<String>, yyDate: String)
        fun releaseCustomers(customerIds: List<String>)
    }


    interface View : BaseMvpView {
        /**
         * isRefresh tells a refreshed first page apart from an appended loadMore page, and
         * hasNextPage and total describe what remains to page through.
         */
        fun onSearchForMineSuccess(
            data: List<MineCustomerBean>,
            isRefresh: Boolean,
            hasNextPage: Boolean,
            total: Int
        )

        fun onSearchFailed(e: ApiException)

        fun setLoadingIndicator(active: Boolean)
        fun noDataLayout()

        /**
         * Delivers the area options and the intentionality options together in one callback, with
         * no matching failure callback.
         */
        fun requestAreaDataCallback(
            areaData: List<FilterAttributeBean>,
            intentionalityData: List<FilterAttributeBean>
        )

        fun onReserveCustomerSuccess()

        fun onReserveCustomerFailed(e: ApiException)

        fun onReleaseCustomerSuccess()

        fun onReleaseCustomerFailed(e: ApiException)

    }
}
