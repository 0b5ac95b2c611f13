/*
 * Loads the customer-flow list page by page and accumulates the results for the view. initData
 * resets to page 1 and can show loading, and loadMore advances the page. Both end in
 * getCustomerFlowList, which posts the request. Each response appends to one shared list, and that
 * whole list goes to the view with a flag for whether it holds every record.
 */
package com.calbero.crmapp.workspace.customerflow.list

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class CustomerFlowListPresenter : BaseMvpPresenterImpl<CustomerFlowListContract.View>(),
    CustomerFlowListContract.Presenter {
    /**
     * One-based page number sent as pageNum. On page 1 the accumulated list is replaced instead of
     * extended.
     */
    private var mPageIndex = 1
    private var mPageSize = 10
    private var mDataList = mutableListOf<CustomerFlowListBean>()
    override fun onAttachViewOk() {

    }

    override fun initData(keyword: String, period: String, needLoading: Boolean) {
        mPageIndex = 1
        if (needLoading) mView?.showLoading()
        getCustomerFlowList(keyword, period)
    }

    override fun loadMore(keyword: String, period: String) {
        // Advances the page before the request; a failed request rolls it back, so the next
        // load-more asks for the same page again.
        mPageIndex++
        getCustomerFlowList(keyword, period)
    }

    override fun getCustomerFlowList(keyword: String, period: String) {
        // With gCompanyList empty, no request is made and the view shows the empty state directly.
        if (gCompanyList.isEmpty()) {
            mView?.onCustomerFlowListEmpty()
            return
        }
        val options = mapOf(
            "period" to period,
            "keyword" to keyword,
            "pageNum" to mPageIndex.toString()
        )
        // Keeps the page this request asked for, so the error handler can tell whether a newer
        // request has already moved mPageIndex.
        mView?.let { view ->
            val requestedPage = mPageIndex
            RetrofitClient.getInstance(view.context).postAsync("api/cust/pagedQueryKhlz", options, object : SubObserver<PageResultBean<CustomerFlowListBean>>("api/cust/pagedQueryKhlz") {
                override fun onSuccess(t: PageResultBean<CustomerFlowListBean>) {
                    if (1 == mPageIndex) {
                        mDataList.clear()
                    }
                    view.setDataCount(t.total)
                    t.list?.let { mDataList.addAll(it) }
                    // isComplete compares the accumulated size with the server total. If total is
                    // 25 and the pages so far added 25 items, the view is told nothing more
                    // remains.
                    if (mDataList.isEmpty()) {
                        view.onCustomerFlowListEmpty()
                    } else
                        view.onCustomerFlowListSuccess(mDataList, mDataList.size == t.total)

                }

                override fun onError(e: ApiException) {
                    // Page 1 is never rolled back. The rollback is also skipped when mPageIndex
                    // has changed since this request started.
                    if (requestedPage > 1 && mPageIndex == requestedPage) {
                        mPageIndex--
                    }
                    view.onCustomerFlowListFailed(e)
                }
            })
        }
    }
}
