/*
 * Searches contracts by customer name and shows the results in a paged list. An IME search action
 * writes the keyword into one shared query bean and asks the presenter to refresh, while pulling
 * up for more asks the presenter to load the next page. The presenter answers through the View
 * callbacks, which switch the loading layout, fill or refill the list adapter, and show a result
 * count. Every success or failure ends by stopping the refresh view and setting whether loading
 * more is still allowed.
 */
package com.calbero.crmapp.workspace.contract

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.setStatusBarColor
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerSearchBinding
import com.calbero.crmapp.databinding.ListItemContractListBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

/**
 * Activity: 合同搜索
 */
class ContractSearchActivity : BaseMvpActivity<ContractListContract.View, ContractListContract.Presenter>()
        , ContractListContract.View {
    /**
     * Assigned in configXRefreshView, so any callback that reaches onViewHasNextPageOrNot before
     * setup finishes would throw.
     */
    lateinit var mXRefreshView: XRefreshView

    lateinit var mLayoutLoading: LoadingLayout

    private lateinit var mDataBinding: ActivityCustomerSearchBinding

    //是否有下一页
    private var mHasNextPage: Boolean = false

    /**
     * Stays null until the first successful result, then the same adapter is reused for every
     * later result.
     */
    private var mAdapter: BindingAdapter<ContractListBean, ListItemContractListBinding>? = null

    override var mPresenter: ContractListContract.Presenter = ContractListPresenter()

    /**
     * The same instance is reused for every search, and only khMc is changed here, so any other
     * fields keep their values between searches.
     */
    private val mParam = ContractQueryBean()

    override fun getContentViewResId(): Int = R.layout.activity_customer_search

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))

        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mLayoutLoading = mDataBinding.layoutLoading
        // Shows the empty state until the first search returns results.
        mLayoutLoading.setStatus(LoadingLayout.Empty)

        mDataBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
        setListener()

        // Runs last, after the content view is set, because it looks up the refresh view inside
        // that layout.
        configXRefreshView()
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener(), false)
    }
    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            /**
             * Pull-down refresh does nothing, so only the search action starts a fresh query.
             */
            override fun onRefresh(isPullDown: Boolean) {
            }

            override fun onLoadMore(isSilence: Boolean) {
                // No query is passed here, unlike refrshData.
                mPresenter.loadMore()
            }
        }
    }
    private fun setListener() {
        mDataBinding.etSearch.hint = "请输入客户名称"
        mDataBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank text starts no search and keeps the keyboard open, but the action is
                    // still consumed below.
                    if (v.text.toString().isNotEmpty()) {
                        search(v.text.toString())
                        v.clearFocus()
                        WidgetUtil.hideInputPad(this@ContractSearchActivity)
                    }
                    return true
                } else {
                    return false
                }
            }
        })
        mDataBinding.tvCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View) {
               onBackPressed()
            }
        })
    }

    /**
     * 搜索合同
     */
    private fun search(keyword: String) {
        mParam.khMc = keyword
        if (NetworkUtil.isNetAvailable(this)) {
            // Skipped when offline, so the old results stay on screen and only a toast is shown.
            mPresenter.refrshData(mParam, true)
        } else {
            toastMessage("网络异常，稍后重试")
        }
    }

    override fun onContractSuccess(list: List<ContractListBean>, isComplete: Boolean) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        if (mAdapter != null) {
            // Replaces the whole item list instead of appending to it, so the presenter must pass
            // the full list each time.
            mAdapter!!.mItems = list
            mAdapter!!.notifyDataSetChanged()
        } else {
            mAdapter = object : BindingAdapter<ContractListBean, ListItemContractListBinding>(list) {
                override fun onViewHolderBindOk(binding: ListItemContractListBinding, position: Int) {
                    // A qylx of "0" maps to the xin badge and "1" to xu; every other value,
                    // including null, maps to bu.
                    binding.tvStatus.setBackgroundResource(
                            when (mItems[position].qylx) {
                                "0" -> R.drawable.xin
                                "1" -> R.drawable.xu
                                else -> R.drawable.bu
                            }
                    )
                    binding.root.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(it: View) {
                            // Opens the detail screen with the id and status of the row bound at
                            // this position.
                            startActivity<ContractDetailActivity>("id" to mItems[position].id
                                    ,"status" to mItems[position].status)
                        }
                    })
                }
            }
            mDataBinding.rvCustomer.adapter = mAdapter
        }
        // For example, isComplete = true gives hasNextPage = false, which turns off loading more.
        onViewHasNextPageOrNot(!isComplete)
    }

    /**
     * 设置是否还有下一页,如果没有下一页，则禁止上拉加载更多操作
     * 每次调用时，都代表一次加载完成，所以需要停止刷新。
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        // The first argument is true when no page remains.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    override fun onContractEmpty() {
        // Leaves the refresh view and the count text as they are.
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onContractFaield(e: ApiException) {
        showMessage(e.message)
        // Passing true keeps loading more turned on after an error, so the user can pull up again
        // to retry.
        onViewHasNextPageOrNot(true)
    }

    override fun setDataCount(count: Int) {
        // Once made visible, the count is not hidden again by any later callback.
        mDataBinding.tvSearchCount.visibility = View.VISIBLE
        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), count)
    }
}
