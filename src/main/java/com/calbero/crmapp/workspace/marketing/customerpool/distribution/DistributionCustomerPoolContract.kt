/*
 * Declares the two roles for the customer-pool distribution list. The presenter loads pages
 * through refresh, pullToRefresh or loadMore, and fetches area filter data. The view receives
 * results with refresh, next-page and total information, along with errors, an empty-state call
 * and the area data.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam

interface DistributionCustomerPoolContract {
    interface View : BaseMvpView {
        fun setLoadingIndicator(active: Boolean)

        fun requestAreaDataCallback(areaData: List<FilterAttributeBean>)

        /**
         * A single callback serves both refreshes and appended pages, and isRefresh tells them
         * apart.
         */
        fun onSearchForDistributionSuccess(data: List<DistributionCustomerBean>, isRefresh: Boolean,
                             hasNextPage: Boolean, total: Int)

        fun onSearchFailed(e: ApiException)
        fun noDataLayout()

    }
    /**
     * loadMore takes no parameter, unlike both refresh methods.
     */
    interface Presenter : BaseMvpPresenter<View> {
        /** 下拉刷新 */
        fun pullToRefresh(param: RequestCustomerPoolParam)
        /** 刷新数据 */
        fun refresh(param: RequestCustomerPoolParam)
        /** 加载更多 */
        fun loadMore()
        /** 请求地区数据 */
        fun requestAreaData()
    }
}
