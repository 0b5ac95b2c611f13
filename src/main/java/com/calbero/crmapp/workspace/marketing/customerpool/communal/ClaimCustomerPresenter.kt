/*
 * Posts a claim request for the given customers and reports the outcome to the attached view. The
 * ids go out as one comma-separated form field, and both outcomes clear the loading indicator
 * before the view is notified.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.communal

import android.os.Handler
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class ClaimCustomerPresenter : BaseMvpPresenterImpl<ClaimCustomerContract.View>(), ClaimCustomerContract.Presenter {

    override fun onAttachViewOk() {
    }

    override fun claimCustomers(customerIds: List<String>) {
        // For ids ["a", "b"] this gives "a,b"; an empty list sends an empty string.
        val param = customerIds.joinToString(",")
        val map = mutableMapOf("qzkhIds" to param)
        // A view must be attached here, because the non-null assertion throws otherwise.
        RetrofitClient.getInstance(mView!!.context)
                .postAsync("api/cust/claimCustomers", map, object : SubObserver<String>("api/cust/claimCustomers") {
                    override fun onSuccess(t: String) {
                        mView?.setLoadingIndicator(false)
                        val runnable = object : Runnable {
                            override fun run() {
                                mView?.onClaimCustomersSuccess()
                            }
                        }
                        // The success callback runs 300 ms after the indicator is cleared, on the
                        // looper of the thread running onSuccess.
                        Handler().postDelayed(runnable, 300)
                    }

                    override fun onError(e: ApiException) {
                        mView?.setLoadingIndicator(false)
                        mView?.onClaimCustomersFailed(e)
                    }
                })
    }
}
