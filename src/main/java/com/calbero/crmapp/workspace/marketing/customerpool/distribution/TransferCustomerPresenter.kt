/*
 * Sends the chosen customer ids and the target employee id to the transfer endpoint. On success it
 * hides the loading indicator and reports success after a short delay. On failure it hides the
 * indicator and passes the exception to the view.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import android.os.Handler
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class TransferCustomerPresenter : BaseMvpPresenterImpl<TransferCustomerContract.View>(),
    TransferCustomerContract.Presenter {

    override fun onAttachViewOk() {

    }

    override fun transferCustomers(customerIds: List<String>, empId: String) {
        // For example, ["a", "b"] becomes "a,b".
        val ids = customerIds.joinToString(separator = ",")
        val map = mutableMapOf<String, Any?>("qzkhIds" to ids, "empId" to empId)

        RetrofitClient.getInstance(mView!!.context).postAsync(
            "api/cust/transferCustomers", map, object :
                SubObserver<String>("api/cust/transferCustomers") {
                override fun onSuccess(t: String) {
                    mView?.setLoadingIndicator(false)
                    // Success is reported 300 ms after the indicator is hidden; `mView` is read
                    // only when the delayed block runs, so if it is null by then the callback is
                    // skipped.
                    Handler().postDelayed({
                        mView?.onTransferCustomerSuccess()
                    }, 300)

                }

                override fun onError(e: ApiException) {
                    mView?.setLoadingIndicator(false)
                    mView?.onTransferCustomerFailed(e)

                }
            }
        )

    }

}
