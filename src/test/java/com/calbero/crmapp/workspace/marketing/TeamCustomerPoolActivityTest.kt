package com.calbero.crmapp.workspace.marketing

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.ChooseEmployeeActivity
import com.calbero.crmapp.workspace.marketing.customerpool.team.TeamCustomerPoolActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Seed
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class TeamCustomerPoolActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun recyclesAndTransfersTheTeamsCustomers() {
        server = B.start()
        val screen = B.launch(TeamCustomerPoolActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        // Rows also carry the owner, so only names are compared: K01, K02, K03 and K08.
        assertEquals(setOf("甲科技", "乙贸易", "丙商店", "辛咨询"), B.rowsWhen(list, 4).map { it.substringBefore("|") }.toSet())

        B.tick(list, "丙商店")
        B.click(screen.window.decorView, "回收")
        // The prompt counts the ticked rows: one tick gives 1.
        B.confirmDialog("确定要回收1条客户吗？")
        // Recycling takes 丙商店 (K03) off the team list: four rows become three.
        B.waitUntil { B.lastToast() == "回收客户成功" && list.adapter!!.itemCount == 3 }
        assertEquals("dfp", Seed.str(B.customer(server, "K03"), "pool"))

        B.tick(list, "辛咨询")
        B.click(screen.window.decorView, "转移")
        val intent = B.started(screen)
        assertEquals(ChooseEmployeeActivity.TYPE_CUSTOMER_TRANSFER, intent.getIntExtra("type", 0))
        val choose = Robolectric.buildActivity(ChooseEmployeeActivity::class.java, intent).setup().get()
        val people = choose.findViewById<RecyclerView>(R.id.rv_customer)
        // Both employees must be listed before one is picked.
        B.rowsWhen(people, 2)
        B.row(people, "王销售").performClick()
        B.click(choose.window.decorView, "确定")
        B.waitUntil { choose.isFinishing }
        assertEquals("转移客户成功", B.lastToast())
        // The transfer gives 辛咨询 (K08) to 王销售, whose id is E2.
        assertEquals("E2", Seed.str(B.customer(server, "K08"), "empId"))

        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null)
        // After the result the list reloads; 辛咨询 stays in the team list, now under 王销售.
        B.waitUntil { B.rows(list).any { it.startsWith("辛咨询") && it.contains("王销售") } }
    }
}
