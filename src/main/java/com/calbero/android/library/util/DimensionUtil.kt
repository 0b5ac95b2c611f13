/*
 * Converts between dp, sp and pixels using the context's display metrics, and reads system bar
 * sizes from framework dimen resources. Bar heights come from getAndroidUiDimen, which falls back
 * to 0. hasNavBar combines a framework bool resource with the qemu.hw.mainkeys property, which is
 * read by reflection.
 */
package com.calbero.android.library.util

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

object DimensionUtil {

    /**
     * toInt truncates the result, so 1.5 dp at density 1.5 gives 2.25 and then 2 pixels.
     */
    @Deprecated("java调用保持，kotlin弃用", ReplaceWith("Context.dip(Int) or Context.dip(Float)"))
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics).toInt()

    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @Deprecated("java调用保持，kotlin弃用", ReplaceWith("Context.sp(Int) or Context.sp(Float)"))
    fun sp2px(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics).toInt()

    @Deprecated("java调用保持，kotlin弃用", ReplaceWith("Context.px2sp(Int)"))
    fun px2sp(context: Context, px: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 makes the truncation round to nearest: 44 px at density 3 gives 14.67 + 0.5,
        // which becomes 15.
        return (px / scale + 0.5f).toInt()

    }

    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels


    fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context) = getAndroidUiDimen("status_bar_height", context)


    @Deprecated("")
    fun getNavigationBarHeight(context: Context) = getAndroidUiDimen("navigation_bar_height", context)


    private fun getAndroidUiDimen(idString: String, context: Context): Int {
        val resources = context.resources
        // getIdentifier returns 0 when the framework has no dimen by this name, and that case is
        // reported as height 0.
        val resourceId = resources.getIdentifier(idString, "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun fitSystemStatusBar(target: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (target != null) {
                val params = target.layoutParams
                // The bar height is added to both the layout height and the top padding, so
                // content keeps its size below the bar. setPadding also resets left, right and
                // bottom padding to 0.
                params.height = params.height + getStatusBarHeight(target.context)
                target.setPadding(0, getStatusBarHeight(target.context), 0, 0)
                target.layoutParams = params
            }
        }
    }

    fun getNavigationBarHeightTemp(context: Context): Int {
        val resources = context.resources
        var result = 0
        // Unlike getNavigationBarHeight, this returns 0 whenever hasNavBar reports no bar.
        if (hasNavBar(context)) {
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun hasNavBar(context: Context): Boolean {
        val res = context.resources
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        // The override beats the resource value: "1" forces no bar, "0" forces a bar, and null or
        // any other value keeps the resource value.
        return if (resourceId != 0) {
            var hasNav = res.getBoolean(resourceId)
            // check override flag
            val sNavBarOverride = getNavBarOverride()
            if ("1" == sNavBarOverride) {
                hasNav = false
            } else if ("0" == sNavBarOverride) {
                hasNav = true
            }
            hasNav
        } else { // fallback
            // Without the resource, a device that has no permanent menu key is assumed to have a
            // navigation bar.
            !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    // reads the qemu.hw.mainkeys system property, null if unavailable
    private fun getNavBarOverride(): String? {
        var sNavBarOverride: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getDeclaredMethod("get", String::class.java)
                m.isAccessible = true
                // Any failure, including a null result failing the String cast, is swallowed and
                // leaves the value null.
                sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String
            } catch (e: Throwable) {
            }

        }
        return sNavBarOverride
    }

    fun backgroundAlpha(context: Activity, bgAlpha: Float) {
        val lp = context.window.attributes
        // The attributes are assigned back to the window so that the new alpha takes effect.
        lp.alpha = bgAlpha
        context.window.attributes = lp
    }
}
