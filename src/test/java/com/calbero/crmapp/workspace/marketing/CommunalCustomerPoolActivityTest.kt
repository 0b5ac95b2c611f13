/*
 * Checks claiming and the industry filter on CommunalCustomerPoolActivity against a StandInServer.
 * Each test starts the server and waits for the two listed customers. It then ticks a row and
 * clicks a button by its text. Results are read from the last toast, the list count and the
 * customer rows in the server seed. Row texts take the form name|status.
 */
package com.calbero.crmapp.workspace.marketing

import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.marketing.customerpool.communal.CommunalCustomerPoolActivity
import com.calbero.crmapp.workspace.marketing.customerpool.mine.MineCustomerPoolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Seed
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class CommunalCustomerPoolActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun aClaimMovesTheCustomerIntoTheUsersOwnPool() {
        server = B.start()
        val screen = B.launch(CommunalCustomerPoolActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        // The two rows are compared as a set, so their order does not matter.
        assertEquals(setOf("丁餐饮|未拜访", "戊服装|未拜访"), B.rowsWhen(list, 2).toSet())

        B.tick(list, "丁餐饮")
        B.click(screen.window.decorView, "认领")
        // Waits for both the toast and a list of one, because the list reloads after the claim.
        B.waitUntil { B.lastToast() == "认领客户成功" && list.adapter!!.itemCount == 1 }
        assertEquals("E1", Seed.str(B.customer(server, "K04"), "empId"))
        // A fresh launch of the user's own pool must now list the claimed customer among its two
        // rows.
        val mine = B.launch(MineCustomerPoolActivity::class.java).findViewById<RecyclerView>(R.id.rv_customer)
        assertTrue(B.rowsWhen(mine, 2).any { it.startsWith("丁餐饮") })
    }

    @Test
    fun aClaimTheServerRefusesShowsItsMessage() {
        server = B.start()
        val screen = B.launch(CommunalCustomerPoolActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        B.rowsWhen(list, 2)
        // Someone else claims it first.
        synchronized(server) { B.customer(server, "K05").addProperty("pool", "private") }
        B.tick(list, "戊服装")
        B.click(screen.window.decorView, "认领")
        B.waitUntil { B.lastToast() == "客户【戊服装】不在公共池中，无法认领" }
    }

    @Test
    fun theIndustryFilterNarrowsTheList() {
        server = B.start()
        val screen = B.launch(CommunalCustomerPoolActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        B.rowsWhen(list, 2)
        screen.findViewById<View>(R.id.ll_filter).performClick()
        // Clicks the text of the 批发业 row in the industry list, then confirm applies the filter,
        // leaving only 戊服装.
        B.click(B.row(screen.findViewById(R.id.rv_industry_belong), "批发业"), "批发业")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        B.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("戊服装|未拜访"), B.rows(list))
    }
}
