package com.calbero.crmapp.workspace.accraditation

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.contract
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.seed
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.startAndLogin
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.texts
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.viewWithText
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.waitUntil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccraditationListActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    /** The sample seed with ten more contracts waiting for approval (12 in all, 2 pages of 10). */
    private fun twelveApproving(): JsonObject = seed().apply {
        // Adds HT10 to HT19, all with status "3", each with its own task T10 to T19 and a submit
        // date from 2019-01-10 to 2019-01-19. These are the ten extra contracts awaiting approval.
        for (i in 10..19) getAsJsonArray("contracts").add(JsonParser().parse("""{"id": "HT$i", "htNo": "HT-$i", "qzkhId": "K1",
            "gsId": "G002", "empId": "E2", "status": "3", "qylx": "0", "htlx": "20", "tjDate": "2019-01-$i 09:00:00",
            "approval": {"step": 0, "taskId": "T$i"}}"""))
    }

    private fun <T : Activity> loaded(activity: T): T {
        // Any status other than Loading ends the wait, so an empty page counts as loaded too.
        waitUntil { activity.findViewById<LoadingLayout>(R.id.layout_loading).status != LoadingLayout.Loading }
        return activity
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv_customer).adapter!!

    /** Binds row [pos] as the RecyclerView would and returns its view. */
    private fun row(activity: Activity, pos: Int): View {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_customer)
        // The view type is asked for first, so a list with several row layouts gets the right
        // holder for pos.
        val holder = rv.adapter!!.createViewHolder(rv, rv.adapter!!.getItemViewType(pos))
        rv.adapter!!.bindViewHolder(holder, pos)
        return holder.itemView
    }

    private fun searchCount(activity: Activity) = activity.findViewById<TextView>(R.id.tv_search_count).text.toString()

    /** Taps item [pos] of a filter list in the popup. */
    private fun tapFilter(content: View, listId: Int, pos: Int) {
        val rv = content.findViewById<RecyclerView>(listId)
        val holder = rv.adapter!!.createViewHolder(rv, rv.adapter!!.getItemViewType(pos))
        rv.adapter!!.bindViewHolder(holder, pos)
        holder.itemView.findViewById<RadioButton>(R.id.rb_date).performClick()
    }

    @Test
    fun pagesRefreshesAndOpensTheApproval() {
        server = startAndLogin("yunying", twelveApproving())
        val activity = loaded(Robolectric.buildActivity(AccraditationListActivity::class.java).setup().get())
        // The count comes from the server's total of 12, while the first page holds only 10 rows.
        assertEquals("共搜索到12条数据", searchCount(activity))
        assertEquals(10, rows(activity).itemCount)
        assertTrue(texts(row(activity, 0)).containsAll(listOf("杭州云帆科技有限公司", "HT-1", "审核中", "2019-03-11", "新")))

        val refresh = activity.findViewById<XRefreshView>(R.id.xrv_refresh)
        // Asks for page two: the remaining 2 rows raise the count to 12, and the footer then
        // reports that there is no more data.
        refresh.notifyLoadMore()
        waitUntil { rows(activity).itemCount == 12 }
        assertTrue(texts(refresh).contains("没有更多数据了"))

        // Approved elsewhere meanwhile: a pull to refresh drops it.
        synchronized(server) { contract(server, "HT1").addProperty("status", "4") }
        // A refresh reloads from page one. The total drops to 11 and the first page still holds 10
        // rows, now starting at HT2, which the click below confirms.
        refresh.startRefresh()
        waitUntil { searchCount(activity) == "共搜索到11条数据" }
        assertEquals(10, rows(activity).itemCount)

        row(activity, 0).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // 13 is the list's request code; the search screen uses 14, checked in the last test.
        assertEquals(13, started.requestCode)
        assertEquals(AccraditationActivity::class.java.name, started.intent.component!!.className)
        assertEquals(listOf("HT2", "3", "T2"), listOf("id", "status", "taskId").map { started.intent.getStringExtra(it) })
    }

    @Test
    fun filterPopupAppliesPageSizeAndStatus() {
        server = startAndLogin("yunying", twelveApproving())
        val activity = loaded(Robolectric.buildActivity(AccraditationListActivity::class.java).setup().get())
        activity.findViewById<View>(R.id.ll_filter).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Opening the pop-up dims the window to 0.6. Confirming restores it to 1, as checked after
        // the confirm.
        assertEquals(0.6f, activity.window.attributes.alpha)

        // 30 a page: all 12 rows come at once and there is nothing more to load.
        tapFilter(popup.contentView, R.id.rv_page_count, 1)
        popup.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { rows(activity).itemCount == 12 }
        assertTrue(texts(activity.findViewById(R.id.xrv_refresh)).contains("没有更多数据了"))
        assertEquals(1f, activity.window.attributes.alpha)

        activity.findViewById<View>(R.id.ll_filter).performClick()
        // Position 0 of the status list leaves one row, HT-3, shown as 驳回.
        tapFilter(popup.contentView, R.id.rv_contract_status, 0)
        popup.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { rows(activity).itemCount == 1 }
        assertTrue(texts(row(activity, 0)).containsAll(listOf("HT-3", "驳回")))
    }

    @Test
    fun anAgencyWithoutApprovalsShowsTheEmptyPage() {
        server = startAndLogin("yunying")
        val activity = loaded(Robolectric.buildActivity(AccraditationListActivity::class.java).setup().get())
        assertEquals(2, rows(activity).itemCount)
        // The title bar's "直营" opens the agency pop-up. rb_hy picks an agency with no approvals
        // for this user, so the loading layout turns Empty.
        viewWithText(activity.findViewById(R.id.title_bar), "直营").performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.rb_hy).performClick()
        waitUntil { activity.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Empty }
    }

    @Test
    fun aJointVentureFinanceUserKeepsHisListAfterAFilter() {
        // The seed's second company gets hzxz "4" before the server starts.
        server = startAndLogin("caiwu", seed().apply { getAsJsonArray("companies")[1].asJsonObject.addProperty("hzxz", "4") })
        val activity = loaded(Robolectric.buildActivity(AccraditationListActivity::class.java).setup().get())
        assertEquals("共搜索到2条数据", searchCount(activity))
        // Submitted meanwhile: the refresh after the confirm shows it beside the other two.
        synchronized(server) { contract(server, "HT3").addProperty("status", "3") }
        activity.findViewById<View>(R.id.ll_filter).performClick()
        // Confirming the pop-up without changing a filter still reloads the list, so the count
        // reaches 3.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { searchCount(activity) == "共搜索到3条数据" }
    }

    @Test
    fun searchFindsByContractNoAndOpensTheApproval() {
        server = startAndLogin("yunying")
        // The search screen takes hzxz from its intent, here "2".
        val intent = Intent(RuntimeEnvironment.getApplication(), AccraditationSearchActivity::class.java).putExtra("hzxz", "2")
        val activity = Robolectric.buildActivity(AccraditationSearchActivity::class.java, intent).setup().get()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("HT-2")
        // The search runs only on the keyboard's search action, not while typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { searchCount(activity) == "共搜索到1条数据" }
        assertTrue(texts(row(activity, 0)).containsAll(listOf("杭州绿叶餐饮管理有限公司", "HT-2")))

        row(activity, 0).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(14, started.requestCode)
        assertEquals(listOf("HT2", "3"), listOf("id", "status").map { started.intent.getStringExtra(it) })
    }
}
