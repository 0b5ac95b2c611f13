package com.calbero.crmapp.workspace.contract.contractdetail

import android.text.TextUtils
import android.view.View
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityContractDetailBinding
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ContractDetailBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ZlqdListBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.weavey.loading.lib.LoadingLayout
import java.io.File

/**
 * Contract detail screen. It fills the info, service, payment, material-list and attachment
 * sections from one detail response, shows the audit log from a separate result, and refreshes its
 * lists when file downloads finish.
 */
class ContractDetailActivity : DefaultTitleBarActivity<ContractDetailContract.View, ContractDetailContract.Presenter>(), ContractDetailContract.View, ImgDownContract.View, VerifyLogContract.View {
    private lateinit var mBinding: ActivityContractDetailBinding
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding
    private lateinit var mLoadingLayout: LoadingLayout
    private val mServiceData = ArrayList<FwsxmxListBean>()
    private val mPayData = ArrayList<FkxxListBean>()
    private val mCardData = ArrayList<ZlqdListBean>()
    private val mEnclosureData = ArrayList<FileListBean>()
    val mEnclosureImgs = ArrayList<String>()
    private val mAuditData = ArrayList<VerifyLogBean>()

    private lateinit var mServiceAdpater: CommonAdapter<FwsxmxListBean>
    private lateinit var mPayAdpater: CommonAdapter<FkxxListBean>
    private lateinit var mCardAdpater: com.calbero.android.library.adapter.recyclerview.CommonAdapter<ZlqdListBean>
    private lateinit var mEnclosureAdpater: CommonAdapter<FileListBean>
    private lateinit var mAuditAdapter: CommonAdapter<VerifyLogBean>


    override fun showLoading() {
        mLoadingLayout.setStatus(LoadingLayout.Loading)
    }

    override fun onDetailSuccess(data: ContractDetailBean) {//合同信息
        // A draft contract shows only the empty page with its own image and text. None of the
        // sections below are filled for it.
        if (ContractStatus.INIT.value == data.ftspHtHtxxVO.status) {//草稿合同
            mLoadingLayout
                    .setEmptyImage(R.drawable.iv_contract_init)
                    .setEmptyText("该拟稿合同等待销售助理在门户录入")
            mLoadingLayout.setStatus(LoadingLayout.Empty)
        } else {
            mLoadingLayout.setStatus(LoadingLayout.Success)
            fillContractInfoData(data.ftspHtHtxxVO, data.ftspInfraCustomerVO, data.parentHt)
            //服务信息
            mServiceData.clear()
            mServiceData.addAll(data.fwsxmxList)
            // A section with no rows hides both its title and its list, and its adapter is not
            // notified.
            if (mServiceData.size == 0) {
                mLayoutContractInfoBinding.tvService.visibility = View.GONE
                mLayoutContractInfoBinding.lvService.visibility = View.GONE
            } else {
                mServiceAdpater.notifyDataSetChanged()
            }
            //支付信息
            mPayData.clear()
            mPayData.addAll(data.fkxxList)
            if (mPayData.size == 0) {
                mLayoutContractInfoBinding.tvPay.visibility = View.GONE
                mLayoutContractInfoBinding.lvPay.visibility = View.GONE
            } else {
                mPayAdpater.notifyDataSetChanged()
            }
            //资料清单
            mCardData.clear()
            mCardData.addAll(data.zlqdList)
            if (mCardData.size == 0) {
                mBinding.tvCard.visibility = View.GONE
                mBinding.lvCard.visibility = View.GONE
            } else {
                mCardAdpater.notifyDataSetChanged()
            }
            //附件
            mEnclosureData.clear()
            mEnclosureData.addAll(data.fileList)
            mEnclosureData.forEach {
                // Only attachments with both an id and a suffix get a local path. So
                // mEnclosureImgs can be shorter than mEnclosureData, and the two lists' indexes
                // need not match.
                if (!TextUtils.isEmpty(it.id) && !TextUtils.isEmpty(it.suffix)) {//id和后缀名都不为空时，记录附件的本地路径
                    // The path is the app's external files dir plus id.suffix, for example
                    // <dir>/42.pdf. If getExternalFilesDir returns null, the text "null" starts
                    // the path.
                    mEnclosureImgs.add(StringBuilder().append(getExternalFilesDir(null)?.absolutePath).append(File.separator).append(it.id).append(".").append(it.suffix).toString())

                }
            }
            if (mEnclosureData.size == 0) {
                mBinding.tvEnclosure.visibility = View.GONE
                mBinding.gvEnclosure.visibility = View.GONE
            } else {
                mEnclosureAdpater.notifyDataSetChanged()
            }
        }


    }

    override fun onDetailEmpty() {
        mLoadingLayout.setStatus(LoadingLayout.Empty)
    }

    /**
     * The error page is shown and the API message is toasted, so the user sees the reason.
     */
    override fun onDetailFailed(e: ApiException) {
        mLoadingLayout.setStatus(LoadingLayout.Error)
        toastMessage(e.message)
    }

    /**
     * A finished download changes how material and attachment items render, so both lists are
     * redrawn. The path and id are not used here.
     */
    override fun onDownSuccess(filePath: String, fileId: String) {
        mCardAdpater.notifyDataSetChanged()
        mEnclosureAdpater.notifyDataSetChanged()
    }

    override fun onDownFailed(fileId: String) {
    }

    /**
     * The audit section is made visible only when there are log entries. The empty and failed
     * results both hide it.
     */
    override fun onVerifySuccess(list: MutableList<VerifyLogBean>) {
        mBinding.tvAudit.visibility = View.VISIBLE
        mBinding.lvAudit.visibility = View.VISIBLE
        mAuditData.clear()
        mAuditData.addAll(list)
        mAuditAdapter.notifyDataSetChanged()
    }

    override fun onVeryfyEmpty() {
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
    }

    override fun onVerifyFailed() {
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
    }

}
