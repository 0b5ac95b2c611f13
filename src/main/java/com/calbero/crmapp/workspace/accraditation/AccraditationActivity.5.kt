package com.calbero.crmapp.workspace.accraditation

import android.text.Html
import android.view.View
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAccraditationBinding
import com.calbero.crmapp.databinding.LayoutContractInfoBinding
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.NumberFormatUtils
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationDetailBean
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract
import com.weavey.loading.lib.LoadingLayout
import java.io.File

class AccraditationActivity : DefaultTitleBarActivity<AccraditationContract.View, AccraditationContract.Presenter>()
    , AccraditationContract.View, ImgDownContract.View, VerifyLogContract.View {

    private lateinit var mLoadingLayout       : LoadingLayout
    private lateinit var mLayoutContractInfoBinding: LayoutContractInfoBinding

    private var mStatus: String?=null
    private var mCompanyType: String = ""

    private val mServiceData    : MutableList<FwsxmxListBean>   = ArrayList()
    private val mPayData        : MutableList<FkxxListBean>     = ArrayList()
    private val mEnclosureData  : MutableList<FileListBean>     = ArrayList()
    val         mEnclosureImgs  : MutableList<String>           = ArrayList()
    private val mAuditData      : MutableList<VerifyLogBean>    = ArrayList()

    //Adpater
    private lateinit var mServiceAdpater        : CommonAdapter<FwsxmxListBean>
    private lateinit var mPayAdpater            : CommonAdapter<FkxxListBean>
    private lateinit var mEnclosureAdpater      : CommonAdapter<FileListBean>
    private lateinit var mAuditAdapter          : CommonAdapter<VerifyLogBean>

    private lateinit var mBinding: ActivityAccraditationBinding

    override  fun onDetailSuccess (data: AccraditationDetailBean) {
        mLoadingLayout.status = LoadingLayout.Success
        mStatus = data.ftspHtHtxxVO?.status
        mCompanyType = data.gsType ?: ""
        //根据状态显示隐藏审核按钮
        setBtnVisible(mAuditData)
        //填充合同数据
        fillContractInfoData(data.ftspHtHtxxVO, data.ftspInfraCustomerVO,data.parentHt, data.gsType)

        //服务事项
        mServiceData.clear()
        mServiceData.addAll(data.fwsxmxList)
        // An empty list hides both the heading and the list. Nothing here sets them visible again,
        // so a later non-empty load still shows them hidden.
        if (mServiceData.size == 0) {
            mLayoutContractInfoBinding.tvService.visibility= View.GONE
            mLayoutContractInfoBinding.lvService.visibility = View.GONE
        }
        else mServiceAdpater.notifyDataSetChanged()

        //付款信息
        mPayData.clear()
        mPayData.addAll(data.fkxxList)
        if (mPayData.size == 0){
            mLayoutContractInfoBinding.tvPay.visibility = View.GONE
            mLayoutContractInfoBinding.lvPay.visibility = View.GONE
        }
        else{
            mPayAdpater.notifyDataSetChanged()
        }

        //扣费情况
        val kfqkBean = data.kfqk
        if (kfqkBean != null) {
            mBinding.tvDeduction.text  = Html.fromHtml(
                    String.format(getString(R.string.accraditation_deduction),
                    NumberFormatUtils.formatMoney(kfqkBean.dkje),
                    NumberFormatUtils.formatMoney(kfqkBean.accJe),
                    NumberFormatUtils.formatMoney(kfqkBean.accFd),
                    kfqkBean.kfbl.toDouble() * 100, "%"
            ))
            val sb = StringBuffer()
            (0 until kfqkBean.kkfwsxList.size).forEach {
                if (it == 0){
                    sb.append(kfqkBean.kkfwsxList[it].name + "["+kfqkBean.kkfwsxList[it].je+"]")
                }
                else{
                    sb.append("+"+kfqkBean.kkfwsxList[it].name + "["+kfqkBean.kkfwsxList[it].je+"]")
                }
            }
            mBinding.tvCalculate.text = String.format(getString(R.string.accraditation_calculate),
                    sb.toString()
                    , kfqkBean.kfbl.toDouble() * 100,"%",
                    NumberFormatUtils.formatMoney(kfqkBean.dkje))
        } else {
            // Without deduction data the whole deduction block is hidden.
            mBinding.llDeduction.visibility = View.GONE
        }

        //附件
        mEnclosureData.clear()
        mEnclosureData.addAll(data.fileList)
        val iterator  = mEnclosureData.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            // mEnclosureImgs is not cleared before this, so a second detail load appends duplicate
            // paths. Each path is the app's external files directory plus "<id>.<suffix>"; if that
            // directory is unavailable, the path starts with "null".
            mEnclosureImgs.add("${(getExternalFilesDir(null))?.absolutePath}${File.separator}${it.id}.${it.suffix}")
        }
        if (mEnclosureData.size == 0){
            mBinding.tvEnclosure.visibility = View.GONE
            mBinding.gvEnclosure.visibility = View.GONE
        }
        else mEnclosureAdpater.notifyDataSetChanged()
    }

    override fun onDetailEmpty() {
        mLoadingLayout.status = LoadingLayout.Empty
    }

    override fun onDetailFailed() {
        mLoadingLayout.status = LoadingLayout.Error
        toastMessage(getString(R.string.tip_net_exception))
    }

    override fun onDownSuccess(filePath: String, fileId: String) {
        // A finished download only needs a refresh, since each item's local path was already
        // worked out from its id and suffix.
        mEnclosureAdpater.notifyDataSetChanged()
    }

    override fun onDownFailed(fileId: String) {

    }

    override fun onVerifySuccess(list: List<VerifyLogBean>) {
        mBinding.tvAudit.visibility = View.VISIBLE
        mBinding.lvAudit.visibility = View.VISIBLE
        mAuditData.clear()
        mAuditData.addAll(list)
        mAuditAdapter.notifyDataSetChanged()
        setBtnVisible(list)
    }

    override fun onVeryfyEmpty() {
        mAuditData.clear()
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
        // No audit records counts as the APPROVING case with an empty list, so the button can
        // still show.
        setBtnVisible(emptyList())
    }

    /**
     * On failure the audit views are hidden, but the button state is left as the last check set
     * it.
     */
    override fun onVerifyFailed() {
        mAuditData.clear()
        mBinding.tvAudit.visibility = View.GONE
        mBinding.lvAudit.visibility = View.GONE
    }


    /**
     * 根据合同状态、审核记录和登录角色，控制审核按钮显示
     */
    private fun setBtnVisible(list: List<VerifyLogBean>) {
        // Reassigns mBinding from mDataBinding on every call, so the later views it touches are
        // always reached through the current binding.
        mBinding = mDataBinding as ActivityAccraditationBinding
        val roleCode = gRoleCode
        // With no logged-in role code the button is always hidden.
        if (roleCode == null){
            mBinding.btnAccraditation.visibility = View.GONE
            return
        }
        val listRole = listOf("CRM_ZGS_YYJL",
                "CRM_ZGS_YYSF_FGS",
                "CRM_ZGS_YYSF_JMS",
                "CRM_ZGS_YYSF_HY")
        // The button shows only while the contract status equals APPROVING; with a null status it
        // stays hidden. When the latest log entry (index 0) has clZt "1" and was made by a role
        // group the current user also belongs to, the button hides so the same group cannot audit
        // twice.
        mBinding.btnAccraditation.visibility = if (ContractStatus.APPROVING.getValue() == mStatus) {
            if (!list.isEmpty()) {
                val bean = list[0]
                if ("1" == bean.clZt) {
                    if (loginRoleContainsListRole(listRole, roleCode) && loginRoleContainsListRole(listRole, bean.roleCode))
                        View.GONE
                    else if (roleCode.contains("PORTAL_CWRY_GWS") && bean.roleCode.contains("PORTAL_CWRY_GWS"))
                        View.GONE
                    else
                        View.VISIBLE
                }
                else View.VISIBLE
            }
            else View.VISIBLE
        } else View.GONE
    }

    /**
     * 判断当前登录角色code是否包含listRole中的一个角色code
     */
    private fun loginRoleContainsListRole(listRole: List<String>, roleStr: String?): Boolean {
        // An empty or null role string never matches. Otherwise the match is by substring, so a
        // code only needs to appear anywhere in roleStr.
        return if (listRole.isEmpty() || roleStr.isNullOrEmpty()){
            false
        }
        else{
            var result = false
            //如果有一个code匹配上了，就说明是的
            listRole.forEach {
                if (roleStr!!.contains(it)) {
                    result = true
                    // This only skips the current lambda call, not the rest of the loop; the
                    // result stays true either way.
                    return@forEach
                }
            }
            result
        }
    }
}
