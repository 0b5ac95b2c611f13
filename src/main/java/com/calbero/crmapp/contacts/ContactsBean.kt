/*
 * Groups a department's employees into one Serializable list item drawn with the contact row
 * layout. Its contactList entries are drawn with the detail layout.
 */
package com.calbero.crmapp.contacts

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

import java.io.Serializable

data class ContactsBean(
    var depId: String,
    var depMc: String,
    var contactList: List<ContactEmpBean>,
    var number: String
) :
    BindingAdapterItem, Serializable {
    override fun getViewTyp(): Int
        = R.layout.list_item_contact

    /**
     * Returns the same variable id, 9, as the other beans.
     */
    override fun getVariableId(): Int
        = 9
}
