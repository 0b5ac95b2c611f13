/*
 * Loads the Accraditation list page by page from api/ht/pageQueryHtShList and reports it to the
 * attached view. refreshDatas stores the query and requests page 1. loadMore requests the page
 * after the last one that loaded, reusing the stored query, so refreshDatas must run first.
 * Successful pages are added to one shared list, which a page-1 response clears. The first page's
 * total decides whether there is a next page.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationListBean
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationQueryBean

/**
 *@description：确权列表逻辑处理类
 *
 */
class AccraditationListPresenter : BaseMvpPresenterImpl<AccraditationListContract.View>(),
    AccraditationListContract.Presenter {

    //列表数据相关
    private lateinit var mRequestParam: AccraditationQueryBean
    /**
     * Taken only from page 1 responses; later pages do not change it.
     */
    private var mTotalRecordForKeyword: Int = 0
    /**
     * The last page that loaded. It changes only on success, so a failed loadMore asks for the
     * same page again.
     */
    private var mPageIndex = 1
    /**
     * The same list instance is passed to the view on every success.
     */
    private val mListDatas = mutableListOf<AccraditationListBean>()

    override fun onAttachViewOk() {

    }

    /**
     * Setting mRequestParam here is what makes loadMore usable, since reading a lateinit property
     * before it is set throws.
     */
    override fun refreshDatas(requestParam: AccraditationQueryBean, needLoading: Boolean) {
        mRequestParam = requestParam
        if (needLoading) {
            mView?.showLoading()
        }
        getAccraditationList(mRequestParam, 1)
    }

    override fun loadMore() {
        getAccraditationList(mRequestParam, mPageIndex + 1)
    }

    /**
     * 确权数据是否有下一页
     * @return Boolean
     */
    private fun hasNextPage(): Boolean {
        // With 25 records and pageSize 10 there are 3 pages. After page 2, 3 <= 3 gives true;
        // after page 3, 4 <= 3 gives false.
        return mPageIndex + 1 <= totalPages()
    }

    /**
     * 获取关键字对应的总页数
     * @return Int
     */
    private fun totalPages(): Int {
        // Counts pageSize rows per page and rounds up: with 10 a page, 25 gives 3 pages, 30 gives
        // 3, and 0 gives 0, so there is no next page.
        val pageSize = mRequestParam.pageSize.toInt()
        return when {
            mTotalRecordForKeyword % pageSize == 0 -> {
                mTotalRecordForKeyword / pageSize
            }
            mTotalRecordForKeyword % pageSize > 0 -> {
                mTotalRecordForKeyword / pageSize + 1
            }
            else -> 1
        }
    }

    /**
     * 获取确权列表数据
     * @param requestParam AccraditationQueryBean
     */
    private fun getAccraditationList(requestParam: AccraditationQueryBean, pageIndex: Int) {
        // pageIndex is the only value that does not come from the query bean.
        val params = mutableMapOf(
            "khMc" to requestParam.khMc,
            "status" to requestParam.status,
            "qylx" to requestParam.qylx,
            "fklx" to requestParam.fklx,
            "htNo" to requestParam.htNo,
            "pageIndex" to pageIndex.toString(),
            "hzxz" to requestParam.hzxz,
            "pageSize" to requestParam.pageSize,
            "isAsc" to requestParam.isAsc,
            "keyword" to requestParam.keyword
        )
        // A view must be attached, because its context is forced non-null with !!.
        RetrofitClient
            .getInstance(mView?.context!!)
            .postAsync("api/ht/pageQueryHtShList",
                params = params,
                observer = object :
                    SubObserver<PageResultBean<AccraditationListBean>>("api/ht/pageQueryHtShList") {
                    override fun onSuccess(t: PageResultBean<AccraditationListBean>) {
                        mPageIndex = pageIndex
                        // A page-1 response starts the list over, whether it comes from a refresh
                        // or not.
                        if (mPageIndex == 1) {
                            mTotalRecordForKeyword = t.total
                            mListDatas.clear()
                        }
                        // The count shown comes from each response's total, even though paging
                        // uses only page 1's total.
                        mView?.setDataCount(t.total)
                        mListDatas.addAll(t.list)
                        // Empty is reported only when no rows have loaded at all. A later empty
                        // page with rows already loaded still reports success.
                        if (mListDatas.isEmpty()) {
                            mView?.onAccraditationListEmpty()
                        } else {
                            mView?.onAccraditationListSuccess(
                                mListDatas, mPageIndex == 1, hasNextPage(), t.total
                            )
                        }
                    }

                    override fun onError(e: ApiException) {
                        // On error the list and page index stay as they were.
                        mView?.onAccraditationListFailed(e)
                    }
                })
    }
}
