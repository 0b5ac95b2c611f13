/*
 * Loads paged call statistics and a separate total for the view, keeping every page received so
 * far in mDataList. initData stores the filter, resets to page 1 and requests it. loadMore
 * requests the next page with the stored filter, so if initData has not run, loadMore only raises
 * the index. Each success appends the page and reports the whole accumulated list, and errors from
 * either request go to onCallAccountFailed.
 */
package com.calbero.crmapp.workspace.callaccounting

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class CallAccountPresenter:BaseMvpPresenterImpl<CallAccountContact.View>(),CallAccountContact.Presenter {
    override fun onAttachViewOk() {
    }

    private var mParam:RequestCallAccountParam? = null


    /**
     * Overwritten from the filter's pageSize on each initData.
     */
    private var mPageSize=10
    private var mPageIndex=1

    private var mDataList = mutableListOf<CallAccountBean>()

    override fun initData(param:RequestCallAccountParam,needLoading:Boolean){
        mParam = param
        mPageIndex=1
        if (needLoading){
            mView?.showLoading()
        }

        mParam?.apply {
            mPageSize=pageSize
            // The filter's empMc is passed in as the keyword argument.
            getCallAccountList(empMc,depId,period,empId)
        }
    }

    override fun loadMore() {
        // The index is raised before the request, and it is rolled back if the request fails and
        // no newer query has moved it on.
        mPageIndex++
        mParam?.apply {
            getCallAccountList(empMc,depId,period,empId)
        }
    }

    /**
     * 获取通话账户列表
     */
    override fun getCallAccountList(keyWord:String,depId:String,period:String,empId:String){
        val map= mapOf<String,String>(
            "empMc" to keyWord,
            "deptId" to depId,
            "empId" to empId,
            "period" to period,
            "pageNum" to mPageIndex.toString(),
            "pageSize" to mPageSize.toString()
        )

        val requestedPage = mPageIndex
        // Throws at once if the view is detached or has no context.
        RetrofitClient.getInstance(mView!!.context?:throw NullPointerException())
                .getAsync("api/app/report/callCenter/callStatisticsData",
                    map,object :SubObserver<PageResultBean<CallAccountBean>>("api/app/report/callCenter/callStatisticsData"){
                        override fun onSuccess(t: PageResultBean<CallAccountBean>) {
                            // The current index is checked rather than requestedPage, so a page-1
                            // reload clears the accumulated rows before its results are added.
                            if (1==mPageIndex){
                                mDataList.clear()
                            }
                            mView?.setDataCount(t.total)
                            mDataList.addAll(t.list)
                            // This is empty only when no page so far has returned rows, for
                            // example a reload that matches nothing.
                            if (mDataList.isEmpty()){
                                mView?.onCallAccountEmpty()
                            }else{
                                // Example: a total of 23 with pageSize 10 gives 10, 20, then 23
                                // rows, so isComplete becomes true only after the third page.
                                val isComplete=mDataList.size==t.total
                                mView?.onCallAccountSuccess(mDataList,isComplete)
                            }
                        }

                        override fun onError(e: ApiException) {
                            // Requiring requestedPage above 1 keeps the index from dropping below
                            // 1 after a failed first page.
                            if (requestedPage > 1 && mPageIndex == requestedPage) {
                                mPageIndex--
                            }
                            mView?.onCallAccountFailed(e)
                        }
                    })

    }


    /**
     * 获取通话合计
     */
    override fun getCallAccountTotal(depId:String,period:String){
        // The total ignores paging and the keyword, so it is fetched independently of the list.
        val map= mapOf<String,String>(
            "deptId" to depId,
            "period" to period
        )

        RetrofitClient.getInstance(mView!!.context?:throw NullPointerException())
                .getAsync("api/app/report/callCenter/getHj",
                    map,object :SubObserver<CallStaticBean>("api/app/report/callCenter/getHj"){
                        override fun onSuccess(t: CallStaticBean) {
                            mView?.onCallTotalSuccess(t)
                        }

                        override fun onError(e: ApiException) {
                            mView?.onCallAccountFailed(e)
                        }
                    })

    }




}
