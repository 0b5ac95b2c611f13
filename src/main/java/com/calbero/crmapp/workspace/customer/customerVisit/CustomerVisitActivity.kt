/*
 * Screen for recording a visit to one customer: the user picks a talk target and an intention rate
 * from bottom pop-up lists, can pick a next visit time, types the visit content and saves it with
 * an HTTP POST. The customer id comes from the intent, and the two selections start as the first
 * entries of the global lists `gTalkTarget` and `gIntentRateItems`. Each pop-up and the time
 * picker is built on its first click and reused after that. Their choices go into `mTalkTarget`,
 * `mIntentionRate` and `mNextVisitDate`, and `saveVisitRecord` reads those fields into the
 * request.
 */
package com.calbero.crmapp.workspace.customer.customerVisit

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityCustomerVisitBinding
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.gIntentRateItems
import com.calbero.crmapp.gTalkTarget
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.ui.widget.CustomPopWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.graphics.Color

class CustomerVisitActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    private lateinit var mBinding: ActivityCustomerVisitBinding
    /**
     * Read from the intent extra "qzkhId" in `checkBundleArgs` and sent back unchanged as the
     * "qzkhId" request field.
     */
    var mCustomerId: String? = null

    /**
     * Holds the current talk target. It is set in `initView` and replaced when a row in the
     * talk-target pop-up is clicked. The adapter reads it to place the check mark, and the save
     * reads its code.
     */
    private lateinit var mTalkTarget: FilterAttributeBean
    /**
     * Null until the first click on the talk-target row; after that the same window and adapter
     * are shown again.
     */
    var mPopTalkTarget: CustomPopWindow? = null
    var mTalkAdapter: BaseAdapter? = null
    private lateinit var mIntentionRate: FilterAttributeBean
    var mPopIntentionRate: CustomPopWindow? = null
    var mIntentAdapter: BaseAdapter? = null

    /**
     * Stays null until the user confirms a time in the picker; while it is null, "nextRq" is sent
     * as an empty string.
     */
    var mNextVisitDate: Date? = null
    var mTimePvNextVisit: TimePickerView? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_customer_visit
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("拜访")
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.C7))
        // The "保存" text action is the only trigger for `saveVisitRecord`.
        val action = object : TitleBar.TextAction("保存") {

            override fun performAction(view: View) {
                saveVisitRecord()
            }

        }
        titleBar.addAction(action)
    }

    override fun inflateContentViewDataBinding() {
        // The view is inflated with attachToRoot false against the base class's `container`, and
        // the typed cast is kept in `mBinding` so the other methods can reach the views.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getContentViewResId(), container, false)
        mBinding = mDataBinding as ActivityCustomerVisitBinding
    }

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        // Only the intent extra decides validity; the `bundle` parameter is not read.
        mCustomerId = intent.getStringExtra("qzkhId")
        return mCustomerId != null
    }

    override fun initView() {
        // Defaults to index 0 of each global list, so both lists must be non-empty when this runs,
        // or the index access throws.
        mTalkTarget = gTalkTarget[0]
        mBinding.tvTalkTarget.text = mTalkTarget.name
        mIntentionRate = gIntentRateItems[0]
        mBinding.tvIntentionRate.text = mIntentionRate.name
    }

    override fun setListener() {
        mBinding.setOnClick(object : View.OnClickListener {
            override fun onClick(it: View) {
                when (it.id) {
                    R.id.cl_talk_target -> {
                        // Lazy creation means `initContractAdapter` runs once per activity; later
                        // clicks only show the existing window.
                        if (mPopTalkTarget == null) {
                            mPopTalkTarget = createPopupWindow()
                            mPopTalkTarget?.let {
                                initContractAdapter(it, mBinding.tvTalkTarget, gTalkTarget, mTalkTarget)
                            }
                        }
                        mPopTalkTarget?.showAtLocation(this@CustomerVisitActivity.window.decorView, Gravity.BOTTOM, 0, 0)
                    }
                    R.id.cl_intention_rate -> {
                        if (mPopIntentionRate == null) {
                            mPopIntentionRate = createPopupWindow()
                            mPopIntentionRate?.let {
                                initIntentAdapter(it, mBinding.tvIntentionRate, gIntentRateItems, mIntentionRate)
                            }
                        }
                        mPopIntentionRate?.showAtLocation(this@CustomerVisitActivity.window.decorView, Gravity.BOTTOM, 0, 0)
                    }
                    R.id.cl_next_visit_time -> {
                        if (mTimePvNextVisit == null) {
                            // Six flags where only indexes 0 to 3 are true, giving [true, true,
                            // true, true, false, false]. In this picker's column order that shows
                            // year, month, day and hour and hides minute and second.
                            val typeArray = BooleanArray(6)
                            typeArray.forEachIndexed { index, _ ->
                                typeArray[index] = index < 4
                            }
                            mTimePvNextVisit = TimePickerView.Builder(this@CustomerVisitActivity, object : TimePickerView.OnTimeSelectListener {
                                override fun onTimeSelect(date: Date, v: View?) {
                                    mNextVisitDate = date
                                    // The label prints the literal "00" for minutes. The stored
                                    // `Date` keeps what the picker returned, and the save formats
                                    // it with real minutes and seconds.
                                    mBinding.tvNextVisitTime.text = SimpleDateFormat("yyyy-MM-dd HH:00", Locale.getDefault()).format(date)
                                }
                            })
                                    .setType(typeArray)
                                    .isDialog(false)//弹出的时候是否为对话框类型
                                    .setBgColor(ContextCompat.getColor(this@CustomerVisitActivity, R.color.B4))
                                    .setDividerColor(Color.parseColor("#a4aaba"))
                                    .setSubmitColor(ContextCompat.getColor(this@CustomerVisitActivity.context, R.color.C1))
                                    .setTextColorCenter(Color.parseColor("#000000"))
                                    .setTextColorOut(Color.parseColor("#838F9B"))
                                    .setContentSize(20)
                                    .setCancelText(" ")
                                    .setSubmitText("完成")
                                    .isCenterLabel(false)
                                    .build()
                        }
                        mTimePvNextVisit?.let {
                            // The picker reopens on the last chosen time. With no choice yet it
                            // opens today at hour 0, and minutes and seconds are zeroed either
                            // way. For example, a first open at 15:42 presets today 00:00:00.
                            val calendar = Calendar.getInstance()
                            if (mNextVisitDate != null) {
                                calendar.time = mNextVisitDate
                            } else {
                                calendar.set(Calendar.HOUR_OF_DAY, 0)
                            }
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.SECOND, 0)
                            it.setDate(calendar)
                            it.show(true) // 弹出选择器
                        }
                    }
                }
            }
        })
    }

    fun createPopupWindow(): CustomPopWindow {

        // Both pop-ups share the same layout with a `tv_title` and a `list_view`. The init*Adapter
        // methods fill those views after creation.
        return CustomPopWindow.PopupWindowBuilder(this)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(R.layout.pop_customer_contract_list)
                .setAnimationStyle(R.style.anim_bottom_in_out)
                .create()
    }


    /**
     * Builds the talk-target list inside the pop-up's content view. A row gets the check mark when
     * its code equals `mTalkTarget.code`, the field and not `selectedBean`, and `convert` runs
     * again each time rows are displayed. A click stores the item, copies its name into `textView`
     * and dismisses the window.
     */
    fun initContractAdapter(popupWindow: CustomPopWindow, textView: TextView, list: List<FilterAttributeBean>, selectedBean: FilterAttributeBean) {
        val pWindow = popupWindow.popupWindow
        val view = pWindow.contentView
        mTalkAdapter = object : CommonAdapter<FilterAttributeBean>(this, list, R.layout.list_item_simple_string_check) {
            override fun convert(holder: ViewHolder, item: FilterAttributeBean, position: Int) {
                holder.setText(R.id.tv_string, item.name)
                if (item.code == mTalkTarget.code) {
                    holder.getView<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_selected).visibility = View.GONE
                }
                holder.convertView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        mTalkTarget = item
                        textView.text = item.name
                        popupWindow.dissmiss()
                    }
                })
            }
        }

        val title: TextView = view.findViewById(R.id.tv_title) as TextView
        title.text = "沟通目的"
        val listView: ListView = view.findViewById(R.id.list_view) as ListView
        listView.adapter = mTalkAdapter
    }

    /**
     * Mirrors `initContractAdapter` for intention rate. The check mark compares against
     * `mIntentionRate.code`, and a click updates that field and `tvIntentionRate` before
     * dismissing.
     */
    fun initIntentAdapter(popupWindow: CustomPopWindow, textView: TextView, list: List<FilterAttributeBean>, selectedBean: FilterAttributeBean) {
        val pWindow = popupWindow.popupWindow
        val view = pWindow.contentView
        mIntentAdapter = object : CommonAdapter<FilterAttributeBean>(this, list, R.layout.list_item_simple_string_check) {
            override fun convert(holder: ViewHolder, item: FilterAttributeBean, position: Int) {
                holder.setText(R.id.tv_string, item.name)
                if (item.code == mIntentionRate.code) {
                    holder.getView<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_selected).visibility = View.GONE
                }
                holder.convertView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View) {
                        mIntentionRate = item
                        textView.text = item.name
                        popupWindow.dissmiss()
                    }
                })
            }
        }

        // The title is set here rather than in the shared layout, because both pop-ups use the
        // same layout.
        val title: TextView = view.findViewById(R.id.tv_title) as TextView
        title.text = "意向度"
        val listView: ListView = view.findViewById(R.id.list_view) as ListView
        listView.adapter = mIntentAdapter
    }

    /**
     * Sends the visit content, customer id, talk-target code as "activation", intention-rate code
     * as "zt" and the next visit time to "api/cust/addActivate". Empty content only shows a toast,
     * and no request is made.
     */
    private fun saveVisitRecord() {
        val content = mBinding.etVisitContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            toastMessage("请输入拜访记录")
        } else {
            RetrofitClient.getInstance(applicationContext).postAsync(
                    "api/cust/addActivate",
                    mapOf(
                            "qzkhId" to mCustomerId,
                            "salesXg" to content,
                            "activation" to mTalkTarget.code,
                            "zt" to mIntentionRate.code,
                            "nextRq" to (if (mNextVisitDate != null) {
                                // Formats to full seconds, e.g. 2:00 PM picked gives "… 14:00:00",
                                // because the picker hides minutes and the picker preset zeroes
                                // seconds.
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(mNextVisitDate)
                            } else "")
                    ),
                    object : SubObserver<String>("api/cust/addActivate") {
                        // On success the screen shows a toast, returns RESULT_OK to its caller and
                        // closes.
                        override fun onSuccess(t: String) {
                            toastMessage("添加拜访记录成功")
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        // On failure the error message is shown as a toast and the screen stays
                        // open, so the typed content and selections remain for a retry.
                        override fun onError(e: ApiException) {
                            toastMessage(e.message)
                        }
                    })
        }
    }

}
