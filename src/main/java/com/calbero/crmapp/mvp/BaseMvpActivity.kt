/*
 * Base activity that ties an MVP view to its presenter. The subclass supplies mPresenter. Creation
 * attaches this activity as the presenter's view and then hands control to
 * onCreateAndAttachViewOk. onDestroy detaches it again. Each error and message method shows a
 * toast, with the activity as its context.
 */
package com.calbero.crmapp.mvp

import android.content.Context
import android.os.Bundle
import com.calbero.android.library.util.ToastUtils
import com.calbero.crmapp.ui.BaseActivity

abstract class BaseMvpActivity<V : BaseMvpView, P : BaseMvpPresenter<in V>> : BaseActivity(), BaseMvpView {

    override fun getContext(): Context = this

    /**
     * Read in onCreateOk, so it must already hold a presenter by the time creation reaches that
     * callback.
     */
    protected abstract var mPresenter: P

    protected abstract fun onCreateAndAttachViewOk(savedInstanceState: Bundle?)

    /**
     * Final, so subclasses cannot skip the attach step. Their setup goes in
     * onCreateAndAttachViewOk, which runs with the presenter's view already set.
     */
    final override fun onCreateOk(savedInstanceState: Bundle?) {
        // Unchecked cast: the subclass is expected to implement V itself.
        mPresenter.attachView(this as V)
        onCreateAndAttachViewOk(savedInstanceState)
    }

    override fun showError(error: String) {
        ToastUtils.showToast(this, error, 1)
    }

    override fun showError(stringResId: Int) {
        ToastUtils.showToast(this, stringResId, 1)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(this, message, 1)
    }

    override fun showMessage(srtResId: Int) {
        ToastUtils.showToast(this, srtResId, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown. Once detached, a BaseMvpPresenterImpl holds a null mView,
        // so late callbacks must check it.
        mPresenter.detachView()
    }

}
