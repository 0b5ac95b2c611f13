/*
 * Hosts the main screen: a bottom navigation bar whose tabs depend on the role permission from
 * getGRolePermission, and four fragments in R.id.container of which one is shown at a time.
 * onCreateOk hides the keyboard, may forward a push intent through toPushPage, sets up the drawer,
 * passes the fragments to addFragments, then selects the restored or first tab. Tab taps reach
 * onNavigation, which maps item ids to fragments for switchFragment. The selected index is saved
 * under "sceneType", and the back key goes to position 0 before leaving.
 */
package com.calbero.crmapp.home

import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.view.WindowManager
import com.calbero.android.library.apkupdate.AutoUpdate
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.WidgetUtil
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.getGRolePermission
import com.calbero.crmapp.message.MessageFragment
import com.calbero.crmapp.message.salesreport.SalesReportActivity
import com.calbero.crmapp.me.MeFragment
import com.calbero.crmapp.ui.BaseFragment
import com.calbero.crmapp.ui.NavigationActivity
import com.calbero.crmapp.ui.widget.BottomNavigationBar
import com.calbero.crmapp.workspace.WorkFragment
import com.calbero.crmapp.workspace.accraditation.AccraditationActivity
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import org.jetbrains.anko.startActivity

class HomeActivity : NavigationActivity() {

    /**
     * Assigned in onCreateOk, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHomeDrawer: DrawerLayout

    /**
     * These ids are matched against item.id in onNavigation. They are not bar positions, which
     * depend on which tabs createBottomBarItems adds.
     */
    companion object {
        val HOME_ID = 4
        val MESSAGE_ID = 5
        val WORKSPACE_ID = 6
        val ME_ID = 7
    }

    /**
     * Each fragment is built once when the activity is constructed and reused on every switch.
     */
    private val mHomeFragment = HomeFragment.newInstance(R.id.container)
    private val mMessageFragment = MessageFragment.newInstance(R.id.container)
    private val mWorkFragment = WorkFragment.newInstance(R.id.container)
    private val mMeFragment = MeFragment.newInstance(R.id.container)

    /**
     * An item id outside the four constants switches nothing.
     */
    override fun onNavigation(item: BottomNavigationBar.Item, position: Int) {
        when (item.id) {
            HOME_ID -> switchFragment(mHomeFragment)
            MESSAGE_ID -> switchFragment(mMessageFragment)
            WORKSPACE_ID -> switchFragment(mWorkFragment)
            ME_ID -> switchFragment(mMeFragment)
        }
    }

    /**
     * Hiding all four before showing the target leaves just that fragment visible.
     * commitAllowingStateLoss lets a switch run after state is saved without throwing, and any
     * other exception is only logged.
     */
    private fun switchFragment(fragment: BaseFragment) {
        try {
            supportFragmentManager.beginTransaction()
                    .hide(mHomeFragment)
                    .hide(mMessageFragment)
                    .hide(mWorkFragment)
                    .hide(mMeFragment)
                    .show(fragment)
                    .commitAllowingStateLoss()
        } catch (e: Exception) {
            LogUtils.e(e.message ?: " null message")
        }
    }

    /**
     * Insertion order fixes positions. With both permissions the order is home 0, workspace 1,
     * message 2, me 3. Without home, workspace is 0. If the permission is null, only workspace and
     * me appear.
     */
    override fun createBottomBarItems(): MutableList<BottomNavigationBar.Item> {
        val items: MutableList<BottomNavigationBar.Item> = mutableListOf()

        getGRolePermission()?.apply {
            if (home)
                items.add(BottomNavigationBar.Item(HOME_ID, "首页", R.drawable.reportform_nor, R.drawable.reportform_selected))

        }
        items.add(BottomNavigationBar.Item(WORKSPACE_ID, "应用", R.drawable.works_nor, R.drawable.works_selected))

        getGRolePermission()?.apply {
            if (message)
                items.add(BottomNavigationBar.Item(MESSAGE_ID, "企信", R.drawable.message_nor, R.drawable.message_selected))
        }

        items.add(BottomNavigationBar.Item(ME_ID, "我的", R.drawable.me_nor, R.drawable.me_selected))
        return items
    }

    override fun onCreateOk(savedInstanceState: Bundle?) {
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        super.onCreateOk(savedInstanceState)

        // Push intents carry sceneType and ywId, which are handed to toPushPage before the tabs
        // are set up.
        if (intent.getBooleanExtra("is_from_push", false)) {
            toPushPage(sceneType = intent.getStringExtra("sceneType"), ywId = intent.getStringExtra("ywId"))
        }

        mHomeDrawer = findViewById(R.id.dl_filter) as DrawerLayout
        mHomeDrawer.apply {
            addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {}

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerClosed(drawerView: View) {
                    // The keyboard is hidden with the drawer's window token, so input typed inside
                    // the drawer does not stay open after closing.
                    WidgetUtil.hideInputPad(this@HomeActivity, mHomeDrawer.windowToken)
                }

                override fun onDrawerOpened(drawerView: View) {
                    window?.apply {
                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    }
                }
            })
        }
        addFragments(listOf(mHomeFragment, mMessageFragment, mWorkFragment, mMeFragment))

        // Restores the index written in onSaveInstanceState. A fresh start selects position 0, the
        // first tab from createBottomBarItems.
        if (savedInstanceState != null) {
            navigationBar?.checkItem(savedInstanceState.getInt("sceneType"))
        } else navigationBar?.checkItem(0)

        AutoUpdate(this).checkUpdate(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key only stores the tab index. It is separate from the push extra of the same name.
        outState.putInt("sceneType", navigationIndex)
    }

    /**
     * Position 0 is home when home is permitted, otherwise workspace. Example: without home,
     * pressing back on the me tab selects workspace, and a second press exits. A null permission
     * skips straight to the default back handling.
     */
    override fun onBackPressed() {
        getGRolePermission()?.apply {
            if (home) {
                if (!mHomeFragment.isVisible) {
                    navigationBar?.checkItem(0)
                    return
                }
            } else {
                if (!mWorkFragment.isVisible) {
                    navigationBar?.checkItem(0)
                    return
                }
            }
        }
        super.onBackPressed()
    }


    /**
     * A sceneType not listed starts nothing. ywId is sent as "id", or as "date" for the sales
     * report.
     */
    fun toPushPage(sceneType: String, ywId: String) {
        when (sceneType) {
            "74" -> {
                startActivity<AccraditationActivity>("is_from_push" to true, "id" to ywId, "status" to ContractStatus.APPROVING.value)
            }

            "73", "76", "75" -> {
                startActivity<ContractDetailActivity>("id" to ywId)
            }

            "82" -> {
                startActivity<ContractDetailActivity>("id" to ywId)
            }

            "77" -> {
                startActivity<SalesReportActivity>("is_from_push" to true, "date" to ywId)
            }
        }
    }
}
