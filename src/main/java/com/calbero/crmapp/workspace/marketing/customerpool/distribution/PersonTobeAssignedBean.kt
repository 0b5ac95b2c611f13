/*
 * A selectable employee row (id, name, department) that the binding adapter renders with the
 * layout from `getViewTyp`; `mIsSelected` holds its chosen state.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

/***
 * 人员所属bean
 */
data class PersonTobeAssignedBean(
    var empId: String,
    var name: String,
    var bmId: String,
    var bmName: String,
    var deptNo: String,
    var mIsSelected: Boolean = false
) :
    BindingAdapterItem {
    override fun getViewTyp(): Int = R.layout.list_item_person_belong_to_choose

    override fun getVariableId(): Int = 9
}
