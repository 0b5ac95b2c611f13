/*
 * Formats the payment amount je with formatToMoney and appends the currency unit from
 * BindingUtils.getCurrencyU. setText calls it only when je is non-empty.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.util.formatToMoney
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean

/**
 * 付款信息
 */
internal class AccraditationPayLambda3(private val item: FkxxListBean) : () -> String {
    override fun invoke(): String {
        return item.je.formatToMoney() + BindingUtils.getCurrencyU()
    }
}
