/*
 * Rewrites response cache headers based on connectivity so OkHttp's cache can serve requests.
 * Online, responses are marked cacheable for 60 seconds. Offline, the request is forced to the
 * cache, and the response header allows stale data up to a week old.
 */
package com.calbero.android.library.network.interceptor

import android.content.Context

import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.util.LogUtils

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(val mContext: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        // The chain is declared nullable but asserted non-null, so a null chain throws
        // NullPointerException.
        var request = chain!!.request()
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            val response = chain.proceed(request)
            // 有网络情况下，缓存60秒
            val maxAge = 60
            // Only logged; the request's own cache policy does not change the header written
            // below.
            val cacheControl = request.cacheControl().toString()
            LogUtils.e("60s load cache " + cacheControl)
            return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        } else {
            LogUtils.e("当前无网络，为您加载缓存")
            // FORCE_CACHE makes OkHttp answer from its cache without using the network.
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
            val response = chain.proceed(request)
            // 没网络情况下，则进行一周的缓存
            val maxStale = 60 * 60 * 24 * 7
            return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        }
    }


}
