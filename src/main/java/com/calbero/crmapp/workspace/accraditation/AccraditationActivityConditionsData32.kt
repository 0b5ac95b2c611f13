/*
 * Builds display text from the bean's je amount by passing it through formatToMoney and then
 * appending BindingUtils.getCurrencyU().
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.util.formatToMoney
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

internal class AccraditationActivityConditionsData32(private val htBean: HtHtxxBean?) : Function0<String?> {
    override fun invoke(): String? {
        // If the bean or je is null, the let block is skipped and null is returned.
        return htBean?.je?.let { it.formatToMoney() + BindingUtils.getCurrencyU() }
    }
}
