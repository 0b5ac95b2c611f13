/*
 * Holds one employee's phone, position, avatar and name as a Serializable list item that a binding
 * adapter draws with the contacts-detail row layout.
 */
package com.calbero.crmapp.contacts

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

import java.io.Serializable

data class ContactEmpBean(
    var phone: String,
    var position: String,
    var avatar: String,
    var empMc: String
) : BindingAdapterItem,
    Serializable {

    override fun getViewTyp(): Int
        = R.layout.list_item_contacts_detail

    /**
     * Returns the same variable id, 9, that the other beans here return.
     */
    override fun getVariableId(): Int
        = 9
}
