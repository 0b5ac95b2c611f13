package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

/**
 * Returns null when the bean or qdRq is null; a qdRq with no space is returned whole.
 */
class AccraditationActivityConditionsData51 (
     private val htBean: HtHtxxBean?
) :(()->String?){
    // keeps only the part before the last space (the date)
    override fun invoke(): String?
    { return htBean?.qdRq?.substringBeforeLast(" ") }


}
