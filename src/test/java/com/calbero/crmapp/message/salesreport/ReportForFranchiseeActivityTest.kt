/*
 * Opens ReportForFranchiseeActivity with a date extra against the salesreport.json seed, logged in
 * as qd. It checks either the rendered report of that day or the error path. setUp must start the
 * server before logging in, because login goes through the app's own presenter over the network.
 */
package com.calbero.crmapp.message.salesreport

import android.content.Intent
import com.calbero.crmapp.CrmApp
import com.calbero.crmapp.R
import com.calbero.crmapp.message.salesreport.ReportTestBackend.idleUntil
import com.calbero.crmapp.message.salesreport.ReportTestBackend.texts
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StandInServer

/** The franchisees' daily report, opened by SalesReportActivity with the day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrmApp::class)
class ReportForFranchiseeActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = ReportTestBackend.start("reports/salesreport.json")
        ReportTestBackend.login("qd")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds the activity through its full lifecycle with the date extra it reads. The date is
     * passed exactly as given, without any check.
     */
    private fun open(date: String) = Robolectric.buildActivity(ReportForFranchiseeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReportForFranchiseeActivity::class.java).putExtra("date", date)).setup().get()

    @Test
    fun showsEachFranchiseesDeductionOfTheDayAndBalance() {
        val a = open("2019-03-12")
        val loading = a.findViewById<LoadingLayout>(R.id.layout_loading)
        // Success means the report arrived. Amounts are then formatted with ¥ and thousands
        // separators, so 19700 shows as ¥19,700.
        idleUntil { loading.status == LoadingLayout.Success }
        // 温州: 10% of the deductible 3000 signed that day, balance 20000 less it; 台州: nothing.
        assertEquals(listOf("2019-03-12", "销售简报", "共搜索到2条数据", "温州加盟商", "¥19,700", "¥300", "台州加盟商", "¥8,000", "¥0", "没有更多数据了"),
                texts(a.window.decorView))
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        // A date not in yyyy-MM-dd makes the server refuse, and its message reaches the toast
        // verbatim.
        val a = open("12/03/2019")
        val loading = a.findViewById<LoadingLayout>(R.id.layout_loading)
        idleUntil { loading.status == LoadingLayout.Error }
        assertEquals("参数 date 应为 yyyy-MM-dd：12/03/2019", ReportTestBackend.lastToast())
    }
}
