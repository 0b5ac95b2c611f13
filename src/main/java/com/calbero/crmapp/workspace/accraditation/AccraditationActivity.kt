package com.calbero.crmapp.workspace.accraditation

import android.text.TextUtils
import android.widget.TextView

/**
 * Shows "--" for an empty value, otherwise the text produced by [showString].
 */
fun TextView.setText(value: String?, showString: () -> String) {
    // A null or empty value shows "--", and showString is never invoked in that case.
    val sequence: CharSequence? =
        if (TextUtils.isEmpty(value)) {
            "--"
        } else {
            (showString.invoke() ?: value)
        }
    text = sequence
}
