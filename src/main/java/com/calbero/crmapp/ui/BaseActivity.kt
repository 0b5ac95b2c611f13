/*
 * Base activity whose final onCreate runs a fixed start-up sequence. It registers with
 * ActivityCollector, logs any saved state and validates the launch arguments, preferring intent
 * extras over saved state. A failed check finishes the activity through a handler message.
 * Otherwise it builds a progress dialog, sets the layout, applies the status-bar mode and only
 * then calls the subclass's onCreateOk. The dialog created there is shared with
 * setLoadingIndicator and dismissed in onDestroy, and touch dispatch can hide the keyboard when a
 * tap lands outside the focused EditText.
 */
package com.calbero.crmapp.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.annotation.RequiresApi
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.calbero.android.library.application.ActivityCollector
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.hasKitKat
import com.calbero.android.library.util.hasLollipop
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import java.lang.ref.WeakReference

/**
 * Subclasses cannot override onCreate and must do their own set-up in onCreateOk, which runs only
 * after arguments pass checkBundleArgs and the content view is set.
 */
abstract class BaseActivity : ContentViewActivity() {
    /**
     * Stays null until initProgressDialog runs, and is reset to null if the dialog has no window;
     * setLoadingIndicator does nothing while it is null.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Set only after super.onDestroy and read only by isDestroyedCompatible on devices below API
     * 17.
     */
    private var destroyed: Boolean = false

    /**
     * 是否支持状态栏沉浸
     */
    val isNeedImmersive: Boolean
        get() = true

    /**
     * While true, every ACTION_DOWN checks whether the keyboard should be hidden;
     * setDispatchTouchEvent switches this off.
     */
    private var mIsDispatchTouchEvent = true

    /**
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentActivity.onCreate
     */
    @RequiresApi(19)
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /** 是否要提前关闭界面  */
        var finishActivityHandler = FinishActivityHandler(this)

        LogUtils.d(javaClass.simpleName + " onCreate")
        ActivityCollector.addActivity(this)
        val extras = if (intent != null) intent.extras else null
        if (savedInstanceState != null) {
            // Only logs the saved user name; no field is restored from the bundle.
            handleSavedInstanceState(savedInstanceState)
        }
        //清空内存中的缓存
        if (shouldClearCacheInMemory()) {
            cacheInMemoryCleared()
            return
        }
        /**
         * 参数检测
         */
        val bundleCheck: Bundle? = if (extras != null) extras else savedInstanceState
        // On failure, finish is posted to the handler rather than called directly, so it runs
        // after onCreate has returned; no layout is set and onCreateOk never runs.
        if (!checkBundleArgs(bundleCheck)) {
            // 关闭当前Activity
            finishActivityHandler.sendEmptyMessage(0)
            return
        }

