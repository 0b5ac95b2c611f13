/*
 * Drives the "mine" customer pool screen: it loads the area filter options, pages through customer
 * search results, and posts release and reserve actions, reporting each outcome to the attached
 * view. Paging state is shared across calls: refresh and pullToRefresh store the filter and fetch
 * page 1, and loadMore reuses that stored filter for the next page only while the total says more
 * pages exist. Results accumulate in one list that a page-1 response resets. Every request
 * dereferences mView with !!, so a view must be attached before any of these methods is called.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.mine

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.gAreaOfCustomerFilterBeanList
import com.calbero.crmapp.gIntentRateItems
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.marketing.customerpool.AreaOfCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam

class MineCustomerPoolPresenter : BaseMvpPresenterImpl<MineCustomerPoolContract.View>(),
    MineCustomerPoolContract.Presenter {

    /**
     * Record total taken from the page-1 response only; totalPages derives the page count from it.
     */
    private var mTotalRecordForKeyword = 0
    /**
     * Index of the last page that loaded successfully, starting at 1; it changes only in
     * onSuccess, so a failed loadMore requests the same page again next time.
     */
    private var mPageIndex = 1
    /**
     * Filter that loadMore reuses; only refresh and pullToRefresh replace it.
     */
    private var mParam = RequestCustomerPoolParam.default()
    /**
     * Rows gathered across all loaded pages, in arrival order, and passed whole to the view.
     */
    private var mMineData = mutableListOf<MineCustomerBean>()


    override fun onAttachViewOk() {

    }

    /**
     * 请求区域数据
     */
    override fun requestAreaData() {
        mView?.setLoadingIndicator(true)
        // Throws if no view is attached when the request starts.
        val client = RetrofitClient.getInstance(mView!!.context)
        client.postAsync("api/common/getAreaList", emptyMap(),
            object : SubObserver<List<AreaOfCustomerBean>>("api/common/getAreaList") {
                override fun onSuccess(t: List<AreaOfCustomerBean>) {
                    val areaList = mutableListOf<FilterAttributeBean>()
                    // An empty response keeps the previously stored global area list, and the
                    // callback below reports that stored list, or the empty one if none was stored.
                    if (t.isNotEmpty()) {
                        t.forEach {
                            areaList.add(FilterAttributeBean(it.code, it.name, false, it.code))
                        }
                        gAreaOfCustomerFilterBeanList = areaList
                    }
                    mView?.setLoadingIndicator(false)
                    mView?.requestAreaDataCallback(
                        gAreaOfCustomerFilterBeanList ?: areaList, gIntentRateItems
                    )
                }

                //请求失败时回调一个空的区域列表
                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                    mView?.showError(e.message)
                    mView?.requestAreaDataCallback(listOf(), gIntentRateItems)
                }
            })
    }

    /**
     * 刷新
     */
    override fun refresh(param: RequestCustomerPoolParam) {
        mParam = param
        // Fetches page 1 with the loading indicator shown; pullToRefresh below does the same
        // without showing it.
        searchCustomerPool(mParam, 1, true)

    }

    override fun pullToRefresh(param: RequestCustomerPoolParam) {
        mParam = param
        searchCustomerPool(mParam, 1, false)
    }

    /**
     * 加载更多
     */
    override fun loadMore() {
        // Does nothing once the last page is loaded, so extra scroll events cause no request.
        if (hasNextPage())
            searchCustomerPool(mParam, mPageIndex + 1, false)
    }

    /**
     * 获取总页数
     */
    private fun totalPages(): Int {
        // Example with pageSize 20: a total of 45 gives mod 5 and 2 + 1 = 3 pages, and a total of
        // 40 gives 2 pages. A total of 0 gives 0 pages. The else branch is reached only when mod
        // is negative.
        val mod = mTotalRecordForKeyword % mParam.pageSize
        return when {
            mod == 0 -> mTotalRecordForKeyword / mParam.pageSize
            mod > 0 -> mTotalRecordForKeyword / mParam.pageSize + 1
            else -> 1
        }
    }

    /**
     * 是否有下一页
     */
    private fun hasNextPage(): Boolean {
        // With 3 pages, page 2 loaded is true and page 3 loaded is false.
        return (mPageIndex + 1) <= totalPages()
    }

    /**
     * 搜索请求
     */
    private fun searchCustomerPool(
        param: RequestCustomerPoolParam,
        pageIndex: Int,
        isLoadingLayout: Boolean
    ) {

        if (isLoadingLayout)
            mView?.setLoadingIndicator(true)
        // pageSize comes from mParam, not from param; every caller passes mParam, so the two are
        // the same.
        val map = mutableMapOf<String, String>(
            "pageIndex" to "$pageIndex",
            "pageSize" to mParam.pageSize.toString()
        ).apply {
            put("yssjLy", param.dataSource)
            put("areaCode", param.areaCode)
            put("sort", param.orderOption)
            put("yyd", param.intentionalityPercentage)
            put("qyzt", param.contractStatus)
            put("yyStatus", param.appointmentState)
        }

        val client = RetrofitClient.getInstance(mView!!.context)
        client.postAsync("api/cust/getQzkhxxList", map,
            object : SubObserver<PageResultBean<MineCustomerBean>>("api/cust/getQzkhxxList") {
                override fun onSuccess(t: PageResultBean<MineCustomerBean>) {
                    mView?.setLoadingIndicator(false)
                    // The page index advances here on success only, after the response arrives.
                    mPageIndex = pageIndex
                    // The total and the list reset happen only on page 1; the totals of later
                    // pages do not change the paging.
                    if (mPageIndex == 1) {
                        mTotalRecordForKeyword = t.total
                        mMineData.clear()
                    }
                    mMineData.addAll(t.list)
                    // The view gets the whole accumulated list, a first-page flag that tells it to
                    // replace rather than append, and whether another page exists.
                    if (mMineData.isNotEmpty()) {
                        mView?.onSearchForMineSuccess(
                            mMineData,
                            mPageIndex == 1,
                            hasNextPage(),
                            t.total
                        )
                    } else {
                        // Reached only when nothing is accumulated, which in practice means page 1
                        // came back empty; an empty later page just repeats the earlier rows.
                        mView?.noDataLayout()
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                    mView?.onSearchFailed(e)
                }
            })

    }

    /**
     * 客户释放
     */
    override fun releaseCustomers(customerIds: List<String>) {
        // Ids are sent as one comma-joined qzkhId value, so ["a","b"] becomes "a,b".
        val ids = customerIds.joinToString(",")
        val map = mutableMapOf("qzkhId" to ids)
        val client = RetrofitClient.getInstance(mView!!.context)
        client.postAsync(
            "api/cust/releaseCustomers",
            map,
            object : SubObserver<String>("api/cust/releaseCustomers") {
                // Only the view is notified; mMineData keeps the released rows until the next
                // search.
                override fun onSuccess(t: String) {
                    mView?.setLoadingIndicator(false)
                    mView?.onReleaseCustomerSuccess()
                }

                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                    mView?.onReleaseCustomerFailed(e)
                }
            }
        )
    }

    /**
     * 客户预约
     */
    override fun reserveCustomers(customerIds: List<String>, yyDate: String) {
        val ids = customerIds.joinToString(",")
        // yyDate is sent exactly as it is given, next to the same comma-joined ids.
        val map = mutableMapOf("qzkhId" to ids, "yyDate" to yyDate)
        val client = RetrofitClient.getInstance(mView!!.context)
        client.postAsync(
            "api/cust/reserveCustomers",
            map,
            object : SubObserver<String>("api/cust/reserveCustomers") {
                override fun onSuccess(t: String) {
                    mView?.setLoadingIndicator(false)
                    mView?.onReserveCustomerSuccess()
                }

                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                    mView?.onReserveCustomerFailed(e)
                }
            }
        )
    }
}
