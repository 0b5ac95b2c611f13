/*
 * Loads valid-call summaries one page at a time and reports each page to the view as a success, an
 * empty result or a failure. initData resets to page 1 and loadMore advances the page before
 * calling getCallValid, which reads the shared period and company selections plus mPageIndex. The
 * inner CallValidObserver uses the presenter's mView, and each page is handed over alone rather
 * than merged with earlier ones.
 */
package com.calbero.crmapp.sale.callvalid

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class CallValidPresenter : BaseMvpPresenterImpl<CallValidContract.View>(), CallValidContract.Presenter {

    /**
     * Page number sent as pageIndex; it is reset to 1 only by initData and raised by loadMore
     * before each request.
     */
    var mPageIndex = 1

    override fun onAttachViewOk() {

    }

    override fun initData() {
        mPageIndex = 1
        getCallValid()
    }

    override fun loadMore() {
        mPageIndex++
        getCallValid()
    }


    /**
     * Asks for the page of companies in the period and company chosen in the shared filter; with
     * no lists loaded yet it asks for this month ("11") of all the user's companies ("").
     */
    override fun getCallValid() {
        mView?.showLoading()
        RetrofitClient.getInstance(mView?.getContext()!!)
            .postAsync("api/sales/validCallsSummary", mapOf(
                "period" to if (gDateList.isEmpty()) "11" else gDateList[gSelectedDatePos].gsId,
                "gsId" to if (gCompanyList.isEmpty()) "" else gCompanyList[gSelectedCompanyPos].gsId,
                "pageIndex" to "$mPageIndex"
            ), CallValidObserver("api/sales/validCallsSummary"))
    }

    inner class CallValidObserver(tag: String) : SubObserver<List<CallValidBean>>(tag) {

        override fun onSuccess(t: List<CallValidBean>) {
            // Any empty page, including a later one, goes to onCallValidEmpty.
            if (t.isEmpty()) {
                mView?.onCallValidEmpty()
            } else {
                mView?.onCallValidSuccess(t)
            }
        }

        override fun onError(e: ApiException) {
            mView?.onCallValidFailed(e)
        }

    }


}
