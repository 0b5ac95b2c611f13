/*
 * Tests the business message list of AccraditarionMsgActivity against a server seeded through
 * ApprovalTestSupport and logged in as yunying. It covers paging with load more, the screen each
 * row opens, and the empty page when there are no messages. Rows are read by binding adapter
 * positions directly rather than through layout.
 */
package com.calbero.crmapp.message.business.accraditation

import android.support.v7.widget.RecyclerView
import android.view.View
import com.andview.refreshview.XRefreshView
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.accraditation.AccraditationActivity
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.seed
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.startAndLogin
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.texts
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.waitUntil
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccraditarionMsgActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    /** Binds row [pos] as the RecyclerView would and returns its view. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Creating and binding a holder by position reaches rows such as 11, which a laid-out list
        // might not have as children.
        val holder = rv.adapter!!.createViewHolder(rv, rv.adapter!!.getItemViewType(pos))
        rv.adapter!!.bindViewHolder(holder, pos)
        return holder.itemView
    }

    @Test
    fun pagesTheMessagesAndOpensWhatEachNames() {
        // Ten older notices besides the two messages of the sample seed (12 for the user).
        server = startAndLogin("yunying", seed().apply {
            // i runs from 10 to 19, giving ids M10 to M19 and send days 10 to 19, all valid
            // two-digit dates.
            for (i in 10..19) getAsJsonArray("messages").add(JsonParser().parse("""{"id": "M$i", "empId": "E5", "sceneType": "73",
                "ywId": "HT1", "msgTitle": "合同签收", "msgDetail": "通知$i", "sendTime": "2019-01-$i 09:00:00", "status": "0"}"""))
        })
        val activity = Robolectric.buildActivity(AccraditarionMsgActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_sales_report)
        // There are 12 messages and a first page of 10. The test waits for the first page, and
        // load more below should bring the remaining 2.
        waitUntil { rv.adapter!!.itemCount == 10 }
        assertTrue(texts(row(rv, 0)).containsAll(listOf("合同审批", "待审批", "合同【HT-1】等待您审批。")))

        activity.findViewById<XRefreshView>(R.id.xrv_refresh).notifyLoadMore()
        waitUntil { rv.adapter!!.itemCount == 12 }
        // Row 11 is the last row and holds 通知10, which has the earliest send time, so the list is
        // expected newest first.
        assertTrue(texts(row(rv, 11)).contains("通知10"))

        row(rv, 0).performClick()
        val approval = shadowOf(activity).nextStartedActivity
        assertEquals(AccraditationActivity::class.java.name, approval.component!!.className)
        // Row 0 opens the approval screen with id HT1 and status 3, and row 1 opens the contract
        // HT3.
        assertEquals(listOf("HT1", "3"), listOf("id", "status").map { approval.getStringExtra(it) })
        row(rv, 1).performClick()
        val contract = shadowOf(activity).nextStartedActivity
        assertEquals(ContractDetailActivity::class.java.name, contract.component!!.className)
        assertEquals("HT3", contract.getStringExtra("id"))
    }

    @Test
    fun noMessagesShowsTheEmptyPage() {
        // Gson's add replaces the existing messages member, so the user has no messages. The wait
        // for LoadingLayout.Empty is the test's only check.
        server = startAndLogin("yunying", seed().apply { add("messages", JsonArray()) })
        val activity = Robolectric.buildActivity(AccraditarionMsgActivity::class.java).setup().get()
        waitUntil { activity.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Empty }
    }
}
