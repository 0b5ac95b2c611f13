package com.calbero.crmapp.home

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

/**
 * Pairs a presenter that loads home data for a period and range with a view that receives loading,
 * failure and success callbacks.
 */
interface HomeContract {

    interface Presenter : BaseMvpPresenter<View> {
        /**
         *获取首页数据
         */
        fun getHomeData(period: String, rangeId: String, needLoading: Boolean = true)
    }

    interface View : BaseMvpView {
        fun showLoading(visible: Boolean)
        fun onFailedCallback(e: ApiException, needLoading: Boolean)
        fun onSuccessCallback(t: HomeDataBean)
    }
}
