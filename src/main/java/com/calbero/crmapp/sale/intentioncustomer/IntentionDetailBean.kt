/*
 * One row of the intention-detail list; every field defaults to an empty string, so it can be
 * built with no arguments. As a BindingAdapterItem it names its row layout and returns 9 as its
 * variable id.
 */
package com.calbero.crmapp.sale.intentioncustomer

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class IntentionDetailBean(val custName: String = "",
                               val district: String = "",
                               val lxr: String = "",
                               val zcrq: String = "",
                               val khlyMc: String = "",
                               val mphone: String = "",
                               val zxztMc: String = "") : BindingAdapterItem {
    override fun getViewTyp(): Int = R.layout.list_item_intention_detail

    override fun getVariableId(): Int = 9
}
