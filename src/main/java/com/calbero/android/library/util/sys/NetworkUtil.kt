/*
 * Reports whether the active network is connected. With no active network, activeNetworkInfo is
 * null and the result is false.
 */
package com.calbero.android.library.util.sys

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * Whether a network is connected now.
     */
    fun isNetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
