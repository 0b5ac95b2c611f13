/*
 * Pages through the order report. initData keeps a RequestOrdersParam and restarts at page 1, and
 * loadMore moves to the next page. Both go through getOrdersList, which posts the global date and
 * company selections with the filters to api/report/getOrderList. Each result is appended to
 * mDataList, which is cleared first when page 1 comes back, and the view is told whether the list
 * is empty, loaded, or failed. loadMore sends nothing until initData has set mParam.
 */
package com.calbero.crmapp.home.orders.orderslist

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.sale.salestotal.OrdersListContract

class OrdersListPresenter : BaseMvpPresenterImpl<OrdersListContract.View>(),
        OrdersListContract.Presenter {

    /**
     * Stays null until initData runs, and loadMore reuses it to repeat the same filters for later
     * pages.
     */
    private var mParam: RequestOrdersParam? = null
    /**
     * Replaced by param.pageSize on every initData call.
     */
    private var mPageSize = 10
    private var mPageIndex = 1
    /**
     * Rows gathered across all pages so far, and the same list is passed to the view on every
     * success.
     */
    private var mDataList: MutableList<OrdersListBean> = mutableListOf()

    override fun onAttachViewOk() {

    }

    override fun initData(param: RequestOrdersParam, needLoading: Boolean) {
        mParam = param
        // Resetting to 1 makes the next successful response clear the rows gathered so far.
        mPageIndex = 1
        if (needLoading) {
            mView?.showLoading()
        }
        mParam?.let {
            mPageSize = it.pageSize
            // The param's orderOption is sent as the isAsc request field.
            getOrdersList(it.keyword, it.depId, it.sale, it.htlx, it.channelManagerId, it.orderOption)
        }
    }

    override fun loadMore() {
        // Moved forward before the request is sent, and onError steps it back if this page fails.
        mPageIndex++
        mParam?.let {
            getOrdersList(it.keyword, it.depId, it.sale, it.htlx, it.channelManagerId, it.orderOption)
        }
    }

    override fun getOrdersList(keyWord: String, depId: String, sale: String, htlx: String,
                               channelManagerId: String, isAsc: String) {
        // With no company to pick, no request is made and the view is shown the empty state.
        if (gCompanyList.isEmpty()){
            mView?.onOrdersListEmpty()
        }else{
            val params = mapOf(
                    "period" to (gDateList[gSelectedDatePos] as HomeFilterBean).gsId,
                    "gsId" to (gCompanyList[gSelectedCompanyPos] as HomeFilterBean).gsId,
                    "keyWord" to keyWord, "depId" to depId,
                    "sale" to sale, "htlx" to htlx, "channelManagerId" to channelManagerId,
                    "isAsc" to isAsc,
                    "pageIndex" to mPageIndex.toString(), "pageSize" to mPageSize.toString())

            // Keeps the page this call asked for, so onError can tell whether a newer initData or
            // loadMore has since changed mPageIndex.
            val requestedPage = mPageIndex
            RetrofitClient.getInstance(mView?.context!!).postAsync("api/report/getOrderList", params,
                    object : SubObserver<PageResultBean<OrdersListBean>>("api/report/getOrderList") {
                        override fun onSuccess(result: PageResultBean<OrdersListBean>) {
                            // Tests the current index, so after initData a page-1 response
                            // replaces the old rows instead of adding to them.
                            if (1 == mPageIndex) {
                                mDataList.clear()
                            }
                            mView?.setDataCount(result.total)
                            mDataList.addAll(result.list)
                            if (mDataList.isEmpty()) {
                                mView?.onOrdersListEmpty()
                            } else {
                                // The second argument says every row is loaded; for example, with
                                // a total of 23 and a page size of 10, it becomes true after page
                                // 3 brings the count to 23.
                                mView?.onOrdersListSuccess(mDataList, mDataList.size == result.total)
                            }
                        }

                        override fun onError(e: ApiException) {
                            // A failed later page is asked for again by the next load-more,
                            // unless a newer query has moved the index on.
                            if (requestedPage > 1 && mPageIndex == requestedPage) {
                                // For example, loadMore moves the index from 1 to 2, the call
                                // fails, and the index goes back to 1, so the next loadMore asks
                                // for page 2 again.
                                mPageIndex--
                            }
                            mView?.onOrdersListFailed(e)
                        }
                    })
        }
    }
}
