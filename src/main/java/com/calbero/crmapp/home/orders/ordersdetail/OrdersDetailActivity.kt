/*
 * Shows one order's details. It reads the order id from the launching intent, asks the presenter
 * for that order, and switches the loading layout among loading, success, empty and error states
 * as the view callbacks arrive. On success the order is bound to the layout, taps on the customer
 * and contract fields open those detail screens, and one of three view stubs is inflated according
 * to the order's hzxz value. While the scroll view moves through its first 50 dp, the title bar's
 * colour blends between two colours.
 */
package com.calbero.crmapp.home.orders.ordersdetail

import android.animation.ArgbEvaluator
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.view.View
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityOrdersDetailBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class OrdersDetailActivity : BaseMvpActivity<OrdersDetailContract.View, OrdersDetailContract.Presenter>(),
        OrdersDetailContract.View {

    /**
     * The binding and mTitleBar are lateinit and are assigned first in onCreateAndAttachViewOk,
     * because the callbacks and the scroll listener read them and would fail before that.
     */
    private lateinit var mDataBinding: ActivityOrdersDetailBinding
    /**
     * Stays null until checkBundleArgs reads the "htxxId" extra, and initData sends no request
     * while it is null.
     */
    private var mOrdersId: String? = null
    private lateinit var mTitleBar: TitleBar
    override var mPresenter: OrdersDetailContract.Presenter =
            OrdersDetailPresenter()

    override fun getContentViewResId(): Int {
        return R.layout.activity_orders_detail
    }

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        mDataBinding = DataBindingUtil.setContentView(this, getContentViewResId())
        mTitleBar = mDataBinding.titleBar
        setTitleBar(mTitleBar)
        setScrollChangeListener()
        initView()
        initData()
    }

    /**
     * Reads the extra from the activity intent, not from the bundle parameter, and returns false
     * when the extra is absent.
     */
    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        mOrdersId = intent.getStringExtra("htxxId")
        return mOrdersId != null
    }

    fun setTitleBar(titleBar: TitleBar) {
        initToDefaultMode(titleBar)
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.A1))
        titleBar.setDividerHeight(0)
        titleBar.setTitle("订单")
    }

    override fun showLoading() {
        mDataBinding.layoutLoading.status = LoadingLayout.Loading
    }

    override fun onOrdersDetailSuccess(orders: OrdersDetailBean) {
        // Sets the bar to the same colour the scroll listener gives at scrollY 0.
        mTitleBar.setBackgroundColor(Color.parseColor("#001a4d83"))
        mDataBinding.layoutLoading.status = LoadingLayout.Success
        mDataBinding.data = orders
        // Views with other ids do nothing, and the listener captures this order, so the ids it
        // passes on come from the latest successful load.
        mDataBinding.onClick = View.OnClickListener {
            when(it.id) {
                R.id.tv_customer -> {
                    startActivity<CustomerDetailActivity>("qzkhId" to orders.custId)
                }
                R.id.tv_contract_no -> {
                    startActivity<ContractDetailActivity>("id" to orders.contractId)
                }
            }
        }
        // 要显示的视图
        if(orders.hzxz == "0") {
            // The isInflated checks stop a repeated success, for example after a reload, from
            // inflating the same stub twice, and any hzxz value other than "0" or "4" uses the
            // third stub.
            if(!mDataBinding.vsJoiningTrader.isInflated) {
                mDataBinding.vsJoiningTrader.viewStub?.inflate()
            }
        }else if(orders.hzxz == "4") {
            if(!mDataBinding.vsJointlyOwned.isInflated) {
                mDataBinding.vsJointlyOwned.viewStub?.inflate()
            }
        }else{
            if(!mDataBinding.vsDirectly.isInflated) {
                mDataBinding.vsDirectly.viewStub?.inflate()
            }
        }

    }

    override fun onOrdersDetailEmpty() {
        mDataBinding.layoutLoading.status = LoadingLayout.Empty
    }

    override fun onOrdersDetailFailed(e: ApiException) {
        // Sets the bar back to the solid A1 colour that setTitleBar uses.
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.A1))
        mDataBinding.layoutLoading.status = LoadingLayout.Error
        toastMessage(getString(R.string.tip_net_exception))
    }

    private fun initView() {
        // The loading layout's reload action runs the same request again with the stored id.
        mDataBinding.layoutLoading.setOnReloadListener { initData() }
        setListener()
    }

    private fun initData() {
        mOrdersId?.let { mPresenter.getOrdersDetail(it) }
    }

    private fun setListener() {

    }

    private fun setScrollChangeListener() {
        val argbEvaluator = ArgbEvaluator()
        mDataBinding.nsvOrders.setOnScrollChangeListener { v: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            val consultHeight = dip(50)
            if(scrollY < consultHeight) {
                // 标题栏背景随滚动由透明渐变为不透明
                val scrollPercent = scrollY.toFloat() / consultHeight
                val titleBarBgColor = argbEvaluator.evaluate(scrollPercent, Color.parseColor("#001a4d83"), Color.parseColor("#ff1a4d83"))
                mTitleBar.setBackgroundColor(titleBarBgColor as Int)
            }else{
                // Beyond the threshold the bar keeps the solid A1 colour.
                mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.A1))
            }
        }
    }
}
