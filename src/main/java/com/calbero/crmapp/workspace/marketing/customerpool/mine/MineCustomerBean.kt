/*
 * Holds one customer row from the user's own customer pool and feeds it to a data-binding
 * RecyclerView adapter, which gets the row layout and binding variable from this bean. Raw status
 * codes in qyzt, visitStatus and yyStatus are turned into a contract label and visit or
 * appointment flags each time they are read.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.mine

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.enums.AppointmentState
import com.calbero.crmapp.filter.enums.SignContractStatus
import com.calbero.crmapp.filter.enums.VisitState

data class MineCustomerBean(
    var gsId: String,
    var qzkhId: String,
    var qzkhMc: String,
    var qyzt: String,
    var visitStatus: String = "",//拜访状态
    var yyStatus: String = "",//预约状态
    var yyDate: String = ""
) : BindingAdapterItem {

    override fun getViewTyp(): Int
        = R.layout.recycler_item_customer_mine

    override fun getVariableId(): Int
        = 9

    /**
     * The getter returns qzkhId, so reads always follow the constructor field rather than this
     * property's own stored value.
     */
    var customerId: String = ""
        get() = qzkhId

    var customerName: String = ""
        get() = qzkhMc

    /**
     * Always reads as an empty string, whatever is assigned.
     */
    var contractTime: String = ""
        get() = ""
    var mIsSelected = false

    /**
     * Compares qyzt with each SignContractStatus value in turn, and any code matching none of the
     * three yields an empty label.
     */
    fun getContractStateLabel(): String {
        return when (qyzt) {
            SignContractStatus.NOT_CONTRACTED.value -> SignContractStatus.NOT_CONTRACTED.label
            SignContractStatus.CONTRACTING.value -> SignContractStatus.CONTRACTING.label
            SignContractStatus.CONTRACTED.value -> SignContractStatus.CONTRACTED.label
            else -> ""
        }
    }

    fun setNewEstablishedForEnterprise(isNewEstablishedForEnterprise: Boolean) {
        newEstablished = isNewEstablishedForEnterprise
    }

    /**
     * True only when visitStatus equals VisitState.NOT_VISITED.value.
     */
    fun isNewEstablishedForEnterprise(): Boolean {
        return visitStatus == VisitState.NOT_VISITED.value
    }

    private var newEstablished = false

    fun setAppointmentToVisit(isAppointmentToVisit: Boolean) {
        appointmentToVisit = isAppointmentToVisit
    }

    private var appointmentToVisit = false

    /**
     * True only when yyStatus equals AppointmentState.HAS_APPOINTMENT.value.
     */
    fun isAppointmentToVisit(): Boolean {
        return yyStatus == AppointmentState.HAS_APPOINTMENT.value
    }

    fun setVisited(isVisited: Boolean) {
        visited = isVisited
    }

    private var visited = false

    /**
     * True only when visitStatus equals VisitState.HAS_VISITED.value.
     */
    fun isVisited(): Boolean {
        return visitStatus == VisitState.HAS_VISITED.value
    }
}
