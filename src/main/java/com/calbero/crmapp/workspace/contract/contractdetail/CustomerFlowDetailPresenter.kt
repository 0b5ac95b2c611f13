/*
 * Loads customer flow detail for its view: getCustomerFlowDetail shows loading, posts a request
 * with an empty parameter map, then routes the parsed CustomerFlowBean to onDetailSuccess or the
 * ApiException to onDetailFailed.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean

/**
 * 客户流详情Presenter
 */
class CustomerFlowDetailPresenter : BaseMvpPresenterImpl<CustomerFlowDetailContract.View>(),
        CustomerFlowDetailContract.Presenter {

    override fun onAttachViewOk() {

    }

    /**
     * 获取客户流详情
     */
    override fun getCustomerFlowDetail() {
        mView?.showLoading()
        // If the view or its context is null, the !! operators throw here and no request is made.
        RetrofitClient.getInstance(mView!!.context!!)
                .postAsync("api/ht/getHtContractById",emptyMap(), object : SubObserver<CustomerFlowBean>("api/ht/getHtContractById") {
                    override fun onSuccess(t: CustomerFlowBean) {
                        mView?.onDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onDetailFailed(e)
                    }

                })
    }
}
