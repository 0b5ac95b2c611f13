/*
 * Runs the orders filter popup: it builds choice lists for page size, contract type, department,
 * signing person and channel manager in the popup's content view, and turns the confirmed choices
 * into a RequestOrdersParam for the callback. Department and channel-manager lists arrive through
 * their property setters. Checking a department starts a network fetch, and its result is assigned
 * to mSignPersons, which rebuilds the signing-person list. Chosen positions are copied into
 * private fields only on confirm, and the dismiss listener writes them back to the adapters, so
 * choices that were not confirmed are undone when the popup closes.
 */
package com.calbero.crmapp.home.orders.orderslist

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gContractTypeItems
import com.calbero.crmapp.gPageCountItems
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.sale.salesdetail.EmpBean
import com.calbero.crmapp.ui.widget.CustomPopWindow

/**
 * 筛选窗口的数据处理
 */
class OrdersFilterPopupWindowHelper(var mPopupWindow: CustomPopWindow, var callback: OnFilterConfirmCallback) :
    BaseFilterLayoutDataHelper(mPopupWindow.popupWindow.contentView), View.OnClickListener {

    /**
     * Each adapter stays null until its list is supplied, and a null adapter is still passed to
     * getSelectedCode and markToSelectedWithPos.
     */
    private var mRvPageSizeAdapter: FilterItemRecyclerAdapter? = null
    private var mRvDeptAdapter: FilterItemRecyclerAdapter? = null
    private var mRvSignPersonAdapter: FilterItemRecyclerAdapter? = null
    private var mRvContractTypeAdapter: FilterItemRecyclerAdapter? = null
    private var mRvChannelManagerAdapter: FilterItemRecyclerAdapter? = null
    /**
     * These hold the positions from the last confirm and are what the dismiss listener restores;
     * -1 stands for no choice, and page size starts at position 0.
     */
    private var pageIndexPos: Int = 0
    private var mDeptPos = -1
    private var mSignPersonPos = -1
    private var mContractTypePos = -1
    private var mChannelManagerPos = -1
    var mDepartments: List<FilterAttributeBean>? = null
        set(value) {
            // A null list leaves the department row and adapter as they were; an empty list hides
            // the row; a non-empty list builds a new adapter.
            field = value
            field?.apply {
                if (isEmpty()) {
                    mContentView.findViewById<LinearLayout>(R.id.ll_department).visibility = GONE
                } else {
                    mContentView.findViewById<LinearLayout>(R.id.ll_department).visibility = VISIBLE
                    mRvDeptAdapter = commonHandleRecyclerViewAdapter(this, R.id.rv_department, -1)
                    mRvDeptAdapter?.setOnItemCheckedChangedListener(object : FilterItemRecyclerAdapter.OnItemCheckedChangedListener {
                        override fun onItemCheckedChanged(checkBox: RadioButton, item: FilterAttributeBean) {
                            // Unchecking a department hides the signing-person row and clears the
                            // saved signing-person position at once, before any confirm.
                            if (checkBox.isChecked) {
                                mLlSignPerson.visibility = VISIBLE
                                getEmpForDept(item.code)
                            } else {
                                mLlSignPerson.visibility = GONE
                                mSignPersonPos = -1
                                markToSelectedWithPos(mRvSignPersonAdapter, mSignPersonPos)
                            }
                        }

                    })
                }
            }
        }
    var mSignPersons: MutableList<FilterAttributeBean>? = null
        set(value) {
            field = value
            // A new adapter is built on rv_sign_person for each assigned list, replacing the one
            // for the previous department.
            mRvSignPersonAdapter = if (value != null) {
                commonHandleRecyclerViewAdapter(value, R.id.rv_sign_person, -1)
            } else {
                null
            }
        }
    var mChannelManagers: List<FilterAttributeBean>? = null
        set(value) {
            field = value
            // the adapter is dropped when the list is null or empty
            mRvChannelManagerAdapter = null
            field?.apply {
                if (isEmpty()) {
                    mContentView.findViewById<LinearLayout>(R.id.ll_channel_manager).visibility = GONE
                } else {
                    mContentView.findViewById<LinearLayout>(R.id.ll_channel_manager).visibility = VISIBLE
                    mRvChannelManagerAdapter = commonHandleRecyclerViewAdapter(
                        this,
                        R.id.rv_channel_manager,
                        -1
                    )
                }
            }
        }
    private lateinit var mLlSignPerson: LinearLayout
    private lateinit var mContentView:View

    /**
     * Both rows that depend on loaded data start hidden. The department and channel-manager
     * setters show their rows later, and a checked department shows the signing-person row.
     */
    init {

        mContentView = mPopupWindow.popupWindow.contentView
        mLlSignPerson = mContentView.findViewById(R.id.ll_sign_person)
        mLlSignPerson.visibility = GONE
        mContentView.findViewById<LinearLayout>(R.id.ll_channel_manager).visibility = GONE

        mContentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)

        mContentView.findViewById<Button>(R.id.btn_reset).setOnClickListener(this)

        // page count adapter
        mRvPageSizeAdapter = commonHandleRecyclerViewAdapter(
            gPageCountItems,
            R.id.rv_page_count, 0, 2
        )
        // contract Type adapter
        mRvContractTypeAdapter = commonHandleRecyclerViewAdapter(gContractTypeItems, R.id.rv_contract_type, -1)

        // Restores the confirmed positions on every close. For example, if page size was confirmed
        // at position 1, then changed to 3 and the popup is closed, position 1 is marked again.
        mPopupWindow.popupWindow.setOnDismissListener {
            markToSelectedWithPos(mRvPageSizeAdapter, pageIndexPos)
            markToSelectedWithPos(mRvDeptAdapter, mDeptPos)
            markToSelectedWithPos(mRvSignPersonAdapter, mSignPersonPos)
            markToSelectedWithPos(mRvContractTypeAdapter, mContractTypePos)
            markToSelectedWithPos(mRvChannelManagerAdapter, mChannelManagerPos)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                // 10 is used when no page-size item is selected. Otherwise the item's name is
                // parsed, so an item named "20" gives a page size of 20.
                var pageSize = 10
                if (mRvPageSizeAdapter != null && mRvPageSizeAdapter!!.mPosition > -1) {
                    pageSize = mRvPageSizeAdapter!!.data[mRvPageSizeAdapter!!.mPosition].name.toInt()
                }
                val department = getSelectedCode(mRvDeptAdapter)
                val signPerson = getSelectedCode(mRvSignPersonAdapter)
                val contractType = getSelectedCode(mRvContractTypeAdapter)
                val channelManager = getSelectedCode(mRvChannelManagerAdapter)
                val bean = RequestOrdersParam(department, signPerson, contractType, channelManager, pageSize = pageSize)
                LogUtils.e("筛选条件：{$bean}")

                // The positions are saved before dissmiss(), because the dismiss listener reads
                // these fields; saving afterwards would restore the older selection.
                if (mRvPageSizeAdapter != null) {
                    pageIndexPos = mRvPageSizeAdapter!!.mPosition
                }
                if (mRvDeptAdapter != null) {
                    mDeptPos = mRvDeptAdapter!!.mPosition
                }
                if (mRvSignPersonAdapter != null) {
                    mSignPersonPos = mRvSignPersonAdapter!!.mPosition
                }
                if (mRvContractTypeAdapter != null) {
                    mContractTypePos = mRvContractTypeAdapter!!.mPosition
                }
                if (mRvChannelManagerAdapter != null) {
                    mChannelManagerPos = mRvChannelManagerAdapter!!.mPosition
                }
                callback.onFilterConfirm(bean)
                mPopupWindow.dissmiss()
            }
            R.id.btn_reset -> {
                // Reset only changes the adapters' marks and saves nothing. Closing without
                // confirm therefore brings the last confirmed choices back.
                markToSelectedWithPos(mRvPageSizeAdapter, 0)
                markToSelectedWithPos(mRvDeptAdapter, -1)
                markToSelectedWithPos(mRvSignPersonAdapter, -1)
                markToSelectedWithPos(mRvContractTypeAdapter, -1)
                markToSelectedWithPos(mRvChannelManagerAdapter, -1)
            }
        }
    }


    /**
     * Sends the selected company's gsId and the department code as form fields, and returns
     * without waiting for the reply.
     */
    private fun getEmpForDept(depId: String) {
        val context = mContentView.context

        RetrofitClient.getInstance(context).postAsync(
            "api/common/empList",
            mapOf("gsId" to gCompanyList[gSelectedCompanyPos].gsId, "depId" to depId),
            object :
                SubObserver<List<EmpBean>>("api/common/empList") {
                override fun onSuccess(t: List<EmpBean>) {
                    // An empty result hides the row but keeps the previous mSignPersons and its
                    // adapter. A non-empty result maps each empId and empMc into a
                    // FilterAttributeBean.
                    if (t.isEmpty()) {
                        mLlSignPerson.visibility = GONE
                    } else {
                        mLlSignPerson.visibility = VISIBLE
                        mSignPersons = t.map { FilterAttributeBean(it.empId, it.empMc) }.toMutableList()
                    }
                }

                // Errors are ignored, so the signing-person row stays visible with whatever list
                // it had before.
                override fun onError(e: ApiException) {
                }
            }
        )
    }

    /**
     * Called once per confirm with the assembled parameters, just before the popup is dismissed.
     */
    interface OnFilterConfirmCallback {
        fun onFilterConfirm(param: RequestOrdersParam)
    }
}
