/*
 * Loads the list of intention rate entries from the "api/common/getZxzt" endpoint and reports the
 * result to the attached view. getZxzt shows the loading state, posts an empty parameter map, and
 * routes the response to exactly one of three view callbacks: failed, empty or success.
 */
package com.calbero.crmapp.sale.intentioncustomer

import android.content.Context
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class IntentionRatePresenter : BaseMvpPresenterImpl<IntentionRateContract.View>(), IntentionRateContract.Presenter  {

    override fun onAttachViewOk() {
    }

    override fun getZxzt() {
        mView?.showLoading()
        // The view supplies the Context for the Retrofit client, so with no attached view this
        // throws before any request is sent.
        val context: Context = mView?.getContext() ?: throw NullPointerException()
        RetrofitClient.getInstance(context)
                      .postAsync("api/common/getZxzt", mapOf(), object: SubObserver<ArrayList<IntentionRateBean>>("api/common/getZxzt") {
                          override fun onError(e: ApiException) {
                              mView?.onGetZxztFailed(e)
                          }
                          override fun onSuccess(t: ArrayList<IntentionRateBean>) {
                              if (t.isEmpty()) {
                                  mView?.onGetZxztEmpty()
                              } else {
                                  // Replace the first entry with an "all" option
                                  t.removeAt(0)
                                  t.add(0, IntentionRateBean("", "全部", false))
                                  mView?.onGetZxztSuccess(t)
                              }
                          }
                      })
    }
}
