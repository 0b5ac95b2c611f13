/*
 * Creates customers and loads area and industry option lists, reaching the view only through the
 * nullable mView so a detached view is skipped. Each option list is fetched once with an
 * empty-parameter POST, converted to FilterAttributeBean entries and stored in a process-wide
 * global. Later calls answer from that global without any request. createCustomer flattens a
 * CreateCustomerBean into a string map and posts it. Every request turns the loading indicator on
 * first, and both its success and error callbacks turn it off before reporting the result.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.gAreaOfCustomerFilterBeanList
import com.calbero.crmapp.gIndustryFilterBeanList
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.workspace.marketing.customerpool.AreaOfCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.IndustryBean

/**
 * onAttachViewOk is empty, so attaching a view loads nothing and the view has to call the loaders
 * itself.
 */
class CreateCustomerPresenter : BaseMvpPresenterImpl<CreateCustomerContract.View>(), CreateCustomerContract.Presenter {
    override fun onAttachViewOk() {
    }

    override fun getAreaList() {
        // On a cache hit the list is returned synchronously and the loading indicator is never
        // touched.
        if (gAreaOfCustomerFilterBeanList != null) {
            mView?.getAreaListSuccess(gAreaOfCustomerFilterBeanList!!)
        } else {
            mView?.setLoadingIndicator(true)
            // A view must be attached at this point, because the !! on its context throws
            // otherwise, and the indicator has already been switched on.
            RetrofitClient.getInstance(mView?.getContext()!!).postAsync<List<AreaOfCustomerBean>>("api/common/getAreaList", emptyMap(),
                    object : SubObserver<List<AreaOfCustomerBean>>("api/common/getAreaList") {
                        override fun onSuccess(t: List<AreaOfCustomerBean>) {
                            mView?.setLoadingIndicator(false)

                            val areaData = ArrayList<FilterAttributeBean>()

                            // An empty response leaves the cache unset; the view then receives the
                            // cached list if an earlier call filled it, else an empty list.
                            if (t.isNotEmpty()) {
                                t.forEach {
                                    // The area code is passed as both the first and fourth
                                    // argument, and every entry starts with false.
                                    areaData.add(FilterAttributeBean(it.code, it.name, false, it.code))
                                }
                                gAreaOfCustomerFilterBeanList = areaData
                            }
                            // Example: a response with three areas stores a three-entry list in
                            // the global and sends that same list to the view.
                            mView?.getAreaListSuccess(gAreaOfCustomerFilterBeanList ?: areaData)
                        }

                        override fun onError(e: ApiException) {
                            mView?.setLoadingIndicator(false)
                            mView?.getAreaListFailed()
                        }

                    })
        }
    }

    override fun getIndustryList() {
        // Industry options are cached globally like areas, with the same handling when the first
        // response is empty.
        if (gIndustryFilterBeanList != null) {
            mView?.getIndustryListSuccess(gIndustryFilterBeanList!!)
        } else {
            mView?.setLoadingIndicator(true)
            RetrofitClient.getInstance(mView?.getContext()!!).postAsync<List<IndustryBean>>("/api/common/getHy", emptyMap(),
                    object : SubObserver<List<IndustryBean>>("/api/common/getHy") {
                        override fun onSuccess(t: List<IndustryBean>) {
                            mView?.setLoadingIndicator(false)

                            val industryData = ArrayList<FilterAttributeBean>()

                            if (t.isNotEmpty()) {
                                t.forEach {
                                    // hyDm is passed as the first and fourth argument and hyMc as
                                    // the second, mirroring the area mapping.
                                    industryData.add(FilterAttributeBean(it.hyDm, it.hyMc, false, it.hyDm))
                                }
                                gIndustryFilterBeanList = industryData
                            }
                            mView?.getIndustryListSuccess(gIndustryFilterBeanList ?: industryData)
                        }

                        override fun onError(e: ApiException) {
                            mView?.setLoadingIndicator(false)
                            mView?.getIndustryListFailed()
                        }

                    })
        }
    }

    override fun createCustomer(bean: CreateCustomerBean) {
        mView?.setLoadingIndicator(true)
        // A missing intent rate or industry is sent as an empty string, so the key is still
        // present in the request.
        val intentRate = bean.intentRate?.zxztDm ?: ""
        val industry = bean.industryBean?.hyDm ?: ""
        // The map keys are the server's field names, values are taken from the bean as-is, and
        // only bizType is converted with toString().
        val param = mapOf(
                "type" to bean.bizType.toString(),
                "qzkhMc" to bean.customerName,
                "address" to bean.detail,
                "internet" to bean.website,
                "khlyDm" to bean.source,
                "addArea" to bean.location,
                "zt" to intentRate,
                "custLx" to bean.taxpayerTypeValue,
                "hyDm" to industry,
                "zcDate" to bean.registrationDate,
                "lxr" to bean.contractName,
                "mphone" to bean.phoneNumber,
                "dhhm" to bean.handLinePhoneNumber,
                "eMail" to bean.email,
                "ms" to bean.remark
        )

        RetrofitClient.getInstance(mView?.getContext()!!).postAsync<String>("api/cust/saveCustomerInfo", param,
                object : SubObserver<String>("api/cust/saveCustomerInfo") {
                    // The returned string is not read, so any successful response counts as the
                    // customer being created.
                    override fun onSuccess(t: String) {
                        mView?.setLoadingIndicator(false)
                        mView?.createCustomerSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView?.setLoadingIndicator(false)
                        mView?.createCustomerFailed(e)
                    }
                })
    }

}
