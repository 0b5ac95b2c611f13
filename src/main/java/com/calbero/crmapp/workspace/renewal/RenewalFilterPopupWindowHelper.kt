/*
 * Builds and drives a filter popup for the renewal list. Four single-choice lists (renewal status,
 * expiry month, tax consultant and page size) are bound to adapters from the base helper, and
 * confirming turns their selections into a RequestRenewalParam for the callback. A saved position
 * is kept per list: confirm copies the visible selections into them before dismissing, and every
 * dismissal restores the lists from them, so unconfirmed changes are dropped. Picking a status
 * fills in a month if none is chosen, and clearing the month clears the status. selectLimitedMonth
 * and selectRenewalStatus preset both the saved and the visible selection from outside.
 */
package com.calbero.crmapp.workspace.renewal

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.gPageCountItems
import com.calbero.crmapp.gRenewalStateItems
import com.calbero.crmapp.ui.widget.CustomPopWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 续费筛选弹窗辅助类
 */
class RenewalFilterPopupWindowHelper : BaseFilterLayoutDataHelper, View.OnClickListener {
    var mPopupWindow: CustomPopWindow // 弹窗
    private lateinit var mContentView: View // 父布局

    var callback: OnFilterConfirmCallback

    /**
     * Index of the current month in limitedMonthItem: the list starts three months back, so entry
     * 3 is this month. It is the month filled in when a status is picked with no month chosen.
     */
    private val mCurrentLimitedMonthPos = 3

    /**
     * Saved positions are set on confirm or by the select methods and reapplied on every dismiss.
     * -1 means nothing is selected, and page size starts at entry 0, matching reset.
     */
    private var pageIndexPos = 0 // 分页

    private var renewalStatusPos = -1 // 续费状态

    private var limitedMonthPos = -1 // 即将到期的时间

    private var taxConsultantsPos = -1 // 税务顾问

    /**
     * Holds six consecutive months, each with a "yyyy-MM" name for display and the same month
     * without the dash, "yyyyMM", as its value.
     */
    private val limitedMonthItem: MutableList<FilterAttributeBean> = mutableListOf() // 即将到期的时间

    private var mRvRenewalStatusAdapter: FilterItemRecyclerAdapter? = null //续费状态

    private var mRvLimitedMonthAdapter: FilterItemRecyclerAdapter? = null //即将到期的时间

    private var mRvTaxConsultantAdapter: FilterItemRecyclerAdapter? = null // 税务顾问

    private var mRvPageSizeAdapter: FilterItemRecyclerAdapter? = null //分页大小

    /**
     * 构造方法
     *
     * @param mPopupWindow 弹出框
     */
    constructor(
            mPopupWindow: CustomPopWindow,
            callback: OnFilterConfirmCallback,
            taxConsultantsItem: MutableList<FilterAttributeBean>
    ) : super(mPopupWindow.popupWindow.contentView) {
        this.mPopupWindow = mPopupWindow;
        this.callback = callback
        mContentView = this.mPopupWindow.popupWindow.contentView

        // 从三个月前起，依次生成六个月份
        val calendar = Calendar.getInstance()
        // Calendar.roll on MONTH wraps within the year without carrying, so the year is stepped
        // back by hand when going back three months crosses January. For example, in February
        // (MONTH 1), 1-3<0, so the year drops by one and the month rolls to November, giving
        // November through April.
        if (calendar[Calendar.MONTH] - 3 < 0) {
            calendar.roll(Calendar.YEAR, -1)
        }
        calendar.roll(Calendar.MONTH, -3)

        for (i in 1..6) {
            val name = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.time)
            val value = name.replace("-", "")
            limitedMonthItem.add(FilterAttributeBean(value, name, value =  value))
            // The same carry is done by hand going forward: from December (MONTH 11), the year is
            // rolled up before the month wraps to January.
            if (calendar[Calendar.MONTH] == 11) {
                calendar.roll(Calendar.YEAR, 1)
            }
            calendar.roll(Calendar.MONTH, 1)
        }

        mContentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        mContentView.findViewById<Button>(R.id.btn_reset).setOnClickListener(this)

        // 续费状态列表
        mRvRenewalStatusAdapter =
                commonHandleRecyclerViewAdapter(gRenewalStateItems, R.id.rv_renewal_status)
        // Choosing a status while no month is selected preselects the current month.
        mRvRenewalStatusAdapter!!.setOnItemCheckedChangedListener { checkBox: RadioButton, item: FilterAttributeBean ->
            if (checkBox.isChecked && mRvLimitedMonthAdapter!!.mPosition == -1) {
                markToSelectedWithPos(mRvLimitedMonthAdapter, mCurrentLimitedMonthPos);
            }
        };

        // 即将到期的时间列表
        mRvLimitedMonthAdapter =
                commonHandleRecyclerViewAdapter(limitedMonthItem, R.id.rv_limited_month)
        // Unchecking the month also clears the status, so the status is not kept without a month.
        mRvLimitedMonthAdapter!!.setOnItemCheckedChangedListener { checkBox: RadioButton, item: FilterAttributeBean ->
            if (!checkBox.isChecked && mRvRenewalStatusAdapter!!.mPosition > -1) {
                markToSelectedWithPos(mRvRenewalStatusAdapter, -1);
            }
        };

