/*
 * Presenter base that keeps the attached view in mView from attachView until detachView clears it.
 * Subclasses can set mView but not outside callers, and they get onAttachViewOk as a hook.
 */
package com.calbero.crmapp.mvp

import com.calbero.android.library.util.LogUtils

/**
 * view presenter interface impl
 */
abstract class BaseMvpPresenterImpl<V : BaseMvpView> : BaseMvpPresenter<V> {

    var mView: V?=null
        protected set
    /**
     * bind view with presenter
     */
    override fun attachView(view: V) {
        LogUtils.e("attachView")
        mView = view
        // Called only after mView is assigned, so the hook can use the view directly.
        onAttachViewOk()
    }

    protected abstract fun onAttachViewOk()

    override fun detachView() {
        mView = null
    }

}
