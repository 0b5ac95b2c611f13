/*
 * Connects the call-summary screen to its presenter: getCallSummary starts the request, and the
 * view hears back through a list on success, an empty notice, or the ApiException on failure.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.sale.calltotal.CallSummaryBean

/**
 * description 拨打电话列表 契约类
 *
 */
interface CallSummaryContract {
    interface View : BaseMvpView {
        fun onCallSummarySuccess(list: List<CallSummaryBean>)
        fun onCallSummaryEmpty()
        fun onCallSummaryFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getCallSummary()
    }
}
