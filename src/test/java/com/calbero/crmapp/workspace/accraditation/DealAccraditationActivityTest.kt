package com.calbero.crmapp.workspace.accraditation

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAccraditationBinding
import com.calbero.crmapp.databinding.ActivityDealAccraditationBinding
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.contract
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.startAndLogin
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.texts
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.viewWithText
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.waitUntil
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
import org.robolectric.shadows.ShadowToast
import stubserver.Seed
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class DealAccraditationActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    /** Opens the form as the approval screen does, and waits for the reject reasons. */
    private fun deal(htId: String, taskId: String): DealAccraditationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DealAccraditationActivity::class.java)
            .putExtra("htId", htId).putExtra("type", "1").putExtra("taskId", taskId)
        val activity = Robolectric.buildActivity(DealAccraditationActivity::class.java, intent).setup().get()
        // The form is usable only once the loading layout reaches Success, meaning the reject
        // reasons have arrived; clicking earlier would find an empty reason list.
        waitUntil { form(activity).layoutLoading.status == LoadingLayout.Success }
        return activity
    }

    private fun form(activity: DealAccraditationActivity) = activity.mDataBinding as ActivityDealAccraditationBinding

    /**
     * 提交 is looked up by its text inside title_bar, and the first match is clicked.
     */
    private fun submit(activity: Activity) = viewWithText(activity.findViewById(R.id.title_bar), "提交").performClick()

    /**
     * The lock matches the one contract() takes, so the auditLog is not read while the server
     * thread is changing the seed.
     */
    private fun log(id: String) = synchronized(server) { Seed.list(contract(server, id), "auditLog") }

    /** The audit rows AccraditationActivity shows for the contract. */
    private fun auditShown(id: String): List<String> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccraditationActivity::class.java).putExtra("id", id)
        val b = Robolectric.buildActivity(AccraditationActivity::class.java, intent).setup().get().mDataBinding as ActivityAccraditationBinding
        waitUntil { b.lvAudit.count > 0 }
        // Only row 0 is rendered, through the adapter's getView with no recycled view, so this
        // sees the newest or only audit entry and nothing after it.
        return texts(b.lvAudit.adapter.getView(0, null, b.lvAudit))
    }

    @Test
    fun approvingPassesTheContractToTheNextStep() {
        server = startAndLogin("yunying")
        val activity = deal("HT1", "T1")
        form(activity).etApprovalOpinion.setText("同意签约")
        submit(activity)
        waitUntil { activity.isFinishing }
        assertEquals("合同审批完成", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val ht = contract(server, "HT1")
        assertEquals("3", Seed.str(ht, "status"))
        assertEquals("THT1-1", Seed.str(Seed.obj(ht, "approval"), "taskId"))
        // single() also asserts that exactly one audit row was written: lrr 陈运营, clZt "1" and the
        // typed opinion as bz.
        assertEquals(listOf("陈运营", "1", "同意签约"), log("HT1").map { listOf(Seed.str(it, "lrr"), Seed.str(it, "clZt"), Seed.str(it, "bz")) }.single())
        assertTrue(auditShown("HT1").containsAll(listOf("陈运营", "通过", "同意签约")))
    }

    @Test
    fun aRejectionNeedsAReasonAndLeavesTheApprovalList() {
        server = startAndLogin("yunying")
        val activity = deal("HT1", "T1")
        activity.findViewById<RadioButton>(R.id.rb_reject).performClick()
        assertEquals(View.VISIBLE, form(activity).tvReason.visibility)
        submit(activity)
        // With neither a ticked reason nor a note, the form stops at this toast; the following
        // checks show the contract keeps status "3" and gains no log row.
        assertEquals("请选择驳回原因或输入补充说明", ShadowToast.getTextOfLatestToast())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("3", Seed.str(contract(server, "HT1"), "status"))
        assertTrue(log("HT1").isEmpty())

        // Tick the second reason (key 1) as its row would be tapped.
        val rv = form(activity).rvReason
        // Binds a holder for position 1 directly, without laying out the RecyclerView, so the
        // click listener set in binding is the one a real tap would reach.
        val holder = rv.adapter!!.createViewHolder(rv, rv.adapter!!.getItemViewType(1))
        rv.adapter!!.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertTrue(holder.itemView.findViewById<CheckBox>(R.id.cb_reject).isChecked)
        submit(activity)
        waitUntil { activity.isFinishing }
        assertEquals("2", Seed.str(contract(server, "HT1"), "status"))
        // spRsItemMcs stores the names of the ticked reasons, not their keys.
        assertEquals(listOf("价格低于公司标准"), Seed.strings(log("HT1").single(), "spRsItemMcs"))
        assertTrue(auditShown("HT1").containsAll(listOf("驳回", "1、价格低于公司标准")))

        // After the rejection, the approval list reports 共搜索到1条数据 with one adapter row.
        val list = Robolectric.buildActivity(AccraditationListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_customer)
        waitUntil { list.findViewById<TextView>(R.id.tv_search_count).text.toString() == "共搜索到1条数据" }
        assertEquals(1, rows.adapter!!.itemCount)
    }

    @Test
    fun financeGivesTheArrivalDateAndSeesTheServersRefusal() {
        // The finance user's form shows the clDate row, and submitting without a date is refused
        // locally with 请选择到账日期.
        server = startAndLogin("caiwu")
        val activity = deal("HT2", "T-old")
        assertEquals(View.VISIBLE, form(activity).clDate.visibility)
        submit(activity)
        assertEquals("请选择到账日期", ShadowToast.getTextOfLatestToast())

        form(activity).clDate.performClick()
        // The date picker is found by its 完成 button anywhere under the window's decor view;
        // confirming it fills tvData as yyyy-MM-dd.
        viewWithText(activity.window.decorView, "完成").performClick()
        assertTrue(form(activity).tvData.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        submit(activity)
        // A change of toast text marks the arrival of the server's answer, because this submit
        // passes the local date check.
        waitUntil { ShadowToast.getTextOfLatestToast() != "请选择到账日期" }
        assertEquals("审批任务已处理或不存在：T-old", ShadowToast.getTextOfLatestToast())
        // On the server's refusal of task T-old, the activity stays open and the contract's log
        // still holds a single row.
        assertTrue(!activity.isFinishing)
        assertEquals(1, log("HT2").size)
    }
}
