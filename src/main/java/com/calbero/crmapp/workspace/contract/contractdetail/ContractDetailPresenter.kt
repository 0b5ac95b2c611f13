/*
 * Fetches one contract's detail: getContractDetail shows the view's loading state, posts the id
 * asynchronously, then passes the parsed ContractDetailBean to onDetailSuccess or the ApiException
 * to onDetailFailed. The presenter's only state is the mView reference from its base class.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ContractDetailBean

/**
 * 合同详情Presenter
 */
class ContractDetailPresenter : BaseMvpPresenterImpl<ContractDetailContract.View>(),
        ContractDetailContract.Presenter {

    override fun onAttachViewOk() {

    }

    /**
     * 获取合同详情
     */
    override fun getContractDetail(conntractId: String) {
        mView?.showLoading()
        // An attached view with a non-null context is required here, because the !! operators
        // throw otherwise before any request is sent.
        RetrofitClient.getInstance(mView!!.context!!)
                .postAsync("api/ht/getHtContractById", mapOf("id" to conntractId), object : SubObserver<ContractDetailBean>("api/ht/getHtContractById") {
                    override fun onSuccess(t: ContractDetailBean) {
                        mView?.onDetailSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView?.onDetailFailed(e)
                    }

                })
    }
}
