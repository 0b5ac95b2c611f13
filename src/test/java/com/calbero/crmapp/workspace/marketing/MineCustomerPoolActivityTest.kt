/*
 * Checks MineCustomerPoolActivity against a StandInServer: release, reservation, the area filter
 * and paging. Most tests start from a seed without contract H02, so two unsigned customers are
 * listed. The paging test instead adds eleven customers to E1's private pool. Each action ticks a
 * row and clicks by text. The test then waits for the toast and list count before reading the
 * customer row in the seed.
 */
package com.calbero.crmapp.workspace.marketing

import android.view.View
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityMineCustomerPoolBinding
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.marketing.customerpool.mine.MineCustomerPoolActivity
import com.andview.refreshview.XRefreshView
import android.support.v7.widget.RecyclerView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Seed
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class MineCustomerPoolActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    /** Without its contract H02, 乙贸易 is unsigned and in mgr's pool beside 辛咨询. */
    private fun startWithoutH02() = B.start { it.getAsJsonArray("contracts").remove(1) }

    /**
     * Returns the screen together with its customer list so tests can destructure both.
     */
    private fun open(): Pair<MineCustomerPoolActivity, RecyclerView> {
        val screen = B.launch(MineCustomerPoolActivity::class.java)
        return screen to screen.findViewById(R.id.rv_customer)
    }

    @Test
    fun listsOwnCustomersThenReleasesAndReserves() {
        server = startWithoutH02()
        val (screen, list) = open()
        // The signed 甲科技 stays on the customer list, out of this pool.
        assertEquals(setOf("乙贸易|未签约", "辛咨询|未签约"), B.rowsWhen(list, 2).toSet())

        B.tick(list, "辛咨询")
        B.click(screen.window.decorView, "释放")
        // The release first asks for confirmation, with the number of ticked rows (one here) in
        // its text.
        B.confirmDialog("确定要释放1条客户吗？")
        B.waitUntil { B.lastToast() == "释放客户成功" && list.adapter!!.itemCount == 1 }
        assertEquals("public", Seed.str(B.customer(server, "K08"), "pool"))

        B.tick(list, "乙贸易")
        B.click(screen.window.decorView, "预约")
        // Reserving takes two clicks, 预约 then 完成; afterwards K02's yyStatus must be 1.
        B.click(screen.window.decorView, "完成")
        B.waitUntil { B.lastToast() == "预约成功" }
        assertEquals("1", Seed.str(B.customer(server, "K02"), "yyStatus"))
    }

    @Test
    fun theAreaFilterNarrowsTheList() {
        server = startWithoutH02()
        val (screen, list) = open()
        B.rowsWhen(list, 2)
        screen.findViewById<View>(R.id.ll_filter).performClick()
        // Clicks 西湖区 in the area list and confirms, which must leave only 乙贸易.
        B.click(B.row(screen.findViewById(R.id.rv_area), "西湖区"), "西湖区")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        B.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("乙贸易|未签约"), B.rows(list))
    }

    @Test
    fun theLastPageEndsThePaging() {
        server = B.start { seed ->
            val customers = seed.getAsJsonArray("customers")
            // 10..20 adds eleven customers, K10 to K20, to E1's private pool. With the one
            // customer already listed, that makes twelve: a first page of ten and a second of two.
            for (i in 10..20) {
                customers.add(Seed.o("id", "K$i", "qzkhMc", "客户$i", "gsId", "G1", "pool", "private", "empId", "E1",
                        "cjrq", "2019-02-$i 09:00:00") as JsonObject)
            }
        }
        val (screen, list) = open()
        B.rowsWhen(list, 10)
        val refresh = screen.findViewById<XRefreshView>(R.id.xrv_refresh)
        // Asks for the next page, as a pull-up on the list would.
        refresh.notifyLoadMore()
        B.waitUntil { list.adapter!!.itemCount == 12 }
        // The footer holds one text only, the end-of-data message.
        assertEquals("没有更多数据了", B.texts(refresh.customFooterView).single())
        // Another pull past the end asks nothing more.
        refresh.notifyLoadMore()
        B.waitUntil { true }
        assertEquals(12, list.adapter!!.itemCount)
    }
}
