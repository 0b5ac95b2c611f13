/*
 * Drives a customer pool screen. It loads the area and industry filter options in one sequenced
 * multi-request, and it fetches pages of public customer records. refresh and pullToRefresh store
 * the search parameters and request page 1. loadMore asks for the next page only when the total
 * from the latest page-1 response leaves pages unread. Rows build up in mCommonData, which is
 * cleared whenever page 1 arrives. Each request reads mView!!.context, so a view must be attached
 * before these methods are called.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.communal

import com.calbero.android.library.network.ApiBean
import com.calbero.android.library.network.BaseObserverInSequence
import com.calbero.android.library.network.MultiRequestParam
import com.calbero.android.library.network.MultiRequestResultParser
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.gIntentRateItems
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.marketing.customerpool.AreaOfCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.IndustryBean
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam
import java.lang.reflect.Type

class CommunalCustomerPoolPresenter : BaseMvpPresenterImpl<CommunalCustomerPoolContract.View>(), CommunalCustomerPoolContract.Presenter {

    /**
     * Record count from the latest page-1 response, used by totalPages to decide whether loadMore
     * may fetch.
     */
    private var mTotalRecordForKeyword: Int = 0
    /**
     * Last page loaded successfully. It changes only in onSuccess, so a failed loadMore asks for
     * the same page again next time.
     */
    private var mPageIndex = 1
    /**
     * 搜索参数
     */
    private var mParam: RequestCustomerPoolParam = RequestCustomerPoolParam.default()
    /**
     * Accumulated rows across pages; the same list instance is handed to the view on every
     * success.
     */
    private val mCommonData = mutableListOf<CommonCustomerBean>()

    override fun onAttachViewOk() {
    }

    override fun requestAreaData() {
        mView?.setLoadingIndicator(true)
        RetrofitClient.getInstance(mView!!.context).postAsyncInSequence(
                listOf(
                        MultiRequestParam("api/common/getAreaList", mapOf()),
                        MultiRequestParam("/api/common/getHy", mapOf())
                ),
                object : BaseObserverInSequence("api/common/getAreaList") {
                    override fun onSuccess(resultParser: MultiRequestResultParser) {
                        val areaFilterBean = mutableListOf<FilterAttributeBean>()
                        val industryDataFilterBean = mutableListOf<FilterAttributeBean>()
                        // Results are matched by URL string, which must equal the request URLs
                        // exactly, including the leading slash on getHy. If a result is missing or
                        // has no data, its filter list stays empty.
                        val areaBean: ApiBean<List<AreaOfCustomerBean>>? = resultParser.results.find { it.param.url == "api/common/getAreaList" }?.jsonToBean<List<AreaOfCustomerBean>>(arrayOf<Type>(List::class.java, AreaOfCustomerBean::class.java))
                        areaBean?.data?.forEach {
                            areaFilterBean.add(FilterAttributeBean(it.code, it.name, false, it.code))
                        }

                        val industryBean: ApiBean<List<IndustryBean>>? = resultParser.results.find { it.param.url == "/api/common/getHy" }?.jsonToBean<List<IndustryBean>>(arrayOf<Type>(List::class.java, IndustryBean::class.java))
                        industryBean?.data?.forEach {
                            industryDataFilterBean.add(FilterAttributeBean(it.hyDm, it.hyMc, false, it.hyDm))
                        }
                        mView?.setLoadingIndicator(false)
                        mView?.requestAreaDataCallback(areaFilterBean, industryDataFilterBean, gIntentRateItems)
                    }

                    override fun onError(e: ApiException) {
                        mView?.setLoadingIndicator(false)
                        mView?.showError(e.message)
                        // The view still gets empty area and industry lists plus gIntentRateItems,
                        // so the filter can be built after a failure.
                        mView?.requestAreaDataCallback(listOf(), listOf(), gIntentRateItems)
                    }

                }
        )
    }

    override fun refresh(param: RequestCustomerPoolParam) {
        this.mParam = param
        // Passing true shows the loading indicator. This is the only difference from
        // pullToRefresh.
        searchCustomerPool(mParam, 1, true)

    }

    override fun pullToRefresh(param: RequestCustomerPoolParam) {
        this.mParam = param
        searchCustomerPool(mParam, 1, false)
    }

    override fun loadMore() {
        if (hasNextPage()) {
            searchCustomerPool(mParam, mPageIndex + 1, false)
        }
    }

    private fun totalPages(): Int {
        val result: Int
        // Ceiling division. For example, total 45 with pageSize 20 leaves remainder 5, giving
        // 2+1=3 pages, while total 40 gives exactly 2. A negative remainder falls through to 1.
        result = if (0 == mTotalRecordForKeyword % mParam.pageSize) {
            mTotalRecordForKeyword / mParam.pageSize
        } else if (0 < mTotalRecordForKeyword % mParam.pageSize) {
            mTotalRecordForKeyword / mParam.pageSize + 1
        } else {
            1
        }
        return result
    }

    private fun hasNextPage(): Boolean {
        // With mPageIndex 2 and 3 pages this is true. With total 0 there are 0 pages, so it is
        // false.
        return (mPageIndex + 1) <= totalPages()
    }

    private fun searchCustomerPool(param: RequestCustomerPoolParam, pageIndex: Int, isLoadingLayout: Boolean) {
        if (isLoadingLayout) {
            mView?.setLoadingIndicator(true)
        }
        // Paging values are sent as strings. The filter values below may be null entries in the
        // map.
        val paramMap = mutableMapOf<String, Any?>(
                "pageIndex" to pageIndex.toString(),
                "pageSize" to param.pageSize.toString()

        )
        paramMap["yssjLy"] = param.dataSource
        paramMap["yyd"] = param.intentionalityPercentage
        paramMap["areaCode"] = param.areaCode
        paramMap["sort"] = param.orderOption
        paramMap["hyDm"] = param.industry
        RetrofitClient.getInstance(mView!!.context).postAsync("api/cust/getPublicQzkhxxList", paramMap, object : SubObserver<PageResultBean<CommonCustomerBean>>("api/cust/getPublicQzkhxxList") {
            override fun onSuccess(t: PageResultBean<CommonCustomerBean>) {
                mView?.setLoadingIndicator(false)
                // Updated only on success, so loadMore continues from the last page that actually
                // arrived.
                mPageIndex = pageIndex
                // A page-1 response resets the total and the list, so refreshing replaces the
                // results instead of appending to them.
                if (mPageIndex == 1) {
                    mTotalRecordForKeyword = t.total
                    mCommonData.clear()
                }
                mCommonData.addAll(t.list)
                // This is empty only when page 1 returned no rows and nothing was appended later.
                if (mCommonData.isEmpty()) {
                    mView?.noDataLayout()
                } else {
                    // The second argument tells the view whether the list is a fresh first page.
                    mView?.onSearchForCommunalSuccess(mCommonData, mPageIndex == 1, hasNextPage(), t.total)
                }
            }

            override fun onError(e: ApiException) {
                mView?.setLoadingIndicator(false)
                mView?.onSearchFailed(e)
            }
        })
    }

}
