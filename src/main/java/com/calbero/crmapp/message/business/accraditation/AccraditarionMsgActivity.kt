/*
 * Shows a refreshable list of business messages fed by the presenter, and routes a message to its
 * detail screen. initView wires the list, pull-to-refresh and reload button, and initData then
 * either forwards a push notification straight to a detail screen or asks the presenter for data.
 * The presenter answers through onBusinessMsgSuccess, onBusinessMsgEmpty or onBusinessMsgFailed.
 * Each of these stops the refresh animation and switches the loading layout, so each depends on
 * the lateinit views being assigned in initView and configXRefreshView. Row clicks and the push
 * path share goToBusinessDetail, so both follow the same sceneType routing.
 */
package com.calbero.crmapp.message.business.accraditation

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemMessageBusinessBinding
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.message.salesreport.BusinessMsgContract
import com.calbero.crmapp.message.salesreport.BusinessMsgPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.XRefreshViewUtils
import com.calbero.crmapp.workspace.accraditation.AccraditationActivity
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.startActivity

class AccraditarionMsgActivity : DefaultTitleBarActivity<BusinessMsgContract.View, BusinessMsgContract.Presenter>(), BusinessMsgContract.View {

    private lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mAdapter: BindingAdapter<BusinessMsgBean, ListItemMessageBusinessBinding>
    private lateinit var mXRefreshView: XRefreshView
    override fun getContentViewResId(): Int = R.layout.activity_sales_report
    override var mPresenter: BusinessMsgContract.Presenter = BusinessMsgPresenter()

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("业务消息")
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_sales_report)
        mLayoutLoading = findViewById(R.id.layout_loading)

        setAdapter(recyclerView)
        configXRefreshView()

        // Reloading from the empty or error state always requests a full load with the loading
        // layout shown, unlike a pull-down refresh.
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View) {
                mPresenter.initData(true)
            }
        })
    }

    override fun initData() {
        // On the push path the list is never loaded: the activity routes by sceneType and ywId and
        // finishes at once. If the scene type has no route, nothing opens and the screen simply
        // closes.
        val isFromPush = intent.getBooleanExtra("is_from_push", false)
        if (isFromPush) {
            val sceneType = intent.getStringExtra("sceneType")
            val ywId = intent.getStringExtra("ywId")
            goToBusinessDetail(sceneType, ywId)
            finish()
        } else {
            initData(true)
        }
    }

    private fun initData(needLoading: Boolean) {
        mPresenter.initData(needLoading)
    }

    override fun showLoading() {
        mLayoutLoading.setStatus(LoadingLayout.Loading)
    }

    /**
     * The list replaces the adapter's items rather than being appended, so after loadMore the rows
     * shown are exactly what the presenter passes here. isComplete tells the refresh view whether
     * load-more should stay available.
     */
    override fun onBusinessMsgSuccess(list: List<BusinessMsgBean>, isComplete: Boolean) {
        mXRefreshView.stopRefresh()
        mXRefreshView.setLoadComplete(isComplete, false)
        mLayoutLoading.setStatus(LoadingLayout.Success)
        mAdapter.mItems = list
    }

    /**
     * Only the refresh animation and the layout status change here, so the adapter keeps whatever
     * items it last held.
     */
    override fun onBusinessMsgEmpty() {
        mXRefreshView.stopRefresh()
        mLayoutLoading.setStatus(LoadingLayout.Empty)
    }

    override fun onBusinessMsgFailed(e: ApiException) {
        mXRefreshView.stopRefresh()
        mLayoutLoading.setStatus(LoadingLayout.Error)
        ToastUtils.showToast(this@AccraditarionMsgActivity, e.message)
    }

    private fun configXRefreshView() {
        mXRefreshView = findViewById<XRefreshView>(R.id.xrv_refresh)
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener())
        // Load-more starts out marked complete and is only reopened when onBusinessMsgSuccess
        // reports isComplete as false.
        mXRefreshView.setLoadComplete(true, false)
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener {
        return object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // A pull-down passes needLoading false, so the full loading layout does not cover
                // the list while the refresh header is shown. Any other refresh passes true.
                initData(!isPullDown)
            }

            override fun onLoadMore(isSilence: Boolean) {
                mPresenter.loadMore()
            }
        }
    }

    private fun setAdapter(recyclerView: RecyclerView) {
        // The layout is put in the Success state first, so the list is visible before any
        // presenter callback arrives.
        mLayoutLoading.setStatus(LoadingLayout.Success)
        val list = listOf(
                BusinessMsgBean("待审批", "11-22 14:00", "张三丰已为您提交合同【123456789】，正在等待审核。"),
                BusinessMsgBean("审批驳回", "11-22 14:00", "合同【123456789】财务审批驳回。"),
                BusinessMsgBean("审批通过", "11-22 14:00", "合同【123456789】运营审批通过。"))
        // Every branch sets the title text and colour, the label colour and background, and the
        // arrow visibility. Recycled rows therefore never keep the previous row's style. For
        // example, sceneType "76" falls to the outer else and gets "合同审批" in C1 with the arrow
        // shown. The inner when then gives its label the C4 stroke. "87" or "88" get "合同退款" in C4
        // with the arrow hidden.
        mAdapter = object : BindingAdapter<BusinessMsgBean, ListItemMessageBusinessBinding>(list) {
            override fun onViewHolderBindOk(binding: ListItemMessageBusinessBinding, position: Int) {
                val msgBean = mItems[position]
                when (msgBean.sceneType) {
                    "87","88" -> {
                        binding.msgTitle.text = "合同退款"
                        binding.msgTitle.setTextColor(ContextCompat.getColor(this@AccraditarionMsgActivity, R.color.C4))
                        binding.tvMsgTitle.setTextColor(ContextCompat.getColor(this@AccraditarionMsgActivity, R.color.C4))
                        binding.tvMsgTitle.setBackgroundResource(R.drawable.shape_radius_4_stroke_c4)
                        binding.viewArrowInto.visibility = View.GONE
                    }
                    "89"->{
                        binding.msgTitle.text = "合同退款"
                        binding.msgTitle.setTextColor(ContextCompat.getColor(this@AccraditarionMsgActivity, R.color.C2))
                        binding.tvMsgTitle.setTextColor(ContextCompat.getColor(this@AccraditarionMsgActivity, R.color.C2))
                        binding.tvMsgTitle.setBackgroundResource(R.drawable.shape_radius_4_stroke_c2)
                        binding.viewArrowInto.visibility = View.GONE
                    }
                    else -> {
                        binding.msgTitle.text = "合同审批"
                        binding.msgTitle.setTextColor(ContextCompat.getColor(this@AccraditarionMsgActivity, R.color.C1))
                        binding.viewArrowInto.visibility = View.VISIBLE
                        when (msgBean.sceneType) {
                            "75" -> {
                                binding.tvMsgTitle.setTextColor(Color.parseColor("#5facb4"))
                                binding.tvMsgTitle.setBackgroundResource(R.drawable.shape_radius_4_stroke_green)
                            }
                            "76" -> {
                                binding.tvMsgTitle.setTextColor(ContextCompat.getColor(this@AccraditarionMsgActivity, R.color.C4))
                                binding.tvMsgTitle.setBackgroundResource(R.drawable.shape_radius_4_stroke_c4)
                            }
                            else -> {
                                binding.tvMsgTitle.setTextColor(Color.parseColor("#2e6ed3"))
                                binding.tvMsgTitle.setBackgroundResource(R.drawable.shape_radius_4_stroke_blue)
                            }
                        }
                    }
                }
                // The row's ywId is passed as htId. Rows whose sceneType has no route, such as the
                // refund types that also hide the arrow, do nothing when tapped.
                binding.root.setOnClickListener {
                    goToBusinessDetail(msgBean.sceneType, msgBean.ywId)
                }

            }
        }


        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }


    /**
     * 业务消息跳转详情页面
     * @param sceneType
     * @param htId  对应合同id
     */
    internal fun goToBusinessDetail(sceneType: String, htId: String) {
        // "73", "75" and "76" open contract detail with the id only. "74" opens the accreditation
        // screen in APPROVING status. "82" opens contract detail in INIT status. Any other scene
        // type is silently ignored.
        when (sceneType) {
            "73", "75", "76" -> {//跳转合同详情
                startActivity<ContractDetailActivity>("id" to htId)
            }
            "74" -> {//跳转认证详情
                startActivity<AccraditationActivity>("id" to htId,"status" to ContractStatus.APPROVING.value)
            }
            "82" -> {//跳转合同审批
                startActivity<ContractDetailActivity>("id" to htId,"status" to ContractStatus.INIT.value)
            }
            else -> {
            }
        }
    }
}
