/*
 * Declares the signed-orders list contract: the presenter takes a RequestOrdersParam in initData,
 * loads further pages with loadMore and offers getOrdersList with six string filters, while the
 * view gets rows with an isComplete flag, an empty notice, or the ApiException.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.home.orders.orderslist.OrdersListBean
import com.calbero.crmapp.home.orders.orderslist.RequestOrdersParam
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

/**
 * description 签单列表 契约类
 *
 */
interface OrdersListContract {
    interface View : BaseMvpView {
        fun onOrdersListSuccess(list: MutableList<OrdersListBean>, isComplete: Boolean)
        fun onOrdersListEmpty()
        fun onOrdersListFailed(e: ApiException)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun initData(param: RequestOrdersParam, needLoading: Boolean)
        fun loadMore()

        fun getOrdersList(keyWord: String, depId: String, sale: String,
                          htlx: String, channelManagerId: String, isAsc: String)
    }
}
