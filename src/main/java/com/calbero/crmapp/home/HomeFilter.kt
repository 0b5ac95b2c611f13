/*
 * Wraps a response carrying filter entries, an error code, a success flag and a message.
 */
package com.calbero.crmapp.home

data class HomeFilter(
    val data: MutableList<HomeFilterBean>,
    val errCode: String,
    val success: Boolean,
    val message: String
)
