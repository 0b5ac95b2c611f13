/*
 * Shows messages through one shared Toast kept in the companion object, so each call updates the
 * toast already on screen instead of stacking a new one. The resource-id and format-argument
 * overloads resolve or format the text first. All of them end in the String overload, which
 * creates the toast or reuses it.
 */
package com.calbero.android.library.util

import android.content.Context
import android.support.annotation.StringRes
import android.view.Gravity
import android.widget.Toast

/**
 * class ：ToastUtils - 复用同一个系统Toast显示消息
 */
class ToastUtils private constructor() {
    /**
     * The private constructor blocks normal construction, and throwing here also stops reflective
     * instantiation.
     */
    init {
        // 工具类，不允许实例化
        throw AssertionError()
    }

    companion object {
        /**
         * Shared by every overload and null until the first show.
         */
        private var sToast: Toast? = null
        /**
         * 显示Toast。
         *
         * @param context  Context。
         * @param resId 要显示的消息资源id。
         */
        @JvmOverloads
        fun showToast(context: Context, @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
            val message = context.resources.getString(resId)

            showToast(context, message, duration)
        }

        /**
         * 显示Toast。
         *
         * @param context  Context。
         * @param message 要显示的消息。
         */
        @JvmOverloads
        fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
            if (sToast == null) {
                // Built from the application context, so the cached toast does not hold the
                // Activity that first called it.
                sToast = Toast.makeText(context.applicationContext, message, duration)
                // Gravity is set only when the toast is created, and reuse keeps it centered.
                sToast!!.setGravity(Gravity.CENTER, 0, 0)
            } else {
                sToast!!.setText(message)
                // A reused toast would otherwise keep the duration from the previous call.
                sToast!!.duration = duration//重置时间
            }
            sToast!!.show()
        }

        /**
         * 显示Toast。
         *
         * @param context    Context。
         * @param resId      要显示的消息资源id。
         * @param args       要显示的消息参数。
         */
        fun showToast(context: Context, @StringRes resId: Int, duration: Int, vararg args: Any) {
            var message = context.getString(resId)
            // For example, "%d items" with argument 3 gives "3 items". A format needing more
            // arguments than given throws.
            message = String.format(message, *args)

            showToast(context, message, duration)
        }

        /**
         * 显示Toast。
         *
         * @param context    Context。
         * @param message    要显示的消息。
         * @param args       要显示的消息参数。
         */
        fun showToast(context: Context, message: String, duration: Int, vararg args: Any) {
            // Any literal percent sign in message must be written as %% here, because the text is
            // always treated as a format string.
            val formattedMessage = String.format(message, *args)
            showToast(context, formattedMessage, duration)
        }
    }
}
