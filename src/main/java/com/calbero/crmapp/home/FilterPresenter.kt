/*
 * getFilterData shows loading, posts an empty map to the ranges list endpoint and routes the reply
 * to the attached view.
 */
package com.calbero.crmapp.home

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class FilterPresenter : BaseMvpPresenterImpl<FilterContract.View>(), FilterContract.Presenter {
    override fun onAttachViewOk() {

    }

    override fun getFilterData() {
        mView?.showLoading()
        // Needs an attached view: with mView null, the !! throws before any request is sent.
        RetrofitClient.getInstance(mView?.getContext()!!).postAsync("api/common/rangesList",
                emptyMap(), object : SubObserver<List<HomeFilterBean>>("api/common/rangesList") {

            override fun onError(e: ApiException) {
                mView?.onGetFilterFailed(e)
            }

            override fun onSuccess(t: List<HomeFilterBean>) {
                // Empty results go to onGetFilterEmpty, so onGetFilterSuccess only ever receives a
                // non-empty list.
                if (t.isEmpty())
                    mView?.onGetFilterEmpty()
                else
                    mView?.onGetFilterSuccess(t)
            }
        })
    }
}
