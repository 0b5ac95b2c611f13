/*
 * Loads the renewal customer list page by page into one accumulated list, and also fetches the
 * consultant filter options. It stores no request: initData and loadMore both receive the
 * parameters, and the page size comes from each call's param. Each success stores the page index,
 * clears the list on page 1, appends the rows, reports the total and tells the view whether all
 * rows are loaded.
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
import com.calbero.crmapp.workspace.customer.customerlist.TaxConsultantBean
import com.calbero.crmapp.workspace.renewal.RenewalListContract
import com.calbero.crmapp.workspace.renewal.RequestRenewalParam

/**
 * description 续费客户列表 Presenter
 *
 */
class RenewalListPresenter : BaseMvpPresenterImpl<RenewalListContract.View>(), RenewalListContract.Presenter {
    /**
     * Changes only when a page arrives, so loadMore after a failure retries the same page.
     */
    private var mPageIndex = 1
    private var mDataList: MutableList<CustomerListBean> = mutableListOf()

    override fun onAttachViewOk() {

    }

    override fun initData(param: RequestRenewalParam, needLoading: Boolean) {
        if (needLoading)
            mView?.showLoading()
        getRenewalList(param, 1)
    }

    /**
     * The caller must pass the same filters that initData used, since pages after the first are
     * appended to the existing rows without clearing.
     */
    override fun loadMore(param: RequestRenewalParam) {
        getRenewalList(param, mPageIndex + 1)
    }

    private fun getRenewalList(param: RequestRenewalParam, pageIndex: Int) {
        val map = mapOf(
                "khMc" to param.keyword,
                "xyzt" to param.xyzt,
                "dqyf" to param.dqyf,
                "csgw" to param.csgwName,
                "isAsc" to param.orderOption,
                "pageIndex" to pageIndex.toString(),
                "pageSize" to param.pageSize.toString()
        )
        val context: Context? = mView?.context
        // Without a view context no request is sent and a KotlinNullPointerException is thrown.
        if (context != null) {
            RetrofitClient.getInstance(context).postAsync("api/cust/pageQueryXyCustList", map, object : SubObserver<PageResultBean<CustomerListBean>>("api/cust/pageQueryXyCustList") {
                override fun onSuccess(t: PageResultBean<CustomerListBean>) {
                    mPageIndex = pageIndex
                    // Clearing only on page 1 is what lets a new initData replace the rows instead
                    // of appending to them.
                    if (mPageIndex == 1) mDataList.clear()
                    mView?.setDataCount(t.total)
                    mDataList.addAll(t.list)
                    if (mDataList.isEmpty()) {
                        mView?.onRenewalListEmpty()
                    } else {
                        // Completion is judged by count: with pageSize 20 and total 45, the sizes
                        // 20, 40 and 45 report complete only on the third page.
                        mView?.onRenewalListSuccess(mDataList, mDataList.size == t.total)
                    }
                }

                override fun onError(e: ApiException) {
                    mView?.onRenewalListFailed(e)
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
                            // Only a non-empty reply replaces the global consultants; in every
                            // case the view receives the filter options built here.
                            if (t.isNotEmpty()) {
                                setGTaxConsultants(t) //设置全局税务顾问

                                t.forEach {
                                    filterBeans.add(FilterAttributeBean(it.id, it.name, false, it.id))
                                }
                            }
                            mView?.onTaxConsultantsResult(filterBeans)
                        }

                        override fun onError(e: ApiException) {
                            // A failure reaches the view the same way as an empty reply, as an
                            // empty list.
                            mView?.onTaxConsultantsResult(mutableListOf()) // 错误时，返回空数组
                        }
                    })
        } else
            throw KotlinNullPointerException()
    }
}
