/*
 * Function object giving the bean's qdSc followed by 个月; the declared String result is never null.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

class AccraditationActivityConditionsData6 (
     private val htBean: HtHtxxBean?
) :(()->String){
    override fun invoke(): String {
        return htBean?.qdSc+ "个月"
    }

}
