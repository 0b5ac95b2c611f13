package com.calbero.crmapp.sale.salestotal

import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.sale.calltotal.CallSummaryBean

/**
 * description 拨打电话列表 Presenter
 *
 */
class CallSummaryPresenter : BaseMvpPresenterImpl<CallSummaryContract.View>(), CallSummaryContract.Presenter {
    override fun onAttachViewOk() {

    }

    /**
     * Builds a fixed list of five identical rows and always reports success, so the empty and
     * failed callbacks are never reached from here.
     */
    override fun getCallSummary() {
        //TODO 暂时写一些静态数据
        val list = listOf(
                CallSummaryBean("", "示例集团", "56,098"),
                CallSummaryBean("", "示例集团", "56,098"),
                CallSummaryBean("", "示例集团", "56,098"),
                CallSummaryBean("", "示例集团", "56,098"),
                CallSummaryBean("", "示例集团", "56,098")
        )
        // Safe call: if no view is attached, the list is dropped silently.
        mView?.onCallSummarySuccess(list)
    }
}
