/*
 * Shows customer flow records in a list filtered by a period chosen from a popup, and drives a
 * presenter through the view contract. initView wires the RecyclerView adapter, the XRefreshView
 * refresh and load-more listener, and the loading layout's reload action. initData then requests
 * the period code "11". Every later request reuses the shared currentTime code, which the popup's
 * radio buttons rewrite before asking the presenter to reload. The presenter answers through the
 * success, empty or failed callbacks, and each of them stops the refresh animation and sets the
 * loading layout's status.
 */
package com.calbero.crmapp.workspace.customerflow.list

import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerListBinding
import com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding
import com.calbero.crmapp.databinding.ListItemCustomerFlowBinding
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class CustomerFlowListActivity : DefaultTitleBarActivity<CustomerFlowListContract.View, CustomerFlowListContract.Presenter>(),
        CustomerFlowListContract.View {
    override var mPresenter: CustomerFlowListContract.Presenter = CustomerFlowListPresenter()
    /**
     * Switches between the Loading, Success, Empty and Error states; it is assigned in initView,
     * so reading it earlier throws.
     */
    lateinit var mLayoutLoading: LoadingLayout
    lateinit var mXRefreshView: XRefreshView
    /**
     * Built on the first options click and reused afterwards, so its radio button listeners are
     * attached only once.
     */
    private var mPwSearchTopic: CustomPopWindow? = null
    private lateinit var mBinding: ActivityCustomerListBinding
    private lateinit var mFilterBinding: LayoutWorkFilterBarBinding
    private lateinit var mAdapter: BindingAdapter<CustomerFlowListBean, ListItemCustomerFlowBinding>
    // Period code sent to the presenter: first digit 1 = current, 2 = previous; second digit 1 = month, 2 = quarter, 3 = year
    private var currentTime: String = "11"

    override fun getContentViewResId(): Int {
        return R.layout.activity_customer_list
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("客户流转记录")
    }

    override fun inflateContentViewDataBinding() {
        // Inflates into the base class's container without attaching it, then keeps a typed
        // reference; filterBar is asserted non-null.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mBinding = mDataBinding as ActivityCustomerListBinding
        mFilterBinding = mBinding.filterBar!!
    }

    override fun initView() {
        // Shows the CURRENT_MONTH label, the period that the default code "11" requests, and hides
        // the other filter controls.
        mFilterBinding.tvOptions.text = Sort.CURRENT_MONTH.label
        mFilterBinding.llFilter.visibility = View.GONE
        mFilterBinding.viewFilter1.visibility = View.GONE
        val rvCustomerFlow = find<RecyclerView>(R.id.rv_customer)
        mLayoutLoading = findViewById<View>(R.id.layout_loading) as LoadingLayout
        setAdapter(rvCustomerFlow)
        configXRefreshView()
        // Reload retries with the current period and the full loading state only when the network
        // is available; otherwise it shows a message and the layout stays in its current state.
        mLayoutLoading.setOnReloadListener {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                showMessage("网络异常，稍后重试")
            } else {
                refreshData(currentTime, true)
            }
        }
    }

    override fun setListener() {
        (mDataBinding as ActivityCustomerListBinding).setOnClick(View.OnClickListener { v ->
            when (v.id) {
                R.id.ll_search -> startActivity<SearchActivity>()
                R.id.ll_options -> {
                    if (mPwSearchTopic == null) {
                        mPwSearchTopic = CustomPopWindow.PopupWindowBuilder(this)
                                .setView(R.layout.pop_customer_flow_search_topic)
                                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .enableBackgroundDark(true)
                                .setBgDarkAlpha(0.7f)
                                .setOnDissmissListener {
                                    // Resets the arrow to point down when the popup closes,
                                    // pairing with the up arrow set each time it is shown.
                                    mBinding.filterBar!!.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                            ContextCompat.getDrawable(this@CustomerFlowListActivity,
                                                    R.drawable.arrow_down), null)
                                }
                                .create()
                        val popupWindow = mPwSearchTopic!!.popupWindow
                        val contentView = popupWindow.contentView
                        // Shared by all six radio buttons. The clicked button's text becomes the
                        // filter label and is matched against the six labels to pick a code, so
                        // the last-quarter label sets "22". Text that matches none leaves
                        // currentTime unchanged.
                        val onClick = View.OnClickListener { option ->
                            if (option is RadioButton) {
                                val text = option.text.toString()
                                mFilterBinding.tvOptions.text = text
                                mPwSearchTopic?.dissmiss()
                                when (text) {
                                    "上季" -> currentTime = "22"
                                    "上年" -> currentTime = "23"
                                    "上月" -> currentTime = "21"
                                    "本季" -> currentTime = "12"
                                    "本年" -> currentTime = "13"
                                    "本月" -> currentTime = "11"
                                }
                                // Requests data for the newly chosen code with the full loading
                                // state.
                                mPresenter.initData("", currentTime, true)
                            }
                        }
                        contentView.find<RadioButton>(R.id.rb_cur_month).setOnClickListener(onClick)
                        contentView.find<RadioButton>(R.id.rb_last_month).setOnClickListener(onClick)
                        contentView.find<RadioButton>(R.id.rb_cur_season).setOnClickListener(onClick)
                        contentView.find<RadioButton>(R.id.rb_last_season).setOnClickListener(onClick)
                        contentView.find<RadioButton>(R.id.rb_cur_year).setOnClickListener(onClick)
                        contentView.find<RadioButton>(R.id.rb_last_year).setOnClickListener(onClick)
                    }
                    // Shown on every click, whether just built or reused, below the options bar
                    // and shifted 12dp to the right.
                    mPwSearchTopic?.showAsDropDown((mDataBinding as ActivityCustomerListBinding).filterBar!!.llOptions, dip(12), 0)
                    mBinding.filterBar?.tvOptions?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(this, R.drawable.arrow_up), null)
                }
            }
        })
    }

    override fun initData() {
        // Uses the same code as currentTime's default, so the first load and later refreshes agree
        // until another period is picked.
        refreshData("11", true)
    }

    /**
     * Without a network the layout goes straight to Error, whose reload listener can retry.
     * Otherwise the period code and loading flag go to the presenter.
     */
    private fun refreshData(data: String, loading: Boolean) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mLayoutLoading.status = LoadingLayout.Error
        } else {
            mPresenter.initData("", data, loading)
        }
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun setDataCount(size: Int) {
        // Fills the count into the search_data_count format string, for example 25 records, and
        // only then makes the label visible.
        mBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), size)
        mBinding.tvSearchCount.visibility = View.VISIBLE
    }

    override fun onCustomerFlowListSuccess(list: MutableList<CustomerFlowListBean>, isComplete: Boolean) {
        // Passes isComplete to XRefreshView so it knows whether load-more can continue. The list
        // then replaces the adapter's items instead of being appended, so whatever the presenter
        // passes is all that is shown, even after load-more.
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(isComplete, false)
        mLayoutLoading.status = LoadingLayout.Success
        mAdapter.mItems = list

    }

    /**
     * Only stops the pull animation; the load-complete state set by an earlier success is left as
     * it was.
     */
    override fun onCustomerFlowListEmpty() {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onCustomerFlowListFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mLayoutLoading.status = LoadingLayout.Error
        // The API error's message is shown as well as the Error state, whose reload listener can
        // retry.
        showMessage(e.message)
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener)
    }

    /**
     * A getter, so each read builds a new listener; configXRefreshView is the only place that
     * reads it.
     */
    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // Without a network the spinner is stopped at once, so the user can pull again
                // later.
                if (!NetworkUtil.isNetworkAvailable(this@CustomerFlowListActivity)) {
                    toastMessage("网络异常，稍后重试")
                    mXRefreshView.stopRefresh()
                } else {
                    // A pull-down passes loading as false; any other refresh trigger passes true.
                    refreshData(currentTime, !isPullDown)
                }
            }

            override fun onLoadMore(isSilence: Boolean) {
                // Stopping the footer when offline lets load-more be triggered again later;
                // otherwise more data is requested for the same period.
                if (!NetworkUtil.isNetworkAvailable(this@CustomerFlowListActivity)) {
                    toastMessage("网络异常，稍后重试")
                    mXRefreshView.stopLoadMore()
                } else {
                    mPresenter.loadMore("", currentTime)
                }
            }
        }

    private fun setAdapter(recyclerView: RecyclerView) {
        mAdapter = object : BindingAdapter<CustomerFlowListBean, ListItemCustomerFlowBinding>(emptyList()) {
            // Row views are recycled, so each bean's isExport flag holds the expand state. A click
            // toggles the arrow and the content, then stores the new visibility, and each bind
            // restores both from the flag. A row with no data shows collapsed.
            override fun onViewHolderBindOk(binding: ListItemCustomerFlowBinding, position: Int) {
                binding.root.setOnClickListener {
                    binding.tvSwitch.isSelected = !binding.tvSwitch.isSelected
                    binding.llyContent.visibility = if (binding.llyContent.visibility == View.VISIBLE)
                        View.GONE else View.VISIBLE
                    binding.data?.isExport = binding.llyContent.visibility == View.VISIBLE
                }
                binding.tvSwitch.isSelected = binding.data?.isExport ?: false
                binding.llyContent.visibility = if (binding.data?.isExport == true) View.VISIBLE else View.GONE
            }
        }
        // A vertical linear list; the adapter starts empty until the first successful load.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }


}
