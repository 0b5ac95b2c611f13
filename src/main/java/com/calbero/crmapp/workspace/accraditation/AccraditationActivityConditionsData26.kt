package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

internal class AccraditationActivityConditionsData26(private val htBean: HtHtxxBean?) : Function0<String?> {
    override fun invoke(): String? {
        // Keeps text before the last space, e.g. "a b c" becomes "a b"; without a space, the whole.
        return htBean?.qdRq?.substringBeforeLast(" ")
    }
}
