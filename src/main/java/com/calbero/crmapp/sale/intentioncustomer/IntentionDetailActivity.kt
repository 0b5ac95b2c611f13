/*
 * Shows a paged list of intention customers for one company, with a drop-down popup that filters
 * the list by department and by one of five fixed rate options. The activity is the view for three
 * presenters: one loads the pages, one loads departments, and one reports on the rate options. It
 * attaches and detaches the last two itself. Tapping a filter tab builds the shared popup on first
 * use and swaps its list adapter. Choosing an item stores the filter value, closes the popup and
 * reloads the list. While the popup is open, loading, empty and error states go to the popup's own
 * loading layout instead of the page's.
 */
package com.calbero.crmapp.sale.intentioncustomer

import android.databinding.DataBindingUtil
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityIntentionDetailBinding
import com.calbero.crmapp.databinding.ListItemIntentionDetailBinding
import com.calbero.crmapp.sale.salesdetail.DeptBean
import com.calbero.crmapp.sale.salesdetail.DeptContract
import com.calbero.crmapp.sale.salesdetail.DeptPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

/**
 * Receives callbacks from all three presenters, so showLoading and the other shared view methods
 * may be called for any of them.
 */
class IntentionDetailActivity : DefaultTitleBarActivity<IntentionDetailContract.View, IntentionDetailContract.Presenter>(),
        IntentionDetailContract.View, DeptContract.View, IntentionRateContract.View {

    private lateinit var mBinding: ActivityIntentionDetailBinding
    override var mPresenter: IntentionDetailContract.Presenter = IntentionDetailPresenter()
    /**
     * This presenter and the next are attached in inflateContentViewDataBinding and detached in
     * onDestroy, so their callbacks only reach a live activity.
     */
    val mDeptPresenter: DeptContract.Presenter = DeptPresenter()
    val mZxztPresenter: IntentionRateContract.Presenter = IntentionRatePresenter()

    private lateinit var mCompanyId: String
    private lateinit var mXRefreshView: XRefreshView
    private lateinit var mLayoutLoading: LoadingLayout
    private var mTitleBar: TitleBar? = null

    private lateinit var mAdapter: BindingAdapter<IntentionDetailBean, ListItemIntentionDetailBinding>

    private lateinit var mLvFilter: ListView
    private lateinit var mLoadingFilter: LoadingLayout
    private var mDeptAdapter: CommonAdapter<DeptBean>? = null
    private var mZxztAdapter: CommonAdapter<IntentionRateBean>? = null

    private val mDeptList: MutableList<DeptBean> = ArrayList()
    /**
     * -1 means no department row is marked selected; otherwise it is the index whose mIsSelected
     * flag must be cleared when another row is chosen.
     */
    private var mDeptSelectedPos = -1
    /**
     * Null means no department filter; requests send it as an empty string.
     */
    private var mDeptId: String? = null
    private lateinit var mZxztList: List<IntentionRateBean>
    private var mZxztSelectedPos = -1
    private var mZxztDm: String? = null
    private var mPwFilter: CustomPopWindow? = null

    /**
     * Set only after initPwFilter has run, so whenever showLoading takes the popup branch,
     * mLoadingFilter has already been assigned.
     */
    private var mIsPwFilterShowing = false

    override fun getContentViewResId(): Int {
        return R.layout.activity_intention_detail
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        mDeptPresenter.attachView(this)
        mZxztPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDeptPresenter.detachView()
        mZxztPresenter.detachView()
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("意向客户明细")
        mTitleBar = titleBar
    }

    override fun getIntentParams() {
        // The launching intent must carry gsId, because every list, paging and department request
        // uses mCompanyId.
        mCompanyId = intent.getStringExtra("gsId")
    }

    override fun initView() {
        mBinding = mDataBinding as ActivityIntentionDetailBinding

        mLayoutLoading = mBinding.root.findViewById(R.id.layout_loading)

        setAdapter()

        configXRefreshView()

        // A retry from the page's error or empty state calls getIntentionDetails directly with the
        // current filters, not initData.
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View?) {
                mPresenter.getIntentionDetails(mCompanyId, mDeptId ?: "", mZxztDm ?: "")
            }
        })
    }

    override fun initData() {
        refreshData(true)
    }

    /**
     * needLoading tells the presenter whether to show the full loading state. Null filters become
     * empty strings, so the "all" choice and no choice send the same request.
     */
    private fun refreshData(needLoading: Boolean) {
        // 获取意向客户
        mPresenter.initData(mCompanyId, mDeptId ?: "", mZxztDm ?: "", needLoading)
    }

    override fun setListener() {
        mBinding.onClick = object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (view == mBinding.tvSelectDepartment) {
                    mBinding.lineLeft.visibility = View.VISIBLE
                    mBinding.lineRight.visibility = View.GONE

                    if (mPwFilter == null) {
                        initPwFilter()
                    }

                    if (mDeptAdapter == null) {
                        initDeptAdapter()
                    }
                    mLvFilter.setAdapter(mDeptAdapter)
                    mPwFilter?.showAsDropDown(mBinding.clFilter)
                    mIsPwFilterShowing = true
                    setDrawableRight(mBinding.tvSelectDepartment, R.drawable.arrow_up)

                    // Departments are fetched once and then reused from mDeptList, so reopening
                    // the tab does not call the server again.
                    if (mDeptList.isNullOrEmpty()) {
                        mDeptPresenter.getDept(mCompanyId)
                    }
                } else if (view == mBinding.tvSelectIntentionRate) {
                    mBinding.lineLeft.visibility = View.GONE
                    mBinding.lineRight.visibility = View.VISIBLE

                    if (mPwFilter == null) {
                        initPwFilter()
                    }

                    if (mZxztAdapter == null) {
                        initZxztAdapter()
                    }
                    // The rate list is built locally. Resetting the shared loading layout clears
                    // any Loading, Empty or Error state left over from the department tab.
                    mLoadingFilter.status = LoadingLayout.Success
                    mLvFilter.setAdapter(mZxztAdapter)
                    mPwFilter?.showAsDropDown(mBinding.clFilter)
                    mIsPwFilterShowing = true
                    setDrawableRight(mBinding.tvSelectIntentionRate, R.drawable.arrow_up)

                }
            }
        }
    }

    override fun showLoading() {
        // The popup covers the page, so a load started while it is open, such as the department
        // fetch, shows its spinner inside the popup.
        if (mIsPwFilterShowing) {
            mLoadingFilter.status = LoadingLayout.Loading
        } else {
            mLayoutLoading.status = LoadingLayout.Loading
        }
    }

    override fun setDataCount(total: Int) {
        mBinding.tvDataCount.text = String.format(getString(R.string.search_data_count), total)
    }

    override fun onIntentionDetailSuccess(list: List<IntentionDetailBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        // isComplete tells the refresh view whether more pages remain. setMItems replaces the
        // adapter's whole item list with the one the presenter passed.
        mXRefreshView.setLoadComplete(isComplete, false)
        mBinding.tvDataCount.visibility = View.VISIBLE
        mLayoutLoading.status = LoadingLayout.Success
        mAdapter.setMItems(list)
    }

    override fun onIntentionDetailEmpty() {
        mXRefreshView.stopRefresh()
        mBinding.tvDataCount.visibility = View.VISIBLE
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onIntentionDetailFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mBinding.tvDataCount.visibility = View.GONE
        mLayoutLoading.status = LoadingLayout.Error
        ToastUtils.showToast(this, e.message)
    }

    override fun onGetDeptSuccess(list: List<DeptBean>) {
        mLoadingFilter.status = LoadingLayout.Success
        mDeptList.clear()
        mDeptList.addAll(list)
        // The adapter was built over mDeptList itself, so filling that list in place and notifying
        // is enough to show the new rows.
        mDeptAdapter?.notifyDataSetChanged()
    }

    override fun onGetDeptEmpty() {
        mLoadingFilter.status = LoadingLayout.Empty
    }

    override fun onGetDeptFailed(e: ApiException) {
        mLoadingFilter.status = LoadingLayout.Error
        // The popup's loading layout is shared by both tabs, so whichever failure happened last
        // decides what its reload button retries.
        mLoadingFilter.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View?) {
                mDeptPresenter.getDept(mCompanyId)
            }
        })
    }

    override fun onGetZxztSuccess(list: List<IntentionRateBean>) {
        mLoadingFilter.status = LoadingLayout.Success
        mZxztAdapter?.notifyDataSetChanged()
    }

    override fun onGetZxztEmpty() {
        // Both lists share mLoadingFilter, so the empty state is shown the same way.
        onGetDeptEmpty()
    }

    override fun onGetZxztFailed(e: ApiException) {
        mLoadingFilter.status = LoadingLayout.Error
        mLoadingFilter.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View?) {
                mZxztPresenter.getZxzt()
            }
        })
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down refresh already shows the refresh view's header, so it passes false
                // and skips the full loading state. Any other refresh passes true.
                refreshData(isPullDown.not())
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore(mCompanyId, mDeptId ?: "", mZxztDm ?: "")
            }
        }
    }

    private fun setAdapter() {
        // Starts empty; rows come only through setMItems in onIntentionDetailSuccess.
        mAdapter = object : BindingAdapter<IntentionDetailBean, ListItemIntentionDetailBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemIntentionDetailBinding, position: Int) {
            }
        }
        mBinding.rvIntentionDetail.layoutManager = LinearLayoutManager(this)
        mBinding.rvIntentionDetail.adapter = mAdapter
    }

    private fun setDrawableRight(view: TextView, @DrawableRes drawableResId: Int) {
        val drawable = ContextCompat.getDrawable(this, drawableResId)!!
        // setCompoundDrawables draws using the drawable's own bounds, unlike the intrinsic-bounds
        // variant. Without this call the arrow would have zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun initDeptAdapter() {
        // Built over the same mDeptList instance that onGetDeptSuccess fills, so the rows reflect
        // that list.
        mDeptAdapter = object : CommonAdapter<DeptBean>(this, mDeptList, R.layout.list_item_sales_filter) {
            override fun convert(viewHolder: ViewHolder, item: DeptBean, position: Int) {
                val rbDept = viewHolder.convertView as RadioButton
                rbDept.text = item.depMc
                rbDept.isChecked = item.mIsSelected

                rbDept.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The handler acts only when the button ends up checked after the click.
                        if (!rbDept.isChecked) {
                            return
                        }
                        // Keeps at most one row marked. For example, if row 1 was chosen and row 3
                        // is tapped, row 1's flag is cleared, row 3's is set, and mDeptSelectedPos
                        // becomes 3.
                        if (mDeptSelectedPos > -1) {
                            mDeptList[mDeptSelectedPos].mIsSelected = false
                        }
                        LogUtils.i("当前选中：$item : $position, 取消选中：$mDeptSelectedPos")
                        item.mIsSelected = true
                        mDeptSelectedPos = position
                        notifyDataSetChanged()

                        // Row 0 counts as no department filter: the id is cleared and the tab text
                        // is blanked. Any other row sends its depId and shows its name.
                        if (position == 0) {
                            mDeptId = null
                            mBinding.tvSelectDepartment.text = ""
                        } else {
                            mDeptId = item.depId
                            mBinding.tvSelectDepartment.text = item.depMc
                        }
                        // The popup is closed before initData, so once the dismiss listener has
                        // cleared mIsPwFilterShowing, the reload's loading state shows on the
                        // page. initData reloads with needLoading true.
                        mPwFilter?.dissmiss()
                        initData()

                        setDrawableRight(mBinding.tvSelectDepartment, R.drawable.arrow_down)
                    }
                })
            }
        }
    }

    private fun initZxztAdapter() {
        // Five fixed options. The first has an empty code and acts as "all". It is created once,
        // because the caller builds this adapter only while mZxztAdapter is null.
        mZxztList = listOf(
                IntentionRateBean("", "全部"),
                IntentionRateBean("24", "10%"),
                IntentionRateBean("25", "30%"),
                IntentionRateBean("26", "60%"),
                IntentionRateBean("27", "80%")
        )
        mZxztAdapter = object : CommonAdapter<IntentionRateBean>(this, mZxztList, R.layout.list_item_sales_filter) {
            override fun convert(viewHolder: ViewHolder, item: IntentionRateBean, position: Int) {
                val rbZxzt = viewHolder.convertView as RadioButton
                rbZxzt.text = item.zxztMc
                rbZxzt.isChecked = item.mIsSelected

                rbZxzt.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!rbZxzt.isChecked) {
                            return
                        }
                        if (mZxztSelectedPos > -1) {
                            mZxztList[mZxztSelectedPos].mIsSelected = false
                        }
                        LogUtils.i("当前选中：$item : $position, 取消选中：$mZxztSelectedPos")
                        item.mIsSelected = true
                        mZxztSelectedPos = position
                        notifyDataSetChanged()

                        // Same rule as the department list: row 0 clears mZxztDm so no rate filter
                        // is sent. For example, picking row 2 sends that row's zxztDm and shows
                        // its zxztMc on the tab.
                        if (position == 0) {
                            mZxztDm = null
                            mBinding.tvSelectIntentionRate.text = ""
                        } else {
                            mZxztDm = item.zxztDm
                            mBinding.tvSelectIntentionRate.text = item.zxztMc
                        }
                        mPwFilter?.dissmiss()
                        initData()

                        setDrawableRight(mBinding.tvSelectIntentionRate, R.drawable.arrow_down)
                    }
                })
            }
        }
    }

    private fun initPwFilter() {
        mPwFilter = CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.popwin_sales)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setTouchIntercepter(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // A tap released below the list's bottom edge, on the area the list does
                        // not cover, closes the popup. Returning false lets the touch continue to
                        // normal handling.
                        if (event?.action == MotionEvent.ACTION_UP) {
                            val y = event.y
                            if (y > mLvFilter.bottom) {
                                mPwFilter?.dissmiss()
                            }
                        }
                        return false
                    }
                })
                .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                    // Every way of closing the popup resets both tab underlines, the showing flag
                    // and both arrows. This lets the click handlers leave that cleanup to this
                    // listener.
                    override fun onDismiss() {
                        mBinding.lineLeft.visibility = View.GONE
                        mBinding.lineRight.visibility = View.GONE

                        mIsPwFilterShowing = false
                        setDrawableRight(mBinding.tvSelectDepartment, R.drawable.arrow_down)
                        setDrawableRight(mBinding.tvSelectIntentionRate, R.drawable.arrow_down)
                    }
                })
                .create()
        // These two views are looked up once from the popup content. Each later adapter swap and
        // filter loading state uses them, so initPwFilter must run before either tab's list is
        // shown.
        mLvFilter = mPwFilter?.popupWindow?.contentView?.findViewById<View>(R.id.lv_picker) as ListView
        mLoadingFilter = mPwFilter?.popupWindow?.contentView?.findViewById<View>(R.id.layout_loading) as LoadingLayout
    }
}
