/*
 * Holds one list row, mapping its status and qylx codes to display labels and naming the layout
 * the binding adapter inflates for it.
 */
package com.calbero.crmapp.workspace.accraditation.bean

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class AccraditationListBean(
    val khMc: String = "",
    val status: String = "",
    val qylx: String = "",
    val fklx: String,
    val htNo: String = "",
    val htlx: String,
    val id: String = "",
    val hzxz: String,
    val tjDate: String = "",
    val zjMc: String = "",
    val taskId: String = ""
) : BindingAdapterItem {
    /**
     * Codes "1" to "5" and "8" get a label; any other value, including the empty default, shows
     * "--".
     */
    fun getStatusText() =
        when (status) {
            "5" -> " 已作废"
            "3" -> "审核中"
            "2" -> "驳回"
            "1" -> "拟稿"
            "4" -> "审核通过"
            "8" -> "已关闭"
            else -> "--"
        }

    /**
     * Only "0", "1" and "3" map; "2" or empty yields "".
     */
    fun getContractType() =
        when (qylx) {
            "0" -> "新"
            "1" -> "续"
            "3" -> "补"
            else -> ""
        }


    /**
     * The layout id doubles as the view type.
     */
    override fun getViewTyp() = R.layout.list_item_accraditation_list

    // data binding variable id of the item layout
    override fun getVariableId() = 9
}
