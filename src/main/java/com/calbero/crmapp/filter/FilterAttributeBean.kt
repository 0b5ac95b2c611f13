/*
 * One filter option with its code, display name, value and selection flag, bound through the home
 * filter item layout.
 */
package com.calbero.crmapp.filter

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class FilterAttributeBean(val code: String, val name: String, var isSelected: Boolean = false, var value: String = "")
    : BindingAdapterItem{
    override fun getViewTyp(): Int = R.layout.list_item_home_filter

    override fun getVariableId(): Int = 9
}
