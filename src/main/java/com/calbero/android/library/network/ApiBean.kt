package com.calbero.android.library.network

/**
 * The envelope of every answer: {"success", "data", "errCode", "message"}.
 */
data class ApiBean<T>(
    val success: Boolean? = null,
    val data: T? = null,
    val errCode: String? = null,
    val message: String? = null
)
