/*
 * Activity that shows a renewal customer list, backed by a presenter, with sorting, filtering,
 * search, pull-to-refresh and paging. On start, initView asks the presenter for tax consultants.
 * onTaxConsultantsResult builds the filter popup when that list is non-empty and then loads the
 * first page. The presenter answers through showLoading, setDataCount and the success, empty and
 * failure callbacks. Every request uses the shared mParam, which intent extras seed, the sort
 * drop-down edits and the filter confirmation replaces. Paging runs through the XRefreshView
 * listener and is gated by mHasNextPage.
 */
package com.calbero.crmapp.workspace.renewal

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerListBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemCustomerBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.BusinessType
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.sale.salestotal.RenewalListPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivityForResult

/**
 * 续费列表页面
 */
@Suppress("PLUGIN_WARNING")
class RenewalListActivity :
        DefaultTitleBarActivity<RenewalListContract.View, RenewalListContract.Presenter>(),
        RenewalListContract.View, RenewalFilterPopupWindowHelper.OnFilterConfirmCallback
{
    // Set in configXRefreshView during initView; onViewHasNextPageOrNot and the load-more listener
    // use it, so they must not run before initView.
    lateinit var mXRefreshView: XRefreshView
    private lateinit var mBinding: ActivityCustomerListBinding
    // Created on the first successful load and reused afterwards; while it is null, a failure
    // always shows the error state.
    private var mAdapter: BindingAdapter<CustomerListBean, ListItemCustomerBinding>? = null

    override var mPresenter: RenewalListContract.Presenter = RenewalListPresenter()

    // Built only when the consultant list is non-empty, otherwise null; in that case the filter
    // tap does nothing and a reload retries the consultant request instead of the list.
    private var mPwFilter: CustomPopWindow? = null

    // Sort drop-down, built on the first tap on the options bar and reused for later taps.
    var mPwSearchTopic: CustomPopWindow? = null

    private lateinit var mLayoutLoading: LoadingLayout

    private lateinit var mFilterBinding: LayoutWorkFilterBarBinding


    // Taken from the presenter's isComplete flag; it decides whether a load-more gesture calls the
    // presenter or just stops.
    private var mHasNextPage = false

    // Request parameters sent with every list load, including refreshes and load-more pages.
    private var mParam = RequestRenewalParam()

    private var mHelper: RenewalFilterPopupWindowHelper? = null

    override fun getContentViewResId(): Int = R.layout.activity_customer_list

    override fun setTitleBar(titleBar: TitleBar)
    {
        titleBar.setTitle("续费")
    }

    override fun inflateContentViewDataBinding()
    {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mBinding = mDataBinding as ActivityCustomerListBinding
        // filterBar is the included filter bar layout; the double bang throws if the binding lacks
        // it.
        mFilterBinding = mBinding.filterBar!!
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean
    {
        // Each extra is copied only when present, so a missing one leaves that field of
        // RequestRenewalParam at its default.
        val xyzt = intent.getStringExtra("xyzt")

        val dqyf = intent.getStringExtra("dqyf")

        dqyf?.let { mParam.dqyf = it }

        xyzt?.let { mParam.xyzt = it }

        return super.checkBundleArgs(bundle)
    }

    override fun initView()
    {

        // Shows the recently-expired label until the user picks a sort option.
        mFilterBinding.tvOptions.text = Sort.RECENTLY_EXPIRED.label

        mLayoutLoading = findViewById<View>(R.id.layout_loading) as LoadingLayout
        mBinding.rvCustomer.layoutManager = LinearLayoutManager(this)

        configXRefreshView()

        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener
        {
            override fun onReload(view: View)
            {
                // A non-null filter popup means the consultants have already loaded, so only the
                // list is reloaded; otherwise the consultant request is retried, and its result
                // triggers the list load.
                if (mPwFilter != null)
                {
                    refreshData(true)
                }
                else
                {
                    mPresenter.getTaxConsultants()
                }
            }
        })


        // The list is not requested here; onTaxConsultantsResult starts it once the consultants
        // arrive.
        mPresenter.getTaxConsultants()
    }


    override fun setListener()
    {
        mBinding.onClick = View.OnClickListener {
            when (it.id)
            {

                // Request code 10 is handled in onActivityResult, which reloads the list on
                // RESULT_OK.
                R.id
                        .ll_search -> startActivityForResult<SearchActivity>(10)

                R.id.ll_options ->
                {
                    // The popup and its RadioGroup listener are set up once, so later taps only
                    // show the existing popup.
                    if (mPwSearchTopic == null)
                    {
                        mPwSearchTopic =
                                CustomPopWindow.PopupWindowBuilder(this).setView(R.layout
                                .pop_renewal_list_search_topic).size(ViewGroup.LayoutParams
                                .WRAP_CONTENT, ViewGroup.LayoutParams
                                .WRAP_CONTENT).enableBackgroundDark(true).setBgDarkAlpha(0.7f)
                                        .setOnDissmissListener(object : PopupWindow
                                        .OnDismissListener
                                        {
                                            // Puts back the down arrow that the show path below
                                            // swaps for an up arrow.
                                            override fun onDismiss()
                                            {
                                                mBinding.filterBar!!.tvOptions
                                                        .setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                                                        null, ContextCompat
                                                                .getDrawable(this@RenewalListActivity,
                                                                                R.drawable
                                                                                        .arrow_down),
                                                                        null)
                                            }
                                        }).create()

                        //                        RadioGroup 选择排序方式

                        (mPwSearchTopic?.popupWindow?.contentView as RadioGroup)
                                .setOnCheckedChangeListener(object : RadioGroup
                                .OnCheckedChangeListener
                                {
                                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int)
                                    {
                                        // Any checked id other than the recent-visit button
                                        // selects the recently-expired order.
                                        if (checkedId == R.id.rb_recently_visit)
                                        {
//                                            最近回访
                                            mParam.orderOption = Sort.VISIT_DATE_DESC.value
                                            mFilterBinding.tvOptions.text = Sort.VISIT_DATE_DESC.label
                                        }
                                        else
                                        {
//                                            截止日期由早到晚
                                            mParam.orderOption = Sort.RECENTLY_EXPIRED.value
                                            mFilterBinding.tvOptions.text = Sort.RECENTLY_EXPIRED.label
                                        }
                                        // Each choice reloads from the first page with the loading
                                        // state, then closes the drop-down.
                                        initData()
                                        mPwSearchTopic?.dissmiss()
                                    }
                                })
                    }

                    mPwSearchTopic?.showAsDropDown(mBinding.filterBar!!.llOptions, dip(12), 0)

                    mBinding.filterBar!!.tvOptions
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat
                                    .getDrawable(this@RenewalListActivity, R.drawable.arrow_up),
                                    null)
                }
                R.id.ll_filter ->
                {
//        筛选
                    if (NetworkUtil.isNetworkAvailable(this))
                    {
                        // Uses the safe call, so the tap does nothing when no consultants were
                        // returned and the popup was never built.
                        mPwFilter?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
                    }
                    else
                    {
                        toastMessage("网络异常，稍后重试")
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Both the search screen and the customer detail screen are started with request code 10,
        // so an OK result from either reloads the list.
        if (resultCode == Activity.RESULT_OK)
        {
            when (requestCode)
            {
                10 -> initData()
            }
        }
    }


    override fun initData()
    {
        // Always shows the full loading state, unlike a pull-down refresh.
        refreshData(true)
    }

    private fun refreshData(isNeedLoading: Boolean)
    {
        mPresenter.initData(mParam,isNeedLoading)
    }


    override fun showLoading()
    {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }


    override fun setDataCount(size: Int)
    {
        // The data-count string resource is filled with size as its single format argument.
        mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
        mBinding.tvSearchCount.visibility = View.VISIBLE
    }

    override fun onRenewalListSuccess(list: MutableList<CustomerListBean>, isComplete: Boolean)
    {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        if (mAdapter != null)
        {
            // The new list replaces the current items rather than extending them, so the presenter
            // must pass every row to show, including earlier pages on load-more.
            mAdapter!!.mItems = list
            mAdapter!!.notifyDataSetChanged()
        }
        else
        {
            mAdapter = object : BindingAdapter<CustomerListBean, ListItemCustomerBinding>(list)
            {
                override fun onViewHolderBindOk(binding: ListItemCustomerBinding, position: Int)
                {
                    // Position is captured at bind time; the click reads mItems at that position
                    // from the adapter's current items, which gives the customer and contract ids
                    // for the detail screen.
                    binding.root.setOnClickListener {
                        //                        跳转至客户详情页

                        CustomerDetailActivity.start(this@RenewalListActivity, mItems[position]
                                .khKhxxId, 10,BusinessType.RENEWAL.value, mItems[position]
                                .htId)
                    }
                }
            }

            mBinding.rvCustomer.adapter = mAdapter
        }

        // isComplete true means the last page has been reached, so load-more is turned off.
        onViewHasNextPageOrNot(!isComplete)
    }

    override fun onRenewalListEmpty()
    {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onRenewalListFailed(e: ApiException)
    {
        if (mAdapter != null)
        {
            // With rows already on screen, a failure keeps them visible and sets hasNextPage to
            // true, so the user can pull up to retry; without rows, the error layout with its
            // reload action is shown.
            if (mAdapter!!.itemCount > 0)
            {
                mLayoutLoading.setStatus(LoadingLayout.Success)
                onViewHasNextPageOrNot(true)
                showMessage(e.message)
            }
            else
            {
                mLayoutLoading.setStatus(LoadingLayout.Error)
                showMessage(e.message)
            }
        }
        else
        {
            mLayoutLoading.setStatus(LoadingLayout.Error)
            showMessage(e.message)
        }
    }


    private fun configXRefreshView()
    {
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        // The shared utility applies the common XRefreshView settings and attaches the listener
        // below.
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener
    {
        return object : XRefreshView.SimpleXRefreshListener()
        {
            override fun onRefresh(isPullDown: Boolean)
            {
                // A pull-down passes isPullDown true and reloads without the full-screen loading
                // state, so the list stays visible under the refresh header.
                refreshData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean)
            {
                // Load-more only calls the presenter when the last result reported further pages;
                // otherwise it just stops the footer spinner.
                if (mHasNextPage)
                {
                    mPresenter.loadMore(mParam)
                }
                else
                {
                    mXRefreshView.stopLoadMore()
                }
            }
        }
    }

    private fun onViewHasNextPageOrNot(hasNextPage: Boolean)
    {
        mHasNextPage = hasNextPage
        // Ends any running pull-down and sets the load-complete flag to the opposite of
        // hasNextPage, which hides or re-enables the footer.
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }


    override fun onFilterConfirm(param: RequestRenewalParam)
    {
        // The helper hands over a whole parameter object, which replaces the current one before
        // reloading; the sort option chosen in the drop-down is carried over.
        this.mParam = param.copy(orderOption = mParam.orderOption)
        initData()
    }

    override fun onTaxConsultantsResult(list: MutableList<FilterAttributeBean>)
    {
        if (list.isNotEmpty())
        {
            // Full-screen popup that slides in from the right; its touch interceptor closes it
            // when the user taps outside the content panel.
            mPwFilter = CustomPopWindow.PopupWindowBuilder(this).setView(R.layout
                    .layout_popup_window_renewal_list_filter).size(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT).setAnimationStyle(R.style.anim_right_in_left_out)
                    .setTouchIntercepter(object : View.OnTouchListener
                    {
                        override fun onTouch(v: View, event: MotionEvent): Boolean
                        {
//                拦截点击事件，点击区域为内容区域以外区域dismiss
                            if (event.action == MotionEvent.ACTION_UP)
                            {
                                val x = event.x
                                if (x < mPwFilter?.popupWindow?.contentView?.let { (it.findViewById<View>(R.id.rl_content) as RelativeLayout).x }!!)
                                {
                                    mPwFilter?.dissmiss()
                                }
                            }
                            return false
                        }
                    }).create()

            // The helper preselects the month and status filters from mParam, so the values from
            // the intent extras appear checked when the popup opens.
            mHelper = RenewalFilterPopupWindowHelper(mPwFilter!!, this, list)
            mHelper!!.selectLimitedMonth(mParam.dqyf)
            mHelper!!.selectRenewalStatus(mParam.xyzt)
        }

        // The list is loaded even when the consultant list is empty; only the filter popup is
        // skipped.
        refreshData(true)
    }

}
