/*
 * A search screen that sends the typed keyword to the presenter and shows the paged results it
 * returns. Submitting from the keyboard, tapping reload, or coming back with an OK result from a
 * row's detail screen all call the presenter's refreshDatas with the shared mParam, so each of
 * them repeats the last query. The presenter answers through onAccraditationListSuccess,
 * onAccraditationListEmpty or onAccraditationListFailed, which update the LoadingLayout, the count
 * text and the adapter. Scrolling to the bottom calls loadMore on the presenter without passing
 * any parameters.
 */
package com.calbero.crmapp.workspace.accraditation

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo

import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.sys.NetworkUtil
import com.calbero.android.library.util.sys.setStatusBarColor
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerSearchBinding
import com.calbero.crmapp.databinding.ListItemAccraditationListBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationListBean
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationQueryBean
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.startActivityForResult

class AccraditationSearchActivity : BaseMvpActivity<AccraditationListContract.View, AccraditationListContract.Presenter>(), AccraditationListContract.View {

    override var mPresenter: AccraditationListContract.Presenter = AccraditationListPresenter()

    private lateinit var mDataBinding: ActivityCustomerSearchBinding
    lateinit var mLayoutLoading: LoadingLayout

    lateinit var mXRefreshView: XRefreshView

    private var mHasNextPage = false
    private lateinit var mAdapter: BindingAdapter<AccraditationListBean, ListItemAccraditationListBinding>
    /**
     * The same object is reused for every query: search() overwrites its keyword and sometimes its
     * hzxz.
     */
    private var mParam = AccraditationQueryBean(keyword = "", hzxz = "")

    override fun getContentViewResId(): Int {
        return R.layout.activity_customer_search
    }

    /**
     * mDataBinding must be assigned before setListener and setAdapter run, because both of them
     * read it.
     */
    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.E3))
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)

        mLayoutLoading = mDataBinding.layoutLoading
        // The screen shows the empty state until the first search returns.
        mLayoutLoading.setStatus(LoadingLayout.Empty)
        mDataBinding.etSearch.hint = "请输入合同编号或客户名称"
        // Reload reads the text currently in the field, which may differ from the keyword last
        // sent.
        mLayoutLoading.setOnReloadListener { search(mDataBinding.etSearch.text.toString()) }

        setListener()
        setAdapter(mDataBinding.rvCustomer)
        configXRefreshView()
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById(R.id.xrv_refresh) as XRefreshView
        XRefreshViewUtils.configXRfreshView(mXRefreshView, xRefreshListener, false)
    }

    /**
     * The getter builds a new listener on each read, but it is read only once, in
     * configXRefreshView. onRefresh is empty, so pulling down does nothing.
     */
    private val xRefreshListener: XRefreshView.SimpleXRefreshListener
        get() = object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore()
            }
        }

    private fun setListener() {
        // The search action is consumed even when the text is empty, so an empty query is dropped
        // without a request; other actions return false and keep their default handling.
        mDataBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.toString().isNotEmpty()) {
                    search(v.text.toString())
                    v.clearFocus()
                    WidgetUtil.hideInputPad(this@AccraditationSearchActivity)
                }
                true
            } else {
                false
            }
        }
        mDataBinding.tvCancel.setOnClickListener { onBackPressed() }
    }

    private fun search(keyword: String) {
        mParam.keyword = keyword
        // hzxz is copied from the launching intent only when the role code contains this code;
        // otherwise it keeps its earlier value.
        if (gRoleCode!!.contains("CRM_ZGS_YYJL")) {
            mParam.hzxz = intent.getStringExtra("hzxz")
        }
        // When offline, only a toast is shown and the loading state stays as it was.
        if (NetworkUtil.isNetAvailable(this)) {
            mPresenter.refreshDatas(mParam, true)
        } else {
            toastMessage("网络异常，稍后重试")
        }
    }

    private fun setAdapter(recyclerView: RecyclerView) {
        mAdapter = object : BindingAdapter<AccraditationListBean, ListItemAccraditationListBinding>(emptyList()) {

            override fun onViewHolderBindOk(binding: ListItemAccraditationListBinding, position: Int) {
                // A qylx of "0" or "1" picks its own badge; any other value, including null, falls
                // through to bu.
                binding.tvStatus.setBackgroundResource(when (mItems[position].qylx) {
                    "0" -> R.drawable.xin
                    "1" -> R.drawable.xu
                    else -> R.drawable.bu
                })
                binding.root.setOnClickListener {
                    // Request code 14 is the one onActivityResult checks for.
                    startActivityForResult<AccraditationActivity>(14, "id" to mItems[position].id, "status" to mItems[position].status)
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // On OK, the list is queried again and this screen also returns OK, so its caller can
            // refresh as well.
            14 -> if (RESULT_OK == resultCode) {
                mPresenter.refreshDatas(mParam, true)
                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * isRefresh is not read and the list is assigned as given, so the adapter shows exactly the
     * list the presenter passes, whether it came from a refresh or a load-more.
     */
    override fun onAccraditationListSuccess(list: MutableList<AccraditationListBean>, isRefresh: Boolean, hasNextPage: Boolean, total: Int) {
        mLayoutLoading.setStatus(LoadingLayout.Success)
        mDataBinding.tvSearchCount.apply {
            visibility = View.VISIBLE
            text = getString(R.string.search_data_count).format(total)
        }

        mXRefreshView.stopRefresh()
        mAdapter.mItems = list
        onViewHasNextPageOrNot(hasNextPage)
    }

    /**
     * Only the layout status changes; the count text and the adapter items stay as they were.
     */
    override fun onAccraditationListEmpty() {
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }


    /**
     * set XRefreshView load status
     *
     * @param hasNextPage currentPage has next Page or not
     */
    private fun onViewHasNextPageOrNot(hasNextPage: Boolean) {
        mHasNextPage = hasNextPage
        mXRefreshView.stopRefresh()
        // setLoadComplete receives the inverse of hasNextPage: when hasNextPage is false, true is
        // passed and load-more stops.
        mXRefreshView.setLoadComplete(!mHasNextPage, false)
    }

    override fun onAccraditationListFailed(e: ApiException) {
        // The error view replaces the content only when a full load was in progress, so a failed
        // load-more keeps the rows already shown.
        if (mLayoutLoading.status == LoadingLayout.Loading) {
            mLayoutLoading.setStatus(LoadingLayout.Error)
        }
        mDataBinding.tvSearchCount.visibility = View.GONE
        // Passing true keeps load-more open so the user can retry by scrolling.
        onViewHasNextPageOrNot(true)
        toastMessage(e.message)
    }

    override fun setDataCount(count: Int) {
        // The text uses the same format as the count shown on success.
        mDataBinding.tvSearchCount.apply {
            visibility = View.VISIBLE
            text = getString(R.string.search_data_count).format(count)
        }
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }
}
