/*
 * Pairs the activity and presenter of the expiring-customer screen: the activity asks the
 * Presenter to load, retry and page, and gets the results through the View callbacks.
 */
package com.calbero.crmapp.customer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface RenewalCustomerContract {

    interface Presenter : BaseMvpPresenter<View> {
        fun initData(needLoading:Boolean)

        /**
         * 获取到期客户
         */
        fun getRenewalCustomer()

        fun loadMore()
    }

    interface View : BaseMvpView {
        /**
         * isComplete is forwarded by the activity to the refresh view as its load-complete state.
         */
        fun onRenewalCustomerSuccess(list: List<RenewalCustomerBean>, isComplete: Boolean)

        fun onRenewalCustomerEmpty()

        fun onRenewalCustomerFailed(e: ApiException)
    }
}
