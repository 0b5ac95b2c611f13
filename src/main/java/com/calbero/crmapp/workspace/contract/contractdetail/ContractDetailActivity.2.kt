package com.calbero.crmapp.workspace.contract.contractdetail

import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityContractDetailBinding
import com.calbero.crmapp.filter.enums.ContractBusiness
import com.calbero.crmapp.filter.enums.ContractType
import com.calbero.crmapp.filter.enums.SignType
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.contract.ImgDownContract.ImgDownContract
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.VerifyLogBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ZlqdListBean
import com.calbero.crmapp.workspace.contract.verify.VerifyLogContract

class ContractDetailActivity : DefaultTitleBarActivity<ContractDetailContract.View, ContractDetailContract.Presenter>(), ContractDetailContract.View,
        ImgDownContract.View, VerifyLogContract.View {

    private lateinit var mBinding: ActivityContractDetailBinding

    /**
     * The card adapter is typed with its full package name because the plain CommonAdapter import
     * refers to the list-view adapter.
     */
    private lateinit var mCardAdpater: com.calbero.android.library.adapter.recyclerview.CommonAdapter<ZlqdListBean>
    /**
     * Each adapter holds a reference to its backing list, so later updates must change these same
     * list instances rather than replace them.
     */
    private val mCardData: ArrayList<ZlqdListBean> = ArrayList<ZlqdListBean>()

    private lateinit var mEnclosureAdpater: CommonAdapter<FileListBean>
    private val mEnclosureData: ArrayList<FileListBean> = ArrayList<FileListBean>()

    private lateinit var mAuditAdapter: CommonAdapter<VerifyLogBean>
    private val mAuditData: ArrayList<VerifyLogBean> = ArrayList<VerifyLogBean>()

    private fun setCardAdapter() {

        // The card list uses the RecyclerView CommonAdapter, so it needs a layout manager and a
        // divider, while the other two lists use the non-recycler CommonAdapter and only set an
        // adapter.
        mCardAdpater = CardAdapter(this, baseContext, mCardData,
                R.layout.list_contract_card_item)
        mBinding.lvCard.apply {
            addItemDecoration(DividerItemDecoration(this@ContractDetailActivity, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@ContractDetailActivity)
            adapter = mCardAdpater
        }

    }

    private fun setEnclosureAdapter() {

        mEnclosureAdpater = EnclosureAdapter(this, baseContext, mEnclosureData,
                R.layout.item_contract_enclosure)
        mBinding.gvEnclosure.adapter = mEnclosureAdpater
    }

    private fun setAuditAdapter() {
        mAuditAdapter = object : CommonAdapter<VerifyLogBean>(baseContext, mAuditData,
                R.layout.list_contract_audit_item) {
            override fun convert(viewHolder: ViewHolder, item: VerifyLogBean, position: Int) {
                (viewHolder.getView(R.id.tv_audit_person) as TextView).text = if (TextUtils.isEmpty(item.lrr)) "" else item.lrr
                (viewHolder.getView(R.id.tv_audit_date) as TextView).text = if (TextUtils.isEmpty(item.lrRq)) "" else item.lrRq

                // Each visibility is set explicitly in both branches because the adapter reuses
                // row views, and a row left at an earlier state would show stale text. A clZt
                // other than "1" or "0" matches no branch, so that row keeps whatever the reused
                // view last held.
                when {
                    TextUtils.equals("1", item.clZt) -> { //通过
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).text = "通过"
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).background =
                                ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_green)
                        // For an approved entry the remark row carries bz, while for a rejected
                        // entry bz moves to the placeholder row and the remark row lists reasons
                        // instead.
                        if (TextUtils.isEmpty(item.bz)) {
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.GONE
                        } else {
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.VISIBLE//带出bz
                            (viewHolder.getView(R.id.tv_remark) as TextView).text = item.bz//带出bz
                        }

                        if (TextUtils.isEmpty(item.dzRq)) { //带出到账日期
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.GONE
                        } else {
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.VISIBLE//带出dz
                            // Only the part before the first space is shown, so "2020-01-05
                            // 10:00:00" displays as "2020-01-05"; a value with no space is shown
                            // whole. The label and date fill the format placeholders of the
                            // resource string, and the result is parsed as HTML.
                            val string = String.format(getString(R.string.accraditation_audit_date),
                                    "实际到账日期：", if(item.dzRq.contains(" ")) item.dzRq.split(" ")[0] else item.dzRq)
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).text = Html.fromHtml(string)
                        }
                    }
                    TextUtils.equals("0", item.clZt) -> { //驳回
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).text = "驳回"
                        (viewHolder.getView(R.id.tv_audit_result) as TextView).background =
                                ContextCompat.getDrawable(baseContext, R.drawable.shape_radius_4_solid_red)
                        // With no rejection reasons the remark row is hidden, but the supplement
                        // text below still shows whenever bz is non-empty.
                        if (item.spRsItemMcs == null || item.spRsItemMcs.isEmpty()) {
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.GONE
                        } else {
                            //带出驳回原因，逐条编号
                            val sb = StringBuilder()
                            // Reasons are numbered from 1, one per line, with no leading or
                            // trailing newline, so the list ["a", "b"] becomes "1、a\n2、b".
                            for ( i in 0 until item.spRsItemMcs.size) {
                                if (i == 0) {
                                    sb.append(i + 1).append("、").append(item.spRsItemMcs[i])
                                } else {
                                    sb.append("\n").append(i + 1).append("、")
                                            .append(item.spRsItemMcs[i])
                                }
                            }
                            (viewHolder.getView(R.id.tv_remark) as TextView).visibility = View.VISIBLE
                            (viewHolder.getView(R.id.tv_remark) as TextView).text = sb
                        }
                        if (TextUtils.isEmpty(item.bz)) { //带出备注
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.GONE
                        } else {
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).visibility = View.VISIBLE//带出bz
                            val string = String.format(getString(R.string.accraditation_audit_supplement),
                                    "补充说明：", item.bz)
                            (viewHolder.getView(R.id.tv_place_holder) as TextView).text = Html.fromHtml(string)
                        }

                    }
                }

            }
        }
        mBinding.lvAudit.adapter = mAuditAdapter
    }

    /**
     * All three beans default to null so the method can be called with only the data that has
     * loaded; the branches are chosen only from htBean.
     */
    private fun fillContractInfoData(htBean: HtHtxxBean? = null,
                                     customerBean: InfraCustomerBean? = null,
                                     parentHt: ParentHtBean? = null) {
        // A null htBean, or a contract type not listed here, matches no branch, so no contract
        // details are filled in.
        when (htBean?.htlx) {
            ContractType.PROXY_SERVICE.value, ContractType.TAX_SAVING_COMPANY.value,
            ContractType.TAX_SAVING_PERSON.value -> {//代理服务,公司节税,个人节税
                // The codes 1–6 passed to conditionsData tell apart the sign type and, for
                // supplementary signing, the business type. A sign type or business type not
                // listed leaves the details unfilled.
                when (htBean.qylx) {
                    SignType.NEW_SIGN.value -> { //新签
                        conditionsData(1, htBean, customerBean, parentHt)
                    }
                    SignType.RENEW_SIGN.value -> { //续签
                        conditionsData(2, htBean, customerBean, parentHt)
                    }
                    SignType.SUPPLY_SIGN.value -> { //补签
                        when (htBean.ywLx) {
                            ContractBusiness.TYPE_26.value -> {
                                conditionsData(3, htBean, customerBean, parentHt)
                            }
                            ContractBusiness.TYPE_27.value -> {
                                conditionsData(4, htBean, customerBean, parentHt)
                            }
                            ContractBusiness.TYPE_28.value -> {
                                conditionsData(5, htBean, customerBean, parentHt)
                            }
                            ContractBusiness.TYPE_29.value -> {
                                conditionsData(6, htBean, customerBean, parentHt)
                            }
                        }
                    }
                }
            }
            // Business-agent contracts only handle new and supplementary signing, with codes 7 and
            // 8; any other sign type fills nothing.
            ContractType.GONG_SHANG_PROXY.value -> { //工商代理
                when(htBean?.qylx) {
                    SignType.NEW_SIGN.value -> { //新签
                        conditionsData(7, htBean, customerBean, parentHt)
                    }
                    SignType.SUPPLY_SIGN.value -> { //补签
                        conditionsData(8, htBean, customerBean, parentHt)
                    }
                }
            }
        }

    }
}
