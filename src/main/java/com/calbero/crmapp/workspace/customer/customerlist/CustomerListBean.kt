/*
 * Carries one customer row for a binding adapter list, choosing the list_item_customer layout and
 * a binding variable, and derives display text from its raw fields.
 */
package com.calbero.crmapp.workspace.customer.customerlist

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

/**
 * 客户列表
 */
data class CustomerListBean(
        val khKhxxId: String = "",
        /*客户名称*/
        val khMc: String = "",
        /*客户经理名称*/
        val qyzName: String = "",
        /*最近拜访时间*/
        val visitDate: String? = null,
        /*续约状态(1 已签约)*/
        val xyzt: String = "",
        /*服务期限*/
        val fwqxZ: String? = null,
        val htId: String = "") : BindingAdapterItem {

    override fun getViewTyp(): Int {
        return R.layout.list_item_customer
    }

    /* 数据绑定变量 id */
    override fun getVariableId(): Int {
        return 9
    }

    fun isRenewaled(): Boolean {
        // Only the exact string "1" counts as renewed; the empty default and any other value give
        // false.
        return "1" == xyzt
    }

    fun formatExpireMonth(): String {
        val expireMonth = StringBuilder()
        val fwqxZ1 = fwqxZ
        if (fwqxZ1 != null && fwqxZ1.isNotEmpty()) {
            // Inserts a dash after the first four characters, so "202312" gives "2023-12".
            expireMonth.append(fwqxZ1.substring(0, 4)).append('-').append(fwqxZ1.substring(4))
        } else {
            // This fallback text is used for both null and empty values.
            expireMonth.append("不确定服务期限")
        }
        return expireMonth.toString()
    }
}
