/*
 * Declares the two roles for a create-customer screen. The presenter loads area options, loads
 * industry options and submits a new customer. Each request is answered by a paired success or
 * failure callback on the view. setLoadingIndicator brackets the network work.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface CreateCustomerContract {
    interface View : BaseMvpView {
        fun setLoadingIndicator(active: Boolean)
        /** 获取地区列表成功 */
        fun getAreaListSuccess(areaList: List<FilterAttributeBean>)
        /** 获取地区列表失败 */
        fun getAreaListFailed()
        /** 获取行业列表成功 */
        fun getIndustryListSuccess(industryList: List<FilterAttributeBean>)
        /** 获取行业列表失败 */
        fun getIndustryListFailed()
        /** 创建客户成功 */
        fun createCustomerSuccess()
        /** 创建客户失败 */
        fun createCustomerFailed(e: ApiException)
    }
    /**
     * createCustomer failures pass the ApiException to the view, but the two list loaders report
     * failure with no error detail.
     */
    interface Presenter : BaseMvpPresenter<View> {
        /** 获取地区列表 */
        fun getAreaList()
        /** 获取行业列表 */
        fun getIndustryList()
        /** 创建客户 */
        fun createCustomer(bean: CreateCustomerBean)
    }
}
