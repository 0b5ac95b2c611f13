/*
 * Models one customer transfer record as a list item for BindingAdapter. getViewTyp picks the row
 * layout and getVariableId gives the binding variable the item is set into. The computed
 * properties turn raw nullable fields into display text. The class is open, so subclasses can
 * reuse the fields and swap the layout.
 */
package com.calbero.crmapp.workspace.customerflow.list

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class CustomerFlowBean(
    val id: Int? = null,
    val gsId: String? = null,
    //原跟进人
    val sourceEmpId: String? = null,
    val sourceMc: String? = null,
    //候选跟进人
    val toEmpId: String? = null,
    val toEmpMc: String? = null,
    val bz: String? = null,
    val czrq: String? = null,
    val qzkhId: String? = null,
    val qzkhMc: String? = null,
    //原部门
    val sourceDepId: String? = null,
    val sourceDepMc: String? = null,
    //候选部门
    val toDepId: String? = null,
    val toDepMc: String? = null,
    val operState: String? = null,
    val gsName: String? = null
) : BindingAdapterItem {
    override fun getViewTyp(): Int {
        return R.layout.list_item_customer_flow_record
    }

    override fun getVariableId(): Int {
        // Fixed binding variable id, shared with CustomerFlowListBean.
        return 9
    }

    val date: String
        get() {
            // A null czrq yields "". Otherwise the string goes through the Date(String)
            // constructor, which throws IllegalArgumentException if it cannot parse it. The result
            // is formatted to minute precision in the device's default locale.
            return czrq?.let {
                val date = Date(it)
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
            } ?: ""
        }

    val toEmpMcO: String
        get() {
            // Both names present gives "employee-department", for example toEmpMc "A" and toDepMc
            // "B" give "A-B". If only one is present, that one is shown, so an empty toEmpMc with
            // "B" gives "B". When both are null or empty the result is "--".
            return if (toDepMc?.isNotEmpty() == true && toEmpMc?.isNotEmpty() == true)
                "$toEmpMc-$toDepMc"
            else {
                if (toEmpMc?.isNotEmpty() == true)
                    toEmpMc
                else if (toDepMc?.isNotEmpty() == true)
                    toDepMc
                else
                    "--"
            }
        }

    val sourceMc0: String
        get() {
            // Applies the same rule to the source fields, so sourceMc "A" with a null sourceDepMc
            // gives "A".
            return if (sourceMc?.isNotEmpty() == true && sourceDepMc?.isNotEmpty() == true)
                "$sourceMc-$sourceDepMc"
            else {
                if (sourceMc?.isNotEmpty() == true)
                    sourceMc
                else if (sourceDepMc?.isNotEmpty() == true)
                    sourceDepMc
                else
                    "--"
            }
        }

}
