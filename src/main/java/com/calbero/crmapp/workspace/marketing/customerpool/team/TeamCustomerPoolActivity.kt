/*
 * Shows a team customer pool as a paged, selectable list and lets the user recycle or transfer the
 * selected customers. Setup wires the click listeners and asks the presenter for filter option
 * data first. Its callback builds the filter drawer helper and issues the first list refresh. The
 * list results arrive in onSearchForTeamSuccess or onSearchFailed, which build or refill the
 * adapter and update paging state. mRequestParam holds the shared filter and sort state that every
 * refresh call passes. Recycling goes through a second presenter with its own callbacks, and
 * returns from other screens clear the selection and refresh.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.team

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.util.NetworkUtil
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityTeamCustomerPoolBinding
import com.calbero.crmapp.databinding.LayoutSearchCustomerBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerTeamBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.enums.Sort
import com.calbero.crmapp.filter.enums.SignContractStatus
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.marketing.customerpool.CustomerPoolFilterDrawerHelper
import com.calbero.crmapp.workspace.marketing.customerpool.RequestCustomerPoolParam
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.ChooseEmployeeActivity
import com.calbero.crmapp.workspace.marketing.customerpool.search.SearchCustomerPoolActivity

import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivityForResult

/**
 * The class implements two view contracts, so one activity receives callbacks from both the list
 * presenter and the recycle presenter.
 */
class TeamCustomerPoolActivity : BaseMvpActivity<TeamCustomerPoolContract.View, TeamCustomerPoolContract.Presenter>(), TeamCustomerPoolContract.View, RecycleCustomerContract.View {


    private lateinit var mXRefreshView: XRefreshView
    override var mPresenter: TeamCustomerPoolContract.Presenter = TeamCustomerPoolPresenter()
    private lateinit var mBinding: ActivityTeamCustomerPoolBinding
    private lateinit var mSearchToolBinding: LayoutSearchCustomerBinding
    private lateinit var mFilterDrawerLayout: DrawerLayout

    /**
     * Kept separate from mPresenter and attached to this activity by hand at the start of
     * onCreateAndAttachViewOk.
     */
    private val mRecyclePresenter: RecycleCustomerContract.Presenter = RecycleCustomerPresenter()
    /**
     * 筛选条件助手
     */
    private var mFilterDrawerHelper: CustomerPoolFilterDrawerHelper? = null
    /**
     * 排序选项的下拉Pop
     */
    private var mPwSearchTopic: CustomPopWindow? = null

    /**
     * 是否有下一页
     */
    private var mHasNextPage: Boolean = false

    /**
     * 回收客户的提示框
     */
    private var mRecycleAlertDialog: AlertDialog? = null

    /**
     * 记录adapter数据
     */
    private var mAdapterData: List<TeamCustomerBean>? = null

    /**
     * Created on the first successful search and reused afterwards. Later results replace its
     * mItems instead of building a new adapter.
     */
    private var mAdapter: BindingAdapter<TeamCustomerBean, RecyclerItemCustomerTeamBinding>? = null

    /**
     * 请求对象封装
     * 保存了筛选的状态
     */
    private var mRequestParam: RequestCustomerPoolParam = RequestCustomerPoolParam.default()

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        mRecyclePresenter.attachView(this)
        mBinding = DataBindingUtil.setContentView(this, contentViewResId)
        setTitleBar()
        // The included search toolbar binding is cast so its onClick variable and its views
        // (tvOptions, llOptions) can be reached.
        mSearchToolBinding = mBinding.includedSearchTool as LayoutSearchCustomerBinding

        mFilterDrawerLayout = mBinding.includedDrawerLayout

