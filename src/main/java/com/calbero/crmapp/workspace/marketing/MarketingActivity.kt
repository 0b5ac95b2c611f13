/*
 * The screen shows four customer-pool entries with their counts and opens the matching pool screen
 * when one is tapped. initView wires one click listener through data binding, shows zero counts,
 * then hides the entries the role permission disallows. Each onStart turns on the loading
 * indicator and asks the presenter for the summary. The presenter's callback turns loading off and
 * rewrites the four count labels, all formatted from one HTML string resource.
 */
package com.calbero.crmapp.workspace.marketing

import android.databinding.DataBindingUtil
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.gRolePermission
import com.calbero.crmapp.MarketingChild
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityMarketingBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.marketing.customerpool.communal.CommunalCustomerPoolActivity
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerPoolActivity
import com.calbero.crmapp.workspace.marketing.customerpool.mine.MineCustomerPoolActivity
import com.calbero.crmapp.workspace.marketing.customerpool.team.TeamCustomerPoolActivity
import org.jetbrains.anko.startActivity

/**
 * 营销相关
 */
class MarketingActivity : DefaultTitleBarActivity<MarketingContract.View, MarketingContract.Presenter>(), MarketingContract.View {
    override var mPresenter: MarketingContract.Presenter = MarketingPresenter()

    override fun getContentViewResId(): Int {
        return R.layout.activity_marketing
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("营销")
    }

    override fun inflateContentViewDataBinding() {
        // attachToRoot is false, so container only supplies layout parameters and the inflated
        // view is not added to it here.
        mDataBinding = DataBindingUtil.inflate<ActivityMarketingBinding>(layoutInflater, getContentViewResId(), container as ViewGroup, false)
    }

    override fun initView() {
        val binding = mDataBinding as ActivityMarketingBinding
        // One listener serves all four entries and dispatches on the tapped view's id; any other
        // id does nothing.
        binding.onClick = View.OnClickListener { view: View ->
            when (view.id) {
                R.id.cl_customers_my -> startActivity<MineCustomerPoolActivity>()
                R.id.cl_customers_distribution -> startActivity<DistributionCustomerPoolActivity>()
                R.id.cl_customers_team -> startActivity<TeamCustomerPoolActivity>()
                R.id.cl_customers_common -> startActivity<CommunalCustomerPoolActivity>()
            }
        }

        //初始化默认值
        showSummaryCount()

        //是否需要隐藏权限功能
        val marketingChild: MarketingChild? = gRolePermission?.workChild?.marketingChild
        // If the permission data or any step of the chain is null, nothing is hidden and all four
        // entries stay visible.
        marketingChild?.let {
            // A disabled entry gets GONE rather than INVISIBLE, so the space for its row and its
            // separator line is freed.
            if(!it.distribution){
                binding.clCustomersDistribution.visibility = View.GONE
                binding.lineDistribution.visibility = View.GONE
            }
            if(!it.mine){
                binding.clCustomersMy.visibility = View.GONE
                binding.lineMine.visibility = View.GONE
            }
            if(!it.team){
                binding.clCustomersTeam.visibility = View.GONE
                binding.lineTeam.visibility = View.GONE
            }
            if (!it.public){
                binding.clCustomersCommon.visibility = View.GONE
                binding.lineTeam.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Requesting in onStart rather than initView refreshes the counts each time the screen
        // becomes visible again, for example on return from a pool screen.
        setLoadingIndicator(true)
        mPresenter.requestCustomerSummary()
    }

    override fun onRequestCustomerSummaryCallback(summaryBean: CustomerPoolSummaryBean) {
        setLoadingIndicator(false)
        // The argument order must match the parameters: qzkhCount fills the "me" label, ggkhCount
        // the common one, dfpkhCount distribution and tdkhCount team.
        showSummaryCount(summaryBean.qzkhCount, summaryBean.ggkhCount, summaryBean.dfpkhCount, summaryBean.tdkhCount)
    }

    /**
     * The zero defaults let initView call this with no arguments before any data arrives.
     */
    private fun showSummaryCount(qzkhCount:Int = 0, ggkhCount:Int = 0, dfpkhCount:Int = 0, tdkhCount:Int = 0) {
        with(mDataBinding as ActivityMarketingBinding) {
            // The count is substituted into the resource as text and the result is parsed as HTML,
            // so markup in the resource styles the number; a count of 5 is passed as "5".
            tvCustomersMeCount.text = Html.fromHtml(getString(R.string.marketing_customers_count, qzkhCount.toString()))
            tvCustomersCommonCount.text = Html.fromHtml(getString(R.string.marketing_customers_count, ggkhCount.toString()))
            tvCustomersDistributionCount.text = Html.fromHtml(getString(R.string.marketing_customers_count, dfpkhCount.toString()))
            tvCustomersTeamCount.text = Html.fromHtml(getString(R.string.marketing_customers_count, tdkhCount.toString()))
        }
    }

}
