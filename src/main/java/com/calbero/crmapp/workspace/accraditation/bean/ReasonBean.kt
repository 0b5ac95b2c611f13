/*
 * Binding-adapter row for a reason; isChecked is the only mutable field, and since it is a
 * data-class property, toggling it changes equals and hashCode.
 */
package com.calbero.crmapp.workspace.accraditation.bean

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

/**
 * 拒绝原因
 */
data class ReasonBean(val key: Int, val value: String, var isChecked: Boolean = false) : BindingAdapterItem {

    /**
     * Shows the zero-based key as a one-based label, so key 0 renders "1. ".
     */
    fun getKeyText() = "${(key+1)}. "

    override fun getViewTyp(): Int = R.layout.list_item_reject_reason

    override fun getVariableId() = 9
}
