/*
 * Shows one customer's details, loaded through the presenter by the "qzkhId" intent extra. The
 * "requestCode" extra picks which tabs stay, which bottom buttons appear and what each button
 * does. The order is fixed: checkBundleArgs reads the extras, onCreateAndAttachViewOk builds the
 * binding and the scroll fade, initView sets up tabs and buttons, and initData asks the presenter
 * for the detail, which comes back through the View callbacks. mCustomerDetail and mCurContract
 * are shared by the call, contract and sign popups. Button actions either post to the server and
 * finish with RESULT_OK, or start child screens whose results come back through onActivityResult.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.animation.ArgbEvaluator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.call
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.gPersonName
import com.calbero.crmapp.databinding.ActivityCustomerDetailBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.workspace.contract.ContractListActivity
import com.calbero.crmapp.workspace.customer.customerVisit.CustomerVisitActivity
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.ChooseEmployeeActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivityForResult

/**
 * 客户详情页
 */
class CustomerDetailActivity : BaseMvpActivity<CustomerDetailContract.View, CustomerDetailContract.Presenter>()
        , CustomerDetailContract.View {

    /**
     * Read from the "qzkhId" extra in checkBundleArgs. Every request reads it through let, so a
     * null id skips the request.
     */
    var mCustomerId: String? = null
    /**
     * Assigned in onCreateAndAttachViewOk. Presenter callbacks and listeners read it, so they must
     * not fire before that point.
     */
    lateinit var mDataBinding: ActivityCustomerDetailBinding
    /**
     * 呼叫弹窗
     */
    private var mPopCall: CustomPopWindow? = null
    /**
     * 合同列表弹窗
     */
    private var mPopContract: CustomPopWindow? = null
    /**
     * 来源请求码，决定底部显示的操作按钮
     */
    var mRequestCode = -1
    /**
     * 跟进状态 Tab 的自定义视图
     */
    private var mTabFollowingStatus: View? = null
    override var mPresenter: CustomerDetailContract.Presenter = CustomerDetailPresenter()
    /**
     * Holds the latest result from onCustomerDetailSuccess and stays null until then. The call
     * handler, the contract popup and the sign confirmation all read it.
     */
    internal var mCustomerDetail: CustomerDetailBean? = null
    /**
     * The same instance is kept across tab switches and reloads, so updateData reaches the
     * fragment that is actually in the container.
     */
    private val mVisitRecordFragment = VisitRecordFragment()
    private val followingStatusFragment = FollowingStatusFragment()
    /**
     * Set to false only when returning from adding a visit record (result 12). The reload that
     * follows then keeps whatever fragment the user is viewing.
     */
    private var mIsInit = true  //当前 Activity 第一次初始化
    /**
     * Called when the user picks a different contract in the contract popup. It receives the
     * chosen ContractList.
     */
    var mContractChangedListener: ContractChangedListener? = null
    /**
     * 切换的合同信息
     */
    var mCurContract: ContractList? = null
    private lateinit var mTitleBar: TitleBar
    /**
     * Built lazily in applySign and reused for both signing and renewal.
     */
    private var mPopSign: CustomPopWindow? = null
    /**
     * The "type" extra. initData falls back to "1" when it is null.
     */
    private var mType: String? = null

    override fun getContentViewResId(): Int = R.layout.activity_customer_detail

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // The binding helper returns ViewDataBinding, so it is cast to the generated class for
        // this layout.
        mDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, contentViewResId) as ActivityCustomerDetailBinding
        mTitleBar = mDataBinding.titleBar
        setTitleBar(mTitleBar)
        /* 输入框的最大宽度 */
        val maxWidthInPix = resources.displayMetrics.widthPixels.toFloat() - 35 * resources.displayMetrics.density
        mDataBinding.maxWidthInPix = maxWidthInPix.toInt()
        // The binding must exist before listeners attach. initView also runs before initData, so
        // tabs for code 5 are removed before any data arrives.
        setScrollChangeListener()
        initView()
        initData()
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // A false return means the id extra was absent. The other extras are optional.
        mCustomerId = intent.getStringExtra("qzkhId")
        // The default of -1 matches no branch in showOperateForRequest, so the bottom bar stays
        // hidden.
        mRequestCode = intent.getIntExtra("requestCode", -1)
        mType = intent.getStringExtra("type")
        return mCustomerId != null
    }

    /**
     * 设置标题栏
     */
    fun setTitleBar(titleBar: TitleBar) {
        initToDefaultMode(titleBar)
        // The title starts fully transparent (alpha 00). The scroll listener then fades it in.
        titleBar.setTitleColor(Color.parseColor("#00ffffff"))
        titleBar.setDividerHeight(0)
        titleBar.setTitle("客户")
    }

    override fun showLoading() {
        mDataBinding.layoutLoading.status = LoadingLayout.Loading
    }

    override fun onCustomerDetailSuccess(customer: CustomerDetailBean) {
        // A loaded detail resets the bar to transparent, undoing the solid colours set by the
        // empty and failed callbacks. The scroll to the top below keeps this consistent with the
        // fade.
        mDataBinding.titleBar.setBackgroundColor(Color.parseColor("#00ffffff"))
        mDataBinding.titleBar.setTitleColor(Color.parseColor("#00ffffff"))
        mCustomerDetail = customer
        // 基础信息 - detail.kh.mphone 和 detail.kh.dhhm 都为空时隐藏拨号按钮
        if (mRequestCode != 5) {
            mCustomerDetail?.kh?.apply {
                if (mphone.isNullOrEmpty() && dhhm.isNullOrEmpty()) {
                    mDataBinding.ivCall.visibility = View.GONE
                } else {
                    mDataBinding.ivCall.visibility = View.VISIBLE
                }
            }
        }
        mDataBinding.data = customer
        // The first contract becomes the current one. Each reload resets the selection back to
        // index 0.
        mCurContract = if (customer.ht.isEmpty()) null else customer.ht[0]
        //合同个数大于 0 时可查看合同列表
        try {
            // htCount is a string. A non-numeric value throws NumberFormatException, which is
            // caught below and leaves the contract click listener unset. For example, "3" gives 3,
            // enables the list and adds the filter icon.
            val contractSize = customer.kh?.htCount?.toInt()
            if (contractSize != null && contractSize > 0) {
                mDataBinding.onContractClick = View.OnClickListener {
                    customer.kh?.let { kh ->
                        ContractListActivity.start(this@CustomerDetailActivity, kh.qzkhMc, "", contractSize, kh.khNo, kh.qzkhId)
                    }
                }
                // Tab - 合同个数 1 个，无需展示筛选按钮；2 个以上，需要筛选
                if (contractSize > 1) {
                    // This installs the shared view from tabIcon as the custom view of the tab at
                    // index 3. With code 5 two tabs were removed, so that index may be absent, and
                    // the safe call then skips it.
                    mDataBinding.tabOptions.getTabAt(3)?.customView = tabIcon(R.color.C2, R.drawable.sanjiaoxing24_gray, false)
                }
            }
        } catch (e: NumberFormatException) {
            LogUtils.w(e.toString())
        }
        // 第一次进入时加载默认的 Fragment：公海客户为基础信息，其它为拜访记录
        if (mIsInit) {
            // Runs only on the first load. Fragments are tagged with their simple class name, and
            // onActivityResult relies on that tag to find ContactPersonFragment.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container,
                            if (mRequestCode == 5) CustomerInfoFragment() else mVisitRecordFragment,
                            if (mRequestCode == 5) CustomerInfoFragment::class.java.simpleName else VisitRecordFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
        }
        // 滚动到顶部
        mDataBinding.nsvCustomerDetail.smoothScrollTo(0, 0)
    }

    override fun onCustomerDetailEmpty(e: ApiException) {
        // On empty or failed loads the header gets its solid colours, since no scrolled content
        // sits behind it.
        mDataBinding.titleBar.setBackgroundColor(resources.getColor(R.color.A1))
        mDataBinding.titleBar.setTitleColor(resources.getColor(R.color.C7))
        mDataBinding.layoutLoading.status = LoadingLayout.Empty
        mDataBinding.layoutLoading.setEmptyText(e.message)
    }

    override fun onCustomerDetailFailed(e: ApiException) {
        mDataBinding.titleBar.setBackgroundColor(resources.getColor(R.color.A1))
        mDataBinding.titleBar.setTitleColor(resources.getColor(R.color.C7))
        mDataBinding.layoutLoading.status = LoadingLayout.Error
        toastMessage(getString(R.string.tip_net_exception))
    }

    override fun onVisitRecordsSuccess(list: List<VisitRecordBean>) {
        // The loading layout switches to Success only here, after the visit records arrive, not
        // after the detail alone.
        mDataBinding.layoutLoading.status = LoadingLayout.Success
        if (mRequestCode != 5) {
            mVisitRecordFragment.updateData(list)
            // 根据当前客户操作的拜访记录显示底部按钮。
            fromCustList { if ("1" == mCustomerDetail?.kh?.qyFlag && list[0].empMc == gPersonName) mDataBinding.btnRight.visibility = View.VISIBLE else mDataBinding.btnRight.visibility = View.GONE }
        }
    }

    override fun onVisitRecordsEmpty() {
        mDataBinding.layoutLoading.status = LoadingLayout.Success
        if (mRequestCode != 5) {
            mVisitRecordFragment.updateData(emptyList())
            // 根据当前客户操作的拜访记录显示底部按钮。
            fromCustList { mDataBinding.btnRight.visibility = View.GONE }
        }
    }

    override fun onVisitRecordsFailed(e: ApiException) {
        mDataBinding.layoutLoading.status = LoadingLayout.Error
        toastMessage(getString(R.string.tip_net_exception))
    }

    /**
     * Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
            //认领成功/分配/转移公海、回收重点
                11 -> {
                    // Result 11 comes back from ChooseEmployeeActivity. The OK result is passed to
                    // the caller and this screen closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            //添加拜访记录
                12 -> mCustomerId?.let {
                    // After a visit is added, the caller is told the data changed. The detail and
                    // the visit records are both fetched again while the current fragment stays.
                    setResult(Activity.RESULT_OK)
                    mIsInit = false
                    initData()
                    mPresenter.getVisitRecords(it)
                }
            //添加手机号码
                18 -> {
                    // Updating the cached mphone lets the next sign confirmation pass its mphone
                    // check. The tag lookup returns null when the contacts tab is not showing.
                    mCustomerDetail?.kh?.mphone = data?.getStringExtra("mphone")
                    (supportFragmentManager.findFragmentByTag(ContactPersonFragment::class.java.simpleName) as ContactPersonFragment?)
                            ?.setPhone(data?.getStringExtra("mphone") ?: "")
                }
            }
        }
    }

    private fun initView() {
        showOperateForRequest()
        // Retrying from the loading layout only refetches the detail.
        mDataBinding.layoutLoading.setOnReloadListener { initData() }
        addTabDivider()
        // 来自公海客户 - 隐藏意向栏并移除两个 Tab
        if (mRequestCode == 5) {
            mDataBinding.llIntention.visibility = View.GONE
            // Index 3 is removed before index 0 because removing 0 first would shift the later
            // tabs down.
            mDataBinding.tabOptions.removeTabAt(3)
            mDataBinding.tabOptions.removeTabAt(0)
        }
        // Tab 切换；跟进状态 Tab 重复点击时弹出合同列表
        mDataBinding.tabOptions.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs are matched by their text, so the labels in the layout must match these
                // literals exactly.
                when (tab.text) {
                    "拜访记录" -> supportFragmentManager.beginTransaction()
                            .replace(R.id.container, mVisitRecordFragment, VisitRecordFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    "基础信息" -> supportFragmentManager.beginTransaction()
                            .replace(R.id.container, CustomerInfoFragment(), CustomerInfoFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    "联系人" -> supportFragmentManager.beginTransaction()
                            .replace(R.id.container, ContactPersonFragment.newInstance(mRequestCode == 5), ContactPersonFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    "跟进状态" -> {
                        // The return value is unused. The call recolours the shared custom view
                        // that was installed on this tab.
                        tabIcon(R.color.blue, R.drawable.sanjiaoxing24, false)
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.container, followingStatusFragment, FollowingStatusFragment::class.java.simpleName)
                                .commitAllowingStateLoss()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.text == "跟进状态") {
                    tabIcon(R.color.C2, R.drawable.sanjiaoxing24_gray, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.text == "跟进状态") {
                    // The popup opens only on reselect, and only when there is more than one
                    // contract.
                    mCustomerDetail?.run {
                        if (this.ht.size > 1) {
                            tabIcon(R.color.blue, R.drawable.sanjiaoxing24, true)
                            if (mPopContract == null) {
                                // Built once. Its adapter is bound to the ht list of the detail
                                // held at that moment.
                                mPopContract = CustomPopWindow.PopupWindowBuilder(this@CustomerDetailActivity)
                                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                        .setBgDarkAlpha(0.7f)
                                        .size(-1, -2)
                                        .setView(R.layout.pop_customer_contract_list)
                                        .setAnimationStyle(R.style.anim_bottom_in_out)
                                        .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                                            override fun onDismiss() {
                                                // Dismissing the popup returns the arrow to its
                                                // upright position but leaves it blue, because the
                                                // tab is still selected.
                                                tabIcon(R.color.blue, R.drawable.sanjiaoxing24, false)
                                            }
                                        })
                                        .create()
                                mPopContract?.popupWindow?.contentView?.let { initContractAdapter(it) }
                            }
                            mPopContract?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
                        }
                    }
                }
            }

            /**
             * 添加适配器
             */
            private fun initContractAdapter(contentView: View) {
                mCustomerDetail?.apply {
                    contentView.findViewById<ListView>(R.id.list_view).adapter =
                            object : CommonAdapter<ContractList>(
                                    this@CustomerDetailActivity,
                                    this.ht,
                                    R.layout.list_item_simple_string_check
                            ) {
                                override fun convert(viewHolder: ViewHolder, item: ContractList, position: Int) {
                                    viewHolder.setText(R.id.tv_string, item.htNo)
                                    // The check mark is shown for the row whose id equals
                                    // mCurContract's id.
                                    if (item.id == mCurContract?.id) {
                                        viewHolder.getView<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
                                    } else {
                                        viewHolder.getView<ImageView>(R.id.iv_selected).visibility = View.GONE
                                    }
                                    viewHolder.convertView.setOnClickListener {
                                        //赋值当前合同并通知监听者
                                        mCurContract = item
                                        // The listener is told about the new contract before the
                                        // popup closes.
                                        mContractChangedListener?.onContractChanged(item)
                                        mPopContract?.dissmiss()
                                    }
                                }
                            }
                }
            }
        })
        //设置监听事件
        setListener()
    }

    /**
     * 根据不同的来源设置操作 UI
     */
    private fun showOperateForRequest() {
        // The code decides button labels: 5 claim, 6 assign, 7 recycle and transfer, 8 and 9 add
        // visit plus sign, 10 add visit plus renew. Any other value leaves the bar hidden.
        when (mRequestCode) {
            //待认领不显示联系电话
            5 -> {
                showOperate(false)
                mDataBinding.btnRight.text = "认领"
                mDataBinding.ivCall.visibility = View.GONE
            }
            6 -> {
                showOperate(false)
                mDataBinding.btnRight.text = "分配"
            }
            7 -> {
                // The left recycle button appears only when the "qyzt" extra is "0".
                showOperate(intent.getStringExtra("qyzt") == "0")
                mDataBinding.btnLeft.text = "回收"
                mDataBinding.btnRight.text = "转移"
            }
            8, 9 -> {
                showOperate(true)
            }
            10 -> {
                showOperate(true)
                mDataBinding.btnRight.text = "续约合同"
            }
        }
    }

    private fun showOperate(showTwo: Boolean) {
        // This only ever shows views. The left button is never hidden here.
        mDataBinding.llOperate.visibility = View.VISIBLE
        mDataBinding.btnRight.visibility = View.VISIBLE
        if (showTwo) {
            mDataBinding.btnLeft.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        //type 根据进入的模块传入，默认为1
        mCustomerId?.let { mPresenter.getCustomerDetail(it, mType ?: "1") }
    }

    /**
     * 设置 Tab 的分隔线样式
     */
    private fun addTabDivider() {
        (mDataBinding.tabOptions.getChildAt(0) as LinearLayout).apply {
            // The first child of the TabLayout is cast to the LinearLayout that holds the tab
            // views, so dividers can be drawn between tabs.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(this@CustomerDetailActivity, R.drawable.divider_vertical)
            dividerPadding = dip(5)
        }
    }

    private fun setListener() {
        // A single listener is bound through the layout and dispatched by view id.
        mDataBinding.onClick = View.OnClickListener {
            when (it.id) {
            // 拨打电话
                R.id.ll_customer_name -> {
                    if (mRequestCode != 5) {
                        val phoneNum = mCustomerDetail?.kh?.dhhm
                        val mobile = mCustomerDetail?.kh?.mphone
                        // With both numbers empty, nothing happens. With only one present, it is
                        // dialled directly. With both present, a chooser popup opens.
                        if (phoneNum.isNullOrEmpty() && mobile.isNullOrEmpty()) return@OnClickListener //dhhm 电话号码 mobile 手机号码
                        if (mobile.isNullOrEmpty()) {
                            //直接拨打电话
                            phoneNum?.let { it1 -> call(this@CustomerDetailActivity, it1) }
                            return@OnClickListener
                        }
                        if (phoneNum.isNullOrEmpty()) {
                            //直接拨打手机
                            mobile?.let { it1 -> call(this@CustomerDetailActivity, it1) }
                            return@OnClickListener
                        }
                        showCallPopupWindow(phoneNum, mobile)
                    }

                }
            // - 回收 - 新增拜访记录
                R.id.btn_left -> {
                    when (mRequestCode) {
                    //回收
                        7 -> mCustomerId?.let { operateCustomers("api/cust/recycleCustomers", it, "回收客户成功") }
                    //新增拜访记录
                        8, 9 -> startActivityForResult<CustomerVisitActivity>(12, "qzkhId" to mCustomerId)
                    //新增拜访记录
                        10 -> startActivityForResult<CustomerVisitActivity>(12, "qzkhId" to mCustomerId)
                    }

                }
            // 认领 - 分配 - 转移公海、回收重点 - 签约
                R.id.btn_right -> {
                    when (mRequestCode) {
                        5 -> mCustomerId?.let { operateCustomers("api/cust/claimCustomers", it, "认领客户成功") }//认领
                        // Codes 6 and 7 open the same employee picker with type 1 and type 2
                        // respectively. Both report back with code 11.
                        6 -> mCustomerId?.let { startActivityForResult<ChooseEmployeeActivity>(11, "qzkhIds" to listOf(it), "type" to 1) }//分配
                        //转移公海
                        7 -> mCustomerId?.let { startActivityForResult<ChooseEmployeeActivity>(11, "qzkhIds" to listOf(it), "type" to 2) }
                        //申请签约
                        8, 9 -> mCustomerId?.let { applySign("api/cust/saveContractBase", it, "签约成功") }
                        //申请续签
                        10 -> mCustomerId?.let {
                            // The "htId" extra is passed on. Its presence changes the popup title
                            // and fills the posted htId.
                            applySign("api/cust/saveXyContractBase", it, "续约申请提交成功", intent.getStringExtra("htId"))
                        }
                    }
                }
            }
        }
    }

    private fun showCallPopupWindow(phoneNum: String?, mobile: String?) {
        // Built once, but listeners and texts are rebound on every call so the current numbers are
        // used.
        if (mPopCall == null) {
            mPopCall = CustomPopWindow.PopupWindowBuilder(this)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f)
                    .size(-1, -2)
                    .setView(R.layout.pop_call)
                    .setAnimationStyle(R.style.anim_bottom_in_out)
                    .create()
        }
        mPopCall?.run {
            this.popupWindow.contentView.apply {
                find<Button>(R.id.btn_cancel).setOnClickListener { this@run.dissmiss() }
                val tvPhone = find<TextView>(R.id.tv_phone)
                // An empty number hides its row in the popup. A present number is shown and dials
                // on tap.
                if (phoneNum.isNullOrEmpty()) {
                    tvPhone.visibility = View.GONE
                } else {
                    tvPhone.text = phoneNum

                    tvPhone.setOnClickListener {
                        //电话号码拨打
                        phoneNum?.let { phoneNum1 -> call(this@CustomerDetailActivity, phoneNum1) }
                        this@run.dissmiss()
                    }
                }
                val tvMobile = find<TextView>(R.id.tv_mobile)
                if (mobile.isNullOrEmpty()) {
                    tvMobile.visibility = View.GONE
                } else {
                    //手机号码拨打
                    tvMobile.text = mobile
                    tvMobile.setOnClickListener {
                        mobile?.let { mobile1 -> call(this@CustomerDetailActivity, mobile1) }
                        this@run.dissmiss()
                    }
                }
            }
            showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * 设置跟进状态 Tab 的文字颜色和图标，isFlip 时图标旋转 180 度
     */
    private fun tabIcon(@ColorRes textColor: Int, iconId: Int, isFlip: Boolean): View? {
        // A single view is inflated once and reused. Every call mutates this same instance, which
        // onCustomerDetailSuccess installed as the tab's custom view.
        if (mTabFollowingStatus == null) {
            mTabFollowingStatus = layoutInflater.inflate(R.layout.tab_item_customer, null)
        }
        mTabFollowingStatus?.find<TextView>(R.id.tv_text)
                ?.setTextColor(ContextCompat.getColor(this, textColor))
        val icon = mTabFollowingStatus?.find<ImageView>(R.id.iv_icon)
        icon?.setImageResource(iconId)
        icon?.run {
            // Any existing rotation is animated back to 0 first. When isFlip is set, the arrow
            // then animates to 180 degrees.
            if (this.rotation != 0f) {
                this.animate()?.rotation(0f)
            }
        }
        if (isFlip) {
            icon?.animate()?.rotation(180f)
        }
        return mTabFollowingStatus
    }

    private fun setScrollChangeListener() {
        /* 渐变估值计算器 */
        val argbEvaluator = ArgbEvaluator()

        mDataBinding.nsvCustomerDetail.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->

            val consultHeight = dip(50)
            if (scrollY < consultHeight) {
                // At density 3 the threshold is 150 px. For example, scrollY 75 gives percent 0.5,
                // so both alphas sit halfway between 00 and ff.
                val percent = scrollY / consultHeight.toFloat()
                val titleBarBgColor = argbEvaluator.evaluate(percent, Color.parseColor("#001a4d83"), Color.parseColor("#ff1a4d83"))
                val titleTextColor = argbEvaluator.evaluate(percent, Color.parseColor("#00ffffff"), Color.parseColor("#ffffffff"))
                LogUtils.d("滑动比例-> $percent, 标题栏背景颜色"
                        + " -> $titleBarBgColor, 标题栏文字颜色 -> $titleTextColor")
                // ArgbEvaluator.evaluate returns Any, so its result is cast to Int.
                mTitleBar.setBackgroundColor(titleBarBgColor as Int)
                mTitleBar.setTitleColor(titleTextColor as Int)
            } else {
                // Beyond the threshold the bar takes the same solid colours as the empty and
                // failed states.
                mTitleBar.setBackgroundColor(ContextCompat.getColor(this@CustomerDetailActivity, R.color.A1))
                mTitleBar.setTitleColor(ContextCompat.getColor(this@CustomerDetailActivity, R.color.C7))
            }

        }
    }

    companion object {

        /**
         * @param fromActivity
         * @param qzkhId
         * @param type
         */
        fun start(fromActivity: Activity, qzkhId: String, requestCode: Int, type: String? = null, htId: String? = null, qyzt: String? = null) =
                fromActivity.startActivityForResult<CustomerDetailActivity>(requestCode,
                        "qzkhId" to qzkhId,
                        "type" to type,
                        "htId" to htId,
                        "requestCode" to requestCode,
                        "qyzt" to qyzt)

        /**
         * This variant sends no htId or qyzt. Code 7 opened this way therefore shows only the
         * right button.
         */
        fun start(fromFragment: android.app.Fragment, qzkhId: String, requestCode: Int, type: String? = null) =
                fromFragment.startActivityForResult<CustomerDetailActivity>(requestCode,
                        "qzkhId" to qzkhId,
                        "type" to type,
                        "requestCode" to requestCode)
    }

    /**
     * 切换合同时的监听
     * [ContractList] 新的
     */
    interface ContractChangedListener {
        fun onContractChanged(contract: ContractList)
    }

    /**
     * The function body runs only for request codes 8, 9 and 10.
     */
    private fun fromCustList(func: () -> Unit) {
        when (mRequestCode) {
            8, 9, 10 -> {
                func()
            }
        }
    }

    /**
     * 操作客户
     * @param url
     * @param qzkhIds
     * @param tips
     */
    private fun operateCustomers(url: String, qzkhIds: String, tips: String) {
        // On success the indicator turns off, the tip is shown, RESULT_OK is set and the screen
        // finishes. On error only the message is shown.
        setLoadingIndicator(true)
        // The single id is sent as the qzkhIds string.
        RetrofitClient.getInstance(this).postAsync(url, mapOf("qzkhIds" to qzkhIds), object : SubObserver<String>(url) {
            override fun onSuccess(t: String) {
                setLoadingIndicator(false)
                toastMessage(tips)
                setResult(Activity.RESULT_OK)
                this@CustomerDetailActivity.finish()
            }

            override fun onError(e: ApiException) {
                toastMessage(e.message)
                setLoadingIndicator(false)
            }
        })
    }

    /**
     * 申请签约或续约
     * @param url
     * @param qzkhId
     * @param tips
     */
    private fun applySign(url: String, qzkhId: String, tips: String, htId: String? = null) {
        // The confirm listener is bound only when the popup is first built, so it keeps the url,
        // qzkhId and htId of that first call.
        if (mPopSign == null) {
            mPopSign = CustomPopWindow.PopupWindowBuilder(this)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f)
                    .size(-1, -2)
                    .setView(R.layout.pop_sign)
                    .setAnimationStyle(R.style.anim_bottom_in_out)
                    .create()
            mPopSign?.popupWindow?.contentView?.apply {
                find<Button>(R.id.btn_cancel).setOnClickListener { mPopSign?.dissmiss() }
                find<Button>(R.id.btn_confirm).setOnClickListener {
                    mPopSign?.dissmiss()
                    // A null or empty mphone opens a dialog that leads to AddPhoneNumActivity with
                    // code 18. Otherwise the request is submitted.
                    if (this@CustomerDetailActivity.mCustomerDetail?.kh?.mphone == null || this@CustomerDetailActivity.mCustomerDetail?.kh?.mphone == "") {
                        AlertDialog.Builder(this@CustomerDetailActivity)
                                .setTitle("合同签约提交失败！请添加手机号")
                                .setPositiveButton("添加手机号") { _, _ ->
                                    this@CustomerDetailActivity.startActivityForResult<AddPhoneNumActivity>(18,
                                            "qzkhId" to (this@CustomerDetailActivity.mCustomerDetail?.kh?.qzkhId ?: qzkhId))
                                }
                                .setNegativeButton("取消") { _, _ -> }
                                .create()
                                .show()
                    } else {
                        this@CustomerDetailActivity.applySignForWeb(url, qzkhId, htId, tips)
                    }
                }
            }
        }
        //续约和签约用同一个弹窗，title 不一样
        mPopSign?.popupWindow?.contentView?.apply {
            // The title changes only when htId is present. Signing leaves the layout's own title.
            if (htId != null) {
                find<TextView>(R.id.tv_title).text = "续约合同"

            }
        }
        mPopSign?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }


    /**
     * 提交签约或续约申请
     * @param url
     * @param qzkhId
     * @param htId
     * @param tips
     */
    private fun applySignForWeb(url: String, qzkhId: String, htId: String?, tips: String) {
        setLoadingIndicator(true)
        // A null htId is posted as an empty string.
        RetrofitClient.getInstance(this).postAsync(url, mapOf("qzkhId" to qzkhId, "htId" to (htId ?: "")), object : SubObserver<String>(url) {
            override fun onSuccess(t: String) {
                this@CustomerDetailActivity.setLoadingIndicator(false)
                this@CustomerDetailActivity.toastMessage(tips)
                // The OK result tells the caller to refresh before this screen closes.
                setResult(Activity.RESULT_OK)
                this@CustomerDetailActivity.finish()
            }

            override fun onError(e: ApiException) {
                this@CustomerDetailActivity.setLoadingIndicator(false)
                this@CustomerDetailActivity.toastMessage(e.message)
            }
        })
    }
}
