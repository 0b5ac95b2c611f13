/*
 * Declares the contract-detail MVP pair: the presenter loads a contract by id, and the view has
 * callbacks for success with the bean, failure with an ApiException, and an empty result.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ContractDetailBean

interface ContractDetailContract {
    interface Presenter : BaseMvpPresenter<View> {
        //查询合同详情
        fun getContractDetail(conntractId: String)
    }

    interface View : BaseMvpView {
        //查询详情成功
        fun onDetailSuccess(data: ContractDetailBean)

        //查询详情失败
        fun onDetailFailed(e: ApiException)

        //查询为空
        fun onDetailEmpty()
    }
}
