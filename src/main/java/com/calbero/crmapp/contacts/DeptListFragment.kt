/*
 * Shows one row per department from a list of ContactsBean, with the saved login company name as
 * the header. On view creation it reuses the shared gContactList when it holds items and otherwise
 * asks ContactsPresenter to load contacts. The presenter reports back through onContactsSuccess,
 * onContactsEmpty or onContactsFailed, and each sets the LoadingLayout status. A successful load
 * also stores the list in gContactList. Tapping a department that has members passes its name and
 * employee list to the registered OnDeptItemClickListener.
 */
package com.calbero.crmapp.contacts

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemContactBinding
import com.calbero.crmapp.gContactList
import com.calbero.crmapp.mvp.BaseMvpFragment
import com.calbero.crmapp.util.XRefreshViewUtils
import com.weavey.loading.lib.LoadingLayout

class DeptListFragment() : BaseMvpFragment<ContactsContract.View, ContactsContract.Presenter>(), ContactsContract.View {

    private var mOnDeptItemClickListener: OnDeptItemClickListener? = null

    override var mPresenter: ContactsContract.Presenter = ContactsPresenter()

    /**
     * Used by newInstance; the container id goes to the base fragment, while the no-argument
     * constructor leaves it unset.
     */
    constructor(containerId: Int) : this() {
        super.setContainerId(containerId)
    }

    companion object {
        fun newInstance(containerId: Int) = DeptListFragment(containerId)
    }

    override fun getContentView(): Int = R.layout.layout_recyclerview

    /**
     * The order matters: mLayoutLoading and mAdapter are lateinit and must be assigned before
     * initContact, which writes to both.
     */
    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        (getView()?.findViewById<View>(R.id.tv_company) as TextView).text = SharedPreferencesUtils.get(mContext, "sp_login", "company") as CharSequence
        val rvContact = getView()?.findViewById<View>(R.id.rv_contacts) as RecyclerView
        mLayoutLoading = getView()?.findViewById<View>(R.id.layout_loading) as LoadingLayout
        setAdapter(rvContact)
        configXRefreshView()
        // A null or empty cached list both lead to a fresh load with true; only a non-empty one is
        // shown straight away without a request.
        if (gContactList != null) {
            if (!gContactList!!.isEmpty()) {
                initContact(gContactList!!)
            } else {
                mPresenter.getContacts(true)
            }
        } else {
            mPresenter.getContacts(true)
        }

        // The Error and Empty states offer a reload, which repeats the same request as the first
        // load.
        mLayoutLoading.setOnReloadListener { mPresenter.getContacts(true) }

    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun onContactsSuccess(list: List<ContactsBean>) {
        // Ends any running refresh animation before the new items are shown; gContactList then
        // keeps the result for the next time this fragment is created.
        mXRefreshView.stopRefresh()
        gContactList = list
        initContact(list = list)
    }

    override fun onContactsEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onContactsFailed(e: ApiException) {
        mLayoutLoading.status = LoadingLayout.Error
    }

    fun setOnDeptItemClickListener(listener: OnDeptItemClickListener) {
        mOnDeptItemClickListener = listener
    }

    /**
     * Switches the loading layout to its content and replaces the adapter's items with the given
     * list.
     */
    private fun initContact(list: List<ContactsBean>) {
        mLayoutLoading.status = LoadingLayout.Success
        mAdapter.mItems = list
    }


    lateinit var mAdapter: BindingAdapter<ContactsBean, ListItemContactBinding>

    private fun configXRefreshView() {
        mXRefreshView = view?.findViewById<View>(R.id.xrv_refresh) as XRefreshView
        // refreshEnable is false here, so the listener below is registered but pull-down refresh
        // is turned off by this setup.
        XRefreshViewUtils.configXRfreshView(mXRefreshView, getXRefreshListener(), refreshEnable = false)
    }

    private fun getXRefreshListener(): XRefreshView.SimpleXRefreshListener = object : XRefreshView.SimpleXRefreshListener() {
        override fun onRefresh(isPullDown: Boolean) {
            // Passes the opposite of isPullDown, so a pull-down refresh calls getContacts(false)
            // and any other refresh calls getContacts(true).
            mPresenter.getContacts(!isPullDown)
        }

        override fun onLoadMore(isSilence: Boolean) {
        }

    }

    lateinit var mXRefreshView: XRefreshView


    private fun setAdapter(rvContact: RecyclerView) {
        // Starts empty; the rows appear only once initContact assigns mItems.
        mAdapter = object : BindingAdapter<ContactsBean, ListItemContactBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemContactBinding, position: Int) {
                // Departments without members show no arrow and are not clickable
                if (mItems[position].number.toInt() == 0) {
                    binding.ivArrowInto.visibility = View.GONE
                    binding.onClick = null
                } else {
                    binding.ivArrowInto.visibility = View.VISIBLE
                    binding.onClick = View.OnClickListener {
                        // The department is read from mItems at click time, and nothing happens if
                        // no listener has been set.
                        mOnDeptItemClickListener?.onDeptItemClick(mItems[position].depMc, mItems[position].contactList)
                    }
                }
            }
        }
        rvContact.layoutManager = LinearLayoutManager(mContext)
        rvContact.adapter = mAdapter
    }

    /**
     * Set through setOnDeptItemClickListener by the host, which receives the department name and
     * that department's employee list.
     */
    interface OnDeptItemClickListener {
        fun onDeptItemClick(deptName: String, contact: List<ContactEmpBean>)
    }

    lateinit var mLayoutLoading: LoadingLayout
}
