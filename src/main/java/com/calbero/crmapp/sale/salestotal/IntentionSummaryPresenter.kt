package com.calbero.crmapp.sale.salestotal

import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean

/**
 * description 意向客户列表 Presenter
 *
 */
class IntentionSummaryPresenter : BaseMvpPresenterImpl<IntentionSummaryContract.View>(), IntentionSummaryContract.Presenter {
    override fun onAttachViewOk() {

    }

    /**
     * Returns five identical fixed rows and always reports success; the empty and failed callbacks
     * are not used here.
     */
    override fun getIntentionSummary() {
        //TODO 暂时写一些静态数据
        val list = listOf(
                IntentionSummaryBean("", "56", "示例集团"),
                IntentionSummaryBean("", "56", "示例集团"),
                IntentionSummaryBean("", "56", "示例集团"),
                IntentionSummaryBean("", "56", "示例集团"),
                IntentionSummaryBean("", "56", "示例集团")
        )
        // Dropped silently when no view is attached.
        mView?.onIntentionSummarySuccess(list)
    }
}
