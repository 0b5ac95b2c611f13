/*
 * Pairs a presenter that loads contacts with a view that gets one of three outcomes: a list of
 * department groups, an ApiException, or an empty result.
 */
package com.calbero.crmapp.contacts

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface ContactsContract {
    /**
     * Binds the base presenter to this contract's View, so the presenter can call these callbacks.
     */
    interface Presenter : BaseMvpPresenter<View> {
        fun getContacts(isShowLoading: Boolean)
    }

    interface View : BaseMvpView {
        fun onContactsSuccess(list: List<ContactsBean>)
        fun onContactsFailed(e: ApiException)
        fun onContactsEmpty()
    }
}
