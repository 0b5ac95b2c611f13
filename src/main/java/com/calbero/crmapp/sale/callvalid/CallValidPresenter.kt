package com.calbero.crmapp.sale.callvalid

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

/**
 * Presenter for the call-valid list; mPageIndex is the only paging state and is shared by initData
 * and loadMore.
 */
class CallValidPresenter : BaseMvpPresenterImpl<CallValidContract.View>(), CallValidContract.Presenter {

    var mPageIndex = 1

    override fun onAttachViewOk() {

    }

    override fun initData() {
        // Reset before fetching so a refresh always starts from page one, whatever loadMore
        // advanced it to.
        mPageIndex = 1
        getCallValid()
    }

    override fun loadMore() {
        // Advanced before the fetch, so the first loadMore after initData asks for page 2.
        mPageIndex++
        getCallValid()
    }


    override fun getCallValid() {
        // Builds a fixed five-item list that ignores mPageIndex, so every page yields the same
        // rows.
        val list = listOf(CallValidBean("2017-8-1",
                "48000",
                "6,000",
                "示例企业"),
                CallValidBean("2017-8-2",
                        "48000",
                        "6,000",
                        "示例企业"),
                CallValidBean("2017-8-3",
                        "48000",
                        "6,000",
                        "示例企业"),
                CallValidBean("2017-8-4",
                        "48000",
                        "6,000",
                        "示例企业"),
                CallValidBean("2017-8-5",
                        "48000",
                        "6,000",
                        "示例企业"))
        mView?.onCallValidSuccess(list)
    }

    /**
     * Routes a list result to the view: an empty list goes to onCallValidEmpty, anything else to
     * onCallValidSuccess.
     */
    inner class CallValidObserver(tag: String) : SubObserver<List<CallValidBean>>(tag) {

        override fun onSuccess(t: List<CallValidBean>) {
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
