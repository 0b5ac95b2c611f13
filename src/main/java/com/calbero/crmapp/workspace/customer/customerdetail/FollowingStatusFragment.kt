/*
 * Shows a customer's follow-up progress as a list of stages, each holding a nested list of dated
 * entries. Once the data binding is ready, the fragment builds the adapter, shows the host
 * activity's current contract number and registers a listener that reloads on contract changes. It
 * then asks the server for the customer's progress. The host must be CustomerDetailActivity with a
 * non-null mCustomerId, or the casts and `!!` throw. setAdapter must run before any request,
 * because the success callback writes to the lateinit mAdapter.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.FragmentFollowingStatusBinding
import com.calbero.crmapp.databinding.ListItemCustomerFollowingBinding
import com.calbero.crmapp.databinding.ListItemFollowingStatusChildBinding
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.ui.BaseFragment

/**
 * Keys under which newInstance stores its two arguments in the fragment's Bundle.
 */
private var ARG_PARAM1 = "param1"
private var ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [FollowingStatusFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FollowingStatusFragment : BaseFragment() {



    override fun getContentView(): Int {
        return R.layout.fragment_following_status
    }
    /**
     * Assigned in setAdapter. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BindingAdapter<FollowingStatusBean,ListItemCustomerFollowingBinding>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with attachToRoot false so the container attaches the returned root. The
        // binding is stored in the base class so later hooks can cast it back.
        setMDataBinding(DataBindingUtil.inflate(inflater, getContentView(), container, false))
        return (getMDataBinding() as FragmentFollowingStatusBinding).root
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {

    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        setAdapter()
        val binding = getMDataBinding() as FragmentFollowingStatusBinding
        // A null contract hides the contract number row, and the first request then omits htId.
        val contract = (activity as CustomerDetailActivity).mCurContract
        if (contract == null) {
            binding.contractNo.visibility = View.GONE
            binding.contractNo.visibility = View.GONE
        } else {
            binding.contractNo.visibility = View.VISIBLE
            binding.contractNo.visibility = View.VISIBLE
            binding.tvContractNo.text = contract.htNo
        }
        (activity as CustomerDetailActivity).mContractChangedListener = object : CustomerDetailActivity.ContractChangedListener {
            override fun onContractChanged(contract: ContractList) {
                binding.tvContractNo.text = contract.htNo
                // Reloads progress scoped to the newly selected contract.
                getCustomerProgress((activity as CustomerDetailActivity).mCustomerId!!, contract.id)
            }
        }
        getCustomerProgress((activity as CustomerDetailActivity).mCustomerId!!, contract?.id)
    }

    private fun getCustomerProgress(customerId: String, contractId: String?) {
        (activity as CustomerDetailActivity).setLoadingIndicator(true)
        // With contractId null only qzkhId is sent. For example, customer "c1" with contract "h2"
        // posts {qzkhId=c1, htId=h2}. The loading indicator is cleared in both callbacks so it
        // never stays on after a reply.
        RetrofitClient.getInstance(getMContext()).postAsync("api/cust/getCustProgress", if (contractId == null) mapOf("qzkhId" to customerId) else mapOf("qzkhId" to customerId, "htId" to contractId), object : SubObserver<List<FollowingStatusBean>>("api/cust/getCustProgress") {
            override fun onSuccess(t: List<FollowingStatusBean>) {
                (activity as CustomerDetailActivity).setLoadingIndicator(false)
                // Stages are ordered by their sort value, highest first. For example, sort values
                // 1, 3, 2 display as 3, 2, 1.
                mAdapter.setMItems(t.sortedByDescending { it.sort })
            }

            override fun onError(e: ApiException) {
                (activity as CustomerDetailActivity).setLoadingIndicator(false)
            }
        })
    }

    private fun setAdapter() {

        val data = listOf(FollowingStatusBean("合同复核", 3, listOf(FollowingStatusChildBean("2017-09-03 17:28", "", "【销售助理】合同复核无误并提交审核"))),
                FollowingStatusBean("合同签约", 2, listOf(FollowingStatusChildBean("2017-09-02 16:28", "", "【李晓东】保存并录入合同"))),
                FollowingStatusBean("客户流转", 1, listOf(FollowingStatusChildBean("2017-08-27", "【入库】", ""),
                        FollowingStatusChildBean("2017-07-11 03:12", "【分配】", "【陈志远】分配客户给【李晓东】"),
                        FollowingStatusChildBean("2017-07-18 06:37", "【领用】", "【李晓东】领取了客户"),
                        FollowingStatusChildBean("2017-07-21 13:45", "【拜访】", "【李晓东】系统自动分配"))))

        val binding = getMDataBinding() as FragmentFollowingStatusBinding
        binding.rvFollowingStatus.layoutManager = LinearLayoutManager(getMContext())
        // Starts empty. Rows come only from the server response.
        mAdapter = object : BindingAdapter<FollowingStatusBean, ListItemCustomerFollowingBinding>(listOf()) {
            override fun onViewHolderBindOk(binding: ListItemCustomerFollowingBinding, position: Int) {
                // Hides the connector line under the last stage so the timeline ends there. With 3
                // items, only position 2 hides it.
                if (position == this.getMItems().size - 1) {
                    binding.lineStatus.visibility = View.GONE
                } else {
                    binding.lineStatus.visibility = View.VISIBLE
                }
                // Each bind builds a fresh layout manager and child adapter over this stage's
                // mxList, so a recycled row shows the current stage's entries rather than the
                // previous ones.
                binding.rvFollowingStatusChild.layoutManager = LinearLayoutManager(getMContext())
                binding.rvFollowingStatusChild.adapter = object : BindingAdapter<FollowingStatusChildBean, ListItemFollowingStatusChildBinding>(this.getMItems()[position].mxList) {
                    // Adds nothing beyond the adapter's default binding of each child entry.
                    override fun onViewHolderBindOk(binding: ListItemFollowingStatusChildBinding, position: Int) {

                    }
                }
            }
        }
        binding.rvFollowingStatus.adapter = mAdapter
    }

    companion object {

        private val PLUS_ONE_REQUEST_CODE = 0

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment FollowingStatusFragment.
         */
        fun newInstance(param1: String, param2: String): FollowingStatusFragment {
            // Puts both parameters in the fragment's arguments Bundle, which Android keeps when it
            // recreates the fragment.
            val fragment = FollowingStatusFragment()
            val bundle = Bundle()
            bundle.putString(ARG_PARAM1, param1)
            bundle.putString(ARG_PARAM2, param2)
            fragment.arguments = bundle
            return fragment
        }
    }


}
