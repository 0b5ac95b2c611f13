/*
 * View contract shown to presenters. showLoading and setDataCount have empty default bodies, so
 * implementers override them only when needed.
 */
package com.calbero.crmapp.mvp

import android.support.annotation.StringRes

interface BaseMvpView : ContextView {
    fun showLoading() {

    }

    fun showError(error: String)

    fun showError(@StringRes stringResId: Int)

    fun showMessage(message: String)

    fun setDataCount(size: Int) {

    }

    fun showMessage(@StringRes srtResId: Int)
}
