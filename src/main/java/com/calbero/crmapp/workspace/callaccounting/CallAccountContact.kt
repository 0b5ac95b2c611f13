/*
 * Defines the contract between the call-account screen and its presenter: the presenter loads
 * paged call records and a separate total, and reports each outcome back through these view
 * callbacks.
 */
package com.calbero.crmapp.workspace.callaccounting

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface CallAccountContact {
    interface View:BaseMvpView{
        fun onCallAccountEmpty()
        fun onCallAccountFailed(e:ApiException)
        /**
         * The list holds every record loaded so far, and isComplete signals that its size has
         * reached the total the server reports.
         */
        fun onCallAccountSuccess(list:List<CallAccountBean>,isComplete:Boolean)
        fun onCallTotalSuccess(callAccountBean: CallStaticBean)
    }

    interface Presenter:BaseMvpPresenter<View>{
        fun initData(param:RequestCallAccountParam,needLoading:Boolean)
        fun loadMore()

        /**
         * 获取通话账户列表
         */
        fun getCallAccountList(keyWord:String,depId:String,period:String,empId:String)

        /**
         * 获取通话合计
         */
        fun getCallAccountTotal(depId:String,period:String)

    }
}