        // 税务顾问
        mRvTaxConsultantAdapter = commonHandleRecyclerViewAdapter(
                taxConsultantsItem,
                R.id.rv_tax_consultant,
                -1,
                1
        )

        // 分页大小
        mRvPageSizeAdapter =
                commonHandleRecyclerViewAdapter(gPageCountItems, R.id.rv_page_count, 0, 2, false)

        // Any dismissal, including one from outside this class, resets all four lists to the saved
        // positions. Confirm saves them first, so only confirmed choices survive.
        this.mPopupWindow.popupWindow.setOnDismissListener {
            markToSelectedWithPos(mRvPageSizeAdapter, pageIndexPos)
            markToSelectedWithPos(mRvRenewalStatusAdapter, renewalStatusPos)
            markToSelectedWithPos(mRvLimitedMonthAdapter, limitedMonthPos)
            markToSelectedWithPos(mRvTaxConsultantAdapter, taxConsultantsPos)
        }
    }

    /**
     * Matches the date against the yyyyMM values. A month outside the six-entry window leaves both
     * the saved and the visible selection unchanged.
     */
    fun selectLimitedMonth(date: String) {
        var monthPos = -1
        run loop@{
            limitedMonthItem.forEachIndexed { index, filterAttributeBean ->
                if (filterAttributeBean.value == date) {
                    monthPos = index
                    return@loop
                }
            }
        }
        if (monthPos > -1) {
            limitedMonthPos = monthPos
            markToSelectedWithPos(mRvLimitedMonthAdapter, monthPos)
        }
    }

    /**
     * Uses the same lookup by value over gRenewalStateItems; when nothing matches, nothing
     * changes.
     */
    fun selectRenewalStatus(status: String) {
        var renewalStatusPosTemp = -1
        run loop@{
            gRenewalStateItems.forEachIndexed { index, filterAttributeBean ->
                if (filterAttributeBean.value == status) {
                    renewalStatusPosTemp = index
                    return@loop
                }
            }
        }
        if (renewalStatusPosTemp > -1) {
            renewalStatusPos = renewalStatusPosTemp
            markToSelectedWithPos(mRvRenewalStatusAdapter, renewalStatusPosTemp)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Reset changes only the visible selection, not the saved positions. It neither calls
            // the callback nor closes the popup.
            R.id.btn_reset -> {
                markToSelectedWithPos(mRvPageSizeAdapter, 0) //分页重置
                markToSelectedWithPos(mRvRenewalStatusAdapter, -1) // 续费状态
                markToSelectedWithPos(mRvLimitedMonthAdapter, -1) // 即将到期的时间
                markToSelectedWithPos(mRvTaxConsultantAdapter, -1) // 税务顾问
            }

            R.id.btn_confirm -> {
                // Page size is 10 when nothing is selected. Otherwise the selected item's name is
                // parsed, and parseInt throws NumberFormatException if that name is not an integer
                // string.
                var pageSize = 10
                if (mRvPageSizeAdapter != null && mRvPageSizeAdapter!!.mPosition > -1) {
                    pageSize = Integer.parseInt(
                            mRvPageSizeAdapter!!.data[mRvPageSizeAdapter!!.mPosition].name
                    )
                }

                val renewalStatus = getSelectedValue(mRvRenewalStatusAdapter)
                val limitedMonth = getSelectedValue(mRvLimitedMonthAdapter)
                // The consultant filter sends the item's name, while status and month send their
                // values.
                val csgwName = getSelectedName(mRvTaxConsultantAdapter)
                val bean = RequestRenewalParam(
                        "",
                        renewalStatus,
                        limitedMonth,
                        csgwName,
                        pageSize = pageSize
                )
                LogUtils.e("筛选条件：{$bean}")
                // Positions must be saved before dismiss, because the dismiss listener reapplies
                // them.
                if (mRvPageSizeAdapter != null) {
                    pageIndexPos = mRvPageSizeAdapter!!.mPosition
                }
                if (mRvRenewalStatusAdapter != null) {
                    renewalStatusPos = mRvRenewalStatusAdapter!!.mPosition
                }
                if (mRvLimitedMonthAdapter != null) {
                    limitedMonthPos = mRvLimitedMonthAdapter!!.mPosition
                }
                if (mRvTaxConsultantAdapter != null) {
                    taxConsultantsPos = mRvTaxConsultantAdapter!!.mPosition
                }
                callback.onFilterConfirm(bean)
                mPopupWindow.dissmiss()
            }
        }
    }

    /**
     * 筛选确认回调
     */
    interface OnFilterConfirmCallback {
        /**
         * Called once per confirm, with the assembled parameters; reset and a plain dismiss never
         * call it.
         */
        fun onFilterConfirm(param: RequestRenewalParam)
    }

}
