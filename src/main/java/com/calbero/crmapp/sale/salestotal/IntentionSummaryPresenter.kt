/*
 * Fetches the intention-customer summary for the period and company selected in the shared global
 * filter lists, and routes the reply to one of three view callbacks. The presenter keeps no state
 * of its own, so each call sends a fresh request.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean

/**
 * description 意向客户列表 Presenter
 *
 */
class IntentionSummaryPresenter : BaseMvpPresenterImpl<IntentionSummaryContract.View>(), IntentionSummaryContract.Presenter {
    override fun onAttachViewOk() {

    }

    /**
     * Asks for the period and company chosen in the shared filter; with no lists loaded yet it
     * asks for this month ("11") of all the user's companies ("").
     */
    override fun getIntentionSummary() {
        mView?.showLoading()
        // A view with a context must be attached, or the !! throws before any request goes out;
        // the selected positions are read unchecked, so they must be valid indexes whenever the
        // lists are non-empty.
        RetrofitClient.getInstance(mView?.getContext()!!)
            .postAsync("api/sales/intentionalCustomersSummary", mapOf(
                "period" to if (gDateList.isEmpty()) "11" else gDateList[gSelectedDatePos].gsId,
                "gsId" to if (gCompanyList.isEmpty()) "" else gCompanyList[gSelectedCompanyPos].gsId
            ), object : SubObserver<List<IntentionSummaryBean>>("api/sales/intentionalCustomersSummary") {
                // An empty reply goes to the empty callback, so onIntentionSummarySuccess only
                // ever receives at least one item.
                override fun onSuccess(t: List<IntentionSummaryBean>) {
                    if (t.isEmpty()) {
                        mView?.onIntentionSummaryEmpty()
                    } else {
                        mView?.onIntentionSummarySuccess(t)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onIntentionSummaryFailed(e)
                }
            })
    }
}
