/*
 * Observer for a chain of requests. It registers its subscription in ObservableCollector under url
 * and passes the single combined MultiRequestResultParser to onSuccess. On completion or error it
 * unregisters the url, and on error it first turns the throwable into an ApiException through
 * ExceptionEngine for the subclass.
 */
package com.calbero.android.library.network

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.exception.ExceptionEngine

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Receives the answers of several requests made one after another, all at once.
 */
abstract class BaseObserverInSequence(private val url: String) : Observer<MultiRequestResultParser> {

    override fun onSubscribe(d: Disposable) {
        ObservableCollector.add(url, d)
    }

    override fun onNext(t: MultiRequestResultParser) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        ObservableCollector.remove(url)
        onError(ExceptionEngine.handleException(e))
    }

    override fun onComplete() {
        ObservableCollector.remove(url)
    }

    abstract fun onSuccess(resultParser: MultiRequestResultParser)

    abstract fun onError(e: ApiException)
}
