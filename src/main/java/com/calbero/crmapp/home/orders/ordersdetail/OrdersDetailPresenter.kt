/*
 * Loads the detail of one order for the attached view. getOrdersDetail shows loading, then posts
 * htxxId to the report endpoint through the Retrofit client. The parsed OrdersDetailBean or
 * ApiException is passed back to the view's success or failure callback.
 */
package com.calbero.crmapp.home.orders.ordersdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class OrdersDetailPresenter : BaseMvpPresenterImpl<OrdersDetailContract.View>(),
    OrdersDetailContract.Presenter {

    override fun onAttachViewOk() {

    }

    override fun getOrdersDetail(htxxId: String) {
        mView?.showLoading()
        // A view must be attached before this call, or the !! throws.
        val context = mView?.context!!
        val mParams = mapOf("htxxId" to htxxId)
        RetrofitClient.getInstance(context)
            .postAsync("api/report/getOrderDetailById", mParams, object : SubObserver<OrdersDetailBean>(
                "api/report/getOrderDetailById"
            ) {
                override fun onSuccess(t: OrdersDetailBean) {
                    mView?.onOrdersDetailSuccess(t)
                }

                // Network or API failures arrive here; safe calls skip them if the view is gone.
                override fun onError(e: ApiException) {
                    mView?.onOrdersDetailFailed(e)
                }
            })
    }
}
