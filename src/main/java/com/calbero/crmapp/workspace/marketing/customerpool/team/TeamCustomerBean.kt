/*
 * Holds one team customer row for a binding-driven list: it names its item layout and binding
 * variable, tracks selection, and turns the raw sign-contract status code into a display label.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.team

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.enums.SignContractStatus

data class TeamCustomerBean(var qzkhId: String, var qzkhMc: String, var qyzt: String = "", var lastQdRq: String = "", var empMc: String = "") : BindingAdapterItem {

    var mIsSelected = false
    override fun getViewTyp(): Int {
        return R.layout.recycler_item_customer_team
    }

    override fun getVariableId(): Int {
        return 9
    }

    /**
     * The getter always returns qzkhId, so any value assigned here is ignored; customerName and
     * personBelong behave the same way.
     */
    var customerId:String = ""
        get() = qzkhId

    var customerName: String = ""
        get() = qzkhMc

    //所属人
    var personBelong:String = ""
        get() = empMc

    /**
     * Checks qyzt against each SignContractStatus value in turn; any other code, including the
     * default empty string, gives an empty label.
     */
    fun getContractStateLabel(): String {
        if (qyzt == SignContractStatus.NOT_CONTRACTED.value)
        {
            return SignContractStatus.NOT_CONTRACTED.label
        }else if (qyzt == SignContractStatus.CONTRACTING.value)
        {
            return SignContractStatus.CONTRACTING.label
        }else if (qyzt == SignContractStatus.CONTRACTED.value)
        {
            return SignContractStatus.CONTRACTED.label
        }else{
            return ""
        }
    }
}
