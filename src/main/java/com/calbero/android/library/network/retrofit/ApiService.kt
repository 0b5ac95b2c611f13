/*
 * Retrofit interface. post and get take the url on each call and send params as form fields or
 * query parameters, returning the raw body for the caller to parse. refreshToken posts credentials
 * to a fixed path and returns a Call rather than an Observable, so it stays outside the Rx chain.
 */
package com.calbero.android.library.network.retrofit

import com.calbero.android.library.network.ApiBean
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap params: Map<String, String>): Observable<ResponseBody>

    @GET
    fun get(@Url url: String, @QueryMap params: Map<String, String>): Observable<ResponseBody>

    /**
     * Logs in again with the saved account; data.token is the new token.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    fun refreshToken(@Field("userName") userName: String, @Field("passWord") passWord: String): Call<ApiBean<JsonObject>>
}
