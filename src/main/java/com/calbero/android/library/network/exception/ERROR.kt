/*
 * Shared string error codes: values 0 to 5 name agreed business states, and codes from 1000 upward
 * mark local failures, several of which ExceptionEngine assigns.
 */
package com.calbero.android.library.network.exception

/**
 * 约定异常
 */

object ERROR {
    /**
     * token过期
     */
    const val TOKEN_EXPIRED = "0"
    /**
     * 网络请求超时
     */
    const val REQUEST_TIMEOUT = "1"
    /**
     * 升级中
     */
    const val SERVER_UPGRADING = "2"
    /**
     * 服务器繁忙
     */
    const val SERVER_IN_BUZY = "3"
    /**
     * 业务异常
     */
    const val BIZ_ERROR_CODE = "4"
    /**
     * 账户信息变更
     */
    const val ACCOUNT_INFO_CHANGED = "5"
    /**
     * 未知错误
     */
    var UNKNOWN = "1000"
        /**
         * Codes from 1000 up can be read anywhere but reassigned only inside this object.
         */
        private set
    /**
     * 解析错误
     */
    var PARSE_ERROR = "1001"
        private set
    /**
     * 网络错误
     */
    var NETWORK_ERROR = "1002"
        private set
    /**
     * 协议出错
     */
    var HTTP_ERROR = "1003"
        private set
}
