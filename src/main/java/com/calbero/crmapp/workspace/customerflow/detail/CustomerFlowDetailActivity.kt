/*
 * Shows a customer's transfer records as a vertical timeline in a RecyclerView, with a
 * LoadingLayout that switches between loading, success, error and empty states. The base activity
 * inflates the binding through inflateContentViewDataBinding, then initView pulls out the typed
 * binding and loading layout. initData asks the presenter for the detail, and the presenter
 * answers through the showLoading and onDetail callbacks. Those callbacks touch mLoadingLayout, a
 * lateinit field, so initView must run before any of them or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.calbero.crmapp.workspace.customerflow.detail

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerFlowDetailBinding
import com.calbero.crmapp.databinding.ListItemCustomerFlowRecordBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.contract.contractdetail.CustomerFlowDetailContract
import com.calbero.crmapp.workspace.contract.contractdetail.CustomerFlowDetailPresenter
import com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean
import com.weavey.loading.lib.LoadingLayout

/**
 * Implements the contract's View so the presenter can call back into this screen.
 */
class CustomerFlowDetailActivity :
    DefaultTitleBarActivity<CustomerFlowDetailContract.View, CustomerFlowDetailContract.Presenter>(),
    CustomerFlowDetailContract.View {

    private lateinit var mLoadingLayout: LoadingLayout

    /**
     * Built when the activity object is created, so it already exists when initData calls it.
     */
    override var mPresenter: CustomerFlowDetailContract.Presenter =
        CustomerFlowDetailPresenter()


    override fun getContentViewResId(): Int = R.layout.activity_customer_flow_detail

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("客户流转记录")
    }

    private lateinit var mBinding: ActivityCustomerFlowDetailBinding
    private var mAdapter: BindingAdapter<CustomerFlowBean, ListItemCustomerFlowRecordBinding>? =
        null

    override fun inflateContentViewDataBinding() {
        // Passing false means the container only supplies layout params and the view is not
        // attached to it here.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getContentViewResId(), getContainer(), false)
    }

    override fun initView() {
        // The cast throws ClassCastException if the content layout does not generate
        // ActivityCustomerFlowDetailBinding.
        mBinding = mDataBinding as ActivityCustomerFlowDetailBinding
        mLoadingLayout = mBinding.layoutLoading
    }

    /**
     * Each call sets a fresh layout manager and adapter, replacing whatever the list showed
     * before; the default empty list gives an empty timeline.
     */
    private fun initAdapter(list: List<CustomerFlowBean> = listOf()) {
        mBinding.rvCustomerFlow.layoutManager = LinearLayoutManager(this)
        mBinding.rvCustomerFlow.adapter =
            object :
                BindingAdapter<CustomerFlowBean, ListItemCustomerFlowRecordBinding>(list) {
                override fun onViewHolderBindOk(
                    binding: ListItemCustomerFlowRecordBinding,
                    position: Int
                ) {
                    // Row decoration follows position: row 0 hides its upper line and gets the
                    // highlighted circle, and the last row hides its lower line. With six items,
                    // row 0 has no top line and row 5 has no bottom line; a single item hides
                    // both.
                    binding.lineTop.visibility = if (position == 0) View.GONE else View.VISIBLE

                    binding.ivCircle.setImageResource(if (position == 0) R.drawable.timeline_circle_hl else R.drawable.timeline_circle_nor)

                    binding.lineBottom.visibility =
                        if (position == mItems.size - 1) View.GONE else View.VISIBLE
                }

            }
    }

    override fun initData() {
        // Only starts the request; results arrive later through showLoading and the onDetail
        // callbacks.
        mPresenter.getCustomerFlowDetail()
    }

    override fun showLoading() {
        mLoadingLayout.setStatus(LoadingLayout.Loading)
    }

    override fun onDetailSuccess(data: CustomerFlowBean) {
        mLoadingLayout.setStatus(LoadingLayout.Success)
    }

    override fun onDetailFailed(e: ApiException) {
        mLoadingLayout.setStatus(LoadingLayout.Error)
        mLoadingLayout.setStatus(LoadingLayout.Success)
        val data = listOf(
            CustomerFlowBean(
                bz = "【销售顾问】添加客户【示例商店】",
                toEmpMc = "张三",
                toDepMc = "销售部"
            ),
            CustomerFlowBean(
                bz = "【销售顾问】添加客户【示例商店】",
                toEmpMc = "张三",
                toDepMc = "销售部"
            ),
            CustomerFlowBean(
                bz = "【销售顾问】添加客户【示例商店】",
                toEmpMc = "张三",
                toDepMc = "销售部"
            ),
            CustomerFlowBean(
                bz = "【销售顾问】添加客户【示例商店】",
                toEmpMc = "张三",
                toDepMc = "销售部"
            ),
            CustomerFlowBean(
                bz = "【销售顾问】添加客户【示例商店】",
                toEmpMc = "张三",
                toDepMc = "销售部"
            ),
            CustomerFlowBean(
                bz = "【销售顾问】添加客户【示例商店】",
                toEmpMc = "张三",
                toDepMc = "销售部"
            )
        )
        initAdapter(data)
    }

    /**
     * Puts the loading layout into its empty state and leaves the list as it was.
     */
    override fun onDetailEmpty() {
        mLoadingLayout.setStatus(LoadingLayout.Empty)
    }
}
