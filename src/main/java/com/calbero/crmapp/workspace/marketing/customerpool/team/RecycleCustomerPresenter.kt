/*
 * Sends the chosen customer IDs to the recycle endpoint as one comma-separated form field and
 * reports the result back to the attached view.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.team

import android.os.Handler
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class RecycleCustomerPresenter : BaseMvpPresenterImpl<RecycleCustomerContract.View>(), RecycleCustomerContract.Presenter {


    override fun onAttachViewOk() {

    }

    override fun recycleCustomers(customerIds: List<String>) {
        val customerString = StringBuilder()
        // Puts commas only between items, so ["a","b","c"] becomes "a,b,c"; an empty list sends an
        // empty string.
        customerIds.forEachIndexed { index, customerId ->
            customerString.append(customerId)
            if (index < customerIds.size - 1)
            {
                customerString.append(",")
            }
        }
        val requestParam = mutableMapOf<String, String>()
        requestParam["qzkhIds"] = customerString.toString()
        // A view must be attached here because mView is forced non-null to get a context, while
        // the callbacks use safe calls since the view may detach before the response arrives.
        RetrofitClient.getInstance(mView!!.context)
                    .postAsync("api/cust/recycleCustomers", requestParam, object : SubObserver<String>("api/cust/recycleCustomers") {
                        override fun onSuccess(t: String) {
                            mView?.setLoadingIndicator(false)
                            // On success the loading indicator is hidden at once and success is
                            // reported 300 ms later; on error both happen immediately.
                            Handler().postDelayed({
                                mView?.onRecycleCustomerSuccess()
                            }, 300)

                        }
                        override fun onError(e: ApiException) {
                            mView?.setLoadingIndicator(false)
                            mView?.onRecycleCustomerFailed(e)
                        }
                    })
    }

}
