/*
 * Formats cxsc as months, so "6" becomes "6个月"; setText calls it only for a non-empty cxsc.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

internal class AccraditationConditionsLambda7(val htBean: HtHtxxBean?) : () -> String {
    override fun invoke(): String {
        return "${htBean?.cxsc}个月"
    }
}
