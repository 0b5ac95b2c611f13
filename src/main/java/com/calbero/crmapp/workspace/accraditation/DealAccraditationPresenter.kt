/*
 * Submits a contract approval and fetches rejection reasons over Retrofit, turning each result
 * into a callback on the attached view. postAccraditation builds a form map and sets the view's
 * loading flag on before the request and off when it ends. getRejectReason picks a reason type
 * from the global role code and the caller's type, then routes the answer to the empty or
 * non-empty callback. Both requests assume a view is attached, since they take its context with
 * !!.
 */
package com.calbero.crmapp.workspace.accraditation

import com.andview.refreshview.utils.LogUtils
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.accraditation.bean.ReasonBean

class DealAccraditationPresenter : BaseMvpPresenterImpl<DealAccraditationContract.View>(), DealAccraditationContract.Presenter {

    override fun onAttachViewOk() {
    }

    override fun postAccraditation(htId: String, taskId: String, spZt: String, bz: String, dzRq: String?, spRsItems:List<String>) {

        mView  ?. setLoading(true)

        val params = mutableMapOf<String, String>("htId" to htId,
                "spZt" to spZt,
                "taskId" to taskId)
        // Optional fields go into the map only when they are non-empty, so blank values are left
        // out entirely.
        if (bz.isNotEmpty()) {
            params["bz"] = bz
        }
        if(dzRq != null && dzRq.isNotEmpty()){
            params["dzRq"] = dzRq
        }
        // Joins the items with commas and no trailing separator; for example, ["a","b","c"]
        // becomes "a,b,c".
        if(spRsItems.isNotEmpty()){
            var str = StringBuilder()
            for ( i in 0 until spRsItems.size){
                if (i == 0){
                    str.append(spRsItems[i])
                } else {
                    str.append(",").append(spRsItems[i])
                }
            }
            LogUtils.e("驳回原因=="+str.toString())
            params["spRsItems"] = str.toString()
        }
        RetrofitClient.getInstance(mView?.context!!)
                .postAsync("/api/ht/checkContract", params, object : SubObserver<String>("/api/ht/checkContract") {

                    override fun onSuccess(t: String) {
                        mView  ?. setLoading(false)
                        mView ?. onAccraditationSuccess(t)
                    }

                    // Loading is cleared on both the success and error paths before the outcome
                    // callback.
                    override fun onError(e: ApiException) {
                        mView  ?. setLoading(false)
                        mView ?. onAccraditationFailed(e.message)
                    }
                })

    }

    override fun getRejectReason(type: String) {
        mView ?. showLoading()
        // Stays empty when gRoleCode is null, or when the role does not match and type is not 1, 2
        // or 4. For example, type "1" with a non-matching role gives "2".
        var re_type = ""
        gRoleCode?.let { roleCode ->
            if (roleCode.contains("PORTAL_CWRY_GWS")) {  //代账会计
                re_type = "3"
            } else {
                when (type) {
                    "1" -> re_type = "2"    //发起人
                    "2" -> re_type = "1"   //商务经理
                    "4"-> re_type  = "1"   //商务经理
                    else -> re_type = ""
                }
            }
        }
        RetrofitClient.getInstance(mView?.context!!)
                .postAsync("api/common/getHtbhyy", mapOf("type" to re_type), object : SubObserver<List<ReasonBean>>("api/common/getHtbhyy") {
                    override fun onSuccess(t: List<ReasonBean>) {
                        // An empty list goes to onRejectReasonEmpty rather than to the success
                        // callback.
                        if (t.isEmpty()) {
                            mView?.onRejectReasonEmpty()
                        } else {
                            mView?.onRejectReasonSuccess(t)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView ?. onRejectReasonFailed(e.message)
                    }

                })
    }
}
