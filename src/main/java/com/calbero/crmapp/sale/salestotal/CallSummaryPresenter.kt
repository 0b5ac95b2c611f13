package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.sale.calltotal.CallSummaryBean

/**
 * description 拨打电话列表 Presenter
 *
 */
class CallSummaryPresenter : BaseMvpPresenterImpl<CallSummaryContract.View>(), CallSummaryContract.Presenter {
    override fun onAttachViewOk() {

    }

    /**
     * Asks for the period and company chosen in the shared filter; with no lists loaded yet it
     * asks for this month ("11") of all the user's companies (""), as the title shows.
     */
    override fun getCallSummary() {
        mView?.showLoading()
        RetrofitClient.getInstance(mView?.getContext()!!)
            .postAsync("api/sales/callsSummary", mapOf(
                "period" to if (gDateList.isEmpty()) "11" else gDateList[gSelectedDatePos].gsId,
                "gsId" to if (gCompanyList.isEmpty()) "" else gCompanyList[gSelectedCompanyPos].gsId
            ), object : SubObserver<List<CallSummaryBean>>("api/sales/callsSummary") {
                override fun onSuccess(t: List<CallSummaryBean>) {
                    // Safe call: if no view is attached, the list is dropped silently.
                    if (t.isEmpty()) {
                        mView?.onCallSummaryEmpty()
                    } else {
                        mView?.onCallSummarySuccess(t)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onCallSummaryFailed(e)
                }
            })
    }
}
