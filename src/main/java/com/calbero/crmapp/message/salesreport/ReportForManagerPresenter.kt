/*
 * Supplies the manager report rows to the attached view. getReportForManager builds seven fixed
 * rows and passes them straight to the success callback. The inner observer handles a network
 * result instead: an empty list goes to the empty callback, a non-empty list to success, and an
 * error to failure. Every view call goes through mView?.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import com.calbero.crmapp.network.SubObserver

class ReportForManagerPresenter : BaseMvpPresenterImpl<ReportForManagerContract.View>(), ReportForManagerContract.Presenter {
    override fun onAttachViewOk() {
    }

    override fun getReportForManager(date: String) {
        val list = arrayListOf<ReportForManagerBean>()
        // Arguments are positional in the bean's constructor order, so this row has monthly
        // objective 1359000, city 渠道部, daily orders 129, completion rate 56 and monthly
        // achievement 1800000.
        list.add(ReportForManagerBean("1359000", "渠道部", "129", "北京", "56", "56", "1800000"))
        list.add(ReportForManagerBean("1425000", "北京", "129", "北京", "30", "56", "1779000"))
        list.add(ReportForManagerBean("1425000", "广州", "129", "北京", "60", "56", "1596000"))
        list.add(ReportForManagerBean("1425000", "重庆", "129", "北京", "70", "56", "1865000"))
        list.add(ReportForManagerBean("1425000", "上海", "129", "北京", "90", "56", "2204000"))
        list.add(ReportForManagerBean("1425000", "深圳", "129", "北京", "80", "56", "1950000"))
        list.add(ReportForManagerBean("1425000", "天津", "129", "北京", "100", "56", "1795000"))
        // Nothing is delivered when no view is attached, because mView is null-checked.
        mView?.onReportForManagerSuccess(list)
    }

    /**
     * 经理简报请求的回调，按结果通知视图
     */
    inner class ReportForManagerPresenterGetReportForManager1(url: String) : SubObserver<List<ReportForManagerBean>>(url) {
        override fun onSuccess(t: List<ReportForManagerBean>) {
            // An empty list is sent to its own callback, so onReportForManagerSuccess only ever
            // receives rows from this observer.
            if (t.isEmpty()) {
                mView?.onReportForManagerEmpty()
            } else {
                mView?.onReportForManagerSuccess(t)
            }
        }

        override fun onError(e: ApiException) {
            mView?.onReportForManagerFailed(e)
        }
    }
}
