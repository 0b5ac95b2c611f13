/*
 * Runs a form screen for entering a new customer, whose single CreateCustomerBean is bound into
 * the layout and filled in by text fields, a bottom list popup and a date picker. Clicking a
 * picker icon opens one of these. Source, intent rate and taxpayer type lists come from global
 * item lists, while area and industry lists are first requested from the presenter and shown from
 * its success callbacks. Each choice updates both the label on screen and the matching bean field.
 * The title bar confirm action validates the bean and hands it to the presenter, whose result
 * callbacks either toast an error or finish with RESULT_OK.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCreateCustomerBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.gCustomerSourceItems
import com.calbero.crmapp.gIntentRateItems
import com.calbero.crmapp.gTaxpayerTypeItems
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import com.calbero.crmapp.workspace.marketing.customerpool.IndustryBean
import com.calbero.crmapp.workspace.marketing.customerpool.IntentionalityBean
import java.text.SimpleDateFormat
import java.util.Locale

class CreateCustomerActivity :
    DefaultTitleBarActivity<CreateCustomerContract.View, CreateCustomerContract.Presenter>(),
    CreateCustomerContract.View {

    override var mPresenter: CreateCustomerContract.Presenter = CreateCustomerPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_create_customer

    /**
     * The one model shared by the data binding, every picker callback, validation on confirm and
     * the unsaved-input check on back press.
     */
    private val mBean = CreateCustomerBean() //当前数据
    private lateinit var mBinding: ActivityCreateCustomerBinding
    private var mRecycleAlertDialog: AlertDialog? = null

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("新建客户")
        titleBar?.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
        titleBar?.addAction(object : TitleBar.TextAction("确定") {
            override fun performAction(view: View) {
                try {
                    // validation() reports problems by throwing, and the message becomes the
                    // toast. createCustomer is only reached when validation throws nothing.
                    mBean.validation()
                    mPresenter.createCustomer(mBean)
                } catch (e: Exception) {
                    // A null or empty exception message is dropped silently, so such a failure
                    // shows no toast.
                    e.message?.let {
                        if (it.isNotEmpty()) toastMessage(it)
                    }
                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // Sets pan mode before super runs, so the keyboard pans the window instead of resizing it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding =
            DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        // mBinding must be set here, before onCreateAndAttachViewOk uses it for click handling and
        // labels.
        mBinding = (mDataBinding as ActivityCreateCustomerBinding)
        mBinding.data = mBean
    }

    /**
     * Derived from the intent's "type" extra: 8 gives 1 and 6 gives 2. The result is copied into
     * the bean's bizType.
     */
    private var mViewType: Int = 0

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {

        intent.getIntExtra("type", 0).let {
            // Any other value, including a missing extra that defaults to 0, finishes the screen
            // and returns before any listener is installed.
            if (it == 8 || it == 6) {
                when (it) {
                    6 -> mViewType = 2
                    8 -> {
                        mViewType = 1
                    }
                }
                mBean.bizType = mViewType
            } else {
                finish()
                return
            }
        }
        // One listener serves every picker icon in the layout. Location and industry open no popup
        // here; the popup appears only after the presenter's success callback.
        mBinding.setOnClick(View.OnClickListener { view ->
            when (view.id) {
                R.id.iv_customer_source -> {//客户来源
                    showPopupWindow(gCustomerSourceItems, 1, "客户来源")
                }
                R.id.iv_location -> {//所在区域
                    mPresenter.getAreaList()
                }
                R.id.iv_intent_rate -> {//意向度
                    showPopupWindow(gIntentRateItems, 3, "意向度")
                }
                R.id.iv_taxpayer_type -> {//纳税人类型
                    showPopupWindow(gTaxpayerTypeItems, 4, "纳税人类型")
                }
                R.id.iv_industry_for -> {//所属行业
                    mPresenter.getIndustryList()
                }
                R.id.iv_registration_date -> {//成立时间
                    showTimePicker()
                }
            }
        })
        // Focus juggling across the text fields. The touched field becomes focusable and the
        // others lose focusableInTouchMode, so only one field at a time can take focus by touch.
        editTextIds.forEach {
            this.findViewById<EditText>(it).setOnTouchListener { v, _ ->
                if (v is EditText) {
                    v.isFocusableInTouchMode = true
                    v.isFocusable = true
                    v.isCursorVisible = true
                    editTextIds.filter { id -> id != v.id }.forEach { id ->
                        this.findViewById<EditText>(id).isFocusableInTouchMode = false
                    }
                }
                // Returning false lets the EditText still handle the touch normally, placing the
                // cursor and raising the keyboard.
                false
            }
        }
    }

    /**
     * A property initializer, so it is filled at construction and ready before
     * onCreateAndAttachViewOk walks it.
     */
    private val editTextIds = listOf(
        R.id.et_customer_name,
        R.id.et_detail_address,
        R.id.et_website,
        R.id.et_contract_person_name,
        R.id.et_phone_number,
        R.id.et_hand_line_phone,
        R.id.et_email,
        R.id.et_remark
    )

    override fun onBackPressed() {
        // Asks for confirmation only when the bean holds input. The dialog is built once and
        // reused, and it cannot be cancelled, so one of the two buttons must be pressed.
        if (!mBean.isEmpty()) {
            if (mRecycleAlertDialog == null) {
                mRecycleAlertDialog = AlertDialog.Builder(this)
                    .setPositiveButton("确定") { dialogInterface: DialogInterface, _: Int ->
                        finish()
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton("取消") { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                    }
                    .setCancelable(false)
                    .create()
            }
            mRecycleAlertDialog?.setTitle("已输入的客户信息将不会保存，确定退出？")
            mRecycleAlertDialog?.show()
        } else {
            super.onBackPressed()
        }
    }

    private var timePvNextVisit: TimePickerView? = null
    /**
     * The picker is built lazily on first use and reused afterwards, so the builder settings apply
     * once.
     */
    private fun showTimePicker() {
        if (timePvNextVisit == null) {
            // The chosen date is formatted as yyyy-MM-dd, for example 2020-03-05, and the same
            // string goes to the bean and to the label.
            timePvNextVisit = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
                mBean.registrationDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                mBinding.tvRegistrationDate.text =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            })
                .setType(BooleanArray(6) { it < 3 })
                .isDialog(false)
                .setBgColor(ContextCompat.getColor(this, R.color.B4))
                .setDividerColor(Color.parseColor("#a4aaba"))
                .setSubmitColor(ContextCompat.getColor(context, R.color.C1))
                .setTextColorCenter(Color.parseColor("#000000"))
                .setTextColorOut(Color.parseColor("#838F9B"))
                .setContentSize(20)
                .setCancelText(" ")
                .setSubmitText("完成")
                .isCenterLabel(false)
                .build()
        }
        timePvNextVisit?.show(true)
    }

    private var mBottomWindow: CustomPopWindow? = null
    /**
     * A single popup window is shared by all five list types. Each call retitles it and rebinds
     * the shared adapter with the given list and type before showing it at the bottom.
     */
    private fun showPopupWindow(list: List<FilterAttributeBean>, type: Int, title: String) {
        if (mBottomWindow == null) {
            mBottomWindow = createPopupWindow()
        }
        mBottomWindow?.popupWindow?.contentView?.findViewById<TextView>(R.id.tv_title)?.text =
            title
        mBottomWindow?.popupWindow?.contentView?.let {
            initContractAdapter(mBottomWindow!!, type, list)
        }
        mBottomWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun createPopupWindow(): CustomPopWindow {
        return CustomPopWindow.PopupWindowBuilder(this)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.7f)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setView(R.layout.pop_customer_contract_list)
            .setAnimationStyle(R.style.anim_bottom_in_out)
            .create()
    }

    /**
     * A single-choice list row adapter. A row shows the check icon when its position equals
     * mSelectedPos, and tapping a row reports the item, the current type and its position, then
     * dismisses the popup.
     */
    class ItemCheckAdapter(
        context: Context,
        val popupWindow: CustomPopWindow,
        var type: Int,
        list: List<FilterAttributeBean>,
        val listener: ItemCheckClickListener
    ) :
        CommonAdapter<FilterAttributeBean>(context, list, R.layout.list_item_simple_string_check) {

        /**
         * -1 means no row is checked.
         */
        var mSelectedPos: Int = -1

        companion object {
            const val TYPE_SOURCE = 1//客户来源
            const val TYPE_LOCATION = 2//所在区域
            const val TYPE_INTENT_RATE = 3//意向度
            const val TYPE_TAXPAYER_TYPE = 4//纳税人类型
            const val TYPE_INDUSTRY = 5//所属行业
        }

        /**
         * Replaces the whole data list and redraws.
         */
        fun setDate(list: List<FilterAttributeBean>) {
            mData = list
            notifyDataSetChanged()
        }

        override fun convert(holder: ViewHolder, item: FilterAttributeBean, position: Int) {
            holder.setText(R.id.tv_string, item.name)
            if (mSelectedPos == position) {
                holder.getView<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.iv_selected).visibility = View.GONE
            }
            // The listener is reattached on every bind so it captures this row's item and
            // position. type is read when the tap happens, so it reflects the latest value set by
            // initContractAdapter.
            holder.convertView.setOnClickListener {
                listener.onItemSelected(item, type, position)
                popupWindow.dissmiss()
            }
        }
    }

    interface ItemCheckClickListener {
        fun onItemSelected(item: FilterAttributeBean, type: Int, position: Int)
    }

    /**
     * Last chosen row index for each list type, -1 meaning none. It is used to re-check the same
     * index the next time that type's list is shown.
     */
    private var customerSourcePos = -1
    private var locationPos = -1
    private var intentRatePos = -1
    private var taxpayerTypePos = -1
    private var industryForPos = -1

    private var mAdapter: ItemCheckAdapter? = null
    private fun initContractAdapter(
        popupWindow: CustomPopWindow,
        type: Int,
        list: List<FilterAttributeBean>
    ) {
        // The adapter and its listener are created once. The popupWindow passed here is the shared
        // mBottomWindow, so later calls reuse it.
        if (mAdapter == null) {
            mAdapter = ItemCheckAdapter(this, popupWindow, type, emptyList(), object :
                ItemCheckClickListener {
                override fun onItemSelected(item: FilterAttributeBean, type: Int, position: Int) {
                    // Dispatches on type. Each branch stores the position, sets the label and
                    // writes the bean field. Intent rate and industry wrap the item's value and
                    // name into their own beans.
                    when (type) {
                        ItemCheckAdapter.TYPE_SOURCE -> {
                            customerSourcePos = position
                            mBinding.tvCustomerSource.text = item.name
                            mBean.source = item.value
                        }
                        ItemCheckAdapter.TYPE_LOCATION -> {
                            locationPos = position
                            mBinding.tvLocation.text = item.name
                            mBean.location = item.value
                        }
                        ItemCheckAdapter.TYPE_INTENT_RATE -> {
                            intentRatePos = position
                            mBinding.tvIntentRate.text = item.name
                            mBean.intentRate = IntentionalityBean(zxztDm = item.value, zxztMc = item.name)
                        }
                        ItemCheckAdapter.TYPE_TAXPAYER_TYPE -> {
                            taxpayerTypePos = position
                            mBinding.tvTaxpayerType.text = item.name

                            mBean.taxpayerTypeLabel = item.name
                            mBean.taxpayerTypeValue = item.value
                        }
                        ItemCheckAdapter.TYPE_INDUSTRY -> {
                            industryForPos = position
                            mBinding.tvIndustryFor.text = item.name
                            mBean.industryBean = IndustryBean(hyDm = item.value, hyMc = item.name)
                        }
                    }
                }
            })
        }

        // Picks the saved position for this type. For example, type 3 with intentRatePos 2 checks
        // the third row; an unknown type checks none.
        val pos: Int = when (type) {
            ItemCheckAdapter.TYPE_SOURCE -> customerSourcePos
            ItemCheckAdapter.TYPE_LOCATION -> locationPos
            ItemCheckAdapter.TYPE_INTENT_RATE -> intentRatePos
            ItemCheckAdapter.TYPE_TAXPAYER_TYPE -> taxpayerTypePos
            ItemCheckAdapter.TYPE_INDUSTRY -> industryForPos
            else -> -1
        }
        // Type and selection are set before the data swap, so the redraw and any following tap use
        // the new type.
        mAdapter!!.type = type
        mAdapter!!.mSelectedPos = pos
        mAdapter!!.setDate(list)
        popupWindow.popupWindow.contentView.findViewById<ListView>(R.id.list_view).adapter =
            mAdapter
    }

    /**
     * Opens the location list only once the presenter has delivered it.
     */
    override fun getAreaListSuccess(areaList: List<FilterAttributeBean>) {
        showPopupWindow(areaList, ItemCheckAdapter.TYPE_LOCATION, "所在区域")
    }

    override fun getAreaListFailed() {
        showError("获取区域列表失败")
    }

    override fun getIndustryListSuccess(industryList: List<FilterAttributeBean>) {
        showPopupWindow(industryList, ItemCheckAdapter.TYPE_INDUSTRY, "所属行业")
    }

    override fun getIndustryListFailed() {
        showError("获取行业列表失败")
    }

    /**
     * Reports RESULT_OK to the caller and closes the form.
     */
    override fun createCustomerSuccess() {
        toastMessage("新建客户成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createCustomerFailed(e: ApiException) {
        // The form stays open with its input, so the user can retry.
        toastMessage(e.message)
    }
}
