package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

internal class AccraditationActivityConditionsData16(private val htBean: HtHtxxBean?) : Function0<String?> {
    override fun invoke(): String? {
        // Keeps text before the last space, e.g. "a b c" becomes "a b".
        return htBean?.qdRq?.run {
            // Without a space, lastIndexOf gives -1 and substring throws.
            substring(0, lastIndexOf(" "))
        }
    }
}
