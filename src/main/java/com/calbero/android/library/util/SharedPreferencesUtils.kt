/*
 * Reads and writes string and boolean values in private SharedPreferences files. The overloads
 * without a file name go through defaultFile, which uses the mutable SP_FILE_COMMON_FOR_LOGIN once
 * it is non-empty and sp_common otherwise. Writes use apply, so they are queued rather than
 * committed before the call returns.
 */
package com.calbero.android.library.util

import android.content.Context

//替换用户Sp文件
var SP_FILE_COMMON_FOR_LOGIN = ""
//公共Sp文件
const val SP_FILE_COMMON = "sp_common"
//登录时才生效的Sp文件
const val SP_FILE_LOGIN = "sp_login"

object SharedPreferencesUtils {

    /**
     * The elvis fallback turns a null from getString into defValue, so callers always get a
     * non-null String.
     */
    fun get(context: Context, fileName: String, key: String, defValue: String = ""): String =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue) ?: defValue

    /**
     * A null value removes the key, following the SharedPreferences editor contract.
     */
    fun save(context: Context, fileName: String, key: String, value: String?) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getBoolean(context: Context, fileName: String, key: String, defValue: Boolean = false): Boolean =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue)

    /**
     * Reads from the logged-in user's file, or the common file before anyone has logged in.
     */
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        getBoolean(context, defaultFile(), key, defValue)

    fun saveBoolean(context: Context, fileName: String, key: String, value: Boolean) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun saveBoolean(context: Context, key: String, value: Boolean) {
        saveBoolean(context, defaultFile(), key, value)
    }

    /**
     * With SP_FILE_COMMON_FOR_LOGIN set to "u42", values go to file "u42"; when it is empty they
     * go to "sp_common".
     */
    private fun defaultFile() = if (SP_FILE_COMMON_FOR_LOGIN.isNotEmpty()) SP_FILE_COMMON_FOR_LOGIN else SP_FILE_COMMON
}
