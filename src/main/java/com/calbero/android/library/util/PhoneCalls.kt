/*
 * Both overloads share dialIntent, which builds a tel: Uri from the number.
 */
package com.calbero.android.library.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.app.Fragment

/**
 * 打开拨号界面并填入号码（ACTION_DIAL 无需 CALL_PHONE 权限）
 */
fun call(activity: Activity?, phone: String) {
    // A null activity does nothing, without an error.
    activity?.startActivity(dialIntent(phone))
}

fun call(fragment: Fragment, phone: String) {
    fragment.startActivity(dialIntent(phone))
}

/**
 * The number is placed in the Uri as given, without escaping.
 */
private fun dialIntent(phone: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
