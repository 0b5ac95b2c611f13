/*
 * Hashes a string's bytes with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 * If MD5 is unavailable, it logs the error and returns an empty string.
 */
package com.calbero.android.library.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Deprecated(message = "use String.encryptMd5()", replaceWith = ReplaceWith("String.encryptMd5()"))
object MD5 {

    fun encrypt(plainText: String): String {
        var str = ""

        val buf = StringBuilder("")

        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(plainText.toByteArray())
            val b = md.digest()
            var i: Int

            for (element in b) {
                i = element.toInt()
                // Bytes are signed, so -7 becomes 249 here and prints as f9.
                if (i < 0)
                    i += 256
                // Pads small values so that 10 prints as 0a instead of a, keeping every byte two
                // characters wide.
                if (i < 16) {
                    buf.append("0")
                }
                buf.append(Integer.toHexString(i))

            }

            str = buf.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.message?.let { LogUtils.e(it) }
        }

        return str
    }
}