        // The dialog is created before onCreateOk, so a subclass can show the loading indicator
        // from its first set-up code.
        initProgressDialog()
        setThemePreSetContentView()
        setContentView(getContentViewResId())
        setImmersiveStatusBar()
        setThemePostSetContentView()
        /**
         * 启动Activity
         */
        onCreateOk(bundleCheck)
    }

    /**
     * 设置沉浸式状态栏
     */
    @RequiresApi(19)
    private fun setImmersiveStatusBar() {
        // isNeedImmersive is always true, so only the API level picks the branch below; below API
        // 19 nothing changes.
        if (isNeedImmersive) {
            if (hasKitKat() && !hasLollipop()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            } else if (hasLollipop()) {
                val window = window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                val decorView = window.decorView
                // These flags let content draw under the status bar while keeping insets stable,
                // so the layout itself must leave room at the top; initToDefaultMode does this
                // through TitleBar.isImmersive.
                val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.systemUiVisibility = option
                // statusBarColor only takes effect when the window draws the system bar
                // backgrounds, so this flag must be set before the color.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * 参数检测 利于对Activity的维护，如果启动参数的是错误的
     *
     * @param bundle
     */
    protected open fun checkBundleArgs(bundle: Bundle?): Boolean {
        return true
    }

    /**
     * 在内容显示前需要做的一些设置
     */
    protected fun setThemePreSetContentView() {

    }

    /**
     * 在内容添加后需要做的一些设置
     */
    protected fun setThemePostSetContentView() {

    }

    /**
     * @return true 清除内存中的缓存
     */
    private fun shouldClearCacheInMemory(): Boolean {
        return false
    }

    /**
     * 初始化 进度条
     */
    private fun initProgressDialog() {
        // A dialog that is already showing is kept rather than replaced.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                return
            }
        }
        if (!isFinishing) {
            // The dialog's background is replaced with an empty ColorDrawable, which is
            // transparent, so only the loading layout is visible.
            progressDialog = AlertDialog.Builder(this).create()
            progressDialog?.window?.apply {
                setGravity(Gravity.CENTER)
                progressDialog?.window?.setBackgroundDrawable(ColorDrawable())
            } ?: run {
                // Reached when the dialog has no window; the field is cleared and loading
                // indicators are then skipped.
                progressDialog = null
            }
        }
    }

    override fun onStart() {
        LogUtils.d(javaClass.simpleName + " onStart")
        super.onStart()
    }

    protected fun handleSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            LogUtils.d("savedInstanceState = " + savedInstanceState.toString())
            val sysApplicationUserName = savedInstanceState.getString(EXTRA_SYSTEM_APPLICATION_USER_NAME)
            LogUtils.i(javaClass.simpleName + " handleSavedInstanceState - " + EXTRA_SYSTEM_APPLICATION_USER_NAME + " = " + sysApplicationUserName)
        }
    }

    /**
     * Only logs; nothing is written to outState, so none of the companion keys are saved here.
     */
    protected fun saveOutState(outState: Bundle) {
        LogUtils.d("saveOutState - " + outState.toString())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        LogUtils.d(javaClass.simpleName + " onSaveInstanceState(Bundle outState)")
        saveOutState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        LogUtils.d(javaClass.simpleName + " onSaveInstanceState(Bundle outState)")
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * @see android.support.v4.app.FragmentActivity.onRestart
     */
    override fun onRestart() {
        LogUtils.d(javaClass.simpleName + " onRestart")
        super.onRestart()
    }

    override fun onAttachFragment(fragment: Fragment) {
        LogUtils.d(javaClass.simpleName + " onAttachFragment")
        super.onAttachFragment(fragment)
    }

    override fun onResume() {
        LogUtils.d(javaClass.simpleName + " onResume")
        super.onResume()
    }

    override fun onPause() {
        LogUtils.d(javaClass.simpleName + " onPause")
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d(javaClass.simpleName + " onStop")
    }

    override fun onDestroy() {
        LogUtils.d(javaClass.simpleName + " onDestroy")
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is going away.
        ActivityCollector.removeActivity(this)
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        }
        super.onDestroy()
        destroyed = true
    }

    /**
     * 设置触摸时是否自动处理键盘的隐藏
     *
     * @param dispatchTouchEvent true 处理 false不处理
     */
    fun setDispatchTouchEvent(dispatchTouchEvent: Boolean) {
        mIsDispatchTouchEvent = dispatchTouchEvent
    }

    /**
     * The keyboard check never consumes the touch: the event always goes on to super. An
     * IllegalArgumentException from the view hierarchy is logged, and the event is then reported
     * as not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mIsDispatchTouchEvent) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {// 获取点击的View
                    val v: View? = currentFocus
                    v?.let {
                        // 判断当前点击事件的发生位置是否在EditView以外的地方,如果是就隐藏键盘
                        if (isShouldHideKeyboard(it, ev)) {
                            WidgetUtil.hideInputPad(this)
                        }
                    }
                }
                else -> {
                }
            }
        }
        try {
            // 捕获缩放时的异常
            return super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            LogUtils.e("缩放异常" + e.message)
            e.printStackTrace()
        }

        return false
    }

    /**
     * 判断是否需要隐藏键盘
     *
     * @param v
     * @param event 如果用户的点击位置在不含EditText区域则需要隐藏键盘，否则不要隐藏键盘。
     * @return
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        // A focused view that is not an EditText always yields true, so any tap hides the
        // keyboard.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Bounds are strict, and both the touch and the view are measured in window
            // coordinates. For example, with left 100 and width 200, only x from 101 to 299 counts
            // as inside, and a tap at x = 300 hides the keyboard.
            if (event.x > left && event.x < right
                    && event.y > top && event.y < bottom) {
                // 如果点击在输入框以内
                v.isCursorVisible = true
                return false
            } else {
                v.isCursorVisible = false
                // Dropping focus here also means currentFocus will no longer be this field on the
                // next touch.
                v.clearFocus()
                return true
            }
        }
        return true
    }

    //如果手机内存不足时，系统会回收内存中的 activity
    fun cacheInMemoryCleared() {
        // Reached only through the onCreate branch guarded by shouldClearCacheInMemory.
        LogUtils.i("+++++++++++++++++系统被回收+++++++++++++++++")
    }

    /**
     * Sets the state of the loading indicator
     */
    open fun setLoadingIndicator(active: Boolean) {
        // Repeated calls with true do nothing while the dialog is showing. show() comes before
        // setContentView because an AlertDialog builds its own content when it is first shown,
        // which would otherwise replace the loading layout.
        if (active) {
            progressDialog?.let {
                if (!it.isShowing && !isFinishing) {
                    it.apply {
                        setCancelable(false)// 用户不能取消加载框
                        show()
                        setContentView(R.layout.loading_dialog)// 设置加载框的显示样式
                    }
                }
            }
        } else {// 不显示的时候
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * 弹出toast提示框
     *
     * @param strId
     */
    fun toastMessage(@StringRes strId: Int) {
        val msg = getString(strId)
        toastMessage(msg)
    }

    /**
     * 弹出toast提示框
     *
     * @param message
     */
    fun toastMessage(message: String) {
        ToastUtils.showToast(this, message)
    }

    /**
     *
     * @param isShow 是否显示键盘
     */
    @SuppressLint("ServiceCast")
    protected fun showKeyboard(isShow: Boolean) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            if (currentFocus == null) {
                // With no focused view there is nothing to attach the keyboard to, so the input
                // method is toggled with SHOW_FORCED instead.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                imm.showSoftInput(currentFocus, 0)
            }
        } else {
            // Hiding needs a window token, so without a focused view the request is ignored.
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * 显示键盘
     *
     * @param focus
     */
    protected fun showKeyboardDelayed(focus: View?) {
        // Focus is requested first, and the keyboard is shown 200 ms later on the main looper, but
        // only if the view still holds focus by then; a null view always shows it.
        focus?.requestFocus()
        Handler(mainLooper).postDelayed({
            if (focus == null || focus.isFocused) {
                showKeyboard(true)
            }
        }, 200)
    }

    /**
     * 宿主Activity是否已经被销毁。
     */
    fun isDestroyedCompatible(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyedCompatible17()
        } else {
            // Below API 17 the result is already true while the activity is finishing, before
            // onDestroy sets the flag.
            destroyed || super.isFinishing()
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun isDestroyedCompatible17(): Boolean {
        return super.isDestroyed()
    }

    /**
     * @param fragment the fragment to add
     * @return the fragment required
     */
    fun addFragment(fragment: BaseFragment): BaseFragment {
        val fragments = ArrayList<BaseFragment>(1)
        fragments.add(fragment)
        val addedFragments = addFragments(fragments)
        // Returns the same instance that was passed in, taken from the one-element list.
        return addedFragments[0]
    }

    /**
     * Add the list of Fragments.
     *
     * @param fragments the fragments to add
     * @return the fragments required
     */
    fun addFragments(fragments: List<BaseFragment>): List<BaseFragment> {
        // Fragments are tagged with their simple class name. An existing fragment found under that
        // tag is removed and the new instance added in the same transaction, and the returned list
        // holds the passed instances in order. The commit allows state loss, and any exception
        // from it is ignored.
        val addedFragments = ArrayList<BaseFragment>()
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        for (i in 0 until fragments.size) {
            val fragment = fragments[i]
            val id = fragment.containerId
            val tag = fragment.javaClass.simpleName
            var f: Fragment? = fm.findFragmentByTag(tag)
            if (f == null) {
                f = fragment
                // Add the fragment to the container.
                transaction.add(id, fragment, tag)
            } else {
                // remove
                transaction.remove(f)
                // add
                transaction.add(id, fragment, tag)
            }
            // Index i always equals the list's current size, so this appends.
            addedFragments.add(i, fragment)
        }

        try {
            transaction.commitAllowingStateLoss()
        } catch (ignored: Exception) {
        }

        return addedFragments
    }

    /**
     * @return true by default.
     */
    protected fun displayHomeAsUpEnabled(): Boolean {
        return true
    }

    /** Called when the activity is first created.  */
    protected abstract fun onCreateOk(savedInstanceState: Bundle?)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // The menu key is consumed or not according to onMenuKeyDown, which returns false
            // here.
            KeyEvent.KEYCODE_MENU -> onMenuKeyDown()
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * @return just false by default.
     */
    protected fun onMenuKeyDown(): Boolean {
        return false
    }

    private fun invokeFragmentManagerNoteStateNotSaved() {
    }

    protected fun switchFragmentContent(fragment: BaseFragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes every fragment in that container before adding this one; no tag or
        // back-stack entry is set.
        transaction.replace(fragment.containerId, fragment)

        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 当前系统版本是否不低于 apiLevel
     */
    protected fun isCompatible(apiLevel: Int): Boolean {
        // For example, apiLevel 21 on an API 19 device gives false.
        return Build.VERSION.SDK_INT >= apiLevel
    }

    /**
     * 进行小bar的相关设置
     *
     * @param titleBar
     */
    protected fun initToDefaultMode(titleBar: TitleBar) {
        // Matches setImmersiveStatusBar, which leaves the status bar alone below API 19, so the
        // title bar only adds immersive room where content can draw behind the bar.
        if (isNeedImmersive && hasKitKat()) {
            titleBar.isImmersive = true
        }

        titleBar.setLeftImageResource(R.drawable.nav_arrow_back)
        titleBar.setLeftClickListener(View.OnClickListener { onBackPressed() })
        titleBar.setDividerColor(ContextCompat.getColor(this, R.color.A1))
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.C7))
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
        titleBar.titleSize = 17f
    }

    /**
     * Holds the activity weakly, so a queued finish message does not keep it alive; if it has been
     * collected, the message does nothing. Created in onCreate, it uses the main thread's looper.
     */
    private class FinishActivityHandler(base: BaseActivity) : Handler() {
        val mActivityReference: WeakReference<BaseActivity>

        init {
            mActivityReference = WeakReference(base)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val base = mActivityReference.get()
            base?.finish()
        }
    }

    /**
     * Bundle keys; the user-name key is read by handleSavedInstanceState.
     */
    companion object {

        // save and restore
        val EXTRA_SYSTEM_APPLICATION_USER_NAME = "sysApplicationUserName"

        /**
         * token信息
         */
        val EXTRA_CACHE_TOKEN = "cacheToken"

        val EXTRA_CACHE_MTNOS = "cacheMtNos"
    }
}
