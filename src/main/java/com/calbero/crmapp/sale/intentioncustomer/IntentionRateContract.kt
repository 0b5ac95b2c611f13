/*
 * Lets a presenter fetch the intention-rate options and tell the view whether the list arrived,
 * came back empty or failed.
 */
package com.calbero.crmapp.sale.intentioncustomer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface IntentionRateContract {
    interface Presenter : BaseMvpPresenter<View> {
        fun getZxzt()
    }

    interface View : BaseMvpView {
        fun onGetZxztSuccess(list: List<IntentionRateBean>)

        fun onGetZxztFailed(e: ApiException)

        fun onGetZxztEmpty()
    }
}
