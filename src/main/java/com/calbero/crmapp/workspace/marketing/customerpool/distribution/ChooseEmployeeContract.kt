/*
 * Declares the MVP contract for loading the employees to choose from. The presenter's
 * searchEmployees delivers its list through searchEmployeesResult, and the view also exposes two
 * separate loading indicators.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.marketing.customerpool.team.PersonBelongBean

interface ChooseEmployeeContract {

    interface View : BaseMvpView {

        fun searchEmployeesResult(data: MutableList<PersonBelongBean>)

        /**
         * 适用于弹出的Dialog中的Loading
         */
        fun setLoadingIndicator(active: Boolean)

        /**
         * 适用于界面中间的loading
         */
        fun showLayoutLoading(active: Boolean)

    }

    interface Presenter : BaseMvpPresenter<View> {

        /**
         *  检索员工
         */
        fun searchEmployees()
    }
}
