/*
 * Searches call-charge records by employee name and shows them in a paged list. A keyword
 * submitted from the keyboard is stored in mParam and the presenter is asked for the first page.
 * Results come back through onCallAccountSuccess, onCallAccountEmpty, onCallAccountFailed,
 * setDataCount and showLoading. Pulling up on the XRefreshView asks the presenter for the next
 * page, and each result or failure resets the footer from whether more pages remain. Tapping a row
 * opens CallAccountDetailActivity with that row's item.
 */
package com.calbero.crmapp.workspace.callaccounting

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
import com.calbero.crmapp.databinding.ActivityCallAccountSearchBinding
import com.calbero.crmapp.databinding.ListItemCallAccountBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

/**
 *@Description  搜索话费
 */
class CallAccountSearchActivity : BaseMvpActivity<CallAccountContact.View, CallAccountContact.Presenter>(),
    CallAccountContact.View {
    override var mPresenter: CallAccountContact.Presenter = CallAccountPresenter() //Presenter 层

    /**
     * Shared by search and the reload button, so reload reruns the last stored keyword.
     */
    private val mParam = RequestCallAccountParam() //请求参数
    private lateinit var mDataBinding: ActivityCallAccountSearchBinding
    private var mAdapter: BindingAdapter<CallAccountBean, ListItemCallAccountBinding>? = null //适配器
    lateinit var mLayoutLoading: LoadingLayout //加载页面
    /**
     * Written only in onViewHasNextPageOrNot.
     */
    private var mHasNextPage: Boolean = false //是否有下一页
    lateinit var mXRefreshView: XRefreshView //下来刷新控件
    override fun getContentViewResId() = R.layout.activity_call_account_search //布局资源文件
    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3)) //设置状态栏颜色
        //设置布局
        mDataBinding = DataBindingUtil.setContentView(this, getContentViewResId())

        mLayoutLoading = mDataBinding.layoutLoading
        // Shows the empty page until the first search returns.
        mLayoutLoading.setStatus(LoadingLayout.Empty)
        mLayoutLoading.setOnReloadListener { search(mParam.empMc) }
        mDataBinding.rvCallAccount.layoutManager = LinearLayoutManager(this)
        setListener()
        // Sets mXRefreshView, which the success and failure callbacks use, so it must finish
        // before any presenter result arrives.
        configXRefreshView()
    }

    /**
     * 配置XRefreshView
     */
    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        //核心代码，对控件进行必要的配置
        XRefreshViewUtils.configXRfreshView(mXRefreshView,xRefreshListener,false)
    }

    /**
     * 下来刷新监听
     */
    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            // Pull-down does nothing; only the keyword search loads a first page.
            override fun onRefresh(isPullDown: Boolean) {
            }

            override fun onLoadMore(isSilence: Boolean) {
                // Takes no arguments, so paging depends on state the presenter kept from initData.
                mPresenter.loadMore()
            }
        }

    /**
     * 设置监听
     */
    private fun setListener() {
        mDataBinding.etSearch.hint = "请输入员工名称"
        mDataBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Blank input starts no search, but the action is still consumed by
                        // returning true.
                        if (v.text.toString().isNotEmpty()) {
                            search(v.text.toString())
                            v.clearFocus()
                            WidgetUtil.hideInputPad(this@CallAccountSearchActivity)
                        }
                        true
                    }
                    else -> false
                }
            }
        })
        mDataBinding.tvCancel.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 关键字搜索
     */
    private fun search(keyword: String) {
        // Stored before the network check, so a later reload uses this keyword even if this
        // attempt was offline.
        mParam.empMc = keyword
        if (NetworkUtil.isNetAvailable(this)) {
            mPresenter.initData(mParam, true)
        } else {
            toastMessage("网络异常，稍后重试")
        }
    }

    /**
     * @param list         data
     * @param isComplete   是否已无下一页
     */
    override fun onCallAccountSuccess(list: List<CallAccountBean>, isComplete: Boolean) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        // An existing adapter is reused: its items are replaced wholesale by list, not appended
        // to, and the view is refreshed.
        mAdapter?.run {
            run {
                mItems = list
                notifyDataSetChanged()
            }
        } ?: run {
            // Created on the first non-empty result only, then attached to the RecyclerView.
            mAdapter = object : BindingAdapter<CallAccountBean, ListItemCallAccountBinding>(list) {
                override fun onViewHolderBindOk(binding: ListItemCallAccountBinding, position: Int) {
                    binding.root.setOnClickListener {
                        // Reads mItems[position] at click time, so it follows the list currently
                        // held by the adapter.
                        startActivity<CallAccountDetailActivity>("call_account_key" to 19,
                            "call_data_list_item" to mItems[position])
                    }
                }
            }
            mDataBinding.rvCallAccount.adapter = mAdapter
        }
        //下一页状态的显示
        onViewHasNextPageOrNot(!isComplete)
    }

    /**
     * 有无下一页 view 的显示
     * @param hasNextPage true is there has next page
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        // For example, isComplete true gives hasNextPage false, so setLoadComplete(true, false)
        // marks the footer as having no more data.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    /**
     * 目前查询无结果
     */
    override fun onCallAccountEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    /**
     * @param e message
     */
    override fun onCallAccountFailed(e: ApiException) {
        showMessage(e.message)
        // Switches to the error page only while the full-page loader is showing, so a failed
        // load-more keeps the list already on screen.
        if (mLayoutLoading.status == LoadingLayout.Loading) {
            mLayoutLoading.status = LoadingLayout.Error
        }
        // Treats a failure as if more pages remain, so the footer is not marked complete and
        // another pull-up can retry.
        onViewHasNextPageOrNot(true)
    }

    /**
     * @param count 目前搜索到的结果个数
     */
    override fun setDataCount(count: Int) {
        mDataBinding.tvSearchCount.visibility = View.VISIBLE
        // Shows the count through the search_data_count format string, making the label visible on
        // first use.
        mDataBinding.tvSearchCount.text = String.format(getString(R.string.search_data_count), count)
    }

    /**
     * The total is ignored on this screen.
     */
    override fun onCallTotalSuccess(callAccountBean: CallStaticBean) {
    }

    override fun showLoading() {
        // Covers the whole list with the loading page; onCallAccountFailed checks for this status.
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }
}
