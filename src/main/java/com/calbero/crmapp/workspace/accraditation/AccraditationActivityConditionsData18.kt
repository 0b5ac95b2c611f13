/*
 * Returns the bean's qdSc as text with 个月 appended after it.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

internal class AccraditationActivityConditionsData18(private val htBean: HtHtxxBean?) : Function0<String> {
    override fun invoke(): String {
        // The template always yields a String, so the result is never null.
        return "${htBean?.qdSc}个月"
    }

}
