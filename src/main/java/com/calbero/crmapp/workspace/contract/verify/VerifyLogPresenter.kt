/*
 * Fetches a contract's verify log by posting its ID to the server, then passes the outcome to the
 * attached view. A non-empty list goes to the success callback, an empty list to the empty
 * callback, and an ApiException to the failure callback.
 */
package com.calbero.crmapp.workspace.contract.verify

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean

/**
 * 合同审核记录Presenter
 */
class VerifyLogPresenter : BaseMvpPresenterImpl<VerifyLogContract.View>(), VerifyLogContract.Presenter {
    override fun onAttachViewOk() {

    }

    override fun getVerifyLog(contractId: String) {
        // Without an attached view there is no context, so the call throws before any request is
        // sent.
        val context = mView?.getContext() ?: throw NullPointerException()
        val params = mapOf("id" to contractId)
        RetrofitClient.getInstance(context).postAsync("api/ht/getHtVerifyLog", params,
            object : SubObserver<List<VerifyLogBean>>("api/ht/getHtVerifyLog") {
                // Both callbacks go through mView?, so if the view is detached before the reply
                // arrives, it is dropped.
                override fun onSuccess(list: List<VerifyLogBean>) {
                    if (list.isNotEmpty()) {
                        mView?.onVerifySuccess(list)
                    } else {
                        mView?.onVeryfyEmpty()
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onVerifyFailed()
                }
            })
    }
}
