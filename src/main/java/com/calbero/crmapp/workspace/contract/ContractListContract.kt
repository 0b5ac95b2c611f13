/*
 * Defines the MVP pair for the contract list. The presenter loads contracts by customer id,
 * refreshes them with a filter query, or pages further, and it reports each outcome to the view as
 * success, failure or empty.
 */
package com.calbero.crmapp.workspace.contract

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

/**
 * 合同列表
 */
interface ContractListContract {

    interface View : BaseMvpView {
        fun onContractSuccess(list: List<ContractListBean>, isComplete: Boolean)
        fun onContractFaield(e: ApiException)
        fun onContractEmpty()
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun getContractListByKhxxId(
            khxxId: String,
            needLoading: Boolean = false
        )

        fun refrshData(contractQueryBean: ContractQueryBean, needLoading: Boolean)

        fun loadMore()
    }
}
