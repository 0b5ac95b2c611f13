/*
 * Runs the filter drawer of a customer pool list. Construction hides every optional filter
 * section, then shows and binds only the sections that the given pool type uses, each through
 * commonHandleRecyclerViewAdapter from the base helper. Reset clears the selections in the
 * adapters but leaves the saved positions alone. Confirm reads each adapter's selection into a
 * RequestCustomerPoolParam, saves the positions, hands the param to the callback and closes the
 * drawer. On every close the saved positions are pushed back into the adapters, so picks made
 * without confirming are dropped.
 */
package com.calbero.crmapp.workspace.marketing.customerpool

import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.NestedScrollView
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.filter.enums.SignContractStatus
import com.calbero.crmapp.gAppointmentStateItems
import com.calbero.crmapp.gDataSourceItems
import com.calbero.crmapp.gPageCountItems

/**
 * The type argument is not stored; it is only read once in init to choose which sections get
 * built. Item lists not passed in stay empty, so a section shown for a type but given no list has
 * no options.
 */
class CustomerPoolFilterDrawerHelper(var mDlDrawer: DrawerLayout,
                                     var callback: OnFilterConfirmCallback,
                                     var mAreaItem: List<FilterAttributeBean>,
                                     type: Int,
                                     var mIndustryItem: List<FilterAttributeBean> = emptyList(),
                                     var mPersonBelongItem: List<FilterAttributeBean> = emptyList(),
                                     var mIntentionalityItem: List<FilterAttributeBean> = emptyList()) : BaseFilterLayoutDataHelper(mDlDrawer), View.OnClickListener, DrawerLayout.DrawerListener {
    /**
     * type : 1:我的客户池<br></br>
     * 2:团队客户池<br></br>
     * 3:公共客户池<br></br>
     * 4:分配界面的客户列表
     */

    private var mRvPageSizeAdapter: FilterItemRecyclerAdapter? = null
    /**
     * One adapter per section. Each stays null when the pool type does not build that section, and
     * every later read goes through ?. or passes the null on to the base-class helpers.
     */
    private var mRvAreaAdapter: FilterItemRecyclerAdapter? = null
    private var mRvDataSourceAdapter: FilterItemRecyclerAdapter? = null
    private var mRvIndustryAdapter: FilterItemRecyclerAdapter? = null
    private var mRvContractStatusAdapter: FilterItemRecyclerAdapter? = null
    private var mRvAppointmentStateAdapter: FilterItemRecyclerAdapter? = null
    private var mRvPersonBelongAdapter: FilterItemRecyclerAdapter? = null
    private var mRvIntentionalityAdapter: FilterItemRecyclerAdapter? = null

    /**
     * Positions saved at the last confirm. pageIndexPos starts at 0 to match the page size
     * defaultPos of 0, and init sets the others to -1, the value that reset also uses and that
     * confirm treats as no selection.
     */
    private var pageIndexPos = 0
    private var areaPos = 0
    private var dataSourcePos = 0
    private var contractStatusPos = 0
    private var intentionalityPos = 0
    private var appointmentStatePos = 0
    private var personBelongPos = 0
    private var industryBelongPos = 0
    /**
     * Assigned in init before the sections are built. It stays empty for types 3 and 4, which
     * never build the contract status section.
     */
    private lateinit var mSignContractStatusItem: List<FilterAttributeBean>

    init {
        areaPos = -1
        dataSourcePos = -1
        contractStatusPos = -1
        intentionalityPos = -1
        appointmentStatePos = -1
        personBelongPos = -1
        industryBelongPos = -1
        // This must be set before initDataByRecyclerViewId runs, because the rv_contract_status
        // branch reads this list.
        mSignContractStatusItem = emptyList()

        //隐藏数据来源
        (mDlDrawer.findViewById<View>(R.id.ll_data_source) as LinearLayout).visibility = View.GONE
        (mDlDrawer.findViewById<View>(R.id.ll_industry_belong) as LinearLayout).visibility = View.GONE
        (mDlDrawer.findViewById<View>(R.id.ll_contract_status) as LinearLayout).visibility = View.GONE
        (mDlDrawer.findViewById<View>(R.id.ll_intentionality) as LinearLayout).visibility = View.GONE
        (mDlDrawer.findViewById<View>(R.id.ll_appointment_state) as LinearLayout).visibility = View.GONE
        (mDlDrawer.findViewById<View>(R.id.ll_person_belong) as LinearLayout).visibility = View.GONE
        (mDlDrawer.findViewById<View>(R.id.scrollView) as NestedScrollView).smoothScrollTo(0, 0)

        // A type outside 1 to 4 builds no section, so every adapter stays null and only the
        // always-visible page and area blocks remain unbound.
        when (type) {
            1 -> {//我的客户池
                // The two contract-status lists differ in both content and order. Type 1 offers
                // two entries, while type 2 puts not contracted first and adds contracted.
                mSignContractStatusItem = listOf(
                        FilterAttributeBean("0", "签约中", true, SignContractStatus.CONTRACTING.value),
                        FilterAttributeBean("1", "未签约", false, SignContractStatus.NOT_CONTRACTED.value))
                initDataByRecyclerViewId(
                        listOf(
                                R.id.rv_page_index,
                                R.id.rv_area,
                                R.id.rv_data_source,
                                R.id.rv_contract_status,
                                R.id.rv_intentionality,
                                R.id.rv_appointment_state
                        ))
            }
            2 -> {//团队客户池
                mSignContractStatusItem = listOf(
                        FilterAttributeBean("1", "未签约", false, SignContractStatus.NOT_CONTRACTED.value),
                        FilterAttributeBean("0", "签约中", true, SignContractStatus.CONTRACTING.value),
                        FilterAttributeBean("2", "已签约", false, SignContractStatus.CONTRACTED.value))
                initDataByRecyclerViewId(
                        listOf(
                                R.id.rv_page_index,
                                R.id.rv_area,
                                R.id.rv_contract_status,
                                R.id.rv_intentionality,
                                R.id.rv_person_belong
                        ))
            }
            3 -> {//公共客户池
                initDataByRecyclerViewId(
                        listOf(
                                R.id.rv_page_index,
                                R.id.rv_area,
                                R.id.rv_data_source,
                                R.id.rv_industry_belong
                        ))
            }
            // This branch uses the companion constant (4), while the branches above use the
            // literals 1 to 3 that match MINE, TEAM and COMMON.
            DISTRIBUTION -> {//分配界面的客户列表
                initDataByRecyclerViewId(
                        listOf(
                                R.id.rv_page_index,
                                R.id.rv_area,
                                R.id.rv_data_source
                        ))
            }
        }
        (mDlDrawer.findViewById<View>(R.id.btn_confirm) as Button).setOnClickListener(this)
        (mDlDrawer.findViewById<View>(R.id.btn_reset) as Button).setOnClickListener(this)
        // Registering here is what makes onDrawerClosed restore the saved selections after each
        // close.
        mDlDrawer.addDrawerListener(this)
    }

    /**
     * Builds the sections in list order. Each optional section first makes its LinearLayout
     * visible again, because init hid all of them; page index and area have no such step. Page
     * size is the only section with defaultPos 0, spanCount 2 and canReChecked false. Industry
     * passes defaultPos -1 and spanCount 1, and the rest use the base defaults. Ids that no branch
     * matches are ignored.
     */
    private fun initDataByRecyclerViewId(ids: List<Int>) {
        for (id in ids) {
            when (id) {
                R.id.rv_page_index -> mRvPageSizeAdapter = commonHandleRecyclerViewAdapter(
                        gPageCountItems,
                        id,
                        defaultPos = 0,
                        spanCount = 2,
                        canReChecked = false)
                R.id.rv_area -> mRvAreaAdapter = commonHandleRecyclerViewAdapter(mAreaItem,
                        id)
                R.id.rv_data_source -> {
                    (mDlDrawer.findViewById<View>(R.id.ll_data_source) as LinearLayout).visibility = View.VISIBLE
                    mRvDataSourceAdapter = commonHandleRecyclerViewAdapter(gDataSourceItems,
                            id)
                }
                R.id.rv_industry_belong -> {
                    (mDlDrawer.findViewById<View>(R.id.ll_industry_belong) as LinearLayout).visibility = View.VISIBLE
                    mRvIndustryAdapter = commonHandleRecyclerViewAdapter(mIndustryItem,
                            id,
                            defaultPos = -1,
                            spanCount = 1)
                }
                R.id.rv_contract_status -> {
                    (mDlDrawer.findViewById<View>(R.id.ll_contract_status) as LinearLayout).visibility = View.VISIBLE
                    mRvContractStatusAdapter = commonHandleRecyclerViewAdapter(
                            mSignContractStatusItem,
                            id)
                }
                R.id.rv_intentionality -> {
                    (mDlDrawer.findViewById<View>(R.id.ll_intentionality) as LinearLayout).visibility = View.VISIBLE
                    mRvIntentionalityAdapter = commonHandleRecyclerViewAdapter(mIntentionalityItem,
                            id)
                }
                R.id.rv_appointment_state -> {
                    (mDlDrawer.findViewById<View>(R.id.ll_appointment_state) as LinearLayout).visibility = View.VISIBLE
                    mRvAppointmentStateAdapter = commonHandleRecyclerViewAdapter(
                            gAppointmentStateItems,
                            id)
                }
                R.id.rv_person_belong -> {
                    (mDlDrawer.findViewById<View>(R.id.ll_person_belong) as LinearLayout).visibility = View.VISIBLE
                    mRvPersonBelongAdapter = commonHandleRecyclerViewAdapter(
                            mPersonBelongItem,
                            id)
                }
                else -> {
                }
            }
        }
    }

    /**
     * An empty list is ignored, so the previous items and adapter are kept. Otherwise the adapter
     * is rebuilt and replaces the old one. The saved areaPos is left as is and is applied to the
     * new list at the next close.
     */
    fun updateAreaItems(areaItem: List<FilterAttributeBean>) {
        if (areaItem.isNotEmpty()) {
            mAreaItem = areaItem
            mRvAreaAdapter = commonHandleRecyclerViewAdapter(areaItem,
                    R.id.rv_area)
        }
    }

    /**
     * This rebuilds with the same defaultPos -1 and spanCount 1 as construction. It builds the
     * adapter even for pool types where ll_industry_belong stays hidden, because it never changes
     * that visibility.
     */
    fun updateIndustryItems(areaItem: List<FilterAttributeBean>) {
        if (areaItem.isNotEmpty()) {
            mIndustryItem = areaItem
            mRvIndustryAdapter = commonHandleRecyclerViewAdapter(areaItem,
                    R.id.rv_industry_belong,
                    defaultPos = -1,
                    spanCount = 1)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Reset only changes what the adapters show: page size goes back to 0 and every other
            // section to -1. The saved positions are untouched, so closing without confirming
            // brings back the last confirmed choices.
            R.id.btn_reset -> {
                markToSelectedWithPos(mRvPageSizeAdapter, 0)
                markToSelectedWithPos(mRvAreaAdapter, -1)
                markToSelectedWithPos(mRvDataSourceAdapter, -1)
                markToSelectedWithPos(mRvIndustryAdapter, -1)
                markToSelectedWithPos(mRvContractStatusAdapter, -1)
                markToSelectedWithPos(mRvIntentionalityAdapter, -1)
                markToSelectedWithPos(mRvAppointmentStateAdapter, -1)
                markToSelectedWithPos(mRvPersonBelongAdapter, -1)

            }
            R.id.btn_confirm -> {
                // Falls back to 10 when there is no page size adapter or nothing is selected.
                // Otherwise the selected item's name is parsed as an Int, so a name of "20" gives
                // 20. A non-numeric name would make toInt throw NumberFormatException.
                var pageIndex = 10
                mRvPageSizeAdapter?.apply {
                    if (mPosition > -1) {
                        pageIndex = data[mPosition].name.toInt()
                    }
                }
                val area = getSelectedName(mRvAreaAdapter)
                val areaCode = getSelectedValue(mRvAreaAdapter)
                val dataSource = getSelectedValue(mRvDataSourceAdapter)
                val contractStatus = getSelectedValue(mRvContractStatusAdapter)
                val intentionality = getSelectedValue(mRvIntentionalityAdapter)
                val yyState = getSelectedValue(mRvAppointmentStateAdapter)
                val industry = getSelectedValue(mRvIndustryAdapter)
                val empId = getSelectedValue(mRvPersonBelongAdapter)
                // Positional arguments, in the order the constructor expects. The two leading
                // empty strings and the trailing 0 are passed unchanged.
                val bean = RequestCustomerPoolParam("", "",
                        area, areaCode, dataSource, contractStatus, intentionality,
                        industry, empId, yyState, pageIndex, 0)
                LogUtils.e("筛选条件：{$bean}")

                // Positions are saved before closeDrawer is called below, so the onDrawerClosed
                // that follows re-applies the choices just confirmed rather than older ones.
                mRvPageSizeAdapter?.apply { pageIndexPos = mPosition }
                mRvAreaAdapter?.apply { areaPos = mPosition }
                mRvDataSourceAdapter?.apply { dataSourcePos = mPosition }
                mRvIndustryAdapter?.apply { industryBelongPos = mPosition }
                mRvContractStatusAdapter?.apply { contractStatusPos = mPosition }
                mRvIntentionalityAdapter?.apply { intentionalityPos = mPosition }
                mRvAppointmentStateAdapter?.apply { appointmentStatePos = mPosition }
                mRvPersonBelongAdapter?.apply { personBelongPos = mPosition }
                // The callback runs before the drawer starts closing.
                callback.onFilterConfirm(bean)
                // Closes the drawer on the end side; the saved positions are restored by
                // onDrawerClosed, not here.
                mDlDrawer.closeDrawer(Gravity.END)
            }
        }
    }

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    /**
     * Restores the last confirmed state. For example, confirm area position 2, reopen, tap
     * position 5, then swipe the drawer shut: areaPos is still 2, so the area list shows position
     * 2 again. Before any confirm, this restores 0 for page size and -1 everywhere else.
     */
    override fun onDrawerClosed(drawerView: View) {
        markToSelectedWithPos(mRvPageSizeAdapter, pageIndexPos)
        markToSelectedWithPos(mRvAreaAdapter, areaPos)
        markToSelectedWithPos(mRvDataSourceAdapter, dataSourcePos)
        markToSelectedWithPos(mRvIndustryAdapter, industryBelongPos)
        markToSelectedWithPos(mRvContractStatusAdapter, contractStatusPos)
        markToSelectedWithPos(mRvIntentionalityAdapter, intentionalityPos)
        markToSelectedWithPos(mRvAppointmentStateAdapter, appointmentStatePos)
        markToSelectedWithPos(mRvPersonBelongAdapter, personBelongPos)
        (mDlDrawer.findViewById<View>(R.id.scrollView) as NestedScrollView).smoothScrollTo(0, 0)
    }

    /**
     * The scroll view is reset to the top on open, on close and at construction, so the drawer
     * always starts at the page size block.
     */
    override fun onDrawerOpened(drawerView: View) {
        (mDlDrawer.findViewById<View>(R.id.scrollView) as NestedScrollView).smoothScrollTo(0, 0)
    }

    /**
     * Implemented by the host screen; it receives the built param once per confirm tap.
     */
    interface OnFilterConfirmCallback {
        fun onFilterConfirm(param: RequestCustomerPoolParam)
    }

    /**
     * Only DISTRIBUTION is referenced by the type switch in this class; the other values match the
     * literals used there.
     */
    companion object {
        const val MINE = 1//"我的客户池"
        const val TEAM = 2//"团队客户池"
        const val COMMON = 3
        const val DISTRIBUTION = 4
    }
}
