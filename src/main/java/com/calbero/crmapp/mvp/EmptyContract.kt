/*
 * Contract for screens whose view and presenter add nothing to the base interfaces.
 */
package com.calbero.crmapp.mvp

interface EmptyContract {

    interface View : BaseMvpView {

    }

    interface Presenter : BaseMvpPresenter<View> {

    }

}
