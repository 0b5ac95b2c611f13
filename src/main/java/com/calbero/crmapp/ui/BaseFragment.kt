/*
 * Shared base for fragments that inflates the layout from getContentView(), keeps a destroyed flag
 * that is cleared in onActivityCreated and set in onDestroy, and hands the created view to
 * subclasses through one of two abstract hooks. The hook is chosen by whether mDataBinding is
 * null. It also offers helpers for posting work on a Handler, showing or hiding the soft keyboard,
 * styling a TitleBar, typed view lookup and dp conversion.
 */
package com.calbero.crmapp.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.annotation.CallSuper
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.calbero.android.library.util.DimensionUtil
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.hasKitKat
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R

abstract class BaseFragment : ContentViewFragment() {
    protected var destroyed: Boolean = false

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, and the post
     * helpers below run their runnables there.
     */
    protected val handler = Handler()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mContext = context
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.i("fragment: " + javaClass.simpleName + " onActivityCreated()")
        destroyed = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getContentView(), container, false)
    }

    @CallSuper
    open fun setTitleBar(titleBar: TitleBar) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException before the title bar is styled.
        if ((activity as BaseActivity).isNeedImmersive && hasKitKat()) {
            titleBar.setImmersive(true)
        }
        titleBar.setDividerColor(resources.getColor(R.color.A1))
        titleBar.setTitleColor(ContextCompat.getColor(mContext, R.color.C7))
        titleBar.setTitleSize(17f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments win whenever present, so saved state reaches the subclass only when the
        // fragment was created without arguments; e.g. a restored fragment with arguments still
        // gets its original arguments bundle.
        val bundle: Bundle? = if (arguments == null) savedInstanceState else arguments
        // The data-binding hook receives only the bundle, not the view.
        if (null == mDataBinding) onViewCreatedOk(view, bundle) else onViewCreatedOkWithDataBinding(bundle)
    }

    abstract fun onViewCreatedOk(view: View, savedInstanceState: Bundle?)
    abstract fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?)

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("fragment: " + javaClass.simpleName + " onDestroy()")
        destroyed = true
    }

    protected fun postRunnable(runnable: Runnable) {
        handler.post {
            // Callbacks still queued when the fragment is detached are not removed from the
            // handler; they run but skip the runnable because isAdded is false.
            if (isAdded) {
                runnable.run()
            }
        }
    }

    protected fun postDelayed(runnable: Runnable, delay: Long) {
        handler.postDelayed({
            if (isAdded) {
                runnable.run()
            }
        }, delay)
    }

    protected fun showKeyboard(isShow: Boolean) {
        activity?.also {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (isShow) {
                // With no focused view, showSoftInput has no target, so the keyboard is toggled
                // with SHOW_FORCED instead.
                if (it.currentFocus == null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } else {
                    inputMethodManager.showSoftInput(it.currentFocus, 0)
                }
            } else {
                // Hiding needs a window token from the focused view; if nothing has focus the call
                // does nothing.
                if (it.currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(it.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }

    }

    /**
     * 隐藏键盘
     */
    protected fun hideKeyboard(view: View) {
        // Unlike showKeyboard(false), this uses the given view's window token and so works even
        // when no view has focus.
        activity?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> findView(resId: Int): T {
        // Needs the root view from onCreateView; before that, or for a missing id, the null result
        // fails the cast, and because the cast is unchecked a wrong view type only fails where the
        // caller uses it.
        return view?.findViewById<View>(resId) as T
    }

    fun dip(dp: Int): Int {
        // Throws if the fragment is not attached, since context is then null.
        return DimensionUtil.dp2px(context!!, dp)
    }
}
