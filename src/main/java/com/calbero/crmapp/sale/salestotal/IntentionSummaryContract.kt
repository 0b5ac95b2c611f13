/*
 * Connects the intention-customer summary screen to its presenter: one getIntentionSummary call
 * ends in a list on success, an empty notice, or the ApiException on failure.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean

/**
 * description 意向客户列表 契约类
 *
 */
interface IntentionSummaryContract {
    interface View : BaseMvpView {
        fun onIntentionSummarySuccess(list: List<IntentionSummaryBean>)
        fun onIntentionSummaryEmpty()
        fun onIntentionSummaryFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getIntentionSummary()
    }
}
