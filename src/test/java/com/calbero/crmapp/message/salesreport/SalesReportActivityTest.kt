/*
 * Covers SalesReportActivity's list of daily reports and how it hands a day on. A list row opens
 * ReportForSalesmanActivity, goToReportDetail picks the report screen from the global gRoleCode,
 * and a push intent with a date skips the list and finishes. setUp starts the salesreport.json
 * server, then each test logs in through ReportTestBackend as a different user, so the seed's
 * companies decide what each user sees.
 */
package com.calbero.crmapp.message.salesreport

import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import com.calbero.crmapp.CrmApp
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityReportForSalesmanBinding
import com.calbero.crmapp.databinding.ListItemSalesReportBinding
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.message.salesreport.ReportTestBackend.idleUntil
import com.calbero.crmapp.message.salesreport.ReportTestBackend.rows
import com.calbero.crmapp.message.salesreport.ReportTestBackend.texts
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StandInServer

/** The daily sales reports: the list, the push with a date, and the role-routed report of a day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrmApp::class)
class SalesReportActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = ReportTestBackend.start("reports/salesreport.json")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * An empty Intent carries no is_from_push flag and no date, unlike the push test below.
     */
    private fun list() = Robolectric.buildActivity(SalesReportActivity::class.java, Intent()).setup().get()

    private fun loading(a: SalesReportActivity) = a.findViewById<LoadingLayout>(R.id.layout_loading)

    @Test
    fun aSalesmanOpensTheDaysReportFromTheList() {
        ReportTestBackend.login("xs")
        val a = list()
        idleUntil { loading(a).status == LoadingLayout.Success }
        val rv = a.findViewById<RecyclerView>(R.id.rv_sales_report)
        // Days with activity in his company before "today" (2019-03-15), newest first.
        assertEquals(listOf("2019-03-14 20:00", "点击查看2019-03-14的销售简报", "2019-03-02 20:00", "点击查看2019-03-02的销售简报",
                "2018-12-01 20:00", "点击查看2018-12-01的销售简报"), texts(rv))
        // Row 0 is the newest day, 2019-03-14. Its llReportContent view is clicked through the
        // row's data binding.
        DataBindingUtil.getBinding<ListItemSalesReportBinding>(rows(rv)[0])!!.llReportContent.performClick()

        val next = shadowOf(a).nextStartedActivity
        assertEquals(ReportForSalesmanActivity::class.java.name, next.component!!.className)
        assertEquals("2019-03-14", next.getStringExtra("date"))

        // The captured intent is replayed to build the report screen, so that screen sees the same
        // date extra.
        val report = Robolectric.buildActivity(ReportForSalesmanActivity::class.java, next).setup().get()
        // The report is drawn from its binding's data, so a non-null data means the response was
        // bound. Call time 95 s is split as 0 h, 1 min and 35 s, shown as 0时1分35秒.
        idleUntil { (report.mDataBinding as ActivityReportForSalesmanBinding).data != null }
        // 2019-03-14 (title action): his order of 5000, this month 5000 + 1200, one customer visited by a call of 95 s.
        assertEquals(listOf("2019-03-14", "销售简报", "今日新签金额", "5,000 元", "本月完成", "6,200 元", "本月任务", "30,000 元",
                "意向客户", "1 户", "拜访客户", "1 户", "通话时长", "0时1分35秒", "通话次数", "1 次", "释放客户", "0 户", "新增客户", "0 户"),
                texts(report.window.decorView))
    }

    @Test
    fun theRoleDecidesWhichReportOpens() {
        ReportTestBackend.login("xs")
        val a = list()
        // gRoleCode is written after list() so that it replaces the value login set.
        // getNextStartedActivity removes each intent it returns, so every check sees only the
        // latest start.
        gRoleCode = "[CRM_ZGS_QDJL]"
        a.goToReportDetail("2019-03-12")
        assertEquals(ReportForFranchiseeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // A code in both lists opens the franchisee report; one in neither opens nothing.
        gRoleCode = "[PORTAL_XSGW_GWS, CRM_ZGS_DQZ]"
        a.goToReportDetail("2019-03-12")
        assertEquals(ReportForFranchiseeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        gRoleCode = "[CRM_ZGS_CEO]"
        a.goToReportDetail("2019-03-12")
        // The result is null because the queue is empty: the CEO code started nothing.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun aPushWithADateGoesStraightToThatDaysReport() {
        ReportTestBackend.login("qd")
        val push = Intent(RuntimeEnvironment.getApplication(), SalesReportActivity::class.java)
                .putExtra("is_from_push", true).putExtra("date", "2019-03-12")
        // With is_from_push and a date, the activity starts that day's report during setup. For
        // the qd login this is the franchisee report, and the list activity finishes.
        val a = Robolectric.buildActivity(SalesReportActivity::class.java, push).setup().get()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ReportForFranchiseeActivity::class.java.name, next.component!!.className)
        assertEquals("2019-03-12", next.getStringExtra("date"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun noDaysShowTheEmptyPage() {
        ReportTestBackend.login("boss")
        // The wait for Empty is the only check in this test.
        val a = list()
        // The boss's company has no activity at all.
        idleUntil { loading(a).status == LoadingLayout.Empty }
    }
}
