/*
 * Extends PageResultBean with a gsType string, passing the other four arguments through unchanged.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.network.util.PageResultBean

class SalesTotalPagedBean<T>(list: List<T>, total: Int, pageIndex: Int, pageSize: Int,
                             val gsType: String) : PageResultBean<T>(list, total, pageIndex,
        pageSize)
