/*
 * Shows a paged, pull-to-refresh list of approval records driven by one shared query object,
 * mParam. Every control edits mParam and then calls the presenter's refreshDatas: the agency
 * chooser in the title bar (only for the CRM_ZGS_YYJL role), the sort popup, the side filter
 * popup, the reload button, results from the detail and search screens, and new intents. The
 * presenter answers through onAccraditationListSuccess, onAccraditationListEmpty,
 * onAccraditationListFailed and setDataCount, which switch the loading layout, stop the refresh
 * view and replace the adapter's items. mBinding and mFilterBinding are set in
 * inflateContentViewDataBinding, so methods that read them rely on it having run first.
 */
package com.calbero.crmapp.workspace.accraditation

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerListBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemAccraditationListBinding
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.home.FilterDrawer
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationListBean
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationQueryBean
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivityForResult

class AccraditationListActivity : DefaultTitleBarActivity<AccraditationListContract.View, AccraditationListContract.Presenter>(), AccraditationListContract.View, AccraditationFilterPopupWindowHelper.OnFilterConfirmCallback {
    lateinit var mXRefreshView: XRefreshView
    /**
     * Shared query state: the sort popup and agency chooser change fields in place, while
     * onFilterConfirm replaces the whole object.
     */
    private var mParam = AccraditationQueryBean()

    private lateinit var mAdapter: BindingAdapter<AccraditationListBean, ListItemAccraditationListBinding>
    override var mPresenter: AccraditationListContract.Presenter = AccraditationListPresenter()
    private var mPwFilter: CustomPopWindow? = null
    private var mPwSearchTopic: CustomPopWindow? = null
    private lateinit var mLayoutLoading: LoadingLayout
    private var mHelper: AccraditationFilterPopupWindowHelper? = null
    private var mPwChose: CustomPopWindow? = null
    private lateinit var mTextAction: TitleBar.CustomAction
    private lateinit var mTitleBar: TitleBar
    /**
     * The default label "直营" maps to hzxz "2" in getHzxzCode, matching the value set for role
     * users at the end of initView.
     */
    private var mSelectionAgency: String = "直营"
    private lateinit var mSelectionAgencyTv: TextView
    override fun getContentViewResId(): Int = R.layout.activity_customer_list

    private lateinit var mBinding: ActivityCustomerListBinding
    private lateinit var mFilterBinding: LayoutWorkFilterBarBinding
    override fun setTitleBar(titleBar: TitleBar) {
        mTitleBar = titleBar
        titleBar.setTitle("审批")
    }

    override fun inflateContentViewDataBinding() {
        // Inflated without attaching to the container; the cast below fixes the binding type to
        // ActivityCustomerListBinding.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getContentViewResId(), getContainer(), false)
        mBinding = mDataBinding as ActivityCustomerListBinding
        // The included filter bar binding must be present or the !! throws.
        mFilterBinding = mBinding.filterBar!!
        // Only sets the visible sort label; mParam.isAsc is untouched until the user picks a sort
        // option.
        mFilterBinding.tvOptions.text = Sort.LAST_SUBMIT.label
    }

