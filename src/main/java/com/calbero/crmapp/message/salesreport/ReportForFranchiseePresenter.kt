/*
 * Loads the franchisee daily sales report page by page for the attached view. initData clears the
 * kept rows and the page counter, and loadMore advances the counter. Both then call
 * getReportForFranchisee, which posts the date and page and appends each result to the shared
 * list.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class ReportForFranchiseePresenter : BaseMvpPresenterImpl<ReportForFranchiseeContract.View>(),
    ReportForFranchiseeContract.Presenter {
    /**
     * Holds the rows from every page so far, and the whole list goes to the view each time.
     */
    private var mDataList: MutableList<ReportForFranchiseeBean> = ArrayList()
    /**
     * Page number sent with each request, which initData resets to 1.
     */
    var mPageIndex: Int = 1

    override fun onAttachViewOk() {

    }

    override fun initData(needLoading: Boolean, reportDate: String) {
        mDataList.clear()
        mPageIndex = 1
        if (needLoading)
            mView?.showLoading()
        getReportForFranchisee(reportDate)
    }

    override fun loadMore(reportDate: String) {
        ++mPageIndex
        getReportForFranchisee(reportDate)
    }

    override fun getReportForFranchisee(reportDate: String) {
        // Needs an attached view, because the context is taken with !!, so a null view throws
        // here.
        RetrofitClient.getInstance(mView?.getContext()!!)
            .postAsync(
                "api/sales/dailySalesReportForFranchisee",
                mapOf(
                    "date" to reportDate,
                    "pageIndex" to "$mPageIndex"
                ), object : SubObserver<PageResultBean<ReportForFranchiseeBean>>(
                    "api/sales/dailySalesReportForFranchisee"
                ) {
                    override fun onSuccess(t: PageResultBean<ReportForFranchiseeBean>) {
                        mView?.setDataCount(t.total)
                        mDataList.addAll(t.list)
                        if (mDataList.isEmpty()) {
                            mView?.onReportForFranchiseeEmpty()
                        } else {
                            // If the total is 25 and 20 rows are held after page one, isComplete
                            // is false; after page two brings the count to 25, it is true.
                            mView?.onReportForFranchiseeSuccess(mDataList, mDataList.size == t.total)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView?.onReportForFranchiseeFailed(e)
                    }
                })

    }
}
