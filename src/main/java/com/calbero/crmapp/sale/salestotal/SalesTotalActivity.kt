/*
 * Shows a filterable, refreshable list of sales totals, with loading done by a presenter that
 * reports back through the onSalesSummary callbacks. initView wires the recycler adapter, the
 * filter drawer and pull-to-refresh, and initData then starts the first load with a loading state.
 * The current filter lives in the shared globals gCompanyList, gDateList and their selected
 * positions, which the title bar and FilterDrawer both read. Confirming the filter updates the
 * title bar, reloads the list and flags a result for the calling screen.
 */
package com.calbero.crmapp.sale.salestotal

import android.content.Intent
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemSalesTotalBinding
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.FilterDrawer
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.sale.salesdetail.SalesDetailActivity
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

class SalesTotalActivity : DefaultTitleBarActivity<SalesTotalContract.View, SalesTotalContract.Presenter>(),
    SalesTotalContract.View {
    
    lateinit var mTitleBar: TitleBar
    private lateinit var mTvTitleBarRight: TextView
    lateinit var mXRefreshView: XRefreshView
    lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mAdapter: BindingAdapter<SalesTotalBean, ListItemSalesTotalBinding>

    override var mPresenter: SalesTotalContract.Presenter = SalesTotalPresenter()

    override fun getContentViewResId(): Int {
        return R.layout.activity_sales_total
    }

    override fun setTitleBar(titleBar: TitleBar) {
        mTvTitleBarRight = FilterDrawer.getTitleBarAction(this)
        mTitleBar = titleBar
        // With no company list loaded, the title falls back to a fixed label; otherwise
        // gSelectedCompanyPos indexes the shared list and must be within range.
        titleBar.setTitle(if (gCompanyList.isEmpty()) "直营合计" else gCompanyList[gSelectedCompanyPos].gsName)
        mTvTitleBarRight.text = if (gDateList.isEmpty()) "本月" else gDateList[gSelectedDatePos].gsName
        // The date text on the right doubles as the button that opens the filter drawer from the
        // end edge.
        titleBar.addAction(object : TitleBar.CustomAction(mTvTitleBarRight) {
            override fun performAction(view: View) {
                mDlFilter.openDrawer(GravityCompat.END)
            }

        })
    }

    override fun initView() {
        val rvSalesTotal = findViewById<RecyclerView>(R.id.rv_sales_total)
        mLayoutLoading = findViewById(R.id.layout_loading)

        setAdapter(rvSalesTotal)

        initDrawerLayout()

        configXRefreshView()

        // The retry button on the error or empty view calls getSalesSummary directly, not
        // initData.
        mLayoutLoading.setOnReloadListener { mPresenter.getSalesSummary() }
    }

    override fun initData() {
        refreshData(true)
    }

    /**
     * Passing true asks the presenter to show the full loading state, as on the first load.
     */
    private fun refreshData(isNeedLoading: Boolean) {
        mPresenter.initData(isNeedLoading)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun onSalesSummarySuccess(list: List<SalesTotalBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        // The presenter's isComplete flag is forwarded, so load-more is switched off once the
        // presenter reports there is nothing more to fetch.
        mXRefreshView.setLoadComplete(isComplete, false)

        mLayoutLoading.status = LoadingLayout.Success

        // Each success replaces the adapter's whole item list rather than appending to it.
        mAdapter.mItems = list
    }

    override fun onSalesSummaryEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onSalesSummaryFailed(e: ApiException) {
        mLayoutLoading.status = LoadingLayout.Error

        ToastUtils.showToast(this, e.message)
    }

    /**
     * 恢复时解锁侧拉筛选
     */
    override fun onResume() {
        super.onResume()
        // The drawer is unlocked again each time the screen resumes.
        mDlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener)
    }

    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down gives isPullDown true, so refreshData(false) runs and the refresh
                // view's own indicator stands in for the loading layout.
                refreshData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore()
            }
        }

    private fun initDrawerLayout() {
        val callback = object : FilterDrawer.onFilterConfirmCallback {
            override fun onFilterConfirm() {
                // These read the selections that FilterDrawer wrote to the shared positions before
                // calling back.
                mTitleBar.setTitle(gCompanyList[gSelectedCompanyPos].gsName)
                mTvTitleBarRight.text = gDateList[gSelectedDatePos].gsName

                // Reloads with the loading state, as on first entry.
                initData()
                //点击确认后通知上一页面刷新
                val intent = Intent()
                intent.putExtra("isRefresh", true)
                // RESULT_OK with isRefresh set to true tells the caller that the filter changed.
                setResult(RESULT_OK, intent)
            }
        }
        FilterDrawer(mDlFilter, callback)
    }

    private fun setAdapter(rvSalesTotal: RecyclerView) {
        mAdapter = object : BindingAdapter<SalesTotalBean, ListItemSalesTotalBinding>(listOf()) {
            override fun onViewHolderBindOk(binding: ListItemSalesTotalBinding, position: Int) {
                // The cast relies on mPresenter being the SalesTotalPresenter assigned above. The
                // flag picks which of the two row layouts is visible for every row.
                if ((mPresenter as SalesTotalPresenter).mIsJoiningTrader) {
                    binding.clCompany.visibility = View.GONE
                    binding.clJoiningTrader.visibility = View.VISIBLE
                } else {
                    binding.clCompany.visibility = View.VISIBLE
                    binding.clJoiningTrader.visibility = View.GONE

                    //以下角色不显示利润额
                    val roles = gRoleCode
                    // If gRoleCode is null, each check gives null, which is not true, so the
                    // profit fields stay visible.
                    if (roles?.contains("PORTAL_XSZG_GWS") == true
                        || roles?.contains("PORTAL_XSJL_GWS") == true
                        || roles?.contains("PORTAL_XSGW_GWS") == true
                    ) {
                        binding.profitAmount.visibility = View.GONE
                        binding.tvProfitAmount.visibility = View.GONE
                    }
                }

                // The click handler uses the companyId of the item at the bound position as the
                // detail screen's gsId.
                binding.cardView.setOnClickListener {
                    //直接从data中拿gsId
                    startActivity<SalesDetailActivity>("gsId" to mItems[position].companyId)
                }
            }
        }
        // The list uses a LinearLayoutManager, giving a single vertical column.
        rvSalesTotal.layoutManager = LinearLayoutManager(this)
        rvSalesTotal.adapter = mAdapter
    }
}
