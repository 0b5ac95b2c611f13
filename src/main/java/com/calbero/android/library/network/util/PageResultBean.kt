/*
 * Carries one page of items together with total, pageIndex and pageSize values.
 */
package com.calbero.android.library.network.util

open class PageResultBean<T>(val list: List<T>, val total: Int, val pageIndex: Int, val pageSize: Int)
