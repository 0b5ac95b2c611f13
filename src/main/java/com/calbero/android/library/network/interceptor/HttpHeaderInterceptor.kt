/*
 * Adds token, channel and user-name headers from RetrofitClient to each request. When a successful
 * response's JSON says the login is invalid, it refreshes the token once with stored credentials
 * and replays the request. intercept first requires a non-empty channel, so RetrofitClient's
 * channel must be set before any call. isTokenExpired reads the body without consuming it, so the
 * original response stays readable when no refresh happens.
 */
package com.calbero.android.library.network.interceptor

import android.content.Context

import com.google.gson.Gson
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.ApiBean
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.HttpConstant
import com.calbero.android.library.util.SharedPreferencesUtils

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class HttpHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws RuntimeException before any network work when the channel is empty.
        checkHeader()
        val request = chain.request()
        var newRequestBuilder = request.newBuilder()
            .addHeader(HttpConstant.TOKEN_HEADER_NAME, RetrofitClient.sToken)
            .addHeader(HttpConstant.CHANNEL_HEADER_NAME, RetrofitClient.sChannel)
            .addHeader(HttpConstant.USER_NAME_HEADER_NAME, RetrofitClient.sUserName)
        val newRequest = newRequestBuilder.build()

        val response = chain.proceed(newRequest)
        // Only one retry is made: the replayed request's response is returned as is, even if it
        // still reports an expired token.
        if (isTokenExpired( response)) {
            val userName =
                SharedPreferencesUtils.get(BaseApplication.instance, "sp_login", "userName")
            val passWord =
                SharedPreferencesUtils.get(BaseApplication.instance, "sp_login", "passWord")
            // The refresh runs synchronously through execute() on the thread running this
            // interceptor.
            val call = RetrofitClient.getInstance(BaseApplication.instance as Context).apiService.refreshToken(userName, passWord)
            //执行刷新操作
            call.execute().body()?.data?.get("token")?.asString?.let { RetrofitClient.sToken = it }
            // header() replaces the token added above instead of appending a second one.
            newRequestBuilder = newRequest.newBuilder().header(HttpConstant.TOKEN_HEADER_NAME, RetrofitClient.sToken)
            val newRequest1 = newRequestBuilder.build()
            return chain.proceed(newRequest1)
        }
        return response
    }

    private fun checkHeader() {
        if (RetrofitClient.sChannel.isEmpty()) {
            throw RuntimeException("channel cannot be empty. Please invoke initialize() method first before use it.")
        }
    }


    /**
     * 根据Response，判断Token是否失效
     */
    private fun isTokenExpired(response: Response): Boolean {
        // Error statuses are never treated as token expiry, so they pass through unchanged.
        if (!response.isSuccessful) return false
        val responseBody = response.body()
        val source = responseBody!!.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer()
        var charset: Charset? = Charset.defaultCharset()
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)
        }
        // Reading a clone leaves the buffered bytes in place for whoever reads the body later.
        val bodyString = buffer.clone().readString(charset!!)
        try {
            val bean = Gson().fromJson(bodyString, ApiBean::class.java)
            return "00020000005" == bean.errCode
                    || "00020000008" == bean.errCode
                    || bean.message?.contains("无法获得当前登录用户") == true
        } catch (e: Exception) {
            // Bodies that do not parse count as not expired, including an empty body, where
            // fromJson returns null and the field access throws.
            return false
        }

    }
}
