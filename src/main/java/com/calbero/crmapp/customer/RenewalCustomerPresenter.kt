/*
 * Presenter for the renewal customer list. initData starts over from page 1 with an emptied row
 * list, optionally asking the view for a loading state, and then fetches. loadMore moves to the
 * next page and fetches again. getRenewalCustomer gives the view a fixed list of ten sample rows,
 * reporting ten as the count and marking the list as complete. Each view call goes through mView?,
 * so nothing is sent when mView is null.
 */
package com.calbero.crmapp.customer

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class RenewalCustomerPresenter : BaseMvpPresenterImpl<RenewalCustomerContract.View>(),
    RenewalCustomerContract.Presenter {
    override fun onAttachViewOk() {
    }

    /**
     * 刷新数据
     * @param needLoading 是否需要显示loading
     * */
    override fun initData(needLoading: Boolean) {
        // Clearing the kept rows and resetting the page number together make a refresh begin again
        // from the first page instead of adding to old results.
        mDataList.clear()
        mPageIndex = 1
        // The loading state is requested only when the caller asks for it; the fetch runs either
        // way.
        if (needLoading) mView?.showLoading()
        getRenewalCustomer()
    }

    /**
     * 加载更多，页码增加
     * */
    override fun loadMore() {
        // The page number goes up before the fetch so the request is for the next page.
        mPageIndex++
        getRenewalCustomer()
    }

    /**
     * Page numbers start at 1, and initData sets this back to 1.
     */
    var mPageIndex: Int = 1

    private var mDataList: MutableList<RenewalCustomerBean> = arrayListOf()

    /**
     * 获取续费客户列表（示例数据）
     * */
    override fun getRenewalCustomer() {
        val list = listOf(
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三"),
            RenewalCustomerBean("示例企业集团", "xcnsz2017030336", "2,600", "2017-09-09", "张三")
        )
        // The count shown is the list size, 10 here, and passing true reports that there are no
        // more pages to load.
        mView?.setDataCount(list.size)
        mView?.onRenewalCustomerSuccess(list, true)
    }

    /**
     * 续费客户分页数据的请求回调
     * */
    private inner class RenewalCustomerObserver(tag: String) :
        SubObserver<PageResultBean<RenewalCustomerBean>>(tag) {
        override fun onSuccess(t: PageResultBean<RenewalCustomerBean>) {
            mDataList.addAll(t.list)
            mView?.setDataCount(t.total)
            if (mDataList.isEmpty()) {
                mView?.onRenewalCustomerEmpty()
            } else {
                mView?.onRenewalCustomerSuccess(
                    mDataList,
                    mDataList.size == t.total
                )
            }
        }

        override fun onError(e: ApiException) {
            mView?.onRenewalCustomerFailed(e)
        }
    }
}
