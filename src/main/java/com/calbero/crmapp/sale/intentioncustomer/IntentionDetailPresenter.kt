package com.calbero.crmapp.sale.intentioncustomer

import com.calbero.crmapp.mvp.BaseMvpPresenterImpl

/**
 * Presenter for intention detail rows; mPageIndex and mDataList hold paging state across initData
 * and loadMore.
 */
class IntentionDetailPresenter : BaseMvpPresenterImpl<IntentionDetailContract.View>(), IntentionDetailContract.Presenter {

    var mPageIndex = 1
    private val mDataList = mutableListOf<IntentionDetailBean>()


    override fun onAttachViewOk() {

    }

    override fun initData(gsId: String, depId: String, zxztDm: String, needLoading: Boolean) {
        // Cleared and reset before fetching so a refresh never mixes rows from earlier pages.
        mDataList.clear()
        mPageIndex = 1
        // The loading indicator is shown only here, never on loadMore.
        if (needLoading) {
            mView?.showLoading()
        }
        getIntentionDetails(gsId, depId, zxztDm)
    }

    override fun loadMore(gsId: String, depId: String, zxztDm: String) {
        // Advanced before the fetch, so the first loadMore after initData targets page 2.
        mPageIndex++
        getIntentionDetails(gsId, depId, zxztDm)
    }


    /**
     * gsId, depId and zxztDm are not read here; the result is a fixed list of ten identical rows
     * and mDataList is never filled.
     */
    override fun getIntentionDetails(gsId: String, depId: String, zxztDm: String) {
        val list = listOf(IntentionDetailBean("北京安卓哈特文化传播有限公司",
                "郑州",
                "张三",
                "2016-09-10",
                "网络数据",
                "13000000000",
                "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"),
                IntentionDetailBean("北京安卓哈特文化传播有限公司",
                        "郑州",
                        "张三",
                        "2016-09-10",
                        "网络数据",
                        "13000000000",
                        "30%"))

        // The count sent is the size of this one list (10), not a running total over pages.
        mView?.setDataCount(list.size)
        // isComplete is always true, so the view is told no further page exists.
        mView?.onIntentionDetailSuccess(list, true)
    }


}
