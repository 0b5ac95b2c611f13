/*
 * Shows a pull-to-refresh list of call statistics and lets the user narrow it through a slide-in
 * filter popup. All queries are built from mRequestParam, which the presenter receives for
 * first-page loads and which a filter confirmation replaces. The presenter reports back through
 * the View callbacks, and those callbacks switch both the LoadingLayout state and the XRefreshView
 * spinners. The department list for the filter is fetched separately, and the filter button stays
 * blocked until that fetch succeeds.
 */
package com.calbero.crmapp.workspace.callaccounting

import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCallAccountingBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemCallAccountBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.getGCompanyList
import com.calbero.crmapp.getGSelectedCompanyPos
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.sale.salesdetail.DeptBean
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class CallAccountActivity : DefaultTitleBarActivity<CallAccountContact.View, CallAccountContact.Presenter>(),
    CallAccountContact.View, CallAccountFilterPopupWindowHelper.OnFilterConfirmCallback {
    override var mPresenter: CallAccountContact.Presenter = CallAccountPresenter()
    private var mDataList: List<CallAccountBean>? = null

    private lateinit var mBinding: ActivityCallAccountingBinding
    private lateinit var mFilterBinding: LayoutWorkFilterBarBinding

    lateinit var mXRefreshView: XRefreshView
    private lateinit var mAdapter: BindingAdapter<CallAccountBean, ListItemCallAccountBinding>

    lateinit var mLayoutLoading: LoadingLayout


    private var mPwFilter: CustomPopWindow? = null

    private var mPwFilterHelp: CallAccountFilterPopupWindowHelper? = null

    /**
     * Holds the query state shared by refreshes, the total screen and the filter. onFilterConfirm
     * swaps in a new object rather than editing this one.
     */
    private var mRequestParam = RequestCallAccountParam()

    /**
     * Stays null until the deptList request first succeeds, and ll_filter checks it before opening
     * the popup.
     */
    private var mDepartments: List<FilterAttributeBean>? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_call_accounting
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("呼叫统计")
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
        // The total action hands the whole current request object to the detail screen with key
        // 20, while row clicks send a single bean with key 19.
        titleBar.addAction(object : TitleBar.TextAction("合计") {
            override fun performAction(view: View) {
                //跳转页面
                startActivity<CallAccountDetailActivity>("call_account_key" to 20, "call_data_list_item" to mRequestParam)
            }
        })
    }

    /**
     * The binding is inflated with attachToRoot false into container. filterBar is
     * force-unwrapped, so the layout must contain that include.
     */
    override fun inflateContentViewDataBinding() {
        mDataBinding =
                DataBindingUtil.inflate(layoutInflater, this.getContentViewResId(), container, false)
        mBinding = mDataBinding as ActivityCallAccountingBinding
        mFilterBinding = mBinding.filterBar!!
    }

    override fun initView() {
        mFilterBinding.llOptions.visibility = View.GONE
        mFilterBinding.viewFilter1.visibility = View.GONE

        val rvOrders = find<RecyclerView>(R.id.rv_customer)

        mLayoutLoading = findViewById(R.id.layout_loading) as LoadingLayout

        setAdapter(rvOrders)
        configXRefreshView()
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View?) {
                // Reload restarts the list from page one with the active department, period and
                // employee.
                refreshData(true)
            }
        })
        // Sets the default period on the shared request object, which later requests reuse until a
        // confirmed filter replaces it.
        mRequestParam.period = "thisDay"
        getDepartment()
    }

    override fun setListener() {
        (mDataBinding as ActivityCallAccountingBinding).setOnClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v!!.id) {
                    R.id.ll_search -> {
                        startActivity<CallAccountSearchActivity>()
                    }
                    R.id.ll_filter -> {
                        // Opening the filter is refused while departments are unloaded or the
                        // network is down, so the helper built below normally has departments to
                        // show.
                        if (mDepartments == null || !NetworkUtil.isNetworkAvailable(this@CallAccountActivity)) {
                            toastMessage("网络异常，稍后重试")
                            return
                        }
                        // The popup is created once on first use and then reused. showPop prepares
                        // the helper's content before the window is shown at the right edge.
                        if (mPwFilter == null)
                            initPwFilter()
                        mPwFilterHelp?.showPop()
                        mPwFilter?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
                    }
                }
            }
        })
    }


    override fun initData() {
        refreshData(true)
    }

    /**
     * 刷新显示数据
     */
    private fun refreshData(isNeedLoading: Boolean) {
        mPresenter.initData(mRequestParam, isNeedLoading)
        getDepartment()
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }


    override fun setDataCount(size: Int) {
        mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
        mBinding.tvSearchCount.visibility = View.VISIBLE
    }

    /**
     * setLoadComplete receives isComplete, which tells XRefreshView whether further pages may be
     * loaded. The adapter's items are replaced by the given list rather than appended.
     */
    override fun onCallAccountSuccess(list: List<CallAccountBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(isComplete, false)
        mLayoutLoading.status = LoadingLayout.Success
        mAdapter.mItems = list
        mDataList = list
    }

    override fun onCallTotalSuccess(callAccountBean: CallStaticBean) {

    }

    /**
     * Both spinners are stopped because either a refresh or a load-more may have been in flight.
     */
    override fun onCallAccountEmpty() {
        mXRefreshView.stopRefresh()
        mXRefreshView.stopLoadMore()
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onCallAccountFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mXRefreshView.stopLoadMore()
        mLayoutLoading.status = LoadingLayout.Error
        showMessage(e.message)
    }

    /**
     * XRefreshView相关配置代码
     */
    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            /**
             * A user pull-down passes false to refreshData, so only the pull header spins. For
             * example, isPullDown true gives refreshData(false), and the full-screen loading state
             * is skipped.
             */
            override fun onRefresh(isPullDown: Boolean) {
                if (!NetworkUtil.isNetworkAvailable(this@CallAccountActivity)) {
                    toastMessage("网络异常，稍后重试")
                    mXRefreshView.stopRefresh()
                    return
                }
                refreshData(!isPullDown)
            }

            /**
             * The next page comes from the presenter without passing mRequestParam again. Offline,
             * the footer spinner is stopped so it does not hang.
             */
            override fun onLoadMore(isSilence: Boolean) {
                if (!NetworkUtil.isNetworkAvailable(this@CallAccountActivity)) {
                    toastMessage("网络异常，稍后重试")
                    mXRefreshView.stopLoadMore()
                    return
                }
                mPresenter.loadMore()
            }
        }
    }

    /**
     * 设置Adapter
     */
    private fun setAdapter(recyclerView: RecyclerView) {
        // The adapter starts empty and is filled only by onCallAccountSuccess.
        mAdapter = object : BindingAdapter<CallAccountBean, ListItemCallAccountBinding>(emptyList()) {

            // The listener is reattached on every bind and reads mItems at the bound position when
            // clicked.
            override fun onViewHolderBindOk(binding: ListItemCallAccountBinding, position: Int) {
                binding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity<CallAccountDetailActivity>("call_account_key" to 19, "call_data_list_item" to mItems[position])

                    }
                })
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this@CallAccountActivity)
        recyclerView.adapter = mAdapter
    }

    /**
     * The popup covers the whole screen. The touch interceptor dismisses it on ACTION_UP when the
     * touch x lies left of rl_content's x, that is, on the area beside the panel. For example,
     * with the panel at x=200, a release at x=150 dismisses the popup and one at x=250 does not.
     * Returning false lets the touch continue to normal handling.
     */
    private fun initPwFilter() {
        mPwFilter = CustomPopWindow.PopupWindowBuilder(this).setView(R.layout.layout_popup_window_call_account_filter)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.anim_right_in_left_out)
            .setTouchIntercepter(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event?.action == MotionEvent.ACTION_UP) {
                        val x = event.x
                        val mRlContent = mPwFilter?.popupWindow?.contentView?.find<RelativeLayout>(R.id.rl_content)
                        if (x < mRlContent?.x!!) {
                            mPwFilter?.dissmiss()
                        }
                    }
                    return false
                }
            }).create()
        // This activity is the confirm callback. Departments already loaded are copied in, and
        // later loads are pushed by getDepartment.
        mPwFilterHelp = CallAccountFilterPopupWindowHelper(mPwFilter!!, this)
        mDepartments?.let {
            mPwFilterHelp?.mDepartments = it
        }
    }

    /**
     * A confirmed filter becomes the new request and reloads with the full loading state through
     * initData.
     */
    override fun onFilterConfirm(param: RequestCallAccountParam) {
        mRequestParam = param
        initData()
    }

    /**
     * Nothing is requested when the company list is empty. Otherwise the selected company's gsId
     * is sent to deptList, and each DeptBean is mapped to a FilterAttributeBean from depId and
     * depMc.
     */
    private fun getDepartment() {
        if (!getGCompanyList().isEmpty()) {
            val map = mapOf("gsId" to getGCompanyList()[getGSelectedCompanyPos()].gsId)
            RetrofitClient.getInstance(this)
                .postAsync("api/common/deptList", map, object : SubObserver<List<DeptBean>>("api/common/deptList") {
                    override fun onSuccess(t: List<DeptBean>) {

                        val departments = t.map {
                            FilterAttributeBean(it.depId, it.depMc)
                        }
                        mDepartments = departments
                        // The helper receives the new list if the popup was already built.
                        // Otherwise initPwFilter copies it later.
                        mPwFilterHelp?.mDepartments = mDepartments

                    }

                    // Failures are only logged, so mDepartments keeps its previous value, and
                    // stays null if the request never succeeded.
                    override fun onError(e: ApiException) {
                        LogUtils.e(e.message)
                    }
                })
        }
    }


}
