/*
 * The Presenter is bound to this View through BaseMvpPresenter and takes a name and password in
 * login; the View can toggle a loading indicator and show success or an ApiException failure.
 */
package com.calbero.crmapp.login

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface LoginContract {

    interface View : BaseMvpView {

        fun setLoadingIndicator(active: Boolean)

        fun loginSuccess()

        fun onLoginFailed(e: ApiException)

    }

    interface Presenter : BaseMvpPresenter<View> {

        fun login(loginName: String, passWord: String)

    }

}
