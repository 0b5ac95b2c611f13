/*
 * When a request has an isCache header set to true and the device is offline, this answers from
 * CacheManager's store, keyed by the full URL, instead of calling the network. Otherwise it passes
 * the request on unchanged.
 */
package com.calbero.android.library.network.interceptor

import android.content.Context

import com.calbero.android.library.network.CacheManager
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.util.LogUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 从本地获取Cache，并使用
 */
class ReadCacheInterceptor(val mContext: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val isCache: String? = request.header("isCache")
        val response: Response
        // parseBoolean is true only for "true" in any letter case, and a missing header gives null
        // and therefore false, so the network is used.
        if (java.lang.Boolean.parseBoolean(isCache) && !NetworkUtil.isNetworkAvailable(mContext)) {
            LogUtils.e("当前无网络，为您加载缓存")
            val jsonCache = CacheManager.instance.getCache(request.url().toString())
            // The built response has status 201 and a body with no media type, which sets it apart
            // from ordinary 200 replies.
            response = Response.Builder()
                .request(request)
                .code(201)
                .protocol(Protocol.HTTP_1_1)
                .message("get data from cache")
                .body(ResponseBody.create(null, jsonCache))
                .build()
        } else {
            response = chain.proceed(request)
        }
        return response
    }
}
