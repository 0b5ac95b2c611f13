/*
 * Fetches intentional-customer details page by page and keeps every row received in mDataList.
 * initData clears the list, returns to page 1 and may show loading, and loadMore advances the
 * page; both then call getIntentionDetails. Its observer reports the server total, appends the
 * page and passes the whole accumulated list to the view.
 */
package com.calbero.crmapp.sale.intentioncustomer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class IntentionDetailPresenter : BaseMvpPresenterImpl<IntentionDetailContract.View>(), IntentionDetailContract.Presenter {

    var mPageIndex = 1
    /**
     * Rows from all pages since the last initData; the view gets this same list instance each
     * time.
     */
    private val mDataList = mutableListOf<IntentionDetailBean>()


    override fun onAttachViewOk() {

    }

    override fun initData(gsId: String, depId: String, zxztDm: String, needLoading: Boolean) {
        mDataList.clear()
        mPageIndex = 1
        if (needLoading) {
            mView?.showLoading()
        }
        getIntentionDetails(gsId, depId, zxztDm)
    }

    override fun loadMore(gsId: String, depId: String, zxztDm: String) {
        mPageIndex++
        getIntentionDetails(gsId, depId, zxztDm)
    }


    /**
     * One page of the company's intentional customers, in the period chosen in the shared filter
     * (this month, "11", when none is loaded), narrowed by department and intention rate ("" for
     * all).
     */
    override fun getIntentionDetails(gsId: String, depId: String, zxztDm: String) {
        RetrofitClient.getInstance(mView?.getContext()!!)
            .postAsync("api/sales/intentionalCustomersDetails", mapOf(
                "period" to if (gDateList.isEmpty()) "11" else gDateList[gSelectedDatePos].gsId,
                "gsId" to gsId,
                "depId" to depId,
                "zxztDm" to zxztDm,
                "pageIndex" to "$mPageIndex"
            ), object : SubObserver<PageResultBean<IntentionDetailBean>>("api/sales/intentionalCustomersDetails") {
                override fun onSuccess(t: PageResultBean<IntentionDetailBean>) {
                    mView?.setDataCount(t.total)
                    // With a total of 45, pages of 20, 20 and 5 rows reach 45 only on the third
                    // call, so isComplete is true only then.
                    mDataList.addAll(t.list)
                    // Empty only when no page has brought rows, so a blank later page still
                    // reports success.
                    if (mDataList.isEmpty()) {
                        mView?.onIntentionDetailEmpty()
                    } else {
                        // Complete once the accumulated rows reach the server's total.
                        mView?.onIntentionDetailSuccess(mDataList, mDataList.size == t.total)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onIntentionDetailFailed(e)
                }
            })
    }


}
