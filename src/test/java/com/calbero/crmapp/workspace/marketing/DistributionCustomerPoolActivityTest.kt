/*
 * Checks DistributionCustomerPoolActivity against a StandInServer whose seed a test may edit
 * before it starts. assignK06 ticks K06 and launches ChooseEmployeeActivity from the recorded
 * intent. It picks 王销售, confirms, and checks K06 in the seed. It then returns RESULT_OK to the
 * pool, which reloads without K06. The sales-assistant test reruns that flow with the first user's
 * first role code changed. Another test clears the global area list and serves an empty areas
 * array.
 */
package com.calbero.crmapp.workspace.marketing

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.calbero.crmapp.R
import com.calbero.crmapp.gAreaOfCustomerFilterBeanList
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.ChooseEmployeeActivity
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerPoolActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
class DistributionCustomerPoolActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun assignsTheCheckedCustomerToAnEmployee() = assignK06()

    /** The role file gives the sales assistant the 待分配池 with its 分配. */
    @Test
    fun theSalesAssistantAssignsToo() = assignK06 {
        // Edits the seed handed to B.start, giving the first role of the first user that code
        // before the server starts.
        it.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("userRoles")[0].asJsonObject.addProperty("code", "PORTAL_XSZL_GWS")
    }

    /** A company with no areas yet: the empty area list still leads on to the customers. */
    @Test
    fun withoutAreasThePoolStillLists() {
        // Clears the global area list so no list left by an earlier test is reused.
        gAreaOfCustomerFilterBeanList = null
        // JsonObject.add replaces any existing areas entry with an empty array.
        server = B.start { it.add("areas", JsonArray()) }
        val list = B.launch(DistributionCustomerPoolActivity::class.java).findViewById<RecyclerView>(R.id.rv_customer)
        // Two customer rows must still show with no areas.
        assertEquals(2, B.rowsWhen(list, 2).size)
    }

    /**
     * edit defaults to doing nothing, so the plain test runs with the seed unchanged.
     */
    private fun assignK06(edit: (JsonObject) -> Unit = {}) {
        server = B.start(edit)
        val screen = B.launch(DistributionCustomerPoolActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        assertEquals(setOf("己物流|上城区", "庚建材|西湖区"), B.rowsWhen(list, 2).toSet())

        B.tick(list, "己物流")
        B.click(screen.window.decorView, "分配")
        // The intent the 分配 click started must carry exactly the ticked id and the assign type
        // before it builds the chooser.
        val intent = B.started(screen)
        assertEquals(arrayListOf("K06"), intent.getStringArrayListExtra("qzkhIds"))
        assertEquals(ChooseEmployeeActivity.TYPE_CUSTOMER_ASSIGN, intent.getIntExtra("type", 0))
        val choose = Robolectric.buildActivity(ChooseEmployeeActivity::class.java, intent).setup().get()
        val people = choose.findViewById<RecyclerView>(R.id.rv_customer)
        // Waits for the employee row, because the chooser fills its list after launch.
        B.waitUntil("王销售") { B.rows(people).any { it.contains("王销售") } }
        B.row(people, "王销售").performClick()
        B.click(choose.window.decorView, "确定")
        B.waitUntil { choose.isFinishing }
        assertEquals("分配客户成功", B.lastToast())
        val k06 = B.customer(server, "K06")
        // pool and empId are compared as one pair, so either mismatch fails here.
        assertEquals("private" to "E2", Seed.str(k06, "pool") to Seed.str(k06, "empId"))

        // Delivers RESULT_OK to the pool as the chooser would; the list then drops to the one
        // unassigned customer.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null)
        B.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("庚建材|西湖区"), B.rows(list))
    }
}
