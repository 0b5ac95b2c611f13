/*
 * Shows a list of CallValidBean rows that the presenter supplies, inside a LoadingLayout whose
 * status follows the view callbacks: loading, success, empty or error. The title bar and its
 * right-hand text mirror the shared globals gCompanyList and gDateList at their selected
 * positions, and tapping that text opens the filter drawer. Confirming the filter rewrites both
 * labels from those globals, closes the drawer, reloads through the presenter and sets an OK
 * result flagged isRefresh.
 */
package com.calbero.crmapp.sale.callvalid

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
import com.calbero.crmapp.databinding.ListItemCallValidBinding
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.FilterDrawer
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

class CallValidActivity :
    DefaultTitleBarActivity<CallValidContract.View, CallValidContract.Presenter>(),
    CallValidContract.View {
    private lateinit var mAdapter: BindingAdapter<CallValidBean, ListItemCallValidBinding>

    override var mPresenter: CallValidContract.Presenter = CallValidPresenter()

    override fun getContentViewResId(): Int {
        return R.layout.activity_call_valid
    }

    private lateinit var mTvTitleBarRight: TextView
    override fun setTitleBar(titleBar: TitleBar) {
        mTvTitleBarRight = FilterDrawer.getTitleBarAction(this)

        mTitleBar = titleBar
        // With no companies loaded, the title falls back to a fixed label; otherwise it shows the
        // name at gSelectedCompanyPos.
        titleBar.title =
            if (gCompanyList.isEmpty())
                "直营合计"
            else
                gCompanyList[gSelectedCompanyPos].gsName
        // The date label follows the same fallback rule, keyed on gDateList and gSelectedDatePos.
        mTvTitleBarRight.text =
            if (gDateList.isEmpty())
                "本月"
            else
                gDateList[gSelectedDatePos].gsName
        titleBar.addAction(object : TitleBar.CustomAction(mTvTitleBarRight) {
            override fun performAction(view: View) {
                mDlFilter.openDrawer(Gravity.END)
            }
        })
    }

    override fun initView() {
        val rvCallValid = findViewById<RecyclerView>(R.id.lv_call_valid)
        mLayoutLoading = findViewById(R.id.layout_loading)

        setAdapter(rvCallValid)
        initDrawerLayout()

        // A reload from the loading layout calls getCallValid directly rather than initData.
        mLayoutLoading.setOnReloadListener { mPresenter.getCallValid() }
    }

    override fun initData() {
        mPresenter.initData()
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    override fun onCallValidSuccess(list: List<CallValidBean>) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        mAdapter.setMItems(list)
    }

    override fun onCallValidEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onCallValidFailed(e: ApiException) {
        mLayoutLoading.setStatus(LoadingLayout.Error)
        ToastUtils.showToast(this, e.message)
    }

    override fun onResume() {
        super.onResume()
        // Enable drawer swipe.
        mDlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Assigned in initView, and every status callback below writes to it, so none of them may run
     * before initView.
     */
    lateinit var mLayoutLoading: LoadingLayout
    /**
     * Set in setTitleBar and read only by the filter callback to rewrite the title.
     */
    lateinit var mTitleBar: TitleBar
    private fun initDrawerLayout() {
        val callback: FilterDrawer.onFilterConfirmCallback =
            object : FilterDrawer.onFilterConfirmCallback {
                override fun onFilterConfirm() {
                    // Unlike setTitleBar, this has no empty-list fallback, so both globals must
                    // hold entries at the selected positions here.
                    mTitleBar.title = gCompanyList[gSelectedCompanyPos].gsName
                    mTvTitleBarRight.text = gDateList[gSelectedDatePos].gsName
                    mDlFilter.closeDrawer(Gravity.END)
                    // Reruns the presenter's initData after the selection globals have changed.
                    initData()

                    // Tell the caller that it needs to refresh.
                    val intent = Intent()
                    intent.putExtra("isRefresh", true)
                    // The result reaches the caller only when this activity finishes; confirming
                    // again overwrites it.
                    setResult(Activity.RESULT_OK, intent)
                }
            }
        FilterDrawer(mDlFilter, callback)
    }

    private fun setAdapter(rvCallValid: RecyclerView) {
        // The adapter starts empty and its bind hook adds nothing, so row content comes only from
        // the items passed in onCallValidSuccess.
        mAdapter = object : BindingAdapter<CallValidBean, ListItemCallValidBinding>(emptyList()) {
            override fun onViewHolderBindOk(
                binding: ListItemCallValidBinding,
                position: Int
            ) {
            }
        }

        rvCallValid.layoutManager = LinearLayoutManager(this)
        rvCallValid.adapter = mAdapter
    }
}
