/*
 * Drives a team customer-pool screen: it first loads the area and assignable-employee lists in one
 * sequenced request and hands them to the view as filter options, then runs paged searches of team
 * customers. refresh, pullToRefresh and loadMore all go through searchCustomerPool, differing only
 * in page number and whether the loading indicator is shown. The last query, current page,
 * first-page total and accumulated rows are kept here, so loadMore reuses the query of the last
 * refresh or pull.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.team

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
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam
import java.lang.reflect.Type

/**
 * Description: 团队客户池Presenter
 */
class TeamCustomerPoolPresenter : BaseMvpPresenterImpl<TeamCustomerPoolContract.View>(), TeamCustomerPoolContract.Presenter {
    /**
     * Set only after a page loads successfully, so a failed load-more leaves it unchanged and the
     * next loadMore asks for the same page again.
     */
    private var mPageIndex = 1
    /**
     * Taken only from a page-1 response; it is the input to totalPages.
     */
    private var mTotalRecordForKeyword = 0
    private var mParam = RequestCustomerPoolParam.default()
    /**
     * Accumulates rows across pages and is cleared only when page 1 arrives; the same list
     * instance is passed to the view each time.
     */
    private val mTeamData = mutableListOf<TeamCustomerBean>()

    override fun onAttachViewOk() {

    }

    override fun requestAreaData() {
        mView?.setLoadingIndicator(true)

        // Each result is looked up by its url, so a missing or unparsable result just leaves that
        // filter list empty.
        RetrofitClient.getInstance(mView!!.context)
                .postAsyncInSequence(listOf(
                        MultiRequestParam("api/common/getAreaList", emptyMap<String, String>()),
                        MultiRequestParam("api/cust/getEmpToAssign", emptyMap<String, String>())
                ), object : BaseObserverInSequence("api/common/getAreaList") {
                    override fun onSuccess(resultParser: MultiRequestResultParser) {
                        val areaFilterBean = mutableListOf<FilterAttributeBean>()
                        val personBelongDataFilterBean = mutableListOf<FilterAttributeBean>()

                        // 解析区域列表和可分配员工列表，转换为筛选项
                        val types = arrayOf<Type>(MutableList::class.java, AreaOfCustomerBean::class.java)
                        resultParser.results.find { it.param.url == "api/common/getAreaList" }?.jsonToBean<List<AreaOfCustomerBean>>(types)?.run {
                            data?.forEach {
                                // The area code serves as both the id and the value of the filter
                                // item.
                                areaFilterBean.add(FilterAttributeBean(it.code, it.name, value = it.code))
                            }
                        }

                        val types1 = arrayOf<Type>(MutableList::class.java, PersonBelongBean::class.java)
                        resultParser.results.find { it.param.url == "api/cust/getEmpToAssign" }?.jsonToBean<List<PersonBelongBean>>(types1)?.run {
                            data?.forEach {
                                personBelongDataFilterBean.add(FilterAttributeBean(it.empId, it.name, value = it.empId))
                            }
                        }

                        mView?.setLoadingIndicator(false)
                        mView?.requestAreaDataCallback(areaFilterBean, personBelongDataFilterBean, gIntentRateItems)
                    }

                    override fun onError(e: ApiException) {
                        mView?.setLoadingIndicator(false)
                        mView?.showError(e.message)

                        // On failure the view still gets empty area and employee lists, so the
                        // filters can be built with only the intention-rate items.
                        mView?.requestAreaDataCallback(listOf(), listOf(), gIntentRateItems)
                    }
                })
    }

    /**
     * Both refresh paths restart at page 1 with the new parameters; only this one shows the
     * loading indicator.
     */
    override fun refresh(param: RequestCustomerPoolParam) {
        mParam = param
        searchCustomerPool(mParam, 1, true)
    }

    override fun pullToRefresh(param: RequestCustomerPoolParam) {
        mParam = param
        searchCustomerPool(mParam, 1, false)
    }

    /**
     * Does nothing once the last page is loaded, and never shows the loading indicator.
     */
    override fun loadMore() {
        if (hasNextPage()) {
            searchCustomerPool(mParam, mPageIndex + 1, false)
        }
    }

    /**
     * Ceiling division: total 45 with pageSize 20 gives remainder 5, so 2 + 1 = 3 pages; total 40
     * gives exactly 2; total 0 gives 0.
     */
    private fun totalPages(): Int {
        val remainder = mTotalRecordForKeyword.rem(mParam.pageSize)
        return when {
            remainder == 0 -> mTotalRecordForKeyword.div(mParam.pageSize)
            remainder > 0 -> mTotalRecordForKeyword.div(mParam.pageSize) + 1
            else -> 1
        }
    }

    /**
     * With 3 pages, page 2 gives true and page 3 gives false; with 0 records it is always false.
     */
    private fun hasNextPage(): Boolean {
        return mPageIndex + 1 <= totalPages()
    }

    private fun searchCustomerPool(param: RequestCustomerPoolParam, pageIndex: Int, isLoadingLayout: Boolean) {
        if (isLoadingLayout) {
            mView?.setLoadingIndicator(true)
        }

        // Paging values are sent as strings; the filter values go in as they are, nulls included.
        val map = mutableMapOf<String, Any?>("pageIndex" to pageIndex.toString(), "pageSize" to param.pageSize.toString())
        map["areaCode"] = param.areaCode
        map["sort"] = param.orderOption
        map["yyd"] = param.intentionalityPercentage
        map["qyzt"] = param.contractStatus
        map["empId"] = param.empId

        RetrofitClient.getInstance(mView!!.context)
                .postAsync("api/cust/getTeamQzkhxxList", map, object : SubObserver<PageResultBean<TeamCustomerBean>>("api/cust/getTeamQzkhxxList") {
                    override fun onSuccess(t: PageResultBean<TeamCustomerBean>) {
                        mView?.setLoadingIndicator(false)
                        mPageIndex = pageIndex
                        // Page 1 resets the total and the rows, so a refresh replaces the list
                        // instead of appending to it.
                        if (mPageIndex == 1) {
                            // 如果是第一页的数据，则先清空原有的列表
                            mTotalRecordForKeyword = t.total
                            mTeamData.clear()
                        }

                        val data = t.list
                        mTeamData.addAll(data)

                        // Checks the accumulated rows, so an empty later page still reports the
                        // earlier rows; the empty layout shows only when nothing has loaded.
                        if (mTeamData.isNotEmpty()) {
                            mView?.onSearchForTeamSuccess(mTeamData, mPageIndex == 1, hasNextPage(), t.total)
                        } else {
                            // 空数据
                            mView?.noDataLayout()
                        }
                    }

                    // Page index, total and rows stay as they were, so the list already shown
                    // remains valid.
                    override fun onError(e: ApiException) {
                        mView?.setLoadingIndicator(false)
                        mView?.onSearchFailed(e)
                    }
                })
    }

}
