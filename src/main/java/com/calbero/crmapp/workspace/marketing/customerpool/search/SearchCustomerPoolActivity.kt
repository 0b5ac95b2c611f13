/*
 * Searches one of four customer pools by keyword and lists the matches, choosing the pool from the
 * integer "type" extra and finishing at once if that extra is missing or unknown. A search from
 * the keyboard or the reload action checks the network, then calls the presenter's refresh with
 * the keyword and stored type. The presenter answers through one of four success callbacks, or
 * through the failure callback. Each success callback shows the total, fills a lazily created
 * adapter, and records whether another page exists. That flag gates later load-more requests from
 * the pull-up view.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.search

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.view.View
import android.view.inputmethod.EditorInfo

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.setStatusBarColor
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerSearchBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerCommunalBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerDistributionBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerMineBinding
import com.calbero.crmapp.databinding.RecyclerItemCustomerTeamBinding
import com.calbero.crmapp.filter.enums.SignContractStatus
import com.calbero.crmapp.filter.enums.VisitState
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.mine.MineCustomerBean
import com.calbero.crmapp.workspace.marketing.customerpool.team.TeamCustomerBean
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.dip

class SearchCustomerPoolActivity : BaseMvpActivity<SearchCustomerPoolContract.View, SearchCustomerPoolContract.Presenter>(), SearchCustomerPoolContract.View {

    private lateinit var mDataBinding: ActivityCustomerSearchBinding

    /**
     * Created eagerly with the activity; the base activity's attach step, not shown here, is what
     * calls onCreateAndAttachViewOk.
     */
    override var mPresenter: SearchCustomerPoolContract.Presenter = SearchCustomerPoolPresenter()

    private lateinit var mXRefreshView: XRefreshView

    /**
     * Each of the four adapter fields stays null until the first successful result for that pool
     * kind arrives, which decides whether the callback builds and attaches an adapter or swaps its
     * items.
     */
    private var mMineAdapter: BindingAdapter<MineCustomerBean, RecyclerItemCustomerMineBinding>? = null

    private var mDistributionAdapter: BindingAdapter<DistributionCustomerBean, RecyclerItemCustomerDistributionBinding>? = null

    private var mCommunalAdapter: BindingAdapter<CommonCustomerBean, RecyclerItemCustomerCommunalBinding>? = null

    private var mTeamAdapter: BindingAdapter<TeamCustomerBean, RecyclerItemCustomerTeamBinding>? = null

    /**
     * Stays at -1 until onCreateAndAttachViewOk accepts a known type, and is passed unchanged to
     * every refresh call.
     */
    private var mType = -1

    /**
     * Starts false, so a pull-up before any result only stops the load-more animation.
     */
    private var mHasNextPage = false

    override fun getContentViewResId(): Int {
        return R.layout.activity_customer_search
    }

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))
        mDataBinding = DataBindingUtil.setContentView(this, getContentViewResId())

        // Before any search, the count label is hidden and the loading layout shows its empty
        // state.
        mDataBinding.tvSearchCount.visibility = View.GONE
        mDataBinding.layoutLoading.status = LoadingLayout.Empty

        // With the default of -1, a missing extra fails the check below, so the activity finishes
        // without wiring any listener.
        val type = intent.getIntExtra("type", -1)
        if (arrayListOf(SEARCH_FOR_COMMUNAL, SEARCH_FOR_DISTRIBUTION, SEARCH_FOR_MINE, SEARCH_FOR_TEAM).contains(type)) {
            mType = type
            setListener()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {

            // request codes used when opening customer details from this screen
            when (requestCode) {
                // Each of these codes is passed by one pool's item click (5 communal, 6
                // distribution, 7 team, 8 mine). A RESULT_OK from detail is forwarded to this
                // screen's caller and the search screen closes. Other results keep it open.
                5, 6, 7, 8 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Must run after mDataBinding is set, since every listener here reaches views through it.
     */
    private fun setListener() {
        mDataBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // An empty box starts no search, but the action is still consumed because the
                    // branch returns true.
                    if (v.text.toString().isNotEmpty()) {
                        //搜索
                        search(v.text.toString())
                        v.clearFocus()
                        WidgetUtil.hideInputPad(this@SearchCustomerPoolActivity)
                    }
                    // Only the search action is consumed. Returning false for other actions leaves
                    // them to the default editor handling.
                    true
                }
                else -> false
            }
        }

        mDataBinding.tvCancel.setOnClickListener { onBackPressed() }
        mDataBinding.layoutLoading.emptyText = "无数据"
        // Reruns the search with whatever the box holds now. Unlike the keyboard path, this does
        // not check for an empty keyword.
        mDataBinding.layoutLoading.setOnReloadListener { search(mDataBinding.etSearch.text.toString()) }

        mDataBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
        mXRefreshView = findViewById<View>(R.id.xrv_refresh) as XRefreshView
        // The listener from getXRefreshListener is handed over here, so load-more events reach
        // this activity only after setListener has run.
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener(), false)
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {

            /**
             * loadMore receives no keyword or type from here. Paging continues from what the last
             * refresh call gave the presenter.
             */
            override fun onLoadMore(isSilence: Boolean) {
                if (mHasNextPage) {
                    mPresenter.loadMore()
                } else {
                    mXRefreshView.stopLoadMore()
                }
            }

            override fun onRefresh(isPullDown: Boolean) {
            }
        }
    }

    /**
     * Without a network connection, nothing reaches the presenter and only a toast is shown. The
     * loading state and list are left as they were.
     */
    private fun search(keyword: String) {
        if (NetworkUtil.isNetAvailable(this)) {
            mPresenter.refresh(keyword, mType)
        } else {
            toastMessage("网络异常，稍后重试")
        }
    }


    override fun noDataLayout() {
        mDataBinding.layoutLoading.status = LoadingLayout.Empty
    }

    /**
     * Passing true keeps load-more enabled after a failure, so a pull-up can try again. It also
     * ends any running refresh or load animation.
     */
    override fun onSearchFailed(e: ApiException) {
        onViewHasNextPageOrNot(true)
        toastMessage(e.message)
    }

    /**
     * The false branch always sets Success, even when noDataLayout set Empty just before. Which
     * state shows depends on the order the presenter calls the two.
     */
    override fun setLoadingIndicator(active: Boolean) {
        if (active) {
            mDataBinding.layoutLoading.status = LoadingLayout.Loading
        } else {
            mDataBinding.layoutLoading.status = LoadingLayout.Success
        }
    }

    /**
     * The total goes into the formatted search_data_count string, which gives the full match count
     * rather than the size of this page.
     */
    override fun onSearchForMineSuccess(data: List<MineCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {
        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), total)
        mDataBinding.tvSearchCount.visibility = View.VISIBLE

        // The first result builds the adapter and attaches it to the RecyclerView. Later results
        // replace its items and redraw the whole list.
        if (mMineAdapter == null) {
            mMineAdapter = object : BindingAdapter<MineCustomerBean, RecyclerItemCustomerMineBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerMineBinding, position: Int) {
                    binding.cbCustomer.visibility = View.INVISIBLE
                    // INVISIBLE, unlike GONE, keeps the checkbox's space in the row. dip(4)
                    // converts 4 dp to pixels for this display.
                    binding.cbCustomer.setPadding(dip(4), dip(4), dip(4), dip(4))

                    // The item is read from the adapter's current mItems at bind time, not from
                    // the data captured at creation, so rows follow the list set by setMItems.
                    val item = mItems[position] as MineCustomerBean
                    binding.onClick = View.OnClickListener { CustomerDetailActivity.start(this@SearchCustomerPoolActivity, item.qzkhId, 8) }
                    if (item.qyzt == SignContractStatus.NOT_CONTRACTED.value) {
                        binding.tvContractStatus.text = item.getContractStateLabel()
                    } else if (item.qyzt == SignContractStatus.CONTRACTING.value) {
                        // A contracting customer gets the status label in a coloured font,
                        // followed by contractTime. Html.fromHtml turns the markup into styled
                        // text.
                        binding.tvContractStatus.text = Html.fromHtml("<html><font color=\"#a21114\">${item.getContractStateLabel()}</font> ${item.contractTime}</html>")
                    }
                }
            }
            mDataBinding.rvCustomer.adapter = mMineAdapter
        } else {
            mMineAdapter!!.setMItems(data)
            mMineAdapter!!.notifyDataSetChanged()
        }
        onViewHasNextPageOrNot(hasNextPage)
    }

    override fun onSearchForDistributionSuccess(data: List<DistributionCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {

        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), total)
        mDataBinding.tvSearchCount.visibility = View.VISIBLE

        if (mDistributionAdapter == null) {
            mDistributionAdapter = object : BindingAdapter<DistributionCustomerBean, RecyclerItemCustomerDistributionBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerDistributionBinding, position: Int) {
                    val item = mItems[position] as DistributionCustomerBean
                    binding.cbCustomer.visibility = View.INVISIBLE
                    binding.cbCustomer.setPadding(dip(4), dip(4), dip(4), dip(4))
                    // Request code 6 marks a distribution-pool detail, which onActivityResult
                    // matches when the detail returns.
                    binding.onClick = View.OnClickListener { CustomerDetailActivity.start(this@SearchCustomerPoolActivity, item.qzkhId, 6) }
                }
            }
            mDataBinding.rvCustomer.adapter = mDistributionAdapter
        } else {
            mDistributionAdapter!!.setMItems(data)
            mDistributionAdapter!!.notifyDataSetChanged()
        }
        onViewHasNextPageOrNot(hasNextPage)
    }

    override fun onSearchForCommunalSuccess(data: List<CommonCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {

        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), total)
        mDataBinding.tvSearchCount.visibility = View.VISIBLE

        if (mCommunalAdapter == null) {
            mCommunalAdapter = object : BindingAdapter<CommonCustomerBean, RecyclerItemCustomerCommunalBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerCommunalBinding, position: Int) {
                    binding.cbCustomer.visibility = View.INVISIBLE
                    binding.cbCustomer.setPadding(dip(4), dip(4), dip(4), dip(4))
                    val item = mItems[position] as CommonCustomerBean
                    binding.onClick = View.OnClickListener { CustomerDetailActivity.start(this@SearchCustomerPoolActivity, item.qzkhId, 5) }
                    // Only the two listed visit states set the text. Any other value leaves the
                    // label as it was.
                    if (VisitState.NOT_VISITED.value == item.visitStatus) {
                        binding.tvVisitStatus.text = item.getVisitStateLabel()
                    } else if (VisitState.HAS_VISITED.value == item.visitStatus) {
                        // A visited customer shows a fixed prefix followed by visitedTime instead
                        // of the state label.
                        binding.tvVisitStatus.text = "最后拜访时间：${item.visitedTime}"
                    }
                }
            }
            mDataBinding.rvCustomer.adapter = mCommunalAdapter
        } else {
            mCommunalAdapter!!.setMItems(data)
            mCommunalAdapter!!.notifyDataSetChanged()
        }
        onViewHasNextPageOrNot(hasNextPage)
    }

    override fun onSearchForTeamSuccess(data: List<TeamCustomerBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {

        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), total)
        mDataBinding.tvSearchCount.visibility = View.VISIBLE
        if (mTeamAdapter == null) {
            mTeamAdapter = object : BindingAdapter<TeamCustomerBean, RecyclerItemCustomerTeamBinding>(data) {
                override fun onViewHolderBindOk(binding: RecyclerItemCustomerTeamBinding, position: Int) {
                    binding.cbCustomer.visibility = View.INVISIBLE
                    binding.cbCustomer.setPadding(dip(4), dip(4), dip(4), dip(4))
                    val item = mItems[position] as TeamCustomerBean
                    binding.onClick = View.OnClickListener { CustomerDetailActivity.start(this@SearchCustomerPoolActivity, item.qzkhId, 7) }
                    val qyzt = item.qyzt
                    // Unlike the mine-pool rows, both contracting and contracted states use the
                    // coloured label, with no time appended.
                    when (qyzt) {
                        SignContractStatus.NOT_CONTRACTED.value -> binding.tvContractStatus.text = item.getContractStateLabel()
                        SignContractStatus.CONTRACTING.value, SignContractStatus.CONTRACTED.value -> binding.tvContractStatus.text = Html.fromHtml("<html><font color=\"#a21114\">${item.getContractStateLabel()}</font></html>")
                    }
                }
            }
            mDataBinding.rvCustomer.adapter = mTeamAdapter
        } else {
            mTeamAdapter!!.setMItems(data)
            mTeamAdapter!!.notifyDataSetChanged()
        }
        onViewHasNextPageOrNot(hasNextPage)
    }

    /**
     * Shared by all four success callbacks and the failure callback. It stores the page flag read
     * by onLoadMore and always ends the pull-down animation.
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage

        mXRefreshView.stopRefresh()
        // The first argument is true exactly when no next page exists, marking loading as
        // complete.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)

    }

    /**
     * These four values are the only "type" extras onCreateAndAttachViewOk accepts. Any other
     * value finishes the activity.
     */
    companion object {
        /**
         * 搜索我的客户
         */
        const val SEARCH_FOR_MINE = 1

        /**
         * 搜索分发客户
         */
        const val SEARCH_FOR_DISTRIBUTION = 2

        /**
         * 搜索公共池
         */
        const val SEARCH_FOR_COMMUNAL = 3

        /**
         *搜索团队池
         */
        const val SEARCH_FOR_TEAM = 4
    }
}
