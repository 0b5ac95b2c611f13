package com.calbero.android.library.network

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.exception.ExceptionEngine
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.ResponseBody

/**
 * Receives one answer, registered in [ObservableCollector] under its url, and parses it into
 * ApiBean<T>; T is read from the type argument the subclass gives its superclass.
 */
abstract class BaseObserver<T>(private val url: String) : Observer<ResponseBody> {

    override fun onSubscribe(d: Disposable) {
        ObservableCollector.add(url, d)
    }

    override fun onNext(t: ResponseBody) {
        val bean: ApiBean<T>?
        try {
            // string() reads the whole body once. Read and parse failures both reach
            // onError(ApiException) through ExceptionEngine.
            bean = Gson().fromJson<ApiBean<T>>(t.string(), ApiBeanType())
        } catch (e: Exception) {
            onError(ExceptionEngine.handleException(e))
            return
        }
        // bean can be null, e.g. Gson returns null for an empty body.
        onNextAfter(bean)
    }

    override fun onError(e: Throwable) {
        // Removes the url's registration before reporting the failure.
        ObservableCollector.remove(url)
        onError(ExceptionEngine.handleException(e))
    }

    override fun onComplete() {
        ObservableCollector.remove(url)
    }

    open fun onNextAfter(bean: ApiBean<out T>?) {
    }

    abstract fun onError(e: ApiException)

    /**
     * ApiBean<T> with T as written in the subclass declaration, e.g. object : SubObserver<List<X>>.
     */
    private inner class ApiBeanType : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            // genericSuperclass is the direct superclass, so T must be fixed by the class that
            // extends BaseObserver itself, e.g. object : BaseObserver<List<X>>(url).
            val type = this@BaseObserver.javaClass.genericSuperclass
            if (type !is ParameterizedType) {
                throw RuntimeException("Missing type parameter.")
            }
            return type.actualTypeArguments
        }

        override fun getRawType(): Type = ApiBean::class.java

        override fun getOwnerType(): Type? = null
    }
}
