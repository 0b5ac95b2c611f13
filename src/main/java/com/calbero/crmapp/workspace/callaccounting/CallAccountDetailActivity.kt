/*
 * Shows call-accounting statistics in one of three modes picked by the "call_account_key" intent
 * extra, and serves as the view for CallAccountContact's presenter. getContentViewResId and
 * onCreateAndAttachViewOk choose the layout and binding for the mode: the detail binding serves
 * modes 19 and 21, and the total binding serves mode 20. Mode 19 binds a bean passed in the
 * intent, mode 20 asks the presenter for totals, and mode 21 asks for the logged-in employee's
 * figures and lets the user change the period from a title-bar popup. Presenter callbacks then
 * switch the LoadingLayout to success or error and bind the result, each writing to the binding of
 * the mode it expects.
 */
package com.calbero.crmapp.workspace.callaccounting

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.databinding.DataBindingUtil

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gLoginBean
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCallAccountDetailBinding
import com.calbero.crmapp.databinding.ActivityCallAccountTotalBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.weavey.loading.lib.LoadingLayout

class CallAccountDetailActivity : BaseMvpActivity<CallAccountContact.View, CallAccountContact.Presenter>(), CallAccountContact.View {

    override var mPresenter: CallAccountContact.Presenter = CallAccountPresenter()
    private lateinit var mDataBinding: ActivityCallAccountDetailBinding
    private lateinit var mTotalDataBinding: ActivityCallAccountTotalBinding
    private var mCallAccountBean: CallAccountBean? = null
    private var mPwChose: CustomPopWindow? = null
    private lateinit var mTitleBar: TitleBar
    lateinit var mLayoutLoading: LoadingLayout
    /**
     * Label of the chosen period, used both as the title-bar action text and as the key that
     * showGw's click handler maps to a request period. It must stay declared above mTextAction,
     * because properties initialize in declaration order and mTextAction reads it.
     */
    private var currentChooseTime = "本日"
    /**
     * Used in mode 21, where showGw fills it once and each period choice changes it, so reloads
     * reuse the last chosen period.
     */
    private var mRequestParam: RequestCallAccountParam = RequestCallAccountParam()
    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // 19: single item detail, 20: totals, 21: own statistics with period chooser
        var callAccountType = intent.getSerializableExtra("call_account_key")
        // The extra is read as Serializable and compared by equality with an Int, so any other
        // value, or no extra, matches no branch and binds no layout. Each branch sets the binding,
        // mTitleBar and mLayoutLoading before its show method runs, because those methods use
        // them.
        if (callAccountType == 19) {
            mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
            mTitleBar = mDataBinding.titleBar
            mLayoutLoading = mDataBinding.layoutLoading
            setTitleBar(mTitleBar)
            showItem()
        } else if (callAccountType == 20) {
            // getContentViewResId returns the total layout only for 20, so this binding type
            // matches it.
            mTotalDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
            mTitleBar = mTotalDataBinding.titleBar
            mLayoutLoading = mTotalDataBinding.layoutLoading
            setTitleBar(mTitleBar)
            showList()
        } else if (callAccountType == 21) {
            mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
            mTitleBar = mDataBinding.titleBar
            mLayoutLoading = mDataBinding.layoutLoading
            setTitleBar(mTitleBar)
            showGw()
        }
    }

    override fun onCallTotalSuccess(callAccountBean: CallStaticBean) {
        mTotalDataBinding.layoutLoading.status = LoadingLayout.Success
        // The request is read again from the intent to fill labels the response bean lacks. An
        // empty depName shows as 全部 and an empty period time as 本日, so a request with neither is
        // labeled as all departments for today.
        val requestParms = intent.getSerializableExtra("call_data_list_item") as RequestCallAccountParam
        if (requestParms.depName.isNotEmpty()) {
            callAccountBean.dep = requestParms.depName
        }else{
            callAccountBean.dep = "全部"
        }
        if (requestParms.getPeriodTime().isNotEmpty()) {
            callAccountBean.time = requestParms.getPeriodTime()
        }else{
            callAccountBean.time = "本日"
        }
        mTotalDataBinding.titleBar.setBackgroundColor(Color.parseColor("#00ffffff"))
        mTotalDataBinding.data = callAccountBean
    }

    /**
     * Only mode 21 binds the result: the first item is shown with organization, department and
     * user name blanked. In other modes only the loading state and the transparent title bar
     * change.
     */
    override fun onCallAccountSuccess(list: List<CallAccountBean>, isComplete: Boolean) {
        mDataBinding.layoutLoading.status = LoadingLayout.Success
        mDataBinding.titleBar.setBackgroundColor(Color.parseColor("#00ffffff"))
        var callAccountType = intent.getSerializableExtra("call_account_key")
        if (callAccountType == 21){
            list[0].organization =""
            list[0].department =""
            list[0].userName =""
            mDataBinding.data = list[0]
        }
    }
    override fun onCallAccountEmpty() {
        mDataBinding.layoutLoading.status = LoadingLayout.Success
        mDataBinding.titleBar.setBackgroundColor(Color.parseColor("#00ffffff"))
        // A fresh CallAccountBean replaces whatever was bound before, so figures from an earlier
        // period do not stay on screen.
        mDataBinding.data = CallAccountBean()
    }

    override fun onCallAccountFailed(e: ApiException) {
        // Each mode shows the error state on its own binding and gives the title bar the solid A1
        // color, whereas the success paths leave it transparent.
        var callAccountType = intent.getSerializableExtra("call_account_key")
        if(callAccountType == 19) {
            mDataBinding.layoutLoading.status = LoadingLayout.Error
            mDataBinding.titleBar.setBackgroundColor(resources.getColor(R.color.A1))
        }else if(callAccountType == 20){
            mTotalDataBinding.layoutLoading.status = LoadingLayout.Error
            mTotalDataBinding.titleBar.setBackgroundColor(resources.getColor(R.color.A1))
        }else if(callAccountType == 21){
            mDataBinding.layoutLoading.status = LoadingLayout.Error
            mDataBinding.titleBar.setBackgroundColor(resources.getColor(R.color.A1))
        }
    }
    private fun showGw(){
        // Without a logged-in bean, the employee id falls back to an empty string. The first
        // request covers the current day, matching the initial 本日 label.
        mRequestParam.empId = gLoginBean?.empId ?:""
        mRequestParam.period = "thisDay"
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_call_account_detail_chose,null)
        mPwChose = CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(PopupWindow.OnDismissListener { })
                .create()
        // One listener serves all four radio buttons. The button text becomes currentChooseTime,
        // the title-bar action is rebuilt with that label, and the text is mapped to the period
        // sent with the request; tapping 本周, for example, sets period to thisWeek. Text outside
        // the four cases leaves the previous period in place.
        val onClick = View.OnClickListener { v ->
            if (v is RadioButton) {
                currentChooseTime = v.text.toString()
                setTitleBarAction()
                mPwChose?.dissmiss()
                when (currentChooseTime) {
                    "本日" -> mRequestParam.period = "thisDay"
                    "本周" -> mRequestParam.period = "thisWeek"
                    "本月" -> mRequestParam.period = "11"
                    "本年" -> mRequestParam.period = "13"
                }
                mPresenter.initData(mRequestParam,true)
            }
        }
        contentView.findViewById<RadioButton>(R.id.rb_call_account_day).setOnClickListener(onClick)
        contentView.findViewById<RadioButton>(R.id.rb_call_account_week).setOnClickListener(onClick)
        contentView.findViewById<RadioButton>(R.id.rb_call_account_month).setOnClickListener(onClick)
        contentView.findViewById<RadioButton>(R.id.rb_call_account_year).setOnClickListener(onClick)
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
        // This adds the initial 本日 action, which setTitleBarAction later swaps out.
        mTitleBar.addAction(mTextAction)
        mDataBinding.layoutLoading.status = LoadingLayout.Loading
        // Reload reuses mRequestParam and so repeats the last chosen period. Reloads and period
        // choices pass true, while the first load passes false.
        mDataBinding.layoutLoading.setOnReloadListener { mPresenter.initData(mRequestParam, true) }
        mPresenter.initData(mRequestParam,false)
    }

    private fun showList() {
        // The same extra key holds a RequestCallAccountParam in mode 20 but a CallAccountBean in
        // mode 19, and the cast throws if the type does not match.
        var requestParms = intent.getSerializableExtra("call_data_list_item") as RequestCallAccountParam
        mTotalDataBinding.layoutLoading.status = LoadingLayout.Loading
        // Reload sets the loading state itself before calling the presenter again with the same
        // department and period.
        mTotalDataBinding.layoutLoading.setOnReloadListener {
            mTotalDataBinding.layoutLoading.status = LoadingLayout.Loading
            mPresenter.getCallAccountTotal(requestParms.depId,requestParms.period)
        }
        mPresenter.getCallAccountTotal(requestParms.depId, requestParms.period)
    }

    private fun showItem() {
        // Mode 19 makes no request: the passed bean is bound as is, and the reload listener does
        // nothing.
        var callAccountBean = intent.getSerializableExtra("call_data_list_item") as CallAccountBean
        mDataBinding.layoutLoading.setOnReloadListener {
        }
        mDataBinding.data = callAccountBean
    }

    override fun getContentViewResId(): Int {
        var callAccountType = intent.getSerializableExtra("call_account_key")
        // Only 20 gets the total layout; 19, 21 and any other value fall back to the detail
        // layout.
        return when(callAccountType){
            20->R.layout.activity_call_account_total
            else-> R.layout.activity_call_account_detail
        }
    }
    fun setTitleBar(titleBar: TitleBar) {
        initToDefaultMode(titleBar)
        titleBar.titleColor = Color.parseColor("#ffffffff")
        titleBar.setDividerHeight(0)
        titleBar.title = "客户呼叫详情"

    }

    /**
     * The action's text is fixed when it is constructed, so changing the label means removing the
     * current action and adding a new one. mTextAction is reassigned so that the next removal
     * finds it.
     */
    fun setTitleBarAction() {
        mTitleBar.removeAction(mTextAction)
        mTextAction = object : TitleBar.TextAction(currentChooseTime) {
            override fun performAction(view: View) {
                // The popup is anchored below the title bar and shifted right by the full screen
                // width in pixels.
                mPwChose?.showAsDropDown(mDataBinding.titleBar, resources.displayMetrics.widthPixels, 0)
            }
        }
        mTitleBar.addAction(mTextAction)
    }
    /**
     * Initial action, labeled with the starting period. Its handler reads mDataBinding, which only
     * modes 19 and 21 set, and it is added only in mode 21.
     */
    private var mTextAction: TitleBar.TextAction = object : TitleBar.TextAction(currentChooseTime) {
        override fun performAction(view: View) {
            mPwChose?.showAsDropDown(mDataBinding.titleBar, resources.displayMetrics.widthPixels, 0)
        }
    }

    override fun showLoading() {
        // Uses mLayoutLoading, which every handled mode assigns, rather than a mode-specific
        // binding.
        mLayoutLoading.status = LoadingLayout.Loading
    }
}
