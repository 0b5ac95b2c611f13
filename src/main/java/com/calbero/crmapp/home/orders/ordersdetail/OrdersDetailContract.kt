/*
 * Defines the order-detail MVP pair. The presenter's getOrdersDetail takes an order id and reports
 * back through the view's success, empty or failure callback.
 */
package com.calbero.crmapp.home.orders.ordersdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface OrdersDetailContract {

    interface View : BaseMvpView {

        fun onOrdersDetailSuccess(list: OrdersDetailBean)

        fun onOrdersDetailEmpty()

        fun onOrdersDetailFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * 获取订单详情
         */
        fun getOrdersDetail(htxxId: String)
    }
}
