/*
 * Picks one of two callbacks depending on whether the active network is available. doNetworkTack
 * asks NetworkUtil.isNetworkAvailable and runs the matching lambda inline at the call site.
 */
package com.calbero.android.library.network.util

import android.content.Context
import android.net.ConnectivityManager

inline fun doNetworkTack(context: Context, networkAvailable: () -> Unit, networkNotAvailable: () -> Unit) {
    if (NetworkUtil.isNetworkAvailable(context)) {
        networkAvailable()
    } else {
        networkNotAvailable()
    }
}

inline fun doTryAgain(tryAgain: () -> Unit) {
    tryAgain()
}

object NetworkUtil {

    /**
     * Whether the active network can carry data.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the left side is null, and comparing null with true yields false.
        return cm.activeNetworkInfo?.isAvailable == true
    }
}
