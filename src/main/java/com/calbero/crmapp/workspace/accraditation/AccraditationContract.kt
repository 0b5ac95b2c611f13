/*
 * MVP pair for the approval detail: the presenter offers getDetailData(contractId), and the view
 * receives onDetailSuccess with the detail bean, onDetailEmpty, or onDetailFailed.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationDetailBean

interface AccraditationContract {
    interface Presenter: BaseMvpPresenter<View>{

        fun getDetailData(contractId: String)

    }

    interface View: BaseMvpView {
        fun onDetailSuccess(data: AccraditationDetailBean)
        fun onDetailFailed()
        fun onDetailEmpty()
    }

}
