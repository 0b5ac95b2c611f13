/*
 * Function object giving the bean's zssc followed by 个月; the declared String result is never null.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean

class AccraditationActivityConditionsData46 (
     private val htBean: HtHtxxBean?
) :(()->String){
    override fun invoke(): String {
        return htBean?.zssc+ "个月"
    }

}
