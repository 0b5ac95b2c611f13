/*
 * Function object turning the bean's je into a money string.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.util.formatToMoney
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

class AccraditationActivityConditionsData50 (
     private val htBean: HtHtxxBean?
) :(()->String?){
    /**
     * Null if htBean or je is null; otherwise formatToMoney output followed by getCurrencyU().
     */
    override fun invoke(): String?
    { return  htBean?.je?.let { it.formatToMoney() + BindingUtils.getCurrencyU() }
    }
}
