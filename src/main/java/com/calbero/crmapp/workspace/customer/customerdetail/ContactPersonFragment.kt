/*
 * Shows the kh customer info held by the host CustomerDetailActivity through data binding, and
 * hides both phone numbers behind asterisks when the fragment was made with newInstance(true).
 * Tapping the phone row opens AddPhoneNumActivity for a result. A number handed to setPhone, or
 * the "mphone" extra passed to onActivityResult, then replaces the mobile text. The dial icons
 * call the raw numbers from customerInfo, so masking affects only what is displayed.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbero.android.library.util.call
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.FragmentCustomerContactPersonBinding
import com.calbero.crmapp.ui.BaseFragment
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 联系人的fragment
 */
class ContactPersonFragment : BaseFragment() {
    companion object {
        /**
         * The flag travels in the arguments bundle under "hidePhoneNumber" and is read back in
         * onViewCreatedOkWithDataBinding. Leaving the default of false shows the numbers unmasked.
         */
        fun newInstance(hidePhoneNumber: Boolean = false): ContactPersonFragment {
            val fragment = ContactPersonFragment()
            val args = Bundle()
            args.putBoolean("hidePhoneNumber", hidePhoneNumber)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_customer_contact_person
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Keeps the binding in mDataBinding; every later method casts it to
        // FragmentCustomerContactPersonBinding, so they depend on this inflation having run.
        mDataBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        return (mDataBinding as FragmentCustomerContactPersonBinding?)?.root
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        // 实际联系人和数据绑定
        val detailActivity = activity as CustomerDetailActivity
        // Without a detail or kh on the activity this returns before binding, so the views stay
        // unbound and no click listener is set.
        val customerInfo = detailActivity.mCustomerDetail?.kh ?: return
        val binding = mDataBinding as FragmentCustomerContactPersonBinding
        binding.data = customerInfo

        // c0 and c1 keep the raw numbers for their lengths, while dhhm and mphone hold what is
        // actually displayed.
        val c0 = customerInfo.dhhm
        val c1 = customerInfo.mphone
        var dhhm: String? = customerInfo.dhhm
        var mphone: String? = customerInfo.mphone
        // Missing arguments give null, which the == true check treats the same as false.
        val hidePhoneNumber = arguments?.getBoolean("hidePhoneNumber")
        if (hidePhoneNumber == true) {
            // 隐藏电话号码，用星号占位
            if (c0 != null && c0.isNotEmpty()) {
                // Masking keeps the length, so an 11-character number shows as 11 asterisks; null
                // or empty values are left as they are.
                dhhm = getStarWithCount(c0.length)
            }
            if (c1 != null && c1.isNotEmpty()) {
                mphone = getStarWithCount(c1.length)
            }
        }
        binding.tvFixedTelephone.text = dhhm
        // An empty or null mobile leaves tvPhone with whatever text it already had.
        if (mphone != null && mphone != "") {
            binding.tvPhone.text = mphone
        }
        // 点击事件
        binding.onClick = View.OnClickListener { v ->
            when (v.id) {
                // 移动电话
                R.id.lly_phone -> {
                    // 新增电话号码
                    val hostActivity: Activity = activity!!
                    // Reads kh again from the activity when clicked and passes its qzkhId as an
                    // extra with request code 18; the result is delivered to hostActivity.
                    val mCustomerInfo = (activity as CustomerDetailActivity).mCustomerDetail?.kh!!
                    AnkoInternals.internalStartActivityForResult(hostActivity, AddPhoneNumActivity::class.java, 18,
                            arrayOf("qzkhId" to mCustomerInfo.qzkhId))
                }
                // 电话图片
                R.id.iv_phone -> {
                    // 拨打电话
                    customerInfo.mphone?.let { call(activity, it) }
                }
                // 固定电话
                R.id.iv_fixed_telephone -> {
                    // 拨打电话
                    customerInfo.dhhm?.let { call(activity, it) }
                }
            }
        }
    }

    /**
     * Writes straight to tvPhone with no masking, whatever hidePhoneNumber was.
     */
    fun setPhone(phoneNum: String) {
        val binding = mDataBinding as FragmentCustomerContactPersonBinding
        binding.tvPhone.text = phoneNum
    }

    /**
     * 在联系人界面请求添加电话
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val binding = mDataBinding as FragmentCustomerContactPersonBinding
        // Takes the "mphone" extra for any request or result code; a null intent or a missing
        // extra leaves tvPhone with no text.
        binding.tvPhone.text = data?.getStringExtra("mphone")
    }

    /**
     * Builds a run of count asterisks, so 4 gives "****".
     */
    private fun getStarWithCount(count: Int): String {
        var s = ""
        for (i in 0 until count) {
            s += "*"
        }
        return s
    }
}
