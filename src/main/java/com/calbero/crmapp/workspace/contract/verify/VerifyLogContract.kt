/*
 * Declares the MVP contract for loading a contract's verify log by contract ID, with three view
 * callbacks for the possible outcomes.
 */
package com.calbero.crmapp.workspace.contract.verify

import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean

/**
 * 合同审核记录契约接口
 */
interface VerifyLogContract {
    /**
     * VerifyLogPresenter calls onVerifySuccess only with a non-empty list, and sends an empty list
     * to onVeryfyEmpty instead.
     */
    interface View : BaseMvpView {
        fun onVerifySuccess(list: List<VerifyLogBean>)
        fun onVeryfyEmpty()
        fun onVerifyFailed()
    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * 根据合同ID 获取合同的审核记录
         */
        fun getVerifyLog(contractId: String)
    }
}
