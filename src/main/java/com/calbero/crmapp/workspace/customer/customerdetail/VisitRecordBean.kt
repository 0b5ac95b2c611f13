/*
 * Models one visit record as a binding-adapter list item that supplies its layout and binding
 * variable id, and tells whether it carries voice.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class VisitRecordBean(
        var salesXg: String = "", var lrrq: String = "", var nextRq: String? = "",
        var gtmdMc: String = "", var empMc: String = "",
        var zxztMc: String = "", var activateId: String, var recordType: String?,
        var actType: String, var duration: Int, var mIsVoicePlaying: Boolean = false
) : BindingAdapterItem {
    override fun getViewTyp(): Int {
        return R.layout.list_item_customer_visit_record
    }

    // Data-binding variable id of the item layout
    override fun getVariableId(): Int {
        return 9
    }

    /**
     * True only when actType is "1" and recordType is non-null, even if recordType is empty.
     */
    fun hasVoice(): Boolean = (actType == "1" && recordType != null)
}
