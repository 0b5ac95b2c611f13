/*
 * Builds the workspace screen of the home activity: tiles grouped into three sections, each tile
 * opening its own activity when tapped. onCreateView inflates the data-bound layout and passes its
 * title bar to setTitleBar. onViewCreatedOkWithDataBinding then sets one shared click listener and
 * uses the global gRolePermission to hide single tiles or whole sections. The host must be a
 * HomeActivity, because onAttach stores it and onResume uses it to keep the home drawer locked
 * closed.
 */
package com.calbero.crmapp.workspace

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.FragmentWorkBinding
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.gRolePermission
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.home.orders.orderslist.OrdersListActivity
import com.calbero.crmapp.message.salesreport.SalesReportActivity
import com.calbero.crmapp.ui.BaseFragment
import com.calbero.crmapp.workspace.accraditation.AccraditationListActivity
import com.calbero.crmapp.workspace.callaccounting.CallAccountActivity
import com.calbero.crmapp.workspace.callaccounting.CallAccountDetailActivity
import com.calbero.crmapp.workspace.contract.ContractListActivity
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListActivity
import com.calbero.crmapp.workspace.customerflow.list.CustomerFlowListActivity
import com.calbero.crmapp.workspace.marketing.MarketingActivity
import com.calbero.crmapp.workspace.renewal.RenewalListActivity
import org.jetbrains.anko.support.v4.startActivity

class WorkFragment : BaseFragment() {

    /**
     * Set in onAttach, and lateinit, so reading it before the fragment is attached throws.
     */
    lateinit var mActivity: HomeActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mActivity = context as HomeActivity
    }

    companion object {
        /**
         * Passes the container id to setContainerId from BaseFragment; no arguments bundle is set.
         */
        fun newInstance(containerId: Int): WorkFragment {
            val instance = WorkFragment()
            instance.setContainerId(containerId)
            return instance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mDataBinding is the BaseFragment field, and this class casts it back to
        // FragmentWorkBinding wherever it is used. getContentView supplies the layout id.
        mDataBinding = DataBindingUtil.inflate<FragmentWorkBinding>(inflater, getContentView(), container, false)
        (mDataBinding as FragmentWorkBinding).root.findViewById<TitleBar>(R.id.title_bar).apply {
            setTitleBar(this)
        }
        return (mDataBinding as FragmentWorkBinding).root
    }

    override fun getContentView(): Int {
        return R.layout.fragment_work
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen locks the drawer closed again.
        mActivity.mHomeDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun setTitleBar(titleBar: TitleBar) {
        super.setTitleBar(titleBar)
        titleBar.setTitle("应用")
        // context!! needs the fragment to be attached, which holds when this is called from
        // onCreateView.
        titleBar.setTitleColor(ContextCompat.getColor(context!!, R.color.B1))

    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        val binding = (mDataBinding as FragmentWorkBinding)
        // One listener is stored in the binding's onClick variable, and the clicked view's id
        // picks the activity to start. Any id not listed here does nothing.
        binding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.ll_marketing -> {
                    startActivity<MarketingActivity>()
                }
                R.id.ll_customer -> {
                    startActivity<CustomerListActivity>()
                }
                R.id.ll_renew -> {
                    startActivity<RenewalListActivity>()
                }
                R.id.ll_contract -> {
                    startActivity<ContractListActivity>()
                }
                R.id.ll_approval -> {
                    startActivity<AccraditationListActivity>()
                }

                R.id.ll_daily_paper -> {
                    startActivity<SalesReportActivity>()
                }
                R.id.ll_sales_statistics -> {//销售统计
                    startActivity<OrdersListActivity>()
                }
                R.id.ll_customer_flow -> {
                    startActivity<CustomerFlowListActivity>()

                }

                R.id.ll_call_accounting -> {// the role code decides which call accounting screen opens
                    // The role checks run in order, so a code containing both substrings opens
                    // CallAccountActivity. A null role code, or one containing neither substring,
                    // opens nothing. The second branch passes 21 as the "call_account_key" extra.
                    when {
                        gRoleCode?.contains("PORTAL_JGFZR_GWS") == true -> startActivity<CallAccountActivity>()
                        gRoleCode?.contains("PORTAL_XSGW_GWS") == true -> startActivity<CallAccountDetailActivity>("call_account_key" to 21)
                    }

                }


            }
        }
        // If the permission object or its workChild is null, neither let block runs, so every tile
        // and section stays visible.
        val rolePermission = gRolePermission
        rolePermission?.let {
            it.workChild?.let {
                // All three sections below follow the same rule. When at least one of a section's
                // flags is true, each false flag hides its tile and adds 1.0 to that section's
                // empty spacer weight, so the spacer takes up the freed share of the row. For
                // example, with marketing and contract true and customer and renewal false,
                // viewEmptyForCrm ends at its layout weight plus 2.0. When every flag is false,
                // the section's title and row are hidden instead and the spacer is left alone.
                when {
                    it.marketing || it.customer || it.renewal || it.contract -> {
                        if (!it.marketing) {
                            binding.llMarketing.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForCrm.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                        if (!it.customer) {
                            binding.llCustomer.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForCrm.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                        if (!it.renewal) {
                            binding.llRenew.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForCrm.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                        if (!it.contract) {
                            binding.llContract.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForCrm.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                    }
                    else -> {
                        binding.tvTitleCrm.visibility = View.GONE
                        binding.llWorkCrm.visibility = View.GONE
                    }
                }
                when {
                    // Work section with two flags. With report true and approve false, only
                    // llApproval is hidden and viewEmptyForWork grows by 1.0. With both flags
                    // false, tvTitleWork and llWorkWork are hidden.
                    it.approve || it.report -> {
                        if (!it.approve) {
                            binding.llApproval.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForWork.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                        if (!it.report) {
                            binding.llDailyPaper.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForWork.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                    }
                    else -> {
                        binding.tvTitleWork.visibility = View.GONE
                        binding.llWorkWork.visibility = View.GONE
                    }
                }
                when {
                    // Report section with three flags. Each false flag adds 1.0 to
                    // viewEmptyForReport on its own, so the order of the checks does not change
                    // the final weight. With all three false, tvTitleReport and llWorkReport are
                    // hidden.
                    it.sales || it.callAccounting || it.customerFlow -> {
                        if (!it.sales) {
                            binding.llSalesStatistics.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForReport.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                        if (!it.customerFlow) {
                            binding.llCustomerFlow.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForReport.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }
                        if (!it.callAccounting) {
                            binding.llCallAccounting.visibility = View.GONE
                            val layoutParams = binding.viewEmptyForReport.layoutParams as LinearLayout.LayoutParams
                            layoutParams.weight = layoutParams.weight + 1.0f
                        }

                    }
                    else -> {
                        binding.tvTitleReport.visibility = View.GONE
                        binding.llWorkReport.visibility = View.GONE
                    }
                }
            }
        }
    }

}
