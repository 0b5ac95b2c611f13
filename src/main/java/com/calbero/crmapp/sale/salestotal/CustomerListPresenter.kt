/*
 * Loads the customer list page by page and keeps all received pages in one list that it hands to
 * the view after each reply. initData stores the request and fetches page 1; loadMore reuses that
 * stored request for the next page, so it sends nothing before initData. Each success records the
 * page index, starts over on page 1, appends rows and reports the total. getTaxConsultants is
 * independent of paging and turns the consultant list into filter options.
 */
package com.calbero.crmapp.sale.salestotal

import android.content.Context

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.PageResultBean
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.setGTaxConsultants
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean
import com.calbero.crmapp.workspace.customer.customerlist.RequestCustomerParam
import com.calbero.crmapp.workspace.customer.customerlist.TaxConsultantBean

/**
 * description 客户列表 Presenter
 *
 */
class CustomerListPresenter : BaseMvpPresenterImpl<CustomerListContract.View>(), CustomerListContract.Presenter {
    /**
     * Set by initData and read by loadMore; while it is null, loadMore sends nothing.
     */
    private var mParam: RequestCustomerParam? = null
    /**
     * initData overwrites this with param.pageSize, so the default holds only until then.
     */
    var mPageSize = 10 //默认分页加载大小
    /**
     * Changes only when a page arrives, so after a failed loadMore the next call asks for the same
     * page again.
     */
    private var mPageIndex = 1
    /**
     * Rows of all loaded pages; the view is given this same list instance each time.
     */
    private var mDataList: MutableList<CustomerListBean> = mutableListOf()

    override fun onAttachViewOk() {

    }

    override fun initData(param: RequestCustomerParam, needLoading: Boolean) {
        mParam = param
        if (needLoading)
            mView?.showLoading()
        mParam?.let {
            mPageSize = it.pageSize
            getCustomerList(it.keyword, it.csgwName, it.orderOption, 1)
        }
    }

    override fun loadMore() {
        mParam?.let {
            getCustomerList(it.keyword, it.csgwName, it.orderOption, mPageIndex + 1)
        }
    }

    private fun getCustomerList(khMc: String?, csgw: String?, isAsc: String?, pageIndex: Int) {
        val map = mapOf(
                "khMc" to khMc,
                "csgw" to csgw,
                "isAsc" to isAsc,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to mPageSize.toString()
        )
        val context: Context? = mView?.context
        // Without a view context no request is sent and a KotlinNullPointerException is thrown.
        if (context != null) {
            RetrofitClient.getInstance(context).postAsync("api/cust/pagedQueryKhxxList", map, object : SubObserver<PageResultBean<CustomerListBean>>("api/cust/pagedQueryKhxxList") {
                override fun onSuccess(t: PageResultBean<CustomerListBean>) {
                    mPageIndex = pageIndex
                    // Clearing only on page 1 lets initData with new filters replace the old rows
                    // instead of appending to them.
                    if (1 == mPageIndex) mDataList.clear()
                    mView?.setDataCount(t.total)
                    mDataList.addAll(t.list)
                    if (mDataList.isEmpty()) {
                        mView?.onCustomerListEmpty()
                    } else {
                        // With pageSize 10 and total 25, pages 1, 2 and 3 bring sizes 10, 20 and
                        // 25, so only the third reports complete.
                        mView?.onCustomerListSuccess(mDataList, mDataList.size == t.total)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onCustomerListFailed(e)
                }
            })
        } else
            throw KotlinNullPointerException()
    }

    override fun getTaxConsultants() {
        val context: Context? = mView?.context
        if (context != null) {
            RetrofitClient.getInstance(context).postAsync("/api/common/getCSGWEmpList",
                    emptyMap(),
                    object : SubObserver<List<TaxConsultantBean>>("/api/common/getCSGWEmpList") {
                        override fun onSuccess(t: List<TaxConsultantBean>) {
                            val filterBeans = mutableListOf<FilterAttributeBean>()
                            // An empty reply leaves the global consultants untouched, and the view
                            // then gets an empty list.
                            if (t.isNotEmpty()) {
                                setGTaxConsultants(t) //设置全局税务顾问
                                t.forEach {
                                    filterBeans.add(FilterAttributeBean(it.id, it.name, false, it.id))
                                }
                            }
                            mView?.onTaxConsultantsResult(filterBeans)
                        }

                        override fun onError(e: ApiException) {
                            mView?.onTaxConsultantsResult(listOf()) // 错误时，返回空数组
                        }
                    })
        } else
            throw KotlinNullPointerException()
    }

}
