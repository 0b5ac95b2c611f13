/*
 * Loads the sales report list page by page and keeps every loaded item in one list that it hands
 * to the view. initData clears that list and resets to page 1, loadMore moves to the next page,
 * and both end in getSalesReport, which appends the page that comes back. Requests carry the
 * endpoint path as a tag, which cancelRequest uses to drop them.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.ObservableCollector
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class SalesReportPresenter : BaseMvpPresenterImpl<SalesReportContract.View>(), SalesReportContract.Presenter {
    override fun onAttachViewOk() {

    }

    var mPageIndex = 1
    private var mDataList = ArrayList<SalesReportBean>()


    override fun initData(needLoading: Boolean) {
        mDataList.clear()
        mPageIndex = 1
        if (needLoading) {
            mView?.showLoading()
        }
        getSalesReport()
    }

    override fun loadMore() {
        mPageIndex++
        getSalesReport()
    }

    override fun cancelRequest() {
        ObservableCollector.cancel("api/sales/dailySalesReportList")
    }

    override fun getSalesReport() {
        RetrofitClient.getInstance(mView?.getContext()!!).postAsync("api/sales/dailySalesReportList", mapOf("pageIndex" to mPageIndex.toString()), object : SubObserver<PageResultBean<SalesReportBean>>("api/sales/dailySalesReportList") {
            override fun onSuccess(t: PageResultBean<SalesReportBean>) {
                // Appends before checking, so empty means no page has returned any item yet.
                mDataList.addAll(t.list)
                if (mDataList.isEmpty()) {
                    mView?.onSalesReportEmpty()
                } else {
                    // The list counts as complete once its size equals the server total, e.g. 20
                    // items loaded of a total of 20.
                    mView?.onSalesReportSuccess(mDataList, mDataList.size == t.total)
                }
            }

            override fun onError(e: ApiException) {
                mView?.onSalesReportFailed(e)

            }
        })
    }

}