        //设置顶部工具栏的点击监听
        mSearchToolBinding.onClick = View.OnClickListener {
            val vid = it.id
            when (vid) {
                R.id.ll_search -> {//关键字搜索
                    // Request code 4 matches the search branch in onActivityResult. Any selection
                    // is cleared before leaving.
                    startActivityForResult<SearchCustomerPoolActivity>(4, "type" to 4)
                    setAllItemCheck(false)
                }
                R.id.ll_options -> {
                    //判断是否有网络
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        // No dropdown or drawer is opened offline, because both trigger network
                        // refreshes.
                        toastMessage("网络异常，稍后重试")
                        return@OnClickListener
                    }
                    initDropDownMenu()
                }
                R.id.ll_filter -> {
                    //判断是否有网络
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        toastMessage("网络异常，稍后重试")
                        return@OnClickListener
                    }
                    // The drawer is opened only from code. onResume locks it closed, which blocks
                    // swipe gestures but not openDrawer.
                    mFilterDrawerLayout.openDrawer(Gravity.END)
                }
            }
        }

        //主布局的监听
        mBinding.onClick = View.OnClickListener {
            val vid = it.id
            when (vid) {
                // The check box's new state is applied to every row, which also switches between
                // the control bar and the search toolbar.
                R.id.cb_all_check -> {//全选的监听
                    if (it is CheckBox) {
                        val isChecked = it.isChecked
                        setAllItemCheck(isChecked)
                    }
                }
                R.id.tv_recycle -> {//回收
                    onBtnRecycleCustomersClick()
                }
                R.id.tv_transfer -> {//转交
                    onBtnTransferCustomersClick()
                }
            }
        }
        //设置刷新数据
        mBinding.layoutLoading.apply {
            setEmptyText("无数据")
            setOnReloadListener {
                // A null helper means the filter data never arrived, so reload starts again from
                // area data. Its callback then refreshes the list itself.
                if (mFilterDrawerHelper == null) {
                    mPresenter.requestAreaData()
                } else {
                    mPresenter.refresh(mRequestParam)
                }
            }
        }
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        //设置刷新控件的监听
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener)

        // Sets the default sort before the first request, so the initial page is ordered by
        // LAST_REGISTER.
        mRequestParam.orderOption = Sort.LAST_REGISTER.value
        // The list itself is not requested here. requestAreaDataCallback issues the first refresh
        // once filter data returns.
        mPresenter.requestAreaData()
        mBinding.rvCustomer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onResume() {
        super.onResume()
        // Locked closed so the filter drawer cannot be swiped open. It still responds to
        // openDrawer and closeDrawer.
        mFilterDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onBackPressed() {
        // Back closes an open filter drawer first and leaves the activity only when the drawer is
        // already closed.
        if (mFilterDrawerLayout.isDrawerOpen(mBinding.layoutFilter!!.rlContainer)) {
            mFilterDrawerLayout.closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }

    private fun initDropDownMenu() {
        //显示pop
        if (mPwSearchTopic == null) {
            val popView = LayoutInflater.from(context).inflate(R.layout.pop_team_customer_pool_search_topic, null)
            // The popup is built once and cached. Its dismiss listener undoes what opening it
            // does: it restores the window alpha to 1 and points the arrow down again.
            mPwSearchTopic = CustomPopWindow.PopupWindowBuilder(this).setView(popView).size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setOnDissmissListener({
                setPageAlpha(1f)
                mSearchToolBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_down), null)
            }).create()
            popView.apply {
                /**
                 * 点击事件
                 */
                val onClickListener = View.OnClickListener {
                    if (it is RadioButton) {
                        // The chosen radio button's label becomes the toolbar's sort text before
                        // the popup is dismissed.
                        val text = it.text.toString()
                        mSearchToolBinding.tvOptions.text = text
                        mPwSearchTopic?.dissmiss()

                        //将请求排序方式传递给服务端
                        mRequestParam.orderOption = when (it.id) {
                            R.id.rb_recently_register -> {//最近录入
                                Sort.LAST_REGISTER.value
                            }
                            R.id.rb_recently_insert_db -> {//最近添加库
                                Sort.LAST_INSERT.value
                            }
                            R.id.rb_recently_visit -> {//最近回访
                                Sort.LAST_VISIT.value
                            }
                            else -> {//缺省
                                ""
                            }
                        }
                        // Only orderOption changes here, so the refresh keeps all drawer filters
                        // already stored in mRequestParam.
                        mPresenter.refresh(mRequestParam)
                    }
                }

                find<RadioButton>(R.id.rb_recently_register).setOnClickListener(onClickListener)
                find<RadioButton>(R.id.rb_recently_insert_db).setOnClickListener(onClickListener)
                find<RadioButton>(R.id.rb_recently_visit).setOnClickListener(onClickListener)
            }
        }
        // Shown under the options area, 12dp to the right, with the arrow flipped up and the page
        // dimmed to 0.6 until dismissed.
        mPwSearchTopic?.showAsDropDown(mSearchToolBinding.llOptions, dip(12), 0)
        mSearchToolBinding.tvOptions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.arrow_up), null)
        setPageAlpha(0.6f)
    }

    private fun setPageAlpha(alpha: Float) {
        //设置遮罩
        val attributes = window.attributes
        // Window alpha dims the whole activity window, not just the list. setPageAlpha(1f)
        // restores it.
        attributes.alpha = alpha
        window.attributes = attributes
    }

    private fun setTitleBar() {
        (findViewById<View>(R.id.title_bar) as TitleBar).apply {
            setTitle("团队客户池")
            initToDefaultMode(this)
        }
    }

    override fun getContentViewResId(): Int = R.layout.activity_team_customer_pool

    override fun onDestroy() {
        // A dialog that is still showing is dismissed before the activity is destroyed.
        if (mRecycleAlertDialog?.isShowing == true) {
            mRecycleAlertDialog?.dismiss()
        }
        super.onDestroy()
    }

    private fun onBtnRecycleCustomersClick() {
        //获取当前选择了哪些客户
        val selectedCustomerIds = mAdapter!!.mItems.filter {
            it.mIsSelected == true
        }

        if (selectedCustomerIds.isNotEmpty()) {
            if (mRecycleAlertDialog == null) {
                // The dialog is created once and reused. Its positive button reads the selection
                // again at click time, so a reused dialog always sends the current ids.
                mRecycleAlertDialog = AlertDialog.Builder(this)
                        .setPositiveButton("确定") { dialog, _ ->
                            //获取当前选择了哪些客户
                            val ids = mAdapter!!.mItems.filter {
                                it.mIsSelected == true
                            }.map { bean ->
                                bean.customerId
                            }
                            // This calls the base class version rather than this class's override,
                            // so the LoadingLayout status is not switched.
                            super.setLoadingIndicator(true)
                            mRecyclePresenter.recycleCustomers(ids)
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .create()
            }
            // The title is reset on every show. For example, 3 selected rows produce a prompt
            // asking to recycle 3 customers.
            mRecycleAlertDialog?.setTitle("确定要回收${selectedCustomerIds.size}条客户吗？")
            mRecycleAlertDialog?.show()
        }
    }

    private fun onBtnTransferCustomersClick() {
        //获取当前选择了哪些客户
        val selectedCustomerIds = mAdapter!!.mItems.filter {
            it.mIsSelected == true
        }

        if (selectedCustomerIds.isNotEmpty()) {
            val selectedCustomersId = selectedCustomerIds.map { it.customerId }
            // Request code 11 matches the transfer branch in onActivityResult. The customerId
            // values go under the "qzkhIds" extra with type 2.
            startActivityForResult<ChooseEmployeeActivity>(11, "qzkhIds" to selectedCustomersId, "type" to 2)
        }

    }


    /**
     * Does nothing when there is no adapter or it has no items, so the toolbar state is then left
     * as it was.
     */
    private fun setAllItemCheck(check: Boolean) {
        if (mAdapter != null && mAdapter!!.mItems.isNotEmpty()) {//首先保证数据不为空
            mAdapter!!.mItems.forEach {
                if (it.mIsSelected != check) {
                    it.mIsSelected = check
                    // notifyDataSetChanged runs once per row whose state changes. For example, 5
                    // rows with 2 already checked give 3 notifications when all are checked.
                    mAdapter!!.notifyDataSetChanged()
                }
            }
            // Checking all shows the control bar and ticks the select-all box. Unchecking restores
            // the search toolbar.
            showViewBySelectedStatus(check, check)
        }
    }

    /**
     * 获取刷新控件的监听，可以通知Presenter 刷新数据和加载更多数据
     */
    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // Pull-down passes the current filter and sort state, so results match what the
                // user last chose.
                mPresenter.pullToRefresh(mRequestParam)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // When no next page is known, the footer is stopped at once and the presenter is
                // not called.
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }
        }

    override fun noDataLayout() {
        mBinding.layoutLoading.apply {
            setStatus(LoadingLayout.Empty)
        }
    }

    /**
     * Maps the indicator onto the LoadingLayout: active shows Loading, inactive shows Success,
     * which reveals the content.
     */
    override fun setLoadingIndicator(active: Boolean) {
        if (active) {
            mBinding.layoutLoading.apply {
                setStatus(LoadingLayout.Loading)
            }
        } else {
            mBinding.layoutLoading.apply {
                setStatus(LoadingLayout.Success)
            }
        }
    }

    /**
     * The first flag chooses between the control bar and the search toolbar. The second flag only
     * sets the select-all box.
     */
    fun showViewBySelectedStatus(hasCheckedCount: Boolean, isAllChecked: Boolean) {
        if (hasCheckedCount) {
            mBinding.llControl.visibility = View.VISIBLE
            mBinding.includedSearchTool?.root!!.visibility = View.GONE
        } else {
            mBinding.includedSearchTool?.root!!.visibility = View.VISIBLE
            mBinding.llControl.visibility = View.GONE
        }

        // Setting isChecked from code does not fire the box's OnClickListener, so this does not
        // loop back into setAllItemCheck.
        mBinding.cbAllCheck.isChecked = isAllChecked
    }

    override fun onSearchFailed(e: ApiException) {
        // With rows already on screen, the error is only toasted and paging is marked as having a
        // next page so load-more can retry. With no rows, the whole layout switches to No_Network.
        if (mAdapter != null && mAdapter!!.itemCount > 0) {
            onViewHasNextPageOrNot(true)
            toastMessage(e.message)
        } else {
            mBinding.layoutLoading.apply {
                setStatus(LoadingLayout.No_Network)
            }

        }
    }

    override fun onSearchForTeamSuccess(data: List<TeamCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {
        if (mAdapter == null) {
            mAdapterData = data
            // mAdapterData is recorded only here, on the first result. Later results update
            // mAdapter.mItems alone.
            mAdapter = object : BindingAdapter<TeamCustomerBean, RecyclerItemCustomerTeamBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerTeamBinding, position: Int) {
                    // vm is the bean bound at this position. The row click opens the customer
                    // detail screen with the bean's qzkhId and qyzt.
                    val vm = mItems[position]
                    binding.onClick = View.OnClickListener {
                        CustomerDetailActivity.start(this@TeamCustomerPoolActivity, vm.qzkhId, 7, qyzt = vm.qyzt)
                    }
                    binding.cbCustomer.setOnClickListener {
                        LogUtils.e("onclick position = $position")
                        // Flips the row's selection, then recounts across all items. For example,
                        // with 10 rows all selected, the select-all box becomes checked.
                        vm.mIsSelected = mItems[position].mIsSelected == false
                        val isSelect = mItems.filter { it.mIsSelected }
                        showViewBySelectedStatus(isSelect.isNotEmpty(), isSelect.size == mItems.size)
                    }

                    when (vm.qyzt) {
                        SignContractStatus.NOT_CONTRACTED.value -> {//未签约
                            binding.tvContractStatus.text = vm.getContractStateLabel()
                        }
                        SignContractStatus.CONTRACTING.value, SignContractStatus.CONTRACTED.value -> {//签约中或已签约
                            // Contracting and contracted labels are wrapped in an HTML font tag so
                            // they show in red. Not-contracted labels stay plain text.
                            binding.tvContractStatus.text = Html.fromHtml("<html><font color=\"#a21114\">${vm.getContractStateLabel()}</font></html>")
                        }
                    }
                }
            }

            mBinding.rvCustomer.apply {
                adapter = mAdapter
            }
        } else {
            mAdapter?.mItems = data
        }
        onViewHasNextPageOrNot(hasNextPage)
        // A refresh clears the selection UI. A load-more instead recomputes the bars from the
        // selection flags still held by the items.
        if (isRefresh) {//刷新
            showViewBySelectedStatus(false, false)
        } else { //菜单状态的变更是出现在这里
            val checkedItems = mAdapter!!.mItems.filter { it.mIsSelected }
            showViewBySelectedStatus(checkedItems.isNotEmpty(), checkedItems.size == mAdapter!!.itemCount)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK are ignored. Codes 4, 7 and 11 all clear the selection and
        // refresh with the current parameters.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                4 -> {//搜索回来
                    setAllItemCheck(false)
                    mPresenter.refresh(mRequestParam)
                }
                7 -> {//从详情页面回来
                    setAllItemCheck(false)
                    mPresenter.refresh(mRequestParam)
                }
                11 -> {//转交成功
                    setAllItemCheck(false)
                    mPresenter.refresh(mRequestParam)
                }
                else -> {
                }
            }
        }
    }

    override fun requestAreaDataCallback(areaData: List<FilterAttributeBean>, personBelongData: List<FilterAttributeBean>, intentionalityData: List<FilterAttributeBean>) {
        // The drawer helper is created only when all three option lists are non-empty. Once it
        // exists, later callbacks update only its area items.
        if (areaData.isNotEmpty() && personBelongData.isNotEmpty() && intentionalityData.isNotEmpty()) {
            if (mFilterDrawerHelper != null) {
                mFilterDrawerHelper?.updateAreaItems(areaData)
            } else {
                mFilterDrawerHelper = CustomerPoolFilterDrawerHelper(mFilterDrawerLayout, object : CustomerPoolFilterDrawerHelper.OnFilterConfirmCallback {
                    override fun onFilterConfirm(param: RequestCustomerPoolParam) {
                        //从新设置请求参数，并刷新
                        this@TeamCustomerPoolActivity.mRequestParam = param.copy(orderOption = mRequestParam.orderOption)
                        mPresenter.refresh(mRequestParam)
                    }
                }, areaData, 2, mPersonBelongItem = personBelongData, mIntentionalityItem = intentionalityData)
            }
        }
        //第一次请求
        mPresenter.refresh(mRequestParam)
    }

    override fun onRecycleCustomerSuccess() {
        toastMessage("回收客户成功")
        // After 300 ms the base indicator is hidden, the selection is cleared and the list is
        // refreshed. The toast is shown before this delay.
        Handler().postDelayed({
            super.setLoadingIndicator(false)
            setAllItemCheck(false)
            mPresenter.refresh(mRequestParam)
        }, 300)

    }

    override fun onRecycleCustomerFailed(e: ApiException) {
        // The base class indicator is hidden, matching the one shown before recycling. The current
        // selection is left as it was.
        super.setLoadingIndicator(false)
        toastMessage(e.message)
    }


    /**
     * 刷新控件更新状态
     * @param hasNextPage 是否有下页数据
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        // mHasNextPage gates onLoadMore. setLoadComplete receives true when there is no next page,
        // which marks the footer as finished.
        mHasNextPage = hasNextPage
        //停止刷新
        mXRefreshView.stopRefresh()
        //当加载数据的时候，已经没有下页数据，需要标记,取消Footer，
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }
}
