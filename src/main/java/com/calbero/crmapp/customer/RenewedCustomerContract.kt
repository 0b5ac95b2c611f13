/*
 * Defines the MVP contract for the renewed-customer list. The presenter fetches
 * RenewedCustomerBean pages and answers through the view's callbacks for a filled list (with an
 * isComplete flag), an empty result, or an ApiException failure; initData restarts loading,
 * optionally behind a loading indicator, and loadMore requests the next page.
 */
package com.calbero.crmapp.customer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface RenewedCustomerContract {

    interface View : BaseMvpView {

        /**
         * 获取续费客户列表成功
         *
         * @param list 列表
         * @param isComplete 是否加载完所有数据
         */
        fun onRenewedCustomerSuccess(list: List<RenewedCustomerBean>, isComplete: Boolean)

        /**
         * 列表为空
         */
        fun onRenewedCustomerEmpty()

        /**
         * 获取列表失败
         */
        fun onRenewedCustomerFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {

        /**
         * 初始化并加载数据
         */
        fun initData(needLoading: Boolean)

        /**
         * 加载更多数据
         */
        fun loadMore()

        /**
         * 获取续费客户列表
         */
        fun getRenewedCustomer()

    }

}
