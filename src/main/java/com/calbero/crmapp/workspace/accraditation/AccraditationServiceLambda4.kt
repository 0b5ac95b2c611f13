/*
 * Formats the service's ykcb with formatToMoney followed by the BindingUtils currency unit.
 * setText calls it only when ykcb is non-empty.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.util.formatToMoney
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean

/**
 * 服务项目及费用
 */
internal class AccraditationServiceLambda4(private val item: FwsxmxListBean) : () -> String {
    override fun invoke(): String {
        return item.ykcb.formatToMoney() + BindingUtils.getCurrencyU()
    }
}
