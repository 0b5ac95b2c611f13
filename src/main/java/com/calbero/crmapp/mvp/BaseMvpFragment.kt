/*
 * Fragment counterpart of BaseMvpActivity. It attaches itself to the subclass-supplied presenter
 * in onCreate and detaches in onDestroy. It shows errors and messages as toasts using the
 * inherited mContext, which is also what getContext returns.
 */
package com.calbero.crmapp.mvp

import android.content.Context
import android.os.Bundle
import com.calbero.android.library.util.ToastUtils
import com.calbero.crmapp.ui.BaseFragment

abstract class BaseMvpFragment<V : BaseMvpView, P : BaseMvpPresenter<in V>> : BaseFragment(), BaseMvpView {

    override fun getContext(): Context = mContext

    protected abstract var mPresenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached straight after super.onCreate. Unlike the activity, there is no separate
        // post-attach hook, so subclass code that overrides onCreate and runs after this call sees
        // the view attached.
        mPresenter.attachView(this as V)
    }

    override fun showError(error: String) {
        ToastUtils.showToast(mContext, error, 1)
    }

    override fun showError(stringResId: Int) {
        ToastUtils.showToast(mContext, stringResId, 1)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(mContext, message, 1)
    }

    override fun showMessage(srtResId: Int) {
        ToastUtils.showToast(mContext, srtResId, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after the base teardown, ending the attach/detach pair begun in onCreate.
        mPresenter.detachView()
    }
}
