/*
 * Shows a paged list of sales details for one company, with optional filters by department and by
 * signatory that share a single drop-down popup. The activity is the view for three presenters:
 * the sales one from the base class, plus department and employee presenters that it attaches in
 * inflateContentViewDataBinding and detaches in onDestroy. Picking a filter row stores its id,
 * closes the popup and reloads through initData. Every sales request, including refresh and
 * load-more, sends the company id and the current department and employee ids, with an empty
 * string standing for no filter.
 */
package com.calbero.crmapp.sale.salesdetail

import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivitySalesDetailBinding
import com.calbero.crmapp.databinding.ListItemSalesDetailBinding
import com.calbero.crmapp.sale.salestotal.SalesDetailContract
import com.calbero.crmapp.sale.salestotal.SalesDetailPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

class SalesDetailActivity : DefaultTitleBarActivity<SalesDetailContract.View,
        SalesDetailContract.Presenter>(), SalesDetailContract.View, DeptContract.View, EmpContract.View {

    // region 属性
    override var mPresenter: SalesDetailContract.Presenter = SalesDetailPresenter()
    /**
     * Fills the department list inside the popup; its results come back through onGetDept
     * callbacks.
     */
    val mDeptPresenter: DeptContract.Presenter = DeptPresenter()
    val mEmpPresenter: EmpContract.Presenter = EmpPresenter()
    /**
     * Set from the "gsId" extra in getIntentParams and read by every request, so it must be
     * assigned before initData or any click.
     */
    private lateinit var mCompanyId: String
    /**
     * Null means no department filter and is sent as an empty string; choosing a department also
     * clears mEmpId.
     */
    var mDeptId: String? = null
    /**
     * Null means no signatory filter; reset whenever the department changes.
     */
    var mEmpId: String? = null
    private lateinit var mLayoutLoading: LoadingLayout
    lateinit var mXRefreshView: XRefreshView
    private lateinit var mAdapter: BindingAdapter<SalesDetailBean, ListItemSalesDetailBinding>
    /**
     * Built lazily on the first filter click and shared by both filters, which swap mLvFilter's
     * adapter.
     */
    var mPwFilter: CustomPopWindow? = null
    /**
     * Assigned only in initPwFilter; showLoading reads mLoadingFilter only while
     * mIsPwFilterShowing is true, which is set after the popup is built.
     */
    private lateinit var mLvFilter: ListView
    private lateinit var mLoadingFilter: LoadingLayout
    lateinit var mBinding: ActivitySalesDetailBinding
    private var mDeptAdapter: CommonAdapter<DeptBean>? = null
    val mDeptList: MutableList<DeptBean> = mutableListOf()
    /**
     * Index of the checked row in mDeptList, or -1 when none, used to uncheck the previous row on
     * a new pick.
     */
    internal var mDeptSelectedPos = -1
    private var mEmpAdapter: CommonAdapter<EmpBean>? = null
    val mEmpList: MutableList<EmpBean> = mutableListOf()
    /**
     * Reset to -1 in onGetEmpSuccess because a fresh list makes the old index meaningless.
     */
    internal var mEmpSelectedPos = -1
    /**
     * True from showAsDropDown until the dismiss listener runs; decides which loading layout
     * showLoading drives.
     */
    private var mIsPwFilterShowing = false

    // endregion
    override fun getContentViewResId(): Int {
        return R.layout.activity_sales_detail
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        // Attached here and detached in onDestroy, so the extra presenters share the activity's
        // view lifetime.
        mDeptPresenter.attachView(this)
        mEmpPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDeptPresenter.detachView()
        mEmpPresenter.detachView()
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("销售明细")
    }

    override fun getIntentParams() {
        mCompanyId = intent.getStringExtra("gsId")
    }

    override fun initView() {
        // mDataBinding was inflated in inflateContentViewDataBinding from activity_sales_detail.
        mBinding = mDataBinding as ActivitySalesDetailBinding
        mLayoutLoading = findViewById(R.id.layout_loading)
        setAdapter()
        configXRefreshView()
        // Reload after a page-level error repeats the sales query with the current filters.
        mLayoutLoading.setOnReloadListener {
            mPresenter.getSalesDetails(mCompanyId, mDeptId ?: "", mEmpId ?: "")
        }
    }

    override fun setListener() {
        mBinding.setOnClick(View.OnClickListener {
            when (it) {
                // The container and its label both open the department filter; the left underline
                // marks the active tab.
                mBinding.llSelectDepartment, mBinding.tvSelectDepartment -> {
                    mBinding.lineLeft.visibility = View.VISIBLE
                    mBinding.lineRight.visibility = View.INVISIBLE
                    // 初始化筛选框
                    if (mPwFilter == null) {
                        initPwFilter()
                    }
                    // 初始化部门列表
                    if (mDeptAdapter == null) {
                        initDeptAdapter()
                    }
                    // One ListView serves both filters, so the adapter is swapped on every open.
                    mLvFilter.adapter = mDeptAdapter
                    mPwFilter?.showAsDropDown(mBinding.viewLineHor)
                    mIsPwFilterShowing = true
                    setDrawableRight(mBinding.tvSelectDepartment, R.drawable.arrow_up)

                    // Departments are fetched once and cached; later opens only switch the loading
                    // layout to Success.
                    if (mDeptList.isEmpty()) {
                        mDeptPresenter.getDept(mCompanyId)
                    } else {
                        mLoadingFilter.setStatus(LoadingLayout.Success)
                    }
                }
                mBinding.llSelectSignatory, mBinding.tvSelectSignatory -> {
                    mBinding.lineLeft.visibility = View.INVISIBLE
                    mBinding.lineRight.visibility = View.VISIBLE
                    // 初始化筛选框
                    if (mPwFilter == null) {
                        initPwFilter()
                    }
                    // 初始化签约人列表
                    if (mEmpAdapter == null) {
                        initEmpAdapter()
                    }
                    mLvFilter.adapter = mEmpAdapter
                    mPwFilter?.showAsDropDown(mBinding.viewLineHor)
                    mIsPwFilterShowing = true
                    setDrawableRight(mBinding.tvSelectSignatory, R.drawable.arrow_up)

                    // Signatories are refetched on every open because they depend on the current
                    // mDeptId.
                    mEmpPresenter.getEmp(mCompanyId, mDeptId ?: "")
                }
                else -> {
                }
            }
        })
    }

    override fun initData() {
        refreshData(true)
    }

    private fun refreshData(isNeedLoading: Boolean) {
        // initData passes true; pull-up refresh also passes true, pull-down passes false.
        mPresenter.initData(mCompanyId, mDeptId ?: "", mEmpId ?: "", isNeedLoading)
    }

    override fun showLoading() {
        // While the popup is open, loading is shown inside it instead of over the page.
        if (mIsPwFilterShowing) {
            mLoadingFilter.setStatus(LoadingLayout.Loading)
        } else {
            mLayoutLoading.setStatus(LoadingLayout.Loading)
        }
    }

    override fun setDataCount(total: Int) {
        // Fills the search_data_count format string with total.
        mBinding.tvDataCount.text = String.format(getString(R.string.search_data_count), total)
    }

    // region 销售明细
    override fun onSalesDetailSuccess(list: List<SalesDetailBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        // isComplete from the presenter tells the refresh view whether load-more should stop.
        mXRefreshView.setLoadComplete(isComplete, false)

        mBinding.tvDataCount.visibility = View.VISIBLE
        mLayoutLoading.setStatus(LoadingLayout.Success)
        mAdapter.setMItems(list)
    }

    override fun onSalesDetailEmpty() {
        mXRefreshView.stopRefresh()
        mBinding.tvDataCount.visibility = View.VISIBLE
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onSalesDetailFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        // The count is hidden on failure but stays visible for an empty result.
        mBinding.tvDataCount.visibility = View.GONE
        mLayoutLoading.setStatus(LoadingLayout.Error)
    }
    // endregion

    // region 部门列表
    override fun onGetDeptSuccess(list: List<DeptBean>) {
        mLoadingFilter.setStatus(LoadingLayout.Success)
        // The adapter was built over mDeptList, so its contents are replaced in place rather than
        // reassigned.
        mDeptList.clear()
        mDeptList.addAll(list)
        mDeptAdapter?.notifyDataSetChanged()
    }

    override fun onGetDeptEmpty() {
        mLoadingFilter.setStatus(LoadingLayout.Empty)
    }

    override fun onGetDeptFailed(e: ApiException) {
        mLoadingFilter.setStatus(LoadingLayout.Error)
        // The popup's loading layout is shared, so whichever list failed last decides what reload
        // retries.
        mLoadingFilter.setOnReloadListener {
            mDeptPresenter.getDept(mCompanyId)
        }
    }
    // endregion

    // region 签约人列表
    override fun onGetEmpSuccess(list: List<EmpBean>) {
        mLoadingFilter.setStatus(LoadingLayout.Success)
        mEmpList.clear()
        // Cleared before the new items arrive so a stale index cannot uncheck a row in the new
        // list.
        mEmpSelectedPos = -1
        mEmpList.addAll(list)
        mEmpAdapter?.notifyDataSetChanged()
    }

    override fun onGetEmpEmpty() {
        // Both lists use the same popup loading layout, so the department empty state serves here.
        onGetDeptEmpty()
    }

    override fun onGetEmpFailed(e: ApiException) {
        mLoadingFilter.setStatus(LoadingLayout.Error)
        mLoadingFilter.setOnReloadListener {
            mEmpPresenter.getEmp(mCompanyId, mDeptId ?: "")
        }
    }
    // endregion

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down refresh skips the full-page loading state; the other direction
                // requests it.
                refreshData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                // Load-more keeps the same company, department and employee filters as the current
                // list.
                mPresenter.loadMore(mCompanyId, mDeptId ?: "", mEmpId ?: "")
            }
        }
    }

    private fun setAdapter() {
        mAdapter = object : BindingAdapter<SalesDetailBean, ListItemSalesDetailBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemSalesDetailBinding, position: Int) {
                // mIsJoiningTrader on the concrete presenter picks which of the two item layouts
                // is visible for every row.
                val presenter = mPresenter as SalesDetailPresenter
                if (presenter.mIsJoiningTrader) {
                    binding.clCompany.visibility = View.GONE
                    binding.clJoiningTrader.visibility = View.VISIBLE
                } else {
                    binding.clCompany.visibility = View.VISIBLE
                    binding.clJoiningTrader.visibility = View.GONE
                }
            }
        }
        mBinding.rvSalesDetail.layoutManager = LinearLayoutManager(this)
        mBinding.rvSalesDetail.adapter = mAdapter
    }

    private fun setDrawableRight(view: TextView, @DrawableRes drawableResId: Int) {
        val drawable: Drawable = ContextCompat.getDrawable(this, drawableResId)!!
        // setCompoundDrawables needs explicit bounds; this also clears any left, top or bottom
        // drawable.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun initDeptAdapter() {
        mDeptAdapter = object : CommonAdapter<DeptBean>(this, mDeptList, R.layout.list_item_sales_filter) {
            override fun convert(viewHolder: ViewHolder, item: DeptBean, position: Int) {
                // The filter row layout's root view is itself the RadioButton.
                val rbDept = viewHolder.getConvertView() as RadioButton
                rbDept.text = item.depMc
                rbDept.isChecked = item.mIsSelected
                rbDept.setOnClickListener {
                    // The click has already toggled the button, so only a now-checked row is
                    // handled.
                    if (rbDept.isChecked) {
                        // 取消上次选中的部门
                        if (mDeptSelectedPos > -1) {
                            mDeptList[mDeptSelectedPos].mIsSelected = false
                        }
                        LogUtils.i("当前选中：$item : $position, 取消选中：$mDeptSelectedPos")
                        item.mIsSelected = true
                        mDeptSelectedPos = position
                        notifyDataSetChanged()
                        // Row 0 clears the department filter: mDeptId becomes null and requests
                        // send an empty string.
                        if (position == 0) {
                            mDeptId = null
                            mBinding.tvSelectDepartment.text = ""
                        } else {
                            mDeptId = item.depId
                            mBinding.tvSelectDepartment.text = item.depMc
                        }
                        // 清空员工id
                        mEmpId = null
                        mBinding.tvSelectSignatory.text = ""

                        // Dismissing runs the listener that clears mIsPwFilterShowing, which is
                        // meant to send the reload's loading state to the page layout.
                        mPwFilter?.dissmiss()
                        initData()
                    }
                }
            }
        }
    }

    private fun initEmpAdapter() {
        mEmpAdapter = object : CommonAdapter<EmpBean>(this, mEmpList, R.layout.list_item_sales_filter) {
            override fun convert(viewHolder: ViewHolder, item: EmpBean, position: Int) {
                val rbEmp = viewHolder.getConvertView() as RadioButton
                rbEmp.text = item.empMc
                rbEmp.isChecked = item.mIsSelected
                rbEmp.setOnClickListener {
                    if (rbEmp.isChecked) {
                        // 取消上次选中的员工
                        if (mEmpSelectedPos > -1) {
                            mEmpList[mEmpSelectedPos].mIsSelected = false
                        }
                        // As with departments, row 0 removes the signatory filter.
                        if (position == 0) {
                            mEmpId = null
                            mBinding.tvSelectSignatory.text = ""
                        } else {
                            mEmpId = item.empId
                            mBinding.tvSelectSignatory.text = item.empMc
                        }
                        LogUtils.i("当前选中：$item : $position, 取消选中：$mEmpSelectedPos")
                        item.mIsSelected = true
                        mEmpSelectedPos = position
                        notifyDataSetChanged()

                        mPwFilter?.dissmiss()
                        initData()
                    }
                }
            }
        }
    }

    private fun initPwFilter() {
        // A full-screen popup whose touch interceptor watches for taps beneath the list.
        mPwFilter = CustomPopWindow.PopupWindowBuilder(this).setView(R.layout.popwin_sales).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setTouchIntercepter(View.OnTouchListener { _, event ->
            // 点击列表下方的空白区域时关闭筛选框
            if (event.action == MotionEvent.ACTION_UP) {
                // Taps below the list's bottom edge close the popup; returning false lets the
                // event carry on.
                if (event.y > mLvFilter.bottom) {
                    mPwFilter?.dissmiss()
                }
            }
            false
        }).setOnDissmissListener {
            // Both underlines become GONE and both arrows point down, whichever filter was open.
            mBinding.lineLeft.visibility = View.GONE
            mBinding.lineRight.visibility = View.GONE
            mIsPwFilterShowing = false
            setDrawableRight(mBinding.tvSelectDepartment, R.drawable.arrow_down)
            setDrawableRight(mBinding.tvSelectSignatory, R.drawable.arrow_down)
        }.create()
        val contentView = mPwFilter?.getPopupWindow()?.contentView
        // Looked up once in the popup content; the click handlers use these fields right after
        // initPwFilter returns.
        mLvFilter = contentView!!.findViewById(R.id.lv_picker)
        mLoadingFilter = contentView.findViewById(R.id.layout_loading)
    }


}
