package com.calbero.android.library.network.util

import android.content.Context

/**
 * Runs exactly one of the two callbacks, chosen by the connectivity check at call time.
 */
inline fun doNetworkTack(context: Context, networkAvailable: () -> Unit, networkNotAvailable: () -> Unit) {
    if (NetworkUtil.isNetworkAvailable(context)) {
        networkAvailable()
    } else {
        networkNotAvailable()
    }
}

/**
 * Runs the block once, immediately; there is no retry loop or delay.
 */
inline fun doTryAgain(tryAgain: () -> Unit) {
    tryAgain()
}
