/*
 * Shows the customer-information tab of the customer detail screen. It inflates a data-bound
 * layout and binds the kh part of the host activity's loaded customer detail to it. onCreateView
 * stores the binding through setMDataBinding, and onViewCreatedOkWithDataBinding reads it back, so
 * it relies on onCreateView having run first. Any host other than CustomerDetailActivity throws
 * ClassCastException.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.FragmentCustomerInfoBinding
import com.calbero.crmapp.ui.BaseFragment

/*
 *   客户详情：客户信息
 */
class CustomerInfoFragment : BaseFragment() {

    override fun getContentView(): Int = R.layout.fragment_customer_info

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the returned root is added to the container by the
        // fragment machinery.
        setMDataBinding(DataBindingUtil.inflate(inflater,
                contentView, container, false))
        return (mDataBinding as FragmentCustomerInfoBinding?)?.root
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {}

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        // Inside this block, mCustomerDetail resolves on the activity.
        with(activity as CustomerDetailActivity) {
            // The local copy lets the null check smart-cast.
            val customerDetail = mCustomerDetail
            if (customerDetail != null) {
                // If either value is null, no data is bound.
                customerDetail.kh?.let {
                    var dataBing = this@CustomerInfoFragment.mDataBinding as FragmentCustomerInfoBinding
                    dataBing.data = it
                }
            }
        }
    }

}
