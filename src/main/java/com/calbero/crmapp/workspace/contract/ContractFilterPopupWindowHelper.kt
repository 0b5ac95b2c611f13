/*
 * Drives the contract filter popup by binding four option lists (sign type, contract type, status
 * and page size) to recycler views in the popup's content view and wiring its reset and confirm
 * buttons. Each list's selected position is kept in a field, and these fields change only on
 * confirm. The dismiss listener re-marks every list from those fields, so choices that were not
 * confirmed, including a reset, are undone when the popup closes. On confirm, the selected values
 * become a ContractQueryBean, the positions are saved, the callback receives the bean, and then
 * the popup is dismissed.
 */
package com.calbero.crmapp.workspace.contract

import android.view.View
import android.widget.Button

import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.gSignTypeItems
import com.calbero.crmapp.gContractTypeItems
import com.calbero.crmapp.gPageCountItems

/**
 * @description 合同筛选popupwindow辅助类
 */
class ContractFilterPopupWindowHelper(
    var mPopupWindow: CustomPopWindow,
    var callback: OnFilterConfirmCallback
) : BaseFilterLayoutDataHelper(mPopupWindow.popupWindow.contentView), View.OnClickListener {

    /**
     * This is the same content view passed to the base class; it is used here to find the two
     * buttons.
     */
    private val mContentView: View = mPopupWindow!!.popupWindow.contentView

    /**
     * These hold the last confirmed position of each list. Page size starts at 0, which is also
     * where reset puts it, while the other three start at -1, the value reset uses to clear them.
     */
    private var pageCountPos = 0
    private var signTypePos: Int = -1
    private var contractTypePos: Int = -1
    private var contractStatusPos: Int = -1

    /**
     * The status options are built from ContractStatus, so each option carries the enum value and
     * label and starts unselected.
     */
    private val contractStatusItems: List<FilterAttributeBean> = listOf(
        FilterAttributeBean(
            ContractStatus.INIT.value,
            ContractStatus.INIT.label,
            false,
            ContractStatus.INIT.value
        ),
        FilterAttributeBean(
            ContractStatus.REJECTED.value,
            ContractStatus.REJECTED.label,
            false,
            ContractStatus.REJECTED.value
        ),
        FilterAttributeBean(
            ContractStatus.APPROVING.value,
            ContractStatus.APPROVING.label,
            false,
            ContractStatus.APPROVING.value
        ),
        FilterAttributeBean(
            ContractStatus.APPROVED.value,
            ContractStatus.APPROVED.label,
            false,
            ContractStatus.APPROVED.value
        ),
        FilterAttributeBean(
            ContractStatus.CANCELLATION.value,
            ContractStatus.CANCELLATION.label,
            false,
            ContractStatus.CANCELLATION.value
        ),
        FilterAttributeBean(
            ContractStatus.CLOSED.value,
            ContractStatus.CLOSED.label,
            false,
            ContractStatus.CLOSED.value
        )
    )

    /**
     * The adapters are assigned once in init and are nullable, which is why later uses go through
     * ?.let or are passed through as they are.
     */
    private var mRvSignTypeAdapter: FilterItemRecyclerAdapter? = null
    private var mRvContractTypeAdapter: FilterItemRecyclerAdapter? = null
    private var mRvContractStatusAdapter: FilterItemRecyclerAdapter? = null
    private var mRvPageSizeAdapter: FilterItemRecyclerAdapter? = null

    init {
        mContentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        mContentView.findViewById<Button>(R.id.btn_reset).setOnClickListener(this)
        mRvSignTypeAdapter = this.commonHandleRecyclerViewAdapter(gSignTypeItems, R.id.rv_sign_type)
        mRvContractTypeAdapter = this.commonHandleRecyclerViewAdapter(gContractTypeItems, R.id.rv_contract_type)
        mRvContractStatusAdapter = this.commonHandleRecyclerViewAdapter(
            contractStatusItems,
            R.id.rv_contract_status
        )
        mRvPageSizeAdapter =
            this.commonHandleRecyclerViewAdapter(gPageCountItems, R.id.rv_page_count, 0, 2, false)
        // 关闭时恢复到上次确认的选中状态
        mPopupWindow.popupWindow.setOnDismissListener {
            markToSelectedWithPos(mRvPageSizeAdapter, pageCountPos)
            markToSelectedWithPos(mRvSignTypeAdapter, signTypePos)
            markToSelectedWithPos(mRvContractTypeAdapter, contractTypePos)
            markToSelectedWithPos(mRvContractStatusAdapter, contractStatusPos)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reset -> {
                //重置筛选条件
                // Reset changes only the display; dismissing without confirm restores the saved
                // positions.
                markToSelectedWithPos(mRvPageSizeAdapter, 0)
                markToSelectedWithPos(mRvSignTypeAdapter, -1)
                markToSelectedWithPos(mRvContractTypeAdapter, -1)
                markToSelectedWithPos(mRvContractStatusAdapter, -1)
            }
            R.id.btn_confirm -> {
                //确认筛选条件
                val pageSize = getSelectedValue(mRvPageSizeAdapter)
                val signStatus = getSelectedValue(mRvSignTypeAdapter)
                val contractStatus = getSelectedValue(mRvContractStatusAdapter)
                val contractType = getSelectedValue(mRvContractTypeAdapter)
                // The sign-type selection fills qylx and the contract-type selection fills htlx,
                // which matches the field comments in ContractListBean.
                val bean = ContractQueryBean(
                    qylx = signStatus,
                    htlx = contractType,
                    status = contractStatus,
                    pageSize = pageSize
                )
                LogUtils.e("筛选条件：{$bean}")
                // Positions are saved before dismiss, because the dismiss listener re-marks the
                // lists from these fields; if they were saved later, closing would revert to the
                // previous confirmation.
                mRvPageSizeAdapter?.let { pageCountPos = it.mPosition }
                mRvSignTypeAdapter?.let { signTypePos = it.mPosition }
                mRvContractStatusAdapter?.let { contractStatusPos = it.mPosition }
                mRvContractTypeAdapter?.let { contractTypePos = it.mPosition }
                callback.onFilterConfirm(bean)
                mPopupWindow.dissmiss()
            }
        }
    }

    /**
     * The host implements this to receive the query built on confirm, before the popup closes.
     */
    interface OnFilterConfirmCallback {
        fun onFilterConfirm(queryBean: ContractQueryBean)
    }
}
