/*
 * Pairs a request with its raw response text. jsonToBean builds the nested generic type at runtime
 * and hands it to Gson for parsing.
 */
package com.calbero.android.library.network

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

data class MultiRequestResult(
    val param: MultiRequestParam,
    val responseString: String
) {
    /**
     * 解析json数据
     */
    fun <T> jsonToBean(types: Array<Type>): ApiBean<T>? {
        return try {
            Gson().fromJson(responseString, object : ParameterizedType {
                override fun getRawType() = ApiBean::class.java

                override fun getOwnerType() = null

                // For example, types = [List::class.java, String::class.java] makes Gson parse the
                // text as ApiBean<List<String>>.
                override fun getActualTypeArguments(): Array<Type> {
                    return arrayOf(object : ParameterizedType {
                        override fun getRawType() = if (types.isNotEmpty()) types[0] else null
                        override fun getOwnerType() = null
                        override fun getActualTypeArguments() =
                                if (types.size > 1) types.drop(1).toTypedArray() else types
                    })
                }
            }) as ApiBean<T>?
        } catch (e: JsonParseException) {
            // Malformed JSON yields null rather than throwing, as an empty response does.
            null
        }
    }
}
