package com.calbero.crmapp.workspace.accraditation

import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean

/**
 * 付款信息
 * 修改日期显示格式
 */
internal class AccraditationPayLambda6(private val item: FkxxListBean) : () -> String {
    override fun invoke(): String {
        val fkrq = item.fkrq
        // Keeps only the text before the last space, so "a b c" becomes "a b".
        val i = fkrq.lastIndexOf(" ")
        // a date without a time part is shown unchanged
        return if (i < 0) fkrq else fkrq.substring(0, i)
    }
}
