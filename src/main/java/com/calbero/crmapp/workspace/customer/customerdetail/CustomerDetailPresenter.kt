/*
 * Implements the customer detail contract by posting parameter maps to two endpoints through
 * RetrofitClient and passing each SubObserver result to the attached view. A successful detail
 * load starts the visit-records query with the same qzkhId, so the view receives the detail before
 * the records. Detail errors are split by errorCode, and record results are split by whether the
 * list is empty.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

/**
 *描述:客户详情Presenter
 */
class CustomerDetailPresenter : BaseMvpPresenterImpl<CustomerDetailContract.View>(),
        CustomerDetailContract.Presenter {

    override fun onAttachViewOk() {
    }

    override fun getCustomerDetail(qzkhId: String, type: String) {
        mView?.showLoading()

        // getContext() with !! requires a view to be attached when this is called. The callbacks
        // use mView?., so if the view is cleared while the request is in flight the result is
        // dropped.
        RetrofitClient.getInstance(mView?.getContext()!!).postAsync("api/cust/getCustOverview",
                mapOf("qzkhId" to qzkhId, "type" to type),
                object : SubObserver<CustomerDetailBean>("api/cust/getCustOverview") {
                    override fun onSuccess(t: CustomerDetailBean) {
                        mView?.onCustomerDetailSuccess(t)
                        // Records are requested only after the detail succeeds, so an empty or
                        // failed detail never loads them.
                        getVisitRecords(qzkhId)
                    }

                    override fun onError(e: ApiException) {
                        // Error code "500011" goes to onCustomerDetailEmpty; every other code goes
                        // to onCustomerDetailFailed.
                        when (e.errorCode) {
                            "500011" -> {
                                mView?.onCustomerDetailEmpty(e)
                            }
                            else -> {
                                mView?.onCustomerDetailFailed(e)
                            }
                        }
                    }
                })
    }

    /**
     * 获取拜访记录
     */
    override fun getVisitRecords(qzkhId: String) {
        // Captures the view once and returns silently if none is attached. The callbacks below use
        // this captured view rather than re-reading mView.
        val view = mView ?: return
        RetrofitClient.getInstance(view.getContext())
                .postAsync("api/cust/getCustVisitRecords", mapOf("qzkhId" to qzkhId),
                        object : SubObserver<List<VisitRecordBean>>("api/cust/getCustVisitRecords") {
                            override fun onSuccess(t: List<VisitRecordBean>) {
                                // An empty list goes to onVisitRecordsEmpty, so
                                // onVisitRecordsSuccess always gets at least one record.
                                if (t.isEmpty()) {
                                    view.onVisitRecordsEmpty()
                                } else {
                                    view.onVisitRecordsSuccess(t)
                                }
                            }

                            override fun onError(e: ApiException) {
                                view.onVisitRecordsFailed(e)
                            }
                        })
    }

}
