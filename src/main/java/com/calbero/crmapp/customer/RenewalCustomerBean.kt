/*
 * Holds one expiring-customer row as strings that default to empty, and tells the binding adapter
 * which layout and which binding variable to use.
 */
package com.calbero.crmapp.customer

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

/**
 * <pre>
 *     desc   : 到期客户
 * </pre>
 */
data class RenewalCustomerBean(
        //客户名称
        val custName: String = "",
        val zzhtContractId: String = "",
        val je: String = "",
        //到期时间
        val dqTime: String = "",
        val lxr: String = "",
        val mphone: String = ""
) : BindingAdapterItem {

    override fun getViewTyp(): Int {
        // The row layout id serves as the view type, so all rows share one type.
        return R.layout.list_item_renewal_customer
    }

    // data binding 变量 id
    override fun getVariableId(): Int {
        return 9
    }

}
