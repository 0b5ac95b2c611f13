/*
 * Logs in as one of three seeded users, opens the "应用" tab of HomeActivity, and checks which tiles
 * the role sees and which screen each tile starts. apps() returns the home activity and its
 * WorkFragment once the fragment is visible. open() clicks a tile and takes the next started
 * intent from the shadow's queue, so each call consumes exactly one start.
 */
package com.calbero.crmapp.workspace

import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import com.calbero.crmapp.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkFragmentTest {
    private val server = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    private fun apps(userName: String, passWord: String): Pair<HomeActivity, WorkFragment> {
        val home = AppStartBench.follow(AppStartBench.logIn(userName, passWord)) as HomeActivity
        AppStartBench.find(home.findViewById(R.id.bottom_nav_bar), "应用")!!.performClick()
        val work = home.supportFragmentManager.findFragmentByTag("WorkFragment") as WorkFragment
        AppStartBench.waitUntil("the apps tab") { work.isVisible }
        return home to work
    }

    private fun open(home: HomeActivity, work: WorkFragment, tile: String): String {
        // The click goes to the label's parent view, the tile, rather than to the text itself.
        AppStartBench.find(work.view!!, tile)!!.let { it.parent as android.view.View }.performClick()
        return shadowOf(home).nextStartedActivity.component!!.className.substringAfterLast('.')
    }

    @Test
    fun tilesOfTheRoleOpenTheirScreens() {
        val (home, work) = apps("boss", "pw1")
        // The texts come in screen order: the tab title, then each group heading followed by its
        // tiles: 客户管理 with four, 办公 with two and 报表 with three.
        assertEquals(listOf("应用", "客户管理", "营销", "客户", "续约", "合同", "办公", "审批", "日报", "报表", "销售统计", "客户流转", "通话统计"),
                AppStartBench.texts(work.view))
        assertEquals(listOf("MarketingActivity", "CustomerListActivity", "RenewalListActivity", "ContractListActivity",
                "AccraditationListActivity", "SalesReportActivity", "OrdersListActivity", "CustomerFlowListActivity", "CallAccountActivity"),
                listOf("营销", "客户", "续约", "合同", "审批", "日报", "销售统计", "客户流转", "通话统计").map { open(home, work, it) })
    }

    @Test
    fun callAccountingOfAnAdviserOpensHisOwnCalls() {
        val (home, work) = apps("adviser", "pw3")
        AppStartBench.find(work.view!!, "通话统计")!!.let { it.parent as android.view.View }.performClick()
        val next = shadowOf(home).nextStartedActivity
        // For "adviser" the call tile skips CallAccountActivity and opens the detail screen with
        // 21 as "call_account_key". The default of 0 makes a missing extra fail.
        assertEquals("com.calbero.crmapp.workspace.callaccounting.CallAccountDetailActivity", next.component!!.className)
        assertEquals(21, next.getIntExtra("call_account_key", 0))
    }

    @Test
    fun groupsWithoutTilesAreHidden() {
        val (_, work) = apps("clerk", "pw2")
        // "clerk" keeps only two tiles, so the 办公 and 报表 headings are gone as well.
        assertEquals(listOf("应用", "客户管理", "营销", "客户", "合同"), AppStartBench.texts(work.view))
    }
}
