/*
 * Drives the filter popup for the Accraditation list, with three choice lists: page size, sign
 * type and contract status. The init block wires the confirm and reset buttons and builds one
 * adapter per list. Taps change only the adapters' marks, while the three position fields hold the
 * last confirmed choice. Confirm reads each adapter's selected value into an
 * AccraditationQueryBean, saves the marked positions, passes the bean to the callback and
 * dismisses. The dismiss listener then puts the marks back to the saved positions.
 */
package com.calbero.crmapp.workspace.accraditation

import android.view.View
import android.widget.Button
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.gPageCountItems
import com.calbero.crmapp.gSignTypeItems
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationQueryBean

/**
 *@description：确权列表筛选弹窗
 */
class AccraditationFilterPopupWindowHelper(
    var mPopupWindow: CustomPopWindow,
    var callback: OnFilterConfirmCallback
) : BaseFilterLayoutDataHelper(mPopupWindow.popupWindow.contentView), View.OnClickListener {
    /**
     * The same content view the base class receives; here it is used only to find the two buttons.
     */
    private val mContentView = mPopupWindow.popupWindow.contentView

    //合同状态
    private val contractStatusItems = listOf(
        FilterAttributeBean(
            ContractStatus.REJECTED.value,
            ContractStatus.REJECTED.label,
            value = ContractStatus.REJECTED.value
        ),
        FilterAttributeBean(
            ContractStatus.APPROVING.value,
            ContractStatus.APPROVING.label,
            value = ContractStatus.APPROVING.value
        ),
        FilterAttributeBean(
            ContractStatus.APPROVED.value,
            ContractStatus.APPROVED.label,
            value = ContractStatus.APPROVED.value
        ),
        FilterAttributeBean(
            ContractStatus.CANCELLATION.value,
            ContractStatus.CANCELLATION.label,
            value = ContractStatus.CANCELLATION.value
        ),
        FilterAttributeBean(
            ContractStatus.CLOSED.value,
            ContractStatus.CLOSED.label,
            value = ContractStatus.CLOSED.value
        )
    )

    // 成员变量，RecyclerView的适配器，方便设置数据及事件监听
    private var mRvSignTypeAdapter: FilterItemRecyclerAdapter? = null
    private var mRvContractStatusAdapter: FilterItemRecyclerAdapter? = null
    private var mRvPageSizeAdapter: FilterItemRecyclerAdapter? = null

    //变量初始化
    private var pageCountPos = 0
    /**
     * Sign type starts at -1, the value reset also uses, while the other two fields start at real
     * indexes in their lists.
     */
    private var signTypePos = -1
    /**
     * Index 1 of contractStatusItems is APPROVING, so that status is both the starting choice and
     * the one reset returns to.
     */
    private var contractStatusPos = 1

    init {
        mContentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        mContentView.findViewById<Button>(R.id.btn_reset).setOnClickListener(this)
        mRvSignTypeAdapter = commonHandleRecyclerViewAdapter(
            gSignTypeItems, R.id.rv_sign_type
        )
        // The 1 here and the 0 below match the starting contractStatusPos and pageCountPos. Keep
        // them in step with those fields and with the values reset uses.
        mRvContractStatusAdapter = commonHandleRecyclerViewAdapter(
            contractStatusItems, R.id.rv_contract_status, 1
        )
        mRvPageSizeAdapter = commonHandleRecyclerViewAdapter(
            gPageCountItems, R.id.rv_page_count, 0, 2, false
        )

        // Closing without confirming puts the marks back to the last confirmed positions, so taps
        // that were never confirmed are dropped. This listener takes the place of the popup's own,
        // so it passes the dismiss on to it (the page's dismiss listener runs from there).
        mPopupWindow.popupWindow.setOnDismissListener {
            mPopupWindow.onDismiss()
            markToSelectedWithPos(mRvPageSizeAdapter, pageCountPos)
            markToSelectedWithPos(mRvSignTypeAdapter, signTypePos)
            markToSelectedWithPos(mRvContractStatusAdapter, contractStatusPos)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Reset changes only the marks, so a later dismiss without confirm restores the
            // confirmed choice.
            R.id.btn_reset -> {
                markToSelectedWithPos(mRvPageSizeAdapter, 0)
                markToSelectedWithPos(mRvSignTypeAdapter, -1)
                markToSelectedWithPos(mRvContractStatusAdapter, 1)
            }
            // The saved positions must be updated before dismiss, since dismiss re-marks from
            // them. Saving afterwards would undo the choice that was just confirmed.
            R.id.btn_confirm -> {
                val pageSize = getSelectedValue(mRvPageSizeAdapter)
                val signStatus = getSelectedValue(mRvSignTypeAdapter)
                val contractStatus = getSelectedValue(mRvContractStatusAdapter)
                val mRequestParam = AccraditationQueryBean(
                    status = contractStatus,
                    qylx = signStatus,
                    pageSize = pageSize
                )
                LogUtils.e("筛选条件：{${mRequestParam.toString()}}")
                // If an adapter is null, its old confirmed position is kept.
                mRvPageSizeAdapter?.let { pageCountPos = it.mPosition }
                mRvSignTypeAdapter?.let { signTypePos = it.mPosition }
                mRvContractStatusAdapter?.let { contractStatusPos = it.mPosition }

                // The callback gets the bean before the popup closes.
                callback.onFilterConfirm(mRequestParam)
                mPopupWindow.dissmiss()
            }
            else -> {

            }
        }
    }

    //筛选面板点击确认按钮后，通知列表刷新数据
    interface OnFilterConfirmCallback {
        /**
         * Called once for each confirm, with a new bean built from the marked values.
         */
        fun onFilterConfirm(param: AccraditationQueryBean)
    }
}
