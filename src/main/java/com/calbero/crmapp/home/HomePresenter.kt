/*
 * Posts period and gsId to the personal dashboard endpoint and passes either the parsed
 * HomeDataBean or the ApiException to the attached view.
 */
package com.calbero.crmapp.home

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class HomePresenter : BaseMvpPresenterImpl<HomeContract.View>(), HomeContract.Presenter {
    /**
     * 初始化第一次view绑定
     */
    override fun onAttachViewOk() {

    }

    override fun getHomeData(period :String ,gsId:String,needLoading: Boolean) {
        // The loading indicator is shown only when requested, and the same flag goes back with any
        // failure.
        if(needLoading)
        mView?.showLoading(true)
        // The view must be attached, because a null mView makes the !! throw before any request is
        // sent.
        RetrofitClient.getInstance(mView?.getContext()!!).postAsync("api/sales/personalDashboard",mapOf(
            Pair("period",period),
            Pair("gsId",gsId)
        ),object :SubObserver<HomeDataBean>("api/sales/personalDashboard"){
            override fun onError(e: ApiException) {
                mView?.onFailedCallback(e,needLoading)
            }

            override fun onSuccess(t: HomeDataBean) {
                mView?.onSuccessCallback(t)
            }
        })
    }
}
