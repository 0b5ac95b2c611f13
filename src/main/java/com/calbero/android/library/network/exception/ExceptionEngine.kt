/*
 * Converts any Throwable from a request into an ApiException that carries a string code and a
 * user-facing Chinese message. handleException logs the message and stack trace, then picks a case
 * by the throwable's runtime type. The private status fields below only feed that choice.
 */
package com.calbero.android.library.network.exception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.calbero.android.library.util.LogUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ExceptionEngine {


    private var UNAUTHORIZED = 401
    private var FORBIDDEN = 403
    private var NOT_FOUND = 404

    /**
     * Also used as the code for socket timeouts, so they become ApiException code "408" rather
     * than an ERROR constant.
     */
    private var REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504

    /**
     * 对不同异常进行处理，判断其异常类型
     */
    @JvmStatic
    fun handleException(throwable: Throwable): ApiException {
        throwable.message?.let {
            LogUtils.w(it)
        }
        throwable.printStackTrace()
        // 超时异常
        return when (throwable) {
            is SocketTimeoutException -> ApiException(REQUEST_TIMEOUT.toString(), "网络连接超时，请稍后尝试", throwable)
            // Http异常,对应Response里不成功的code
            is HttpException -> {
                // Every HTTP failure gets ERROR.HTTP_ERROR, and only the message depends on the
                // status: 404 gets the timeout text, while 500 falls to else and gets the
                // upgrading text.
                val apiEx = ApiException(ERROR.HTTP_ERROR, cause = throwable)
                when (throwable.code()) {
                    UNAUTHORIZED, FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT -> apiEx.message = "网络连接超时，请稍后尝试"
                    else -> apiEx.message = "系统正在升级，请稍后重试"
                }
                apiEx
            }
            // 服务器异常
            is ServerException -> ApiException(throwable.errorCode, throwable.message, throwable.cause)
            is ConnectException -> ApiException(ERROR.NETWORK_ERROR, "网络异常，稍后重试", throwable.cause)
            is UnknownHostException -> ApiException(ERROR.NETWORK_ERROR, "网络异常，稍后重试", throwable.cause)
            else -> ApiException(ERROR.UNKNOWN, "服务器繁忙", throwable.cause)
        }
    }
}
