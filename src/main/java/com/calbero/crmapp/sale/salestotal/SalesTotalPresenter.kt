/*
 * Drives the sales summary list screen by holding the paging state and pushing rows to the
 * attached view. initData restarts from page 1 and can show the view's loading indicator first,
 * while loadMore advances the page counter. Both then call getSalesSummary, which sends the rows
 * to the view. Every call into mView is null-safe, so nothing is shown while no view is attached.
 * getSalesSummary sends a fixed list of eleven identical rows with isComplete set to true.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.crmapp.mvp.BaseMvpPresenterImpl

class SalesTotalPresenter : BaseMvpPresenterImpl<SalesTotalContract.View>(), SalesTotalContract.Presenter {

    /**
     * Page number for the next fetch. initData resets it to 1 and loadMore increments it.
     */
    var mPageIndex = 1

    /**
     * Cleared together with the page reset on every initData.
     */
    private var mDataList = mutableListOf<SalesTotalBean>()

    var mIsJoiningTrader: Boolean = false



    override fun initData(isNeedLoading: Boolean) {
        mDataList.clear()
        mPageIndex = 1
        // showLoading is called only when isNeedLoading is true. The fetch below runs either way.
        if (isNeedLoading) {
            mView?.showLoading()
        }
        getSalesSummary()
    }

    override fun loadMore() {
        // The page number is raised before the fetch, so the first loadMore after initData moves
        // from page 1 to page 2.
        mPageIndex++
        getSalesSummary()
    }

    override fun getSalesSummary() {
        // TODO 伪数据
        val list = listOf(
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" ),
                SalesTotalBean(company = "示例商贸集团", orderNumber = "154", orderAmount = "533,434" ,objectiveAmount = "912,524" , requestFundsAmount = "1,000" ,preDebitAmount = "1,000" ,refundAmount = "1,524" )
        )
        // The whole list goes to the view in one call, with isComplete passed as true.
        mView?.onSalesSummarySuccess(list, true)
    }

    override fun onAttachViewOk() {
    }


}