    override fun initView() {
        // Built in code to serve as the title bar action view; a down arrow means the chooser is
        // closed.
        mSelectionAgencyTv = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.C7))
            compoundDrawablePadding = context.dip(8)
            setCompoundDrawables(null, null, FilterDrawer.getDrawableRight(context, R.drawable.arrow_down), null)
        }
        mSelectionAgencyTv.text = mSelectionAgency
        // Turns the arrow up and re-sets the custom view so the title bar shows the new drawable.
        // mPwChose is null for users without the role, so the safe call then shows nothing.
        mTextAction = object : TitleBar.CustomAction(mSelectionAgencyTv) {
            override fun performAction(view: View) {
                mSelectionAgencyTv.setCompoundDrawables(null, null, FilterDrawer.getDrawableRight(this@AccraditationListActivity, R.drawable.arrow_up), null)
                mTextAction.setCustomView(mSelectionAgencyTv)
                mPwChose?.showAsDropDown(mTitleBar, resources.displayMetrics.widthPixels, 0)
            }
        }
        val rvCustomers: RecyclerView = findViewById(R.id.rv_customer) as RecyclerView
        mLayoutLoading = findViewById(R.id.layout_loading) as LoadingLayout
        setAdapter(rvCustomers)
        configXRefreshView()
        // Reload retries with the current mParam, so the filters chosen so far are kept.
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View?) {
                mPresenter.refreshDatas(mParam, true)
            }
        })
        // Only the CRM_ZGS_YYJL role gets the agency chooser in the title bar; gRoleCode must
        // not be null here or the !! throws.
        if (gRoleCode!!.contains("CRM_ZGS_YYJL")) {
            // Inflated with a null root, because the popup builder below supplies the view's size.
            val view = LayoutInflater.from(getContext()).inflate(R.layout.pop_accraditation_yyzj_chose, null)
            mPwChose = CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WRAP_CONTENT, WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                    // Whenever the chooser closes, whether by a pick or by touching outside, the
                    // arrow goes back down.
                    override fun onDismiss() {
                        mSelectionAgencyTv.setCompoundDrawables(null, null, FilterDrawer.getDrawableRight(this@AccraditationListActivity, R.drawable.arrow_down), null)
                        mTextAction.setCustomView(mSelectionAgencyTv)
                    }
                })
                .create()
            // Shared by the three radio buttons. The button text becomes the label, so getHzxzCode
            // only yields a code when that text exactly matches one of its three labels.
            val onClick = object : View.OnClickListener {
                override fun onClick(rb: View?) {
                    if (rb is RadioButton) {
                        mSelectionAgency = rb.text.toString()
                        mSelectionAgencyTv.text = mSelectionAgency
                        mTextAction.setCustomView(mSelectionAgencyTv)
                        mPwChose?.dissmiss()
                        // Must come after mSelectionAgency is updated, because getHzxzCode reads
                        // it.
                        mParam.hzxz =getHzxzCode()
                        // Passes true, like every refresh outside pull-down; a pull-down passes
                        // false.
                        mPresenter.refreshDatas(mParam, true)
                    }
                }
            }
            (view.findViewById(R.id.rb_zy) as RadioButton).setOnClickListener(onClick)
            (view.findViewById(R.id.rb_hy) as RadioButton).setOnClickListener(onClick)
            (view.findViewById(R.id.rb_jms) as RadioButton).setOnClickListener(onClick)
            mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
            mTitleBar.addAction(mTextAction)
            // Role users start in the Loading state right away; this second reload listener
            // replaces the one set above.
            mLayoutLoading.setStatus(LoadingLayout.Loading)
            mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
                override fun onReload(it: View?) {
                    mPresenter.refreshDatas(mParam, true)
                }
            })
            // Matches the default label "直营", so the first load for role users is already filtered
            // to that agency.
            mParam.hzxz = "2"
        }
    }

    /**
     * Maps the agency label shown on the radio buttons to the hzxz request code, e.g. "合营" gives
     * "4". Any other label yields an empty string. Users without the CRM_ZGS_YYJL role never
     * choose an agency and send the query's default, an empty string.
     */
    fun getHzxzCode():String{
        return when (mSelectionAgency) {
            "加盟商" -> "0"
            "直营" -> "2"
            "合营" -> "4"
            else -> ""
        }
    }

    /**
     * One listener on the binding handles all filter bar clicks, dispatching on the view id.
     */
    override fun setListener() {
        (mDataBinding as ActivityCustomerListBinding).setOnClick(object : View.OnClickListener {
            override fun onClick(it: View) {
                when (it.id) {
                    // Sends the current agency code to the search page; a RESULT_OK under request
                    // 15 triggers a refresh in onActivityResult.
                    R.id.ll_search -> {
                        // 15: search page request code
                        startActivityForResult<AccraditationSearchActivity>(
                                15,"hzxz" to getHzxzCode())
                    }
                    R.id.ll_options -> {
                        // The sort popup is built once, on first open, and reused afterwards, so
                        // its listeners are attached only once.
                        if (mPwSearchTopic == null) {
                            mPwSearchTopic = CustomPopWindow.PopupWindowBuilder(this@AccraditationListActivity).setView(R.layout.pop_customer_list_search_topic).size(WRAP_CONTENT, WRAP_CONTENT).setOnDissmissListener(object : PopupWindow.OnDismissListener {
                                override fun onDismiss() {
                                    setPageAlpha(1f)
                                    mBinding.filterBar!!.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@AccraditationListActivity, R.drawable.arrow_down), null)

                                }

                            }).create()
                            // The content view is taken from the created popup so the radio
                            // buttons inside it can be wired.
                            val view = mPwSearchTopic!!.popupWindow.getContentView()

                            val onClick = object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    if (v is RadioButton) {
                                        mFilterBinding.tvOptions.text = v.text.toString()
                                        mPwSearchTopic!!.dissmiss()
                                        // The chosen button's id selects the Sort value stored in
                                        // isAsc. The label was copied to tvOptions first, so the
                                        // bar shows the choice even though the ids are not
                                        // re-checked.
                                        when (v.id) {
                                            R.id.rb_recently_submit -> mParam.isAsc = Sort.LAST_SUBMIT.value
                                            R.id.rb_recently_sign -> mParam.isAsc = Sort.QD_RQ_DESC.value
                                            R.id.rb_recently_accraditation -> mParam.isAsc = Sort.SH_DATE_DESC.value
                                        }
                                        mPresenter.refreshDatas(mParam, true)
                                    }
                                }
                            }
                            (view.findViewById(R.id.rb_recently_submit) as RadioButton).setOnClickListener(onClick)
                            (view.findViewById(R.id.rb_recently_sign) as RadioButton).setOnClickListener(onClick)
                            (view.findViewById(R.id.rb_recently_accraditation) as RadioButton).setOnClickListener(onClick)
                        }
                        // Drops below llOptions shifted by dip(12), then dims the page to 0.6; the
                        // dismiss listener restores 1 and the down arrow.
                        mPwSearchTopic?.showAsDropDown((mDataBinding as ActivityCustomerListBinding).filterBar!!.llOptions, dip(12), 0)
                        setPageAlpha(0.6f)
                        mBinding.filterBar!!.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@AccraditationListActivity, R.drawable.arrow_up), null)
                    }
                    R.id.ll_filter -> {
                        // Without a network the filter never opens; return exits only this
                        // onClick.
                        if (!NetworkUtil.isNetworkAvailable(this@AccraditationListActivity)) {
                            toastMessage(getString(R.string.tip_net_exception))
                            return
                        }
                        if (mPwFilter == null) {
                            initPwFilter()
                        }
                        // Full-screen popup anchored to the right edge of the decor view, dimming
                        // the page like the sort popup.
                        mPwFilter?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
                        setPageAlpha(0.6f)
                    }
                }
            }
        })
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    /**
     * onRefresh passes !isPullDown, so a pull-down refresh sends false and any other refresh sends
     * true.
     */
    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                mPresenter.refreshDatas(mParam, !isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // Load-more passes no query; only refreshDatas receives mParam.
                mPresenter.loadMore()
            }
        }
    }

    override fun initData() {
        mPresenter.refreshDatas(mParam, true)
    }

    private fun setAdapter(recyclerView: RecyclerView) {
        // Starts with an empty list; onAccraditationListSuccess later replaces mItems as a whole.
        mAdapter = object : BindingAdapter<AccraditationListBean, ListItemAccraditationListBinding>(listOf()) {
            override fun onViewHolderBindOk(binding: ListItemAccraditationListBinding, position: Int) {
                // qylx "0" selects the xin badge and "1" the xu badge; any other value, null
                // included, falls to bu.
                binding.tvStatus.setBackgroundResource(
                        when (mItems[position].qylx) {
                            "0" -> R.drawable.xin
                            "1" -> R.drawable.xu
                            else -> R.drawable.bu
                        })
                // Opens the detail page with id, status and taskId; a RESULT_OK under request 13
                // reloads the list.
                binding.root.setOnClickListener {
                    // 13: detail page request code
                    startActivityForResult<AccraditationActivity>(13, *arrayOf(
                            "id" to mItems[position].id,
                            "status" to mItems[position].status,
                            "taskId" to mItems[position].taskId
                    ))
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    fun initPwFilter() {
        // Fills the screen and slides in; touches to the left of the visible panel close it.
        mPwFilter = CustomPopWindow.PopupWindowBuilder(this)
            .setView(R.layout.layout_popup_window_accraditation_list_filter)
            .size(MATCH_PARENT, MATCH_PARENT)
            .setAnimationStyle(R.style.anim_right_in_left_out)
            .setTouchIntercepter(View.OnTouchListener { _, event ->
                //点击筛选窗口外的区域关闭窗口
                if (event.action == MotionEvent.ACTION_UP) {
                    // For example, if rl_content starts at x = 200 px, lifting the finger at x =
                    // 120 dismisses the popup, while lifting at x = 300 keeps it open.
                    val x = event.x
                    val last = mPwFilter?.popupWindow?.contentView?.find<RelativeLayout>(R.id.rl_content)?.x
                    if (x < last!!) {
                        mPwFilter?.dissmiss()
                    }
                }
                // Returning false leaves the touch unconsumed, so the popup's normal touch
                // handling still runs.
                false
            })
            .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    setPageAlpha(1.0f)
                }
            })
            .create()
        // The helper drives the filter UI and reports the confirmed bean back through
        // onFilterConfirm on this activity.
        mHelper = AccraditationFilterPopupWindowHelper(mPwFilter!!, this)
    }

    /**
     * The filter panel produces a fresh bean, but sort order and agency belong to other controls.
     * Both are copied from the old mParam before it is replaced, so confirming a filter keeps
     * them.
     */
    override fun onFilterConfirm(param: AccraditationQueryBean) {
        val asc = mParam.isAsc
        val hzxz = mParam.hzxz
        mParam = param
        mParam.isAsc = asc
        mParam.hzxz = hzxz
        mPresenter.refreshDatas(mParam, true)

    }

    /**
     * Dims or restores the whole window; popups use 0.6 while open and 1 on dismiss.
     */
    fun setPageAlpha(alpha: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    /**
     * setLoadComplete(!hasNextPage, …) marks the end of the list when there is no next page. The
     * adapter's items are then replaced with the given list.
     */
    override fun onAccraditationListSuccess(list: MutableList<AccraditationListBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(!hasNextPage, false)
        mAdapter.mItems = list
    }

    override fun setDataCount(count: Int) {
        // Fills the count into the search_data_count format string and makes the counter visible.
        mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), count)
        mBinding.tvSearchCount.visibility = View.VISIBLE
    }

    override fun onAccraditationListEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    /**
     * The Error state offers a reload, which goes through the reload listener set in initView.
     */
    override fun onAccraditationListFailed(e: ApiException) {
        mLayoutLoading.setStatus(LoadingLayout.Error)
        showMessage(e.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Detail (13) and search (15) results refresh only on RESULT_OK; other request codes
            // are ignored.
            13, 15 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.refreshDatas(mParam, true)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Each new intent reloads the list with the current mParam.
        mPresenter.refreshDatas(mParam, true)
    }
}
