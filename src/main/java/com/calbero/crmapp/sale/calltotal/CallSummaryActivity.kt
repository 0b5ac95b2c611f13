/*
 * Shows a call summary list that a presenter fills in. The title and the right title-bar text come
 * from the global company and date selections. getCallSummary is requested on start, on reload and
 * after a filter is confirmed. The presenter then answers through one of the view callbacks, each
 * of which switches the LoadingLayout state. Confirming the filter drawer also sets RESULT_OK with
 * "isRefresh", so the calling screen receives that result when this one finishes.
 */
package com.calbero.crmapp.sale.calltotal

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
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemCallSummaryBinding
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.FilterDrawer
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.sale.salestotal.CallSummaryContract
import com.calbero.crmapp.sale.salestotal.CallSummaryPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

class CallSummaryActivity :
    DefaultTitleBarActivity<CallSummaryContract.View, CallSummaryContract.Presenter>(), CallSummaryContract.View {

    lateinit var mTitleBar: TitleBar
    lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mTvTitleBarRight: TextView
    private lateinit var mAdapter: BindingAdapter<CallSummaryBean, ListItemCallSummaryBinding>
    private var mFilterDrawer: FilterDrawer? = null

    /**
     * The presenter is created when the activity is constructed and is given to the base class
     * through the override.
     */
    override var mPresenter: CallSummaryContract.Presenter = CallSummaryPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_call_summary

    /**
     * With an empty gCompanyList the title is "直营合计", otherwise it is the gsName at
     * gSelectedCompanyPos. The right text falls back to "本月" in the same way.
     */
    override fun setTitleBar(titleBar: TitleBar) {

        mTvTitleBarRight = FilterDrawer.getTitleBarAction(this)

        mTitleBar = titleBar
        titleBar.setTitle(
            if (gCompanyList.isEmpty()) {
                "直营合计"
            } else {
                gCompanyList[gSelectedCompanyPos].gsName
            }
        )
        mTvTitleBarRight.text = if (gDateList.isEmpty()) {
            "本月"
        } else {
            gDateList[gSelectedDatePos].gsName
        }
        // Tapping the right text opens the filter drawer from the END edge.
        titleBar.addAction(object : TitleBar.CustomAction(mTvTitleBarRight) {
            override fun performAction(view: View) {
                mDlFilter.openDrawer(Gravity.END)
            }
        })
    }

    /**
     * mLayoutLoading is assigned here, and showLoading and the result callbacks all depend on it.
     */
    override fun initView() {
        val rvCall = findViewById<RecyclerView>(R.id.rv_call_summary)
        mLayoutLoading = findViewById(R.id.layout_loading)
        setAdapter(rvCall)
        initDrawerLayout()
        // The reload button of the error state simply repeats the request.
        mLayoutLoading.setOnReloadListener {
            mPresenter.getCallSummary()
        }
    }

    override fun initData() {
        mPresenter.getCallSummary()
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    override fun onCallSummarySuccess(list: List<CallSummaryBean>) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        // setMItems replaces the list with the latest result rather than appending to it.
        mAdapter.setMItems(list)
    }

    override fun onCallSummaryEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onCallSummaryFailed(e: ApiException) {
        mLayoutLoading.setStatus(LoadingLayout.Error)
    }

    override fun onResume() {
        super.onResume()
        // The drawer is unlocked on each resume, so it can be swiped open as well as opened from
        // the title bar.
        mDlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun initDrawerLayout() {

        mFilterDrawer = FilterDrawer(
            mDlFilter,
            object : FilterDrawer.onFilterConfirmCallback {
                // gCompanyList and gDateList are indexed without the empty checks used in
                // setTitleBar, so both must hold the selected positions when the filter is
                // confirmed.
                override fun onFilterConfirm() {
                    //筛选确认按钮回调，刷新数据，
                    mTitleBar.setTitle(gCompanyList[gSelectedCompanyPos].gsName)
                    mTvTitleBarRight.text = gDateList[gSelectedDatePos].gsName
                    // This fetches again with the updated global selection.
                    initData()

                    val intent = Intent()
                    intent.putExtra("isRefresh", true)
                    // The result is set on every confirmation, and the caller only sees it after
                    // this activity finishes.
                    this@CallSummaryActivity.setResult(Activity.RESULT_OK, intent)
                }
            })
    }

    private fun setAdapter(rvCall: RecyclerView) {

        // The adapter starts with an empty list and adds no work per row beyond what
        // BindingAdapter does itself.
        mAdapter = object :
            BindingAdapter<CallSummaryBean, ListItemCallSummaryBinding>(emptyList()) {
            override fun onViewHolderBindOk(
                binding: ListItemCallSummaryBinding,
                position: Int
            ) {
            }
        }
        rvCall.layoutManager = LinearLayoutManager(this)
        rvCall.adapter = mAdapter
    }
}
