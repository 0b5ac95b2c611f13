/*
 * Soft keyboard helpers. Each of the first two hide overloads finds a window token and passes it
 * to the third, which asks InputMethodManager to hide the keyboard attached to that window.
 */
package com.calbero.android.library.util

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 软键盘的显示与隐藏
 */
object WidgetUtil {

    /**
     * 隐藏当前获得焦点的控件所弹出的软键盘
     */
    fun hideInputPad(activity: Activity) {
        // When nothing has focus, the window's decor view still supplies a token for the same
        // window.
        val focusView = activity.currentFocus ?: activity.window.decorView
        hideInputPad(activity, focusView.windowToken)
    }

    fun hideInputPad(view: View) {
        hideInputPad(view.context, view.windowToken)
    }

    fun hideInputPad(context: Context, windowToken: IBinder?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    fun showInputPad(editText: EditText) {
        // Focus is requested first because showSoftInput acts on the view that has focus.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
