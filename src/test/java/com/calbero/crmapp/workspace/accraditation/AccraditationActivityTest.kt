package com.calbero.crmapp.workspace.accraditation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAccraditationBinding
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.login
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.startAndLogin
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.texts
import com.calbero.crmapp.workspace.accraditation.ApprovalTestSupport.waitUntil
import com.calbero.crmapp.workspace.contract.ContractListActivity
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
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
import stubserver.Seed
import stubserver.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccraditationActivityTest {
    private lateinit var server: StandInServer

    /**
     * server is lateinit, so the check keeps a test that failed before starting a server from
     * throwing again here.
     */
    @After
    fun tearDown() { if (::server.isInitialized) server.stop() }

    /** Opens the approval as the list does, and waits for the contract and its audit trail. */
    fun open(vararg extras: Pair<String, Any>): AccraditationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccraditationActivity::class.java)
        // Only Boolean and String values work: any other value fails the String cast.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        val activity = Robolectric.buildActivity(AccraditationActivity::class.java, intent).setup().get()
        val b = binding(activity)
        // Success alone does not mean the trail is in. The audit list counts as ready once it has
        // rows or is set to GONE, which is what happens when there is no audit.
        waitUntil { b.layoutLoading.status == LoadingLayout.Success && (b.lvAudit.count > 0 || b.lvAudit.visibility == View.GONE) }
        return activity
    }

    /**
     * mDataBinding is cast to the layout's generated binding class, whose fields the tests read.
     */
    private fun binding(activity: AccraditationActivity) = activity.mDataBinding as ActivityAccraditationBinding

    /** The texts of row [pos] of a list adapter. */
    private fun row(list: AdapterView<*>, pos: Int) = texts(list.adapter.getView(pos, null, list))

    private fun visibility(activity: AccraditationActivity) = binding(activity).btnAccraditation.visibility

    @Test
    fun aSignDateWithoutItsTimeShowsWhole() {
        val seed = ApprovalTestSupport.seed()
        // The seed is changed before the server starts. Its date has no time part, so the screen
        // must show the whole value rather than cut a time off it.
        Seed.find(seed, "contracts", "id", "HT1").addProperty("qdRq", "2019-03-10")
        server = startAndLogin("yunying", seed)
        val info = binding(open("id" to "HT1", "status" to "3", "taskId" to "T1")).layoutContractInfo!!
        assertEquals("2019-03-10", info.tvValue6.text.toString())
    }

    @Test
    fun showsTheContractWithItsItemsAndRoutesToCustomerAndDeal() {
        server = startAndLogin("yunying")
        val activity = open("id" to "HT1", "status" to "3", "taskId" to "T1")
        val info = binding(activity).layoutContractInfo!!
        // Condition 1 (代理服务, 新签): money with its unit, the date without its time, months.
        assertEquals(listOf("杭州云帆科技有限公司", "代理服务", "HT-1", "6,800.00 元", "新签合同", "2019-03-10", "李销售", "12个月"),
            listOf(info.tvValue1, info.tvValue2, info.tvValue3, info.tvValue4, info.tvValue5, info.tvValue6, info.tvValue7, info.tvValue8)
                .map { it.text.toString() })
        // Only some of the extra fields are checked: tvMoreValue2, 5 and 6 are left out.
        assertEquals(listOf("小规模纳税人", "2个月", "软件和信息技术服务业", "刘云帆", "否", "首年代理记账"),
            listOf(info.tvMoreValue0, info.tvMoreValue1, info.tvMoreValue3, info.tvMoreValue4, info.tvMoreValue7, info.tvMoreValue8)
                .map { it.text.toString() })
        assertTrue(row(info.lvService, 0).containsAll(listOf("小规模代理记账", "代理记账", "4,800.00 元", "0.00 元")))
        assertTrue(row(info.lvPay, 0).containsAll(listOf("杭州云帆科技有限公司", "公司", "服务费", "6,800.00 元", "招商银行", "LS1", "2019-03-10")))

        // The enclosure's picture is fetched once and kept as <id>.<suffix>.
        assertEquals("营业执照", row(binding(activity).gvEnclosure, 0)[0])
        // The download is not finished when open() returns, so the test waits for the file:
        // enclosure id F1 plus its suffix png.
        waitUntil { File(activity.getExternalFilesDir(null), "F1.png").exists() }
        // No audit yet: the trail is hidden and the approver's button shows.
        assertEquals(View.GONE, binding(activity).lvAudit.visibility)
        assertEquals(View.VISIBLE, visibility(activity))

        info.cbLookMore.performClick()
        assertEquals(View.VISIBLE, info.llContractInfoMore.visibility)
        assertEquals("收起", info.cbLookMore.text.toString())

        info.clCustomer.performClick()
        val customer = shadowOf(activity).nextStartedActivity
        assertEquals(CustomerDetailActivity::class.java.name, customer.component!!.className)
        assertEquals("K1", customer.getStringExtra("qzkhId"))
        binding(activity).btnAccraditation.performClick()
        val deal = shadowOf(activity).nextStartedActivityForResult
        // 17 is the request code of the deal screen. The "type" extra is "1", and taskId is passed
        // on from the approval's own extras.
        assertEquals(17, deal.requestCode)
        assertEquals(listOf("HT1", "1", "T1"), listOf("htId", "type", "taskId").map { deal.intent.getStringExtra(it) })
    }

    @Test
    fun theButtonFollowsTheStatusAndTheLatestApproval() {
        server = startAndLogin("yunying")
        // Approved last by the operations group the user belongs to: nothing left for him.
        val approvedByMyGroup = open("id" to "HT2", "status" to "3", "taskId" to "T2")
        // HT2's last audit is a pass by 陈运营, so for "yunying" the button is hidden even though the
        // status is 3.
        assertEquals(View.GONE, visibility(approvedByMyGroup))
        assertTrue(row(binding(approvedByMyGroup).lvAudit, 0).containsAll(listOf("陈运营", "通过", "同意")))
        // A rejected contract offers no approval; its trail lists the reasons.
        val rejected = open("id" to "HT3", "status" to "2")
        assertEquals(View.GONE, visibility(rejected))
        assertTrue(row(binding(rejected).lvAudit, 0).containsAll(listOf("驳回", "1、价格低于公司标准")))

        // Only the login changes; the same server and seed serve the finance user, for whom HT2
        // still awaits approval even without a taskId.
        login("caiwu")
        assertEquals(View.VISIBLE, visibility(open("id" to "HT2", "status" to "3")))
    }

    @Test
    fun aPushApprovalDealtWithOpensTheContractList() {
        server = startAndLogin("yunying")
        val activity = open("is_from_push" to true, "id" to "HT1", "status" to "3")
        binding(activity).btnAccraditation.performClick()
        val deal = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DealAccraditationActivity::class.java.name, deal.intent.component!!.className)
        // startActivityForResult also queues a plain start. Taking it here leaves the
        // ContractListActivity start for the last check.
        shadowOf(activity).nextStartedActivity
        // Hands the deal screen's RESULT_OK back to the approval, as returning from it would.
        shadowOf(activity).receiveResult(deal.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(ContractListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
