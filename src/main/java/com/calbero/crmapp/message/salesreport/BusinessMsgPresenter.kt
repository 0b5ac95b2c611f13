/*
 * Loads business messages page by page from the server and hands them to the attached view.
 * initData clears the accumulated list and resets to page 1, and loadMore advances the page. Both
 * then call getBusinessMsg, which posts the page request and appends each result to mDataList. The
 * view always receives the whole accumulated list, never just the latest page.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.message.business.accraditation.BusinessMsgBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class BusinessMsgPresenter : BaseMvpPresenterImpl<BusinessMsgContract.View>(), BusinessMsgContract.Presenter {
    /**
     * Grows across loadMore calls and is emptied only by initData.
     */
    private var mDataList = mutableListOf<BusinessMsgBean>()
    var mPageIndex = 1

    override fun onAttachViewOk() {
    }

    override fun initData(needLoading: Boolean) {
        mDataList.clear()
        mPageIndex = 1
        if (needLoading) {
            mView?.showLoading()
        }
        getBusinessMsg()
    }

    override fun loadMore() {
        // The page is bumped before the request and is not rolled back if the request fails.
        mPageIndex += 1
        getBusinessMsg()
    }

    override fun getBusinessMsg() {
        val context = mView?.context

        // The `!!` throws if no view is attached when a request starts.
        RetrofitClient.getInstance(context!!).postAsync("/api/common/listMsg", mapOf(
                "keyword" to "",
                "status" to "",
                "pageIndex" to mPageIndex.toString()
        ), object : SubObserver<PageResultBean<BusinessMsgBean>>("/api/common/listMsg") {
            override fun onSuccess(t: PageResultBean<BusinessMsgBean>) {
                // Appending before the empty check means "empty" is reported only when no page so
                // far has held any items.
                mDataList.addAll(t.list)
                if (mDataList.isEmpty()) {
                    mView?.onBusinessMsgEmpty()
                } else {
                    // Completeness is judged by count, for example 20 loaded of a total of 20
                    // gives true.
                    mView?.onBusinessMsgSuccess(mDataList, mDataList.size == t.total)
                }
            }

            override fun onError(e: ApiException) {
                mView?.onBusinessMsgFailed(e)
            }
        })
    }
}
