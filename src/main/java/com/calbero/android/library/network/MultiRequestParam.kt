/*
 * Holds one request's URL together with its string parameters.
 */
package com.calbero.android.library.network

data class MultiRequestParam(
    val url: String,
    val mapParams: Map<String, String>
)
