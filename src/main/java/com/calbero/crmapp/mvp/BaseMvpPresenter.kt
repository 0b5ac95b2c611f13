package com.calbero.crmapp.mvp

/**
 * presenter extend it
 */
interface BaseMvpPresenter<in V : BaseMvpView> {
    /**
     * attach a view
     */
    fun attachView(view: V)

    /**
     * Default does nothing; presenters with pending requests override it.
     */
    fun cancelRequest() {

    }
    /**
     * detach view
     */
    fun detachView()
}
