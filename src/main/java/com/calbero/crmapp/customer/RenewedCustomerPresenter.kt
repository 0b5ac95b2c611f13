/*
 * Drives the renewed-customer list by tracking a one-based page index and the rows gathered so
 * far. initData resets both before fetching, and loadMore advances the page first. The inner
 * observer appends each page response and chooses the empty, success or failure callback on the
 * attached view. Every view call goes through mView?, so nothing is sent while no view is
 * attached.
 */
package com.calbero.crmapp.customer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class RenewedCustomerPresenter : BaseMvpPresenterImpl<RenewedCustomerContract.View>(), RenewedCustomerContract.Presenter {

    /**
     * Rows accumulated across pages; the observer compares its size with the server total to
     * decide completeness.
     */
    private var mDataList: MutableList<RenewedCustomerBean> = ArrayList()
    var mPageIndex = 1

    override fun onAttachViewOk() {
    }

    override fun initData(needLoading: Boolean) {
        mDataList.clear()
        mPageIndex = 1
        if (needLoading) {
            mView?.showLoading()
        }
        getRenewedCustomer()
    }

    override fun loadMore() {
        // Incremented before the fetch, so the first loadMore after initData asks for page 2.
        mPageIndex++
        getRenewedCustomer()
    }

    override fun getRenewedCustomer() {
        val list = listOf(
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
                RenewedCustomerBean("示例客户", "xcnsz2017030336", "2,600", "2017-09-09", "张三"))
        // Reports the fixed ten-row list with count 10 and isComplete true, so the view treats it
        // as fully loaded.
        mView?.setDataCount(list.size)
        mView?.onRenewedCustomerSuccess(list, true)
    }

    inner class RenewedCustomerSubObserver(
            param: String
    ) : SubObserver<PageResultBean<RenewedCustomerBean>>(param) {

        override fun onSuccess(t: PageResultBean<RenewedCustomerBean>) {
            mDataList.addAll(t.list)
            mView?.setDataCount(t.total)
            // Tests the accumulated list, not just this page, so an empty later page still reports
            // success. Example: total 25 with 10-row pages gives sizes 10, 20, 25, and only the
            // third is complete.
            if (mDataList.isEmpty()) {
                mView?.onRenewedCustomerEmpty()
            } else {
                mView?.onRenewedCustomerSuccess(mDataList, mDataList.size == t.total)
            }
        }

        override fun onError(e: ApiException) {
            mView?.onRenewedCustomerFailed(e)
        }

    }

}
