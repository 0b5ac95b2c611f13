/*
 * Fetches the area list used for filtering and pages through customer pool records to be
 * distributed, reporting each result to the attached view. Area data is turned into filter beans
 * and kept in the shared global `gAreaOfCustomerFilterBeanList`. `refresh` and `pullToRefresh`
 * store the query and load page 1, and `loadMore` reuses the stored query for the next page only
 * while `totalPages` allows it. The page index, the total count and the accumulated rows change
 * only when a page request succeeds. The view is always handed the whole accumulated list, not
 * just the newest page.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.gAreaOfCustomerFilterBeanList
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.marketing.customerpool.AreaOfCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam

class DistributionCustomerPoolPresenter :
    BaseMvpPresenterImpl<DistributionCustomerPoolContract.View>(),
    DistributionCustomerPoolContract.Presenter {
    /**
     * Total record count taken from the page 1 response; stays 0 until a first page succeeds, so
     * `hasNextPage` is false before that.
     */
    private var mTotalRecordForKeyword = 0
    /**
     * Last page that loaded successfully; a failed `loadMore` leaves it unchanged, so retrying
     * asks for the same page again.
     */
    private var mPageIndex = 1
    /**
     * Query reused by `loadMore`; replaced whenever `refresh` or `pullToRefresh` is called.
     */
    private var mParam: RequestCustomerPoolParam = RequestCustomerPoolParam.default()
    /**
     * Rows from every page loaded so far; this same list instance is passed to the view on every
     * success.
     */
    private var mDistributionData = mutableListOf<DistributionCustomerBean>()

    override fun onAttachViewOk() {

    }

    override fun requestAreaData() {
        mView?.setLoadingIndicator(true)
        RetrofitClient.getInstance(mView!!.context).postAsync(
            "api/common/getAreaList",
            emptyMap<String, Any>(), object :
                SubObserver<List<AreaOfCustomerBean>>("api/common/getAreaList") {
                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                   mView?.showError(e.message)
                    mView?.requestAreaDataCallback(emptyList())
                }

                override fun onSuccess(t: List<AreaOfCustomerBean>) {
                    val filterBeanList = mutableListOf<FilterAttributeBean>()
                    // An empty response leaves the global untouched, so a previously stored area
                    // list still reaches the view below.
                    if (t.isNotEmpty()) {
                        t.forEach {
                            // Each area's code serves as both the filter id and its value, and its
                            // name is the label.
                            filterBeanList.add(
                                FilterAttributeBean(
                                    it.code,
                                    it.name,
                                    value = it.code
                                )
                            )
                        }
                        gAreaOfCustomerFilterBeanList = filterBeanList
                    }

                    mView?.setLoadingIndicator(false)
                    // If the result was empty and no area list was ever stored in the global, the
                    // empty list is delivered.
                    mView?.requestAreaDataCallback(gAreaOfCustomerFilterBeanList ?: filterBeanList)
                }
            }
        )
    }

    /**
     * Differs from `pullToRefresh` only in showing the loading indicator before the request.
     */
    override fun refresh(param: RequestCustomerPoolParam) {
        mParam = param
        searchCustomerPool(mParam, 1, true)
    }

    override fun pullToRefresh(param: RequestCustomerPoolParam) {
        mParam = param
        searchCustomerPool(mParam, 1, false)
    }

    override fun loadMore() {
        // For example, with page 3 loaded and 3 total pages, nothing is requested.
        if (hasNextPage())
            searchCustomerPool(mParam, mPageIndex + 1, false)
    }

    /**
     * 获取总页数
     */
    private fun totalPages(): Int {
        // Example with pageSize 20: a total of 45 gives remainder 5, so 2 + 1 = 3 pages; a total
        // of 40 gives 2; a total of 0 gives 0 pages.
        var totalPage = 1
        if (mTotalRecordForKeyword % mParam!!.pageSize == 0) {
            totalPage = mTotalRecordForKeyword / mParam.pageSize
        } else if (mTotalRecordForKeyword % mParam.pageSize > 0) {
            totalPage = mTotalRecordForKeyword / mParam.pageSize + 1
        }
        return totalPage
    }

    /**
     * 是否还有下一页
     */
    private fun hasNextPage(): Boolean {
        // True when the page after the current one is within range, e.g. page 2 of 3 gives 3 <= 3.
        return if (mPageIndex + 1 <= totalPages()) true else false
    }

    /**
     * 公盘查询
     * @param pageIndex 页码
     */
    private fun searchCustomerPool(
        param: RequestCustomerPoolParam,
        pageIndex: Int,
        isLoadingLayout: Boolean
    ) {
        // The flag only decides whether the indicator is shown; both callbacks hide it regardless.
        if (isLoadingLayout)
            mView?.setLoadingIndicator(true)

        // Paging values are sent as strings; the three values from `param` go in as they are and
        // may be null, since the map allows null values.
        val map = mutableMapOf<String, Any?>(
            "pageIndex" to pageIndex.toString(),
            "pageSize" to param!!.pageSize.toString(),
        ).apply {
            this["yssjLy"] = param!!.dataSource
            this["areaCode"] = param!!.areaCode
            this["sort"] = param!!.orderOption
        }

        RetrofitClient.getInstance(mView!!.context).postAsync(
            "api/cust/getDFPQzkhxxList",
            map, object :
                SubObserver<PageResultBean<DistributionCustomerBean>>("api/cust/getDFPQzkhxxList") {
                override fun onSuccess(t: PageResultBean<DistributionCustomerBean>) {

                    mView?.setLoadingIndicator(false)

                    mPageIndex = pageIndex
                    // Only the first page resets the stored total and drops old rows; later pages
                    // just append, though their total is still passed to the view.
                    if (mPageIndex == 1) {
                        mTotalRecordForKeyword = t.total
                        mDistributionData.clear()
                    }

                    mDistributionData.addAll(t.list)
                    // `noDataLayout` appears only when nothing at all has accumulated, so an empty
                    // later page still shows the earlier rows.
                    if (mDistributionData.isNotEmpty()) {
                        mView?.onSearchForDistributionSuccess(
                            mDistributionData,
                            mPageIndex == 1,
                            hasNextPage(),
                            t.total
                        )
                    } else {
                        mView?.noDataLayout()
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                    mView?.onSearchFailed(e)
                }
            }
        )
    }

}
