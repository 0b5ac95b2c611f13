/*
 * One company entry in the home filter list. isSelected is a var, so its selection state can be
 * changed on the item itself.
 */
package com.calbero.crmapp.home

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class HomeFilterBean(
    val gsId: String = "",
    val gsName: String = "",
    val hzxz: String = "", // 公司性质
    var isSelected: Boolean = false
) :BindingAdapterItem{
    /**
     * The row layout also serves as the item's view type.
     */
    override fun getViewTyp(): Int {
        return  R.layout.list_item_home_filter
    }

    override fun getVariableId(): Int {
        return 9
    }



}
