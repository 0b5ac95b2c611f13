/*
 * Fetches one contract's details by id from api/ht/getShHtContractById and passes the result or
 * the failure to the attached view.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationDetailBean

/**
 *@description：确权详情逻辑处理类
 */
class AccraditationPresenter : BaseMvpPresenterImpl<AccraditationContract.View>(),
    AccraditationContract.Presenter {

    override fun onAttachViewOk() {

    }


    override fun getDetailData(contractId: String) {
        mView?.showLoading()
        // A view must be attached before this runs, since its context is forced non-null with !!.
        RetrofitClient
            .getInstance(mView?.context!!)
            .postAsync("api/ht/getShHtContractById",
                params = mapOf("id" to contractId),
                observer = object : SubObserver<AccraditationDetailBean>(
                    "api/ht/getShHtContractById"
                ) {
                    // The whole response bean is handed to the view unchanged.
                    override fun onSuccess(t: AccraditationDetailBean) {
                        mView?.onDetailSuccess(t)
                    }

                    // The ApiException is dropped here; the view is told only that the request
                    // failed.
                    override fun onError(e: ApiException) {
                        mView?.onDetailFailed()
                    }
                })
    }
}
