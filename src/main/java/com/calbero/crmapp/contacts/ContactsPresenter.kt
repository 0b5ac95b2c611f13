/*
 * Loads the contact list for a ContactsContract view by posting an empty parameter map to
 * api/common/contactList, optionally showing the view's loading state first. The reply goes to
 * exactly one view callback: empty, success or failure. The view must still be attached when
 * getContacts is called, since its context is force-unwrapped to build the client.
 */
package com.calbero.crmapp.contacts

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class ContactsPresenter : BaseMvpPresenterImpl<ContactsContract.View>(), ContactsContract.Presenter {
    override fun onAttachViewOk() {

    }

    override fun getContacts(isShowLoading: Boolean) {
        if (isShowLoading) {
            mView?.showLoading()
        }
        RetrofitClient.getInstance(mView?.context!!).postAsync("api/common/contactList", mapOf(),
                object : SubObserver<List<ContactsBean>>("api/common/contactList") {
                    override fun onSuccess(t: List<ContactsBean>) {
                        // An empty list goes to onContactsEmpty, so onContactsSuccess always
                        // receives at least one entry.
                        if (t.isEmpty()) {
                            mView?.onContactsEmpty()
                        } else {
                            mView?.onContactsSuccess(t)
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView?.onContactsFailed(e)
                    }
                })
    }
}
