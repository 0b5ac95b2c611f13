/*
 * Posts an empty parameter map to the summary endpoint and passes the decoded summary to the
 * attached view. On failure it still calls back, with a summary whose counts are zero, so the
 * view's loading state ends and the labels show 0.
 */
package com.calbero.crmapp.workspace.marketing

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class MarketingPresenter : BaseMvpPresenterImpl<MarketingContract.View>(), MarketingContract.Presenter {
    override fun onAttachViewOk() {

    }

    override fun requestCustomerSummary() {
        mView?.showLoading()
        // mView!! throws if no view is attached, because the context is read from the view before
        // the request starts.
        RetrofitClient.getInstance(mView!!.context).postAsync(
                "api/cust/getCustMarketSummary",
                emptyMap<String, String>(),
                object : SubObserver<CustomerPoolSummaryBean>("api/cust/getCustMarketSummary") {
                    override fun onSuccess(t: CustomerPoolSummaryBean) {
                        mView?.onRequestCustomerSummaryCallback(t)
                    }

                    override fun onError(e: ApiException) {
                        if (mView != null) {
                            mView?.onRequestCustomerSummaryCallback(CustomerPoolSummaryBean())
                        }
                    }

                })
    }
}
