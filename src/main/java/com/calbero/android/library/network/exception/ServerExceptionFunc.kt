/*
 * Turns any error into an ApiException through ExceptionEngine and re-emits it as an error
 * Observable, so subscribers receive ApiException.
 */
package com.calbero.android.library.network.exception

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 将异常转换为ApiException并以错误的Observable发出
 */
class ServerExceptionFunc<T> : Function<Throwable, Observable<T>> {

    override fun apply(t: Throwable): Observable<T> {
        return Observable.error(ExceptionEngine.handleException(t))
    }
}
