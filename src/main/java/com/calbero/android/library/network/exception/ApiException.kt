package com.calbero.android.library.network.exception

/**
 * 网络错误异常
 */
class ApiException(val errorCode: String?, override var message: String = "", cause: Throwable? = null) : Exception(cause)
