/*
 * Returns the bean's cxsc as text with 个月 appended after it.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

internal class AccraditationActivityConditionsData19(private val htBean: HtHtxxBean?) : Function0<String> {
    override fun invoke(): String {
        // Plain string concatenation always gives a String, so the result is never null.
        return "" + htBean?.cxsc + "个月"
    }
}
