/*
 * Runs a paged keyword search over one of four customer pools and sends the accumulated results to
 * the attached view. refresh stores the keyword and pool type and asks for page 1, and loadMore
 * asks for the next page only while the stored total allows one. request routes by type to one of
 * four near-identical search methods, each with its own endpoint, list and view callback. The
 * current page, the total and the four lists are shared state that the asynchronous success
 * callbacks update.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.search

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.mine.MineCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.team.TeamCustomerBean

class SearchCustomerPoolPresenter : BaseMvpPresenterImpl<SearchCustomerPoolContract.View>(), SearchCustomerPoolContract.Presenter {

    /**
     * Last page that loaded successfully; it only changes in onSuccess, so a failed loadMore
     * leaves it unchanged and the next call asks for the same page again.
     */
    private var mPageIndex = 1
    /**
     * Taken from the page 1 response only; later pages do not update it.
     */
    private var mTotalRecordForKeyword = 0
    private var mKeyword = ""
    private var mType = 0

    /**
     * One list for each pool type; only the list for mType is filled, and its emptiness decides
     * whether the loading indicator is shown.
     */
    private var mMineData = mutableListOf<MineCustomerBean>()
    private var mDistributionData = mutableListOf<DistributionCustomerBean>()
    private var mCommonData = mutableListOf<CommonCustomerBean>()
    private var mTeamData = mutableListOf<TeamCustomerBean>()

    // page count for the current keyword, 10 records per page
    private fun totalPages(): Int {
        // For 23 records, mod is 3, giving 2 + 1 = 3 pages; 20 records give 2 pages and 0 records
        // give 0 pages; a negative total has a negative mod and falls through to 1.
        val mod = mTotalRecordForKeyword % 10
        return if (mod == 0) {
            mTotalRecordForKeyword / 10
        } else if (mod > 0) {
            mTotalRecordForKeyword / 10 + 1
        } else {
            1
        }
    }

    override fun onAttachViewOk() {
    }

    override fun refresh(keyword: String, type: Int) {
        mKeyword = keyword
        mType = type

        // Zeroing the total makes totalPages 0, so loadMore requests nothing until the new page 1
        // response sets the total.
        mTotalRecordForKeyword = 0
        request(1)
    }

    override fun loadMore() {
        // With 23 records and page 2 loaded, 3 <= 3 so page 3 is requested; after page 3, 4 > 3
        // and nothing is sent.
        if (hasNextPage()){
            request(mPageIndex + 1)
        }
    }

    private fun hasNextPage() = mPageIndex + 1 <= totalPages()

    private fun request(pageIndex: Int) {
        // Unknown types send no request and give the view no callback.
        when (mType) {
            1 -> searchForMine(pageIndex)
            2 -> searchForDistribution(pageIndex)
            3 -> searchForCommunal(pageIndex)
            4 -> searchForTeam(pageIndex)
            else -> {

            }
        }
    }

    private fun searchForMine(pageIndex: Int) {
        // The list is only cleared when the page 1 response arrives, so refreshing a pool that
        // already shows results does not turn the indicator on.
        if (mMineData.isEmpty()) mView?.setLoadingIndicator(true)
        val param = mutableMapOf(
                "khMc" to mKeyword,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to 10.toString()
        )
        // mView!! needs a view attached when the request starts, while the callbacks use mView?
        // because the view may be gone by the time a response arrives.
        RetrofitClient.getInstance(mView!!.context).postAsync("api/cust/getQzkhxxList", param, object : SubObserver<PageResultBean<MineCustomerBean>>("api/cust/getQzkhxxList") {
            override fun onSuccess(t: PageResultBean<MineCustomerBean>) {
                mView?.setLoadingIndicator(false)
                mPageIndex = pageIndex
                // Page 1 replaces old results and resets the total, so a new keyword does not mix
                // with earlier matches.
                if (mPageIndex == 1) {
                    mTotalRecordForKeyword = t.total
                    mMineData.clear()
                }
                mMineData.addAll(t.list)
                // The view receives the full accumulated list rather than just the new page; the
                // list can only be empty here when page 1 returned no records.
                if (mMineData.isNotEmpty()) {
                    mView?.onSearchForMineSuccess(mMineData, mPageIndex == 1, hasNextPage(), t.total)
                } else {
                    mView?.noDataLayout()
                }
            }

            // On failure the page index, total and list stay as they were.
            override fun onError(e: ApiException) {
                mView?.setLoadingIndicator(false)
                mView?.onSearchFailed(e)
            }
        })
    }

    /**
     * Same flow as searchForMine, using the distribution endpoint, list and callback.
     */
    private fun searchForDistribution(pageIndex: Int) {
        if (mDistributionData.isEmpty()) mView?.setLoadingIndicator(true)
        val param = mutableMapOf(
                "khMc" to mKeyword,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to 10.toString()
        )
        RetrofitClient.getInstance(mView!!.context).postAsync("api/cust/getDFPQzkhxxList", param, object : SubObserver<PageResultBean<DistributionCustomerBean>>("api/cust/getDFPQzkhxxList") {
            override fun onSuccess(t: PageResultBean<DistributionCustomerBean>) {
                mView?.setLoadingIndicator(false)
                mPageIndex = pageIndex
                if (mPageIndex == 1) {
                    mTotalRecordForKeyword = t.total
                    mDistributionData.clear()
                }
                mDistributionData.addAll(t.list)
                if (mDistributionData.isNotEmpty()) {
                    mView?.onSearchForDistributionSuccess(mDistributionData, mPageIndex == 1, hasNextPage(), t.total)
                } else {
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
     * Same flow as searchForMine, using the communal endpoint, list and callback.
     */
    private fun searchForCommunal(pageIndex: Int) {
        if (mCommonData.isEmpty()) mView?.setLoadingIndicator(true)
        val param = mutableMapOf(
                "khMc" to mKeyword,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to 10.toString()
        )
        RetrofitClient.getInstance(mView!!.context).postAsync("api/cust/getPublicQzkhxxList", param, object : SubObserver<PageResultBean<CommonCustomerBean>>("api/cust/getPublicQzkhxxList") {
            override fun onSuccess(t: PageResultBean<CommonCustomerBean>) {
                mView?.setLoadingIndicator(false)
                mPageIndex = pageIndex
                if (mPageIndex == 1) {
                    mTotalRecordForKeyword = t.total
                    mCommonData.clear()
                }
                mCommonData.addAll(t.list)
                if (mCommonData.isNotEmpty()) {
                    mView?.onSearchForCommunalSuccess(mCommonData, mPageIndex == 1, hasNextPage(), t.total)
                } else {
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
     * Same flow as searchForMine, using the team endpoint, list and callback.
     */
    private fun searchForTeam(pageIndex: Int) {
        if (mTeamData.isEmpty()) mView?.setLoadingIndicator(true)
        val param = mutableMapOf(
                "khMc" to mKeyword,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to 10.toString()
        )
        RetrofitClient.getInstance(mView!!.context).postAsync("api/cust/getTeamQzkhxxList", param, object : SubObserver<PageResultBean<TeamCustomerBean>>("api/cust/getTeamQzkhxxList") {
            override fun onSuccess(t: PageResultBean<TeamCustomerBean>) {
                mView?.setLoadingIndicator(false)
                mPageIndex = pageIndex
                if (mPageIndex == 1) {
                    mTotalRecordForKeyword = t.total
                    mTeamData.clear()
                }
                mTeamData.addAll(t.list)
                if (mTeamData.isNotEmpty()) {
                    // hasNextPage uses the total stored from page 1, not the total carried by this
                    // response.
                    mView?.onSearchForTeamSuccess(mTeamData, mPageIndex == 1, hasNextPage(), t.total)
                } else {
                    mView?.noDataLayout()
                }
            }

            override fun onError(e: ApiException) {
                mView?.setLoadingIndicator(false)
                mView?.onSearchFailed(e)
            }
        })
    }
}
