/*
 * Hosts the contacts screen inside the home activity by setting up the title bar and placing a
 * department list as a child fragment in the fragment_contact container. The search box opens the
 * search screen and passes it the contacts the department list holds. Picking a department adds an
 * employee list over it in the same container, hides the activity's navigation bar and shows a
 * back arrow. doContactEmpListBack pops that child and reverses both changes. onAttach must run
 * before onResume or either click path, and setTitleBar before onDeptItemClick.
 */
package com.calbero.crmapp.contacts

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.LinearLayout
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.ui.BaseFragment
import org.jetbrains.anko.internals.AnkoInternals

/**
 *
 * @description 通讯录
 */
class ContactsFragment() : BaseFragment(), DeptListFragment.OnDeptItemClickListener {
    /**
     * Set from the host context in onAttach, so this fragment works only when attached to
     * HomeActivity; any other host makes the cast throw.
     */
    lateinit var mActivity: HomeActivity
    private lateinit var mTitleBar: TitleBar

    constructor(containerId: Int) : this() {
        super.containerId = containerId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Locks the home drawer closed on every resume so it cannot be swiped open on this screen;
        // nothing in this class unlocks it.
        mActivity.mHomeDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun getContentView() = R.layout.fragment_contacts
    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {

    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        // The non-null cast throws if the view is missing or has no title_bar.
        setTitleBar(getView()?.findViewById<View>(R.id.title_bar) as TitleBar)
        val deptListFragment = DeptListFragment.newInstance(R.id.fragment_contact)
        deptListFragment.setOnDeptItemClickListener(this)
        addChildFragment(deptListFragment, deptListFragment.containerId)
        (getView()?.findViewById<View>(R.id.ll_search) as LinearLayout).setOnClickListener {
            // The department adapter's items are read at click time and sent as the "contacts"
            // extra, which ContactsSearchActivity reads back as an ArrayList of ContactsBean.
            AnkoInternals.internalStartActivity(context, ContactsSearchActivity::class.java,
                    arrayOf("contacts" to deptListFragment.mAdapter.mItems))
        }
    }

    override fun setTitleBar(titleBar: TitleBar) {
        super.setTitleBar(titleBar)
        titleBar.setTitle("通讯录")
        mTitleBar = titleBar
    }

    private fun addChildFragment(fragment: Fragment, containerId: Int) {
        val ft = childFragmentManager.beginTransaction()
        // Adding an already added fragment would throw, so this is skipped for one that is already
        // added; the tag is the fragment's toString.
        if (!fragment.isAdded) {
            ft.add(containerId, fragment, fragment.toString())
                    .commitAllowingStateLoss()
            ft.addToBackStack(fragment.tag)
            LogUtils.d("" + childFragmentManager.backStackEntryCount)
        }
    }

    override fun onDeptItemClick(deptName: String, contact: List<ContactEmpBean>) {
        // Each click creates a fresh employee list for the chosen department and stacks it over
        // the department list in the shared container.
        val empListFragment = EmpListFragment.newInstance(R.id.fragment_contact, contact, deptName)
        addChildFragment(empListFragment, empListFragment.containerId)
        mActivity.navigationBar?.visibility = View.GONE
        //标题栏左边显示返回按钮
        mTitleBar.setLeftImageResource(R.drawable.nav_arrow_back)
        mTitleBar.setLeftVisible(true)
        mTitleBar.setLeftClickListener {
            doContactEmpListBack()
        }
    }

    companion object {
        fun newInstance(containerId: Int): ContactsFragment {
            return ContactsFragment(containerId)
        }
    }

    /**
     * 员工列表页面返回
     */
    fun doContactEmpListBack() {
        // Removes the employee list. The title bar and navigation bar are reset right away,
        // without waiting for the pop.
        childFragmentManager.popBackStack()
        mTitleBar.setLeftVisible(false)
        mActivity.navigationBar?.visibility = View.VISIBLE
    }
}
