/*
 * Declares the MVP contract for the customer detail screen. The presenter issues the detail and
 * visit-record queries, and the view receives one of three outcomes for each: success, failure or
 * empty.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

/**
 * 客户详情Contract
 */
interface CustomerDetailContract {
    /**
     * Empty results have their own callbacks, separate from errors. onCustomerDetailEmpty still
     * receives the ApiException, while onVisitRecordsEmpty receives nothing.
     */
    interface View : BaseMvpView {
        /**
         * 查询客户详情成功
         */
        fun onCustomerDetailSuccess(list: CustomerDetailBean)

        /**
         * 查询客户详情失败
         */
        fun onCustomerDetailFailed(e: ApiException)

        /**
         * 查询客户详情为空
         */
        fun onCustomerDetailEmpty(e: ApiException)

        /**
         * 查询拜访记录成功
         */
        fun onVisitRecordsSuccess(list: List<VisitRecordBean>)

        /**
         * 查询拜访记录失败
         */
        fun onVisitRecordsFailed(e: ApiException)

        /**
         * 查询拜访记录为空
         */
        fun onVisitRecordsEmpty()
    }

    /**
     * In CustomerDetailPresenter a successful getCustomerDetail goes on to call getVisitRecords
     * itself.
     */
    interface Presenter: BaseMvpPresenter<View> {
        /**
         * 获取客户详情
         */
        fun getCustomerDetail(qzkhId: String, type: String)

        /**
         * 获取客户拜访记录
         */
        fun getVisitRecords(qzkhId: String)
    }
}
