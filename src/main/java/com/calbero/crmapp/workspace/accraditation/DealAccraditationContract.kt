/*
 * Defines the approval screen's view and presenter roles: the presenter submits a contract
 * approval or fetches rejection reasons, and answers through the view's success, failure, empty
 * and loading callbacks.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.accraditation.bean.ReasonBean

interface DealAccraditationContract {

    interface View : BaseMvpView {
        fun onAccraditationSuccess(message: String)

        fun onAccraditationFailed(message: String)

        fun onRejectReasonSuccess(datas: List<ReasonBean>)

        fun onRejectReasonFailed(message: String)
        /**
         * Called instead of onRejectReasonSuccess when the reason list comes back empty.
         */
        fun onRejectReasonEmpty()

        fun setLoading(loading: Boolean)
    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * 审批
         */
        fun postAccraditation(htId: String, taskId: String, spZt: String, bz: String, dzRq: String?, spRsItems:List<String>)

        /**
         * 获取驳回原因
         */
        fun getRejectReason(type: String)
    }
}
