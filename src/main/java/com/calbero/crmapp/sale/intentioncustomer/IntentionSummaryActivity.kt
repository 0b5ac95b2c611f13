/*
 * Screen that lists intention summary rows and lets the user change the company and date filters
 * from a side drawer. initView wires the RecyclerView, the LoadingLayout and the drawer, and
 * initData asks the presenter for data. The presenter answers through the success, empty or failed
 * callbacks, each of which switches the LoadingLayout status. The title bar labels are read from
 * the shared globals gCompanyList and gDateList at the selected positions. Confirming the filter
 * refreshes those labels, reloads, and marks the result so the calling screen can refresh.
 */
package com.calbero.crmapp.sale.intentioncustomer

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemIntentionSummaryBinding
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.FilterDrawer
import com.calbero.crmapp.sale.salestotal.IntentionSummaryContract
import com.calbero.crmapp.sale.salestotal.IntentionSummaryPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

class IntentionSummaryActivity : DefaultTitleBarActivity<IntentionSummaryContract.View, IntentionSummaryContract.Presenter>(), IntentionSummaryContract.View {

    override var mPresenter: IntentionSummaryContract.Presenter = IntentionSummaryPresenter()

    override fun getContentViewResId(): Int {
        return R.layout.activity_intention_customer
    }

    /**
     * Built in setTitleBar and later re-labelled by the filter callback, so setTitleBar must run
     * before the drawer confirm fires.
     */
    private lateinit var mTvTitleBarRight: TextView

    override fun setTitleBar(titleBar: TitleBar) {
        mTvTitleBarRight = FilterDrawer.getTitleBarAction(this)
        mTitleBar = titleBar
        // Falls back to fixed labels while the global lists are still empty. Otherwise it indexes
        // them by the global selected positions.
        titleBar.title = if (gCompanyList.isEmpty()) "直营合计" else gCompanyList[gSelectedCompanyPos].gsName
        mTvTitleBarRight.text = if (gDateList.isEmpty()) "本月" else gDateList[gSelectedDatePos].gsName
        titleBar.addAction(object : TitleBar.CustomAction(mTvTitleBarRight) {

            override fun performAction(view: View) {
                mDlFilter.openDrawer(Gravity.END)
            }
        })
    }

    lateinit var mTitleBar: TitleBar

    private lateinit var mAdapter: BindingAdapter<IntentionSummaryBean, ListItemIntentionSummaryBinding>

    override fun initView() {
        val rvIntention = findViewById(R.id.rv_intention_customer) as RecyclerView
        mLayoutLoading = findViewById(R.id.layout_loading) as LoadingLayout
        setAdapter(rvIntention)
        initDrawerLayout()
        // Retrying from the error or empty state repeats the same request that initData makes.
        mLayoutLoading.setOnReloadListener { mPresenter.getIntentionSummary() }
    }


    override fun initData() {
        mPresenter.getIntentionSummary()
    }

    lateinit var mLayoutLoading: LoadingLayout

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the drawer to unlocked, so it can be swiped open again.
        mDlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onIntentionSummarySuccess(list: List<IntentionSummaryBean>) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        // Replaces the adapter's items wholesale with the new list rather than appending to it.
        mAdapter.mItems = list
    }

    override fun onIntentionSummaryEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onIntentionSummaryFailed(e: ApiException) {
        mLayoutLoading.setStatus(LoadingLayout.Error)
        ToastUtils.showToast(this, e.message)
    }


    private fun initDrawerLayout() {
        FilterDrawer(mDlFilter, object : FilterDrawer.onFilterConfirmCallback {

            // Both labels are rebuilt from the current global selections before the reload, so the
            // title matches the data being requested.
            override fun onFilterConfirm() {
                mTitleBar.title = gCompanyList[gSelectedCompanyPos].gsName
                mTvTitleBarRight.text = gDateList[gSelectedDatePos].gsName
                initData()
                val intent = Intent()
                intent.putExtra("isRefresh", true)
                // setResult only stores the result. The caller receives OK with isRefresh=true
                // once this activity finishes, so several confirms still yield one result.
                setResult(Activity.RESULT_OK, intent)
            }
        })
    }

    private fun setAdapter(rvIntention: RecyclerView) {
        // Starts with an empty list and shows nothing until onIntentionSummarySuccess replaces
        // mItems.
        mAdapter = object : BindingAdapter<IntentionSummaryBean, ListItemIntentionSummaryBinding>(emptyList()) {

            override fun onViewHolderBindOk(binding: ListItemIntentionSummaryBinding, position: Int) {
                binding.root.setOnClickListener {
                    // mItems is read when the click happens, and its gsId is passed to the detail
                    // screen under the "gsId" extra.
                    startActivity<IntentionDetailActivity>("gsId" to mItems[position].gsId)
                }
            }

        }
        rvIntention.layoutManager = LinearLayoutManager(this)
        rvIntention.adapter = mAdapter
    }
}
