/*
 * Same MD5-to-hex conversion as MD5.encrypt, except that a missing MD5 algorithm is thrown as
 * NoSuchAlgorithmException instead of yielding an empty string.
 */
package com.calbero.android.library.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Throws(NoSuchAlgorithmException::class)
fun String.encryptMd5(): String {
    val buf = StringBuilder("")
    val md = MessageDigest.getInstance("MD5")
    md.update(this.toByteArray())
    for (x in md.digest()) {
        var i = x.toInt()
        // Shifts negative signed bytes into the 0 to 255 range before formatting.
        if (i < 0) {
            i += 256
        }
        if (i < 16) {
            buf.append("0")
        }
        buf.append(Integer.toHexString(i))
    }

    return buf.toString()
}
