/*
 * Shared HTTP constants: three request outcome codes, a default log upload interval string, and
 * header field names for token, channel and user name.
 */
package com.calbero.android.library.network.util

object HttpConstant {
    internal val HTTP_REQUEST_ERROR = 0
    internal val HTTP_REQUEST_SUCCESS = 1
    internal val HTTP_REQUEST_EXCEPTION = 2
    internal val DEFAULT_LOG_UPLOAD_INTERVAL = "0,0,0,0,5,0"
    //token 放在header的字段
    internal val TOKEN_HEADER_NAME = "token"
    internal val CHANNEL_HEADER_NAME = "channel"
    internal val USER_NAME_HEADER_NAME = "userName"
}
