/*
 * Shows a contract approval screen on which the user approves or rejects one task, then sends the
 * decision through the presenter. getIntentParams reads the contract id, type and task id.
 * initData then uses the type to request reject reasons, and these come back through the
 * onRejectReason callbacks into a checklist adapter. A radio group switches the form between
 * approve mode, which shows a date row for one role code, and reject mode, which shows the reason
 * list. The title-bar submit action checks the input and calls postAccraditation; on success the
 * screen returns RESULT_OK and finishes.
 */
package com.calbero.crmapp.workspace.accraditation

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.bigkoo.pickerview.TimePickerView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityDealAccraditationBinding
import com.calbero.crmapp.databinding.ListItemRejectReasonBinding
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.workspace.accraditation.bean.ReasonBean
import com.weavey.loading.lib.LoadingLayout
import java.text.SimpleDateFormat
import java.util.Locale

class DealAccraditationActivity : DefaultTitleBarActivity<DealAccraditationContract.View,
        DealAccraditationContract.Presenter>(), DealAccraditationContract.View {
    override var mPresenter: DealAccraditationContract.Presenter = DealAccraditationPresenter()
    private lateinit var mReasonAdapter: BindingAdapter<ReasonBean, ListItemRejectReasonBinding>
    /**
     * These lateinit ids are assigned in getIntentParams, which must run before initData or submit
     * reads them, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mContractId: String
    private lateinit var mCompanyType: String
    private var mTaskId: String? = null
    private lateinit var mLayoutLoading: LoadingLayout
    private var mTimePvNextVisit: TimePickerView? = null
    /**
     * Holds the picked date as eight digits (year, month, day with no separators) and stays empty
     * until the picker confirms, so an empty value means no date was chosen.
     */
    private var mDateStr: String = ""

    override fun getContentViewResId(): Int = R.layout.activity_deal_accraditation

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("审批详情")
        titleBar?.setActionTextColor(ContextCompat.getColor(this@DealAccraditationActivity, R.color.C7))
        titleBar?.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                val bingding = mDataBinding as ActivityDealAccraditationBinding
                // If neither radio button is checked, checkedRadioButtonId is -1, no branch
                // matches and nothing is submitted.
                when (bingding.rgAccraditation.checkedRadioButtonId) {
                    R.id.rb_accraditation -> {
                        // A date is required only when gRoleCode contains this code; with a null
                        // gRoleCode, the `== true` makes the check false and approval goes ahead
                        // without a date.
                        if (gRoleCode?.contains("PORTAL_CWRY_GWS") == true
                                && TextUtils.isEmpty(mDateStr)) {
                            toastMessage("请选择到账日期")
                            return
                        }
                        var reject = bingding.etApprovalOpinion.text.toString()
                        // "1" marks approval and no reject keys are sent; a missing task id is
                        // sent as an empty string.
                        mPresenter.postAccraditation(mContractId, mTaskId ?: "", "1", reject, mDateStr,
                                listOf())
                        return
                    }
                    R.id.rb_reject -> {
                        val reason = bingding.etApprovalOpinion.text.toString()
                        // Collects, as strings, the keys of the reasons whose isChecked flag was
                        // set by the row checkbox listener in setAdapter.
                        val spRsItems = ArrayList<String>()
                        mReasonAdapter.mItems?.forEach {
                            if (it.isChecked) {
                                spRsItems.add(it.key.toString())
                            }
                        }
                        // A rejection needs either supplementary text or at least one checked
                        // reason; blocking on both being empty.
                        if (TextUtils.isEmpty(reason) && spRsItems.isEmpty()) {
                            toastMessage("请选择驳回原因或输入补充说明")
                            return
                        }
                        // "0" marks rejection, and the date is sent as null even if one was picked
                        // earlier in approve mode.
                        mPresenter.postAccraditation(mContractId, mTaskId ?: "", "0", reason, null, spRsItems)
                    }
                }
            }

        })
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, getContentViewResId(), container, false)
        val binding = mDataBinding as ActivityDealAccraditationBinding
        mLayoutLoading = binding.layoutLoading
        // Sets the initial visibility of the date row with the same role check the radio listener
        // uses later.
        if (gRoleCode?.contains("PORTAL_CWRY_GWS") == true) {
            binding.view1.visibility = View.VISIBLE
            binding.clDate.visibility = View.VISIBLE
        }
        // Creates the adapter during inflation, so it exists before initData's reason results
        // arrive in onRejectReasonSuccess.
        setAdapter(binding.rvReason)
    }

    override fun getIntentParams() {
        val intent = intent
        mContractId = intent.getStringExtra("htId")
        mCompanyType = intent.getStringExtra("type")
        mTaskId = intent.getStringExtra("taskId")
    }


    override fun initData() {
        // Starts loading the reasons for the company type; the outcome arrives in
        // onRejectReasonSuccess, onRejectReasonEmpty or onRejectReasonFailed.
        mPresenter.getRejectReason(mCompanyType)

    }

    override fun setListener() {
        val binding = mDataBinding as ActivityDealAccraditationBinding

        // The click handler set on the binding opens the date picker.
        binding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDateDialog()
            }

        })

        binding.rgAccraditation.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_accraditation -> {
                        if (gRoleCode?.contains("PORTAL_CWRY_GWS") == true) {
                            binding.view1.visibility = View.VISIBLE
                            binding.clDate.visibility = View.VISIBLE
                        }
                        binding.tvReason.visibility = View.GONE
                        // layoutLoading wraps the reason list, so hiding it hides the reasons and
                        // their loading state in approve mode.
                        binding.layoutLoading.visibility = View.GONE
                    }
                    R.id.rb_reject -> {
                        // Reject mode hides the date row whatever the role; mDateStr keeps its
                        // value, but the reject branch never sends it.
                        binding.view1.visibility = View.GONE
                        binding.clDate.visibility = View.GONE

                        binding.tvReason.visibility = View.VISIBLE
                        binding.layoutLoading.visibility = View.VISIBLE


                    }
                }
            }

        })
    }

    private fun setAdapter(rvReason: RecyclerView) {
        mReasonAdapter = object : BindingAdapter<ReasonBean, ListItemRejectReasonBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemRejectReasonBinding, position: Int) {
                // Writes the checkbox state back into the bean at the bound position, so the
                // submit action can read the selection from mItems.
                binding.cbReject.setOnCheckedChangeListener { _, isChecked ->
                    mItems[position].isChecked = isChecked
                }
                // Tapping anywhere on the row flips the checkbox, which triggers the listener
                // above.
                binding.root.setOnClickListener { binding.cbReject.isChecked = !binding.cbReject.isChecked }
            }

        }
        rvReason.layoutManager = LinearLayoutManager(this)
        rvReason.adapter = mReasonAdapter
    }

    private fun showDateDialog() {
        // The picker is built once on first use and reused after that.
        if (mTimePvNextVisit == null) {
            // Each confirmed selection updates both the submitted compact date and the dashed form
            // shown in tvData.
            mTimePvNextVisit = TimePickerView.Builder(this@DealAccraditationActivity, TimePickerView.OnTimeSelectListener { date, v ->
                mDateStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date)
                (mDataBinding as ActivityDealAccraditationBinding).tvData.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            })
                    // only year, month and day are selectable
                    .setType(BooleanArray(6) { it < 3 })
                    .isDialog(false)
                    .setBgColor(ContextCompat.getColor(this@DealAccraditationActivity, R.color
                            .B4))
                    .setDividerColor(Color.parseColor("#a4aaba"))
                    .setSubmitColor(ContextCompat.getColor(context, R.color.C1))
                    .setTextColorCenter(Color.BLACK)
                    .setTextColorOut(Color.parseColor("#838f9b"))
                    .setContentSize(20)
                    .setCancelText(" ")
                    .setSubmitText("完成")
                    .isCenterLabel(false)
                    .build()
        }
        mTimePvNextVisit?.show()
    }

    override fun setLoading(loading: Boolean) {
        setLoadingIndicator(loading)
    }

    /**
     * Reports RESULT_OK to the launching screen and closes this one.
     */
    override fun onAccraditationSuccess(message: String) {
        toastMessage("合同审批完成")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAccraditationFailed(message: String) {
        toastMessage(message)
    }

    override fun showLoading() {

        // Puts the reason list area into its loading state.
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun onRejectReasonSuccess(datas: List<ReasonBean>) {
        // Replaces the whole item list, redraws it, and switches the layout to its success state.
        mReasonAdapter.mItems = datas
        mReasonAdapter.notifyDataSetChanged()
        mLayoutLoading.status = LoadingLayout.Success
    }

    override fun onRejectReasonEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onRejectReasonFailed(message: String) {
        // Shows the error state of the reason list and also toasts the presenter's message.
        mLayoutLoading.status = LoadingLayout.Error
        ToastUtils.showToast(this, message)
    }
}
