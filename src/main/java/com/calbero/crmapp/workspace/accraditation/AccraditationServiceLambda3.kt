/*
 * Formats the service amount je with formatToMoney and appends the currency unit from
 * BindingUtils.getCurrencyU. setText calls it only when je is non-empty.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.util.formatToMoney
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean

/**
 * 服务项目及费用
 */
internal class AccraditationServiceLambda3(private val item: FwsxmxListBean) : () -> String {
    override fun invoke(): String {
        return item.je.formatToMoney() + BindingUtils.getCurrencyU()
    }
}
