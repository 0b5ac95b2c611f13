/*
 * Declares the view and presenter halves of the business-message list screen: the presenter loads
 * pages via getBusinessMsg and loadMore, and reports back through success, empty or failure
 * callbacks.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.message.business.accraditation.BusinessMsgBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface BusinessMsgContract {
    interface View : BaseMvpView {
        /**
         * isComplete is true once every item the server reports has been loaded, so the view can
         * stop offering load-more.
         */
        fun onBusinessMsgSuccess(list: List<BusinessMsgBean>, isComplete: Boolean)
        fun onBusinessMsgFailed(e: ApiException)
        fun onBusinessMsgEmpty()
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun initData(needLoading: Boolean)
        fun getBusinessMsg()
        fun loadMore()
    }
}
