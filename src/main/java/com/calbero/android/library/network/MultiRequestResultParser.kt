/*
 * Returns the parsed result of the first entry whose URL matches, or null when no entry matches.
 */
package com.calbero.android.library.network

import java.lang.reflect.Type

class MultiRequestResultParser(results: List<MultiRequestResult>) {

    val results = results

    /**
     * 通过url解析数据
     */
    private fun <T> findByUrlAndType(url: String, types: Array<Type>): ApiBean<T>? {
        return results.firstOrNull { it.param.url == url }?.jsonToBean(types)
    }
}
