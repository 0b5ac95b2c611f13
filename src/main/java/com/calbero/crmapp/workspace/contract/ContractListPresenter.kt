/*
 * Loads contract lists for the attached view, either page by page from a ContractQueryBean or all
 * at once for one customer id. refrshData stores the query and asks for page 1, and loadMore asks
 * for the page after the last one that loaded, reusing that stored query. So refrshData must run
 * before loadMore. Both request paths fill the same list and then report one of three results to
 * the view: empty, success, or failure.
 */
package com.calbero.crmapp.workspace.contract

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

/**
 * 合同展示
 */
class ContractListPresenter : BaseMvpPresenterImpl<ContractListContract.View>(),
    ContractListContract.Presenter {

    /**
     * This is set only in refrshData, and loadMore reads it. Calling loadMore first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParam: ContractQueryBean
    /**
     * This advances only inside onSuccess, so a loadMore that fails asks for the same page again
     * on the next call.
     */
    private var mPageIndex: Int = 1//当前页数

    /**
     * Both request paths write into this one list, and the same instance is handed to the view on
     * every success.
     */
    private val mContractDatas = arrayListOf<ContractListBean>()

    override fun onAttachViewOk() {
    }

    override fun refrshData(contractQueryBean: ContractQueryBean, needLoading: Boolean) {
        mParam = contractQueryBean

        if (needLoading) {
            mView?.showLoading()
        }
        // This always asks for page 1. mPageIndex keeps its old value until the response succeeds.
        getContractList(mParam, 1)
    }

    override fun loadMore() {
        getContractList(mParam, mPageIndex + 1)
    }

    private fun getContractList(contractQueryBean: ContractQueryBean, pageIndex: Int) {
        // A null khNo is sent as an empty string. The pageIndex argument is used here, not the
        // bean's own pageIndex field.
        val paramMap = mutableMapOf(
            "khMc" to contractQueryBean.khMc,
            "khNo" to (contractQueryBean.khNo ?: ""),
            "status" to contractQueryBean.status,
            "qylx" to contractQueryBean.qylx,
            "htlx" to contractQueryBean.htlx,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to contractQueryBean.pageSize,
            "isAsc" to contractQueryBean.isAsc,
            "hzxz" to contractQueryBean.hzxz
        )
        //获取合同列表
        RetrofitClient.getInstance(mView?.context!!).postAsync(
            "api/ht/pageQueryHtList", paramMap,
            object : SubObserver<PageResultBean<ContractListBean>>(
                "api/ht/pageQueryHtList"
            ) {
                override fun onSuccess(t: PageResultBean<ContractListBean>) {
                    // Setting the index before the check means only a page-1 response clears the
                    // list. For example, page 1 and then page 2, with a pageSize of 10, leave 20
                    // items.
                    mPageIndex = pageIndex
                    if (1 == mPageIndex) {
                        mContractDatas.clear()
                    }
                    mView?.setDataCount(t.total)
                    mContractDatas.addAll(t.list)
                    if (mContractDatas.isEmpty()) {
                        mView?.onContractEmpty()
                    } else {
                        // The flag is true once the loaded count equals the server total, for
                        // example 20 of 20.
                        mView?.onContractSuccess(
                            mContractDatas,
                            mContractDatas.size == t.total
                        )
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onContractFaield(e)
                }
            })
    }

    override fun getContractListByKhxxId(khxxId: String, needLoading: Boolean) {
        if (needLoading) {
            mView?.showLoading()
        }
        val paramMap = mapOf("khxxId" to khxxId)
        // If no view is attached, no request is sent.
        mView?.let { view ->
            RetrofitClient.getInstance(view.context).postAsync(
                "api/ht/findHtxxByKhxx", paramMap,
                object : SubObserver<PageResultBean<ContractListBean>>(
                    "api/ht/findHtxxByKhxx"
                ) {
                    override fun onSuccess(t: PageResultBean<ContractListBean>) {
                        view.setDataCount(t.total)
                        // This path replaces the list and always reports everything as loaded. It
                        // leaves mPageIndex unchanged.
                        mContractDatas.clear()
                        mContractDatas.addAll(t.list)
                        if (mContractDatas.isEmpty()) {
                            view.onContractEmpty()
                        } else {
                            view.onContractSuccess(mContractDatas, true)
                        }
                    }

                    override fun onError(e: ApiException) {
                        view.onContractFaield(e)
                    }
                })
        }
    }
}
