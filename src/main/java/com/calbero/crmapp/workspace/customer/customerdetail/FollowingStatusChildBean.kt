/*
 * Describes one dated entry inside a follow-up stage, shown as a nested list row, and reports the
 * child row layout as its view type.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class FollowingStatusChildBean(
        val createDate: String = "",
        val createUser: String = "",
        val remark: String = ""): BindingAdapterItem {
    override fun getViewTyp(): Int {
        return R.layout.list_item_following_status_child
    }

    override fun getVariableId(): Int {
        return 9
    }
}
