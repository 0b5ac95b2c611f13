/*
 * Shows the employees of one department, with the header text "company > department" built from
 * the saved login company name and the department name. Contacts and name come from the creating
 * constructor or, if they were never set, from the saved instance state. Pull refresh is turned
 * off. Each row whose phone is present offers a call through call(), started from either the row
 * or the call icon.
 */
package com.calbero.crmapp.contacts

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.android.library.util.call
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemContactsDetailBinding
import com.calbero.crmapp.ui.BaseFragment

class EmpListFragment : BaseFragment {

    companion object {
        fun newInstance(containerId: Int, contacts: List<ContactEmpBean>, deptName: String) = EmpListFragment(containerId, contacts, deptName)
    }

    /**
     * Both are set only by the three-argument constructor; otherwise onViewCreatedOk fills them
     * from the saved bundle.
     */
    private lateinit var mContacts: List<ContactEmpBean>
    private lateinit var mDeptName: String

    constructor() : super()

    /**
     * Contacts and department name are also kept in the arguments, since a fragment that the
     * system recreates comes back through the no-argument constructor with only its arguments.
     */
    constructor(containerId: Int, contacts: List<ContactEmpBean>, deptName: String) : this() {
        super.setContainerId(containerId)
        mContacts = contacts
        mDeptName = deptName
        arguments = Bundle().apply { putSerializable("contacts", ArrayList(contacts)); putString("deptName", deptName) }
    }

    override fun getContentView(): Int = R.layout.layout_recyclerview

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        // In this path savedInstanceState must be non-null and hold "contacts" and "deptName",
        // because the !! and the cast throw on a null bundle or a missing list.
        if (!::mContacts.isInitialized) {
            mContacts = savedInstanceState!!.getSerializable("contacts") as List<ContactEmpBean>
            mDeptName = savedInstanceState.getString("deptName")
        }
        (getView()?.findViewById<View>(R.id.xrv_refresh) as XRefreshView).setPullRefreshEnable(false)
        (getView()?.findViewById<View>(R.id.xrv_refresh) as XRefreshView).setMoveHeadWhenDisablePullRefresh(false)
        (getView()?.findViewById<View>(R.id.tv_company) as TextView).text = "${SharedPreferencesUtils.get(mContext, "sp_login", "company")} > $mDeptName"
        val rvContact: RecyclerView = getView()?.findViewById<View>(R.id.rv_contacts) as RecyclerView
        rvContact.layoutManager = LinearLayoutManager(mContext)
        // The adapter is given mContacts directly, so the rows follow the list set by the
        // constructor or by the restore step above.
        rvContact.adapter = object : BindingAdapter<ContactEmpBean, ListItemContactsDetailBinding>(mContacts) {
            override fun onViewHolderBindOk(binding: ListItemContactsDetailBinding, position: Int) {
                // An empty or null phone hides the call icon and clears the row's onClick.
                if (TextUtils.isEmpty(mItems[position].phone)) {
                    binding.ivCall.visibility = View.GONE
                    binding.onClick = null
                } else {
                    binding.ivCall.visibility = View.VISIBLE
                    // The row and the call icon start the same call, so a tap on either one dials
                    // mItems[position].phone.
                    binding.onClick = View.OnClickListener { call(this@EmpListFragment, mItems[position].phone) }
                    binding.ivCall.setOnClickListener { call(this@EmpListFragment, mItems[position].phone) }
                }
            }
        }
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
    }
}
