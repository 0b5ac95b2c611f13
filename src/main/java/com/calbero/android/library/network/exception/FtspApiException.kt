/*
 * Exception with an integer code and a message. Its companion holds constants 0 to 5 and one
 * factory per constant, so FtspApiException.TOKEN_EXPIRED("msg") builds an instance with code 0.
 */
package com.calbero.android.library.network.exception

/**
 * Unlike ApiException, the code is an Int, the message is read-only and no cause is passed to
 * Exception.
 */
class FtspApiException(val errorCode: Int, override val message: String) : Exception() {

    companion object {

        /**
         * token过期
         */
        const val TOKEN_EXPIRED = 0
        /**
         * 网络请求超时
         */
        const val REQUEST_TIMEOUT = 1
        /**
         * 升级中
         */
        const val SERVER_UPGRADING = 2
        /**
         * 服务器繁忙
         */
        const val SERVER_IN_BUZY = 3
        /**
         * 业务异常
         */
        const val BIZ_ERROR_CODE = 4
        /**
         * 账户信息变更
         */
        const val ACCOUNT_INFO_CHANGED = 5

        /**
         * Each factory hard-codes the number of the constant with the same name, so changing a
         * constant means changing its factory too.
         */
        fun TOKEN_EXPIRED(message: String): FtspApiException {
            return FtspApiException(0, message)
        }

        fun REQUEST_TIMEOUT(message: String): FtspApiException {
            return FtspApiException(1, message)
        }

        fun SERVER_UPGRADING(message: String): FtspApiException {
            return FtspApiException(2, message)
        }

        fun SERVER_IN_BUZY(message: String): FtspApiException {
            return FtspApiException(3, message)
        }

        fun BIZ_ERROR_CODE(message: String): FtspApiException {
            return FtspApiException(4, message)
        }

        fun ACCOUNT_INFO_CHANGED(message: String): FtspApiException {
            return FtspApiException(5, message)
        }
    }
}
