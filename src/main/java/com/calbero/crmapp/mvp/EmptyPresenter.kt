/*
 * Presenter for EmptyContract screens; its attach hook does nothing extra.
 */
package com.calbero.crmapp.mvp

class EmptyPresenter : BaseMvpPresenterImpl<EmptyContract.View>(), EmptyContract.Presenter {
    override fun onAttachViewOk() {

    }
}
