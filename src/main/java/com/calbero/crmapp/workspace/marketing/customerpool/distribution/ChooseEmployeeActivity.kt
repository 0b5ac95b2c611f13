/*
 * Screen that lists employees for single selection and then assigns or transfers the passed
 * customers to the chosen one. On start it attaches the assign and transfer presenters to itself,
 * reads the customer IDs and the operation type from the intent, and asks the list presenter to
 * search employees. The results become unselected rows, and tapping rows keeps at most one
 * selected and records its employee ID. The title bar's confirm action sends the request that
 * matches the type. On success the screen sets RESULT_OK and finishes after a short delay.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityChooseEmployeeBinding
import com.calbero.crmapp.databinding.ListItemPersonBelongToChooseBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.marketing.customerpool.team.PersonBelongBean
import com.weavey.loading.lib.LoadingLayout
import org.jetbrains.anko.backgroundResource

class ChooseEmployeeActivity : DefaultTitleBarActivity<ChooseEmployeeContract.View,
        ChooseEmployeeContract.Presenter>(), ChooseEmployeeContract.View,
        AssignCustomerContract.View, TransferCustomerContract.View {

    /**
     * Values of the intent's "type" extra; they pick which presenter the confirm action calls.
     */
    companion object {
        const val TYPE_CUSTOMER_ASSIGN = 1
        const val TYPE_CUSTOMER_TRANSFER = 2
    }

    /**   布局DataBinding */
    private lateinit var mBinding: ActivityChooseEmployeeBinding

    /**   处理列表的Adapter */
    private lateinit var mAdapter: BindingAdapter<PersonTobeAssignedBean,
            ListItemPersonBelongToChooseBinding>

    /**   分配客户的ID */
    private lateinit var mSelectedCustomersIds: List<String>

    /**
     * Operation type read from the intent; it is 0 when the extra is absent, which matches neither
     * constant.
     */
    private var mType: Int = 0

    override fun showLayoutLoading(active: Boolean) {
        if (active) {
            // 加载中
            mBinding.layoutLoading.status = LoadingLayout.Loading
        } else {
            // 加载完成
            mBinding.layoutLoading.status = LoadingLayout.Success
        }
    }

    /**  MVP 中的  Presenter*/
    override var mPresenter: ChooseEmployeeContract.Presenter =
            ChooseEmployeePresenter()

    /**
     * 分配客户的 MVP presenter
     * */
    private val mAssignPresenter: AssignCustomerContract.Presenter = AssignCustomerPresenter()

    /**
     * 转移客户的 MVP presenter
     * */
    private val mTransferPresenter: TransferCustomerContract.Presenter = TransferCustomerPresenter()

    /**
     * 已选择的员工Id
     */
    internal var mChosenEmployeeId: String = ""

    /**
     *  单选时记录上一个选择的position
     */
    internal var mLastSelectedPosition: Int = -1

    override fun getContentViewResId(): Int = R.layout.activity_choose_employee

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate<ActivityChooseEmployeeBinding>(layoutInflater,
                getContentViewResId(), container, false)
        mBinding = mDataBinding as ActivityChooseEmployeeBinding
    }

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {

        // Both extra presenters are attached to this screen, which implements their view
        // contracts, so their callbacks arrive here.
        mAssignPresenter.attachView(this)
        mTransferPresenter.attachView(this)

        mSelectedCustomersIds = intent.getStringArrayListExtra("qzkhIds")

        mType = intent.getIntExtra("type", 0)

        // 关键检索员工
        mPresenter.searchEmployees()
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("请选择分配人员")
        titleBar?.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
        titleBar?.addAction(object : TitleBar.TextAction("确定") {
            override fun performAction(view: View) {

                // Confirm does nothing until at least one customer ID was passed and an employee
                // row is selected; type values other than the two constants send no request.
                if (mSelectedCustomersIds.isNotEmpty() && mChosenEmployeeId.isNotEmpty()) {
                    setLoadingIndicator(active = true)
                    when (mType) {
                        TYPE_CUSTOMER_ASSIGN -> mAssignPresenter.assignCustomers(mSelectedCustomersIds, mChosenEmployeeId)
                        TYPE_CUSTOMER_TRANSFER -> mTransferPresenter.transferCustomers(mSelectedCustomersIds, mChosenEmployeeId)
                    }
                }
            }
        })
    }

    /**
     * Builds a vertical list with a new adapter over the given rows; each bind paints the row by
     * its selection flag and installs a click handler for single selection.
     */
    private fun setAdapter(recyclerView: RecyclerView, data: MutableList<PersonTobeAssignedBean>) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BindingAdapter<PersonTobeAssignedBean, ListItemPersonBelongToChooseBinding>(data) {
            override fun onViewHolderBindOk(binding: ListItemPersonBelongToChooseBinding, position: Int) {


                if (mItems[position].mIsSelected) {
                    binding.cbCustomer.backgroundResource = R.drawable.icon_seleted_blue
                    binding.root.setBackgroundColor(Color.parseColor("#ebf6ff"))
                } else {
                    binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.C7))
                    binding.cbCustomer.backgroundResource = R.color.C7
                }

                // Keeps at most one row selected, tracked by mLastSelectedPosition, where -1 means
                // none. Example: tap row 2 with nothing selected, and row 2 is selected and its
                // empId stored. Tap row 2 again, and it is cleared and the ID emptied. Tap row 5
                // while row 2 is selected, and row 2 is cleared while row 5 is selected and its
                // empId stored. Each changed row is redrawn through notifyItemChanged.
                binding.setOnClick { _ ->
                    if (mLastSelectedPosition == -1) {
                        mLastSelectedPosition = position
                        mItems[mLastSelectedPosition].mIsSelected = true
                        mChosenEmployeeId = mItems[mLastSelectedPosition].empId
                        notifyItemChanged(mLastSelectedPosition)
                    } else if (mLastSelectedPosition == position) {
                        mLastSelectedPosition = -1
                        mItems[position].mIsSelected = false
                        mChosenEmployeeId = ""
                        notifyItemChanged(position)
                    } else {
                        mItems[mLastSelectedPosition].mIsSelected = false
                        notifyItemChanged(mLastSelectedPosition)

                        mLastSelectedPosition = position
                        mItems[position].mIsSelected = true
                        mChosenEmployeeId = mItems[position].empId
                        notifyItemChanged(position)
                    }
                }

            }

        }
        recyclerView.adapter = mAdapter
    }


    //<editor-fold desc="MVP 中  View 的方法">
    override fun searchEmployeesResult(data: MutableList<PersonBelongBean>) {
        // Copies each search result into a row bean with the selection flag false, so a new list
        // starts with no row highlighted.
        val itemData: MutableList<PersonTobeAssignedBean> = mutableListOf()
        data.forEach {
            itemData.add(PersonTobeAssignedBean(it.empId, it.name, it.bmId, it.bmName, it.deptNo, false))
        }
        setAdapter(recyclerView = mBinding.rvCustomer, data = itemData)
    }

    /**
     * The presenter calls this 300 ms after the response arrives, and this adds another 300 ms
     * before returning RESULT_OK, so the screen closes about 600 ms after the response.
     */
    override fun onAssignCustomersSuccess() {
        setLoadingIndicator(active = false)
        toastMessage("分配客户成功")
        Handler().postDelayed({
            setResult(Activity.RESULT_OK)
            finish()
        }, 300)

    }

    override fun onAssignCustomersFailed(e: ApiException) {
        setLoadingIndicator(active = false)
        toastMessage(e.message)
    }

    /**
     * Sets RESULT_OK and closes after 300 ms, like the assign path.
     */
    override fun onTransferCustomerSuccess() {
        toastMessage("转移客户成功")
        Handler().postDelayed({
            setResult(Activity.RESULT_OK)
            finish()
        }, 300)

    }

    /**
     * On failure the screen stays open with the selection kept, so the user can confirm again.
     */
    override fun onTransferCustomerFailed(e: ApiException) {
        setLoadingIndicator(active = false)
        toastMessage(e.message)
    }
    //</editor-fold>
}
