/*
 * Links a popup's confirm and reset buttons to two selectable lists, tax consultants and page
 * counts, built through the base helper. Reset selects the first page count and clears the
 * consultant choice. Confirm reads both choices into a RequestCustomerParam, saves their
 * positions, passes the param to the callback and closes the popup. On dismiss the saved positions
 * are restored, so unconfirmed choices are dropped.
 */
package com.calbero.crmapp.workspace.customer.customerlist

import android.view.View
import android.widget.Button
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.gPageCountItems
import com.calbero.crmapp.ui.widget.CustomPopWindow

/**
 * Description: 客户界面筛选条件弹出窗口辅助类
 */
class CustomerFilterPopupWindowHelper(var mPopupWindow: CustomPopWindow, var callback: OnFilterConfirmCallback, taxConsultantsItem: MutableList<FilterAttributeBean>) : BaseFilterLayoutDataHelper(mPopupWindow.popupWindow.contentView), View.OnClickListener {

    private var mContentView: View
    /**
     * 筛选后的回调定义
     */
    interface OnFilterConfirmCallback {
        /**
         * 筛选成功后的操作，实现该方法者可以利用筛选条件进入网络请求
         * @param param 筛选条件集合
         */
        fun onFilterConfirm(param: RequestCustomerParam)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reset -> {
                markToSelectedWithPos(mRvPageSizeAdapter, 0)
                markToSelectedWithPos(mRvTaxConsultantsAdapter, -1)
            }
            R.id.btn_confirm -> {
                var pageSize = 10
                val adapter = mRvPageSizeAdapter
                if (adapter != null) {
                    if (adapter.mPosition > -1) {
                        // The selected entry's name is parsed as the page size: a name of "20"
                        // gives 20, and with no selection it stays 10. A name that isn't a whole
                        // number makes toInt throw.
                        pageSize = adapter.data[adapter.mPosition].name.toInt()
                    }
                }
                val csgwName = getSelectedName(mRvTaxConsultantsAdapter)
                val bean = RequestCustomerParam("", csgwName = csgwName, pageSize = pageSize)
                LogUtils.e("筛选条件：{$bean}")
                mRvPageSizeAdapter?.let{pageIndexPos = it.mPosition}
                mRvTaxConsultantsAdapter?.let {taxConsultantsPos = it.mPosition}
                callback.onFilterConfirm(bean)
                mPopupWindow.dissmiss()
            }
        }
    }

    /**
     * The last confirmed positions. They start at 0 and -1, the same initial selections passed in
     * init.
     */
    private var pageIndexPos: Int = 0
    private var taxConsultantsPos: Int = -1
    private var mRvTaxConsultantsAdapter: FilterItemRecyclerAdapter? = null
    private var mRvPageSizeAdapter: FilterItemRecyclerAdapter? = null
    init {
        mContentView = mPopupWindow.popupWindow.contentView
        mContentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        mContentView.findViewById<Button>(R.id.btn_reset).setOnClickListener(this)
        // 税顾下拉列表适配器
        mRvTaxConsultantsAdapter = commonHandleRecyclerViewAdapter(taxConsultantsItem, R.id.rv_tax_consultant, -1, 1)
        mRvPageSizeAdapter = commonHandleRecyclerViewAdapter(gPageCountItems, R.id.rv_page_count, 0, 2, false)
        // This runs on every close, including after confirm, and resets both lists to their last
        // confirmed positions.
        mPopupWindow.popupWindow.setOnDismissListener{
          markToSelectedWithPos(mRvPageSizeAdapter, pageIndexPos)
            markToSelectedWithPos(mRvTaxConsultantsAdapter, taxConsultantsPos)
        }
    }

}
