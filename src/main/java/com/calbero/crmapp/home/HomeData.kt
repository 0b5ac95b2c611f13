/*
 * Wraps a HomeDataBean with the response's error code, success flag and message.
 */
package com.calbero.crmapp.home

data class HomeData(var data: HomeDataBean,
                    val errCode: String,
                    val success: Boolean,
                    val message: String)
