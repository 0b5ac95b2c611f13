/*
 * Contract for the paged intention-detail screen. All three presenter calls take the same company,
 * department and intention-rate filters, and the view gets either the accumulated list with a
 * completion flag, an empty signal or a failure.
 */
package com.calbero.crmapp.sale.intentioncustomer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface IntentionDetailContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun initData(gsId: String, depId: String, zxztDm: String, needLoading: Boolean)

        fun loadMore(gsId: String, depId: String, zxztDm: String)

        fun getIntentionDetails(gsId: String, depId: String, zxztDm: String)
    }

    interface View : BaseMvpView {

        fun onIntentionDetailSuccess(list: List<IntentionDetailBean>, isComplete: Boolean)

        fun onIntentionDetailEmpty()

        fun onIntentionDetailFailed(e: ApiException)
    }
}
