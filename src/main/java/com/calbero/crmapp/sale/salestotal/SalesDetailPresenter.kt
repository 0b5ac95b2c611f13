/*
 * Drives the sales-detail view. initData starts over from page 1 and can show loading first, while
 * loadMore advances the page counter. Both end in getSalesDetails, which hands a fixed ten-row
 * list to the view. The view gets the row count first, then the rows flagged as complete.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.sale.salesdetail.SalesDetailBean

class SalesDetailPresenter : BaseMvpPresenterImpl<SalesDetailContract.View>(), SalesDetailContract.Presenter {

    private val mDataList: MutableList<SalesDetailBean> = arrayListOf()
    /**
     * Page counter: 1 after initData, then 2, 3 and so on after each loadMore call.
     */
    var mPageIndex: Int = 1
    var mIsJoiningTrader = false

    override fun onAttachViewOk() {
    }

    override fun initData(gsId: String, depId: String, empId: String, needLoading: Boolean) {
        // Clearing the stored rows and resetting the page makes a refresh start again from the
        // first page instead of continuing to page.
        mDataList.clear()
        mPageIndex = 1
        if (needLoading) {
            mView?.showLoading()
        }
        getSalesDetails(gsId, depId, empId)
    }

    override fun loadMore(gsId: String, depId: String, empId: String) {
        mPageIndex++
        getSalesDetails(gsId, depId, empId)
    }

    override fun getSalesDetails(gsId: String, depId: String, empId: String) {
        // Fixed sample data; the request parameters are not used yet
        var list = listOf(
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600"),
            SalesDetailBean("示例商贸集团", "销售1部", "张三", "2600", "0", "0", "0", "2600", "2600")
        )
        // The count is reported before the rows, so for this list the view receives 10 and then
        // the ten rows.
        mView?.setDataCount(list.size)
        mView?.onSalesDetailSuccess(list, true)
    }
}
