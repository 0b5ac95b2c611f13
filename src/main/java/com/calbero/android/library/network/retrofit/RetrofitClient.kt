/*
 * Builds and caches one ApiService per base url. Each client's OkHttp stack adds the header
 * interceptor and the cache-reading interceptor, plus Gson conversion and RxJava2 call adaptation.
 * The async methods run requests on the io scheduler and deliver results to the observer on the
 * Android main thread. postAsyncInSequence chains several posts in order and emits one combined
 * parser. The companion holds the shared session values and the client map, and initialize sets
 * the default base url that getInstance uses when none is given.
 */
package com.calbero.android.library.network.retrofit

import android.content.Context

import com.calbero.android.library.network.BaseObserver
import com.calbero.android.library.network.BaseObserverInSequence
import com.calbero.android.library.network.MultiRequestParam
import com.calbero.android.library.network.MultiRequestResult
import com.calbero.android.library.network.MultiRequestResultParser
import com.calbero.android.library.network.interceptor.HttpHeaderInterceptor
import com.calbero.android.library.network.interceptor.ReadCacheInterceptor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One client per base url. POST sends the params as form fields, GET as the query; answers arrive
 * on the main thread.
 */
class RetrofitClient private constructor(context: Context, baseUrl: String) {

    val apiService: ApiService

    init {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpHeaderInterceptor())
            .addInterceptor(ReadCacheInterceptor(context.applicationContext))
            .build()
        apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun <T> postAsync(url: String, params: Map<String, Any?>, observer: BaseObserver<T>) {
        apiService.post(url, toFields(params)).onMainThread().subscribe(observer)
    }

    /**
     * The raw answer, e.g. a file download.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ResponseBody> postAsync(url: String, params: Map<String, Any?>, observer: Observer<T>) {
        (apiService.post(url, toFields(params)).onMainThread() as Observable<T>).subscribe(observer)
    }

    fun <T> getAsync(url: String, params: Map<String, String>, observer: BaseObserver<T>) {
        apiService.get(url, params).onMainThread().subscribe(observer)
    }

    /**
     * Posts the requests one after another and hands all answers over together.
     */
    fun postAsyncInSequence(params: List<MultiRequestParam>, observer: BaseObserverInSequence) {
        // concatMap subscribes to each post only after the previous one completes, so requests run
        // strictly in list order, and toList waits for all of them. If any post fails, the whole
        // chain errors and no partial results reach onSuccess.
        Observable.fromIterable(params)
            .concatMap { param ->
                apiService.post(param.url, param.mapParams).map { MultiRequestResult(param, it.string()) }
            }
            .toList()
            .toObservable()
            .map { MultiRequestResultParser(it) }
            .onMainThread()
            .subscribe(observer)
    }

    /**
     * A form field cannot carry null, so such params are left out.
     */
    private fun toFields(params: Map<String, Any?>): Map<String, String> {
        val fields = LinkedHashMap<String, String>()
        params.forEach { (key, value) ->
            if (value != null) {
                // Non-string values are sent as their toString() text, for example 3 becomes "3".
                fields[key] = value.toString()
            }
        }
        return fields
    }

    /**
     * subscribeOn moves the network call to the io scheduler and observeOn moves the callbacks to
     * the main thread, so observers can touch views.
     */
    private fun <R> Observable<R>.onMainThread(): Observable<R> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        var sToken: String = ""
        var sChannel: String = ""
        var sUserName: String = ""
        private var sBaseUrl: String = ""
        // Clients keyed by base url. getInstance is synchronized, so two threads cannot build two
        // clients for the same url.
        private val sClients = HashMap<String, RetrofitClient>()

        fun initialize(channel: String, baseUrl: String) {
            sChannel = channel
            sBaseUrl = baseUrl
        }

        /**
         * The client for baseUrl, or for the url given to initialize() when it is null.
         */
        @Synchronized
        fun getInstance(context: Context, baseUrl: String? = null): RetrofitClient {
            val url = baseUrl ?: sBaseUrl
            // The context matters only on the first call for a url; later calls return the cached
            // client.
            return sClients.getOrPut(url) { RetrofitClient(context, url) }
        }
    }
}
