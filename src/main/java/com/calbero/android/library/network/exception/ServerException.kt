package com.calbero.android.library.network.exception

/**
 * 服务器异常
 */
class ServerException(val errorCode: String?, override var message: String = "") : RuntimeException()
