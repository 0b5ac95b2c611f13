/*
 * A simpler name, phone and job item, not Serializable, that uses the same detail layout and
 * variable id as ContactEmpBean.
 */
package com.calbero.crmapp.contacts

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class ContactsDetailBean(
    val name: String = "",
    val phone: String = "",
    val job: String = ""
) : BindingAdapterItem {
    override fun getViewTyp(): Int
        = R.layout.list_item_contacts_detail

    override fun getVariableId(): Int
        = 9
}
