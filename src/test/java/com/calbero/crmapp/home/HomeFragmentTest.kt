/*
 * Checks the home dashboard fragment against a seeded test server: the figures it shows, the
 * period drawer and pull-down that reload them, the cards and funnel rows that open other screens,
 * card visibility by role, and the toast when no company can be shown. dashboard() logs in, stores
 * the activity in home and waits for the binding's data, so each test calls it, or sets home
 * itself, before touching views. Reloads are proved by editing the server's seed and waiting for
 * the amount text to reach the new total.
 */
package com.calbero.crmapp.home

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import com.calbero.crmapp.sale.calltotal.CallSummaryActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private var server = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    /**
     * Set by dashboard() and read by the drawer and started-activity checks, so it is only valid
     * after a login.
     */
    private lateinit var home: HomeActivity

    /** Logs in and waits for the dashboard; returns the fragment's binding. */
    private fun dashboard(userName: String = "boss", passWord: String = "pw1"): HomeFragment {
        home = AppStartBench.follow(AppStartBench.logIn(userName, passWord)) as HomeActivity
        val fragment = home.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
        AppStartBench.waitUntil("the dashboard") { fragment.mBinding.data != null }
        return fragment
    }

    /** A 500 元 contract of 城东五金店 signed at [qdRq]. */
    private fun contract(qdRq: String) = JsonParser().parse("""{"id": "HT9", "qzkhId": "K1", "gsId": "G1", "empId": "E2",
        "status": "4", "je": "500.00", "qdRq": "$qdRq", "services": [], "payments": []}""")

    /**
     * Joins every text under the card view with single spaces, giving one string per funnel row to
     * compare.
     */
    private fun card(f: HomeFragment, v: View) = AppStartBench.texts(v).joinToString(" ")

    @Test
    fun showsTheFiguresAndAConfirmedPeriodRefreshesThem() {
        val f = dashboard()
        assertEquals("总部", f.mTitleBar.title.toString())
        assertEquals("1,500", f.mBinding.tvAchievementAmount.text.toString())
        assertEquals("10,000", f.mBinding.tvObjectiveAmount.text.toString())
        assertEquals(listOf("2  次", "1  次", "1  户", "2  单"), listOf(R.id.ll_call_total, R.id.ll_call_valid, R.id.ll_intention_client,
                R.id.ll_signed_num).map { card(f, f.mBinding.root.findViewById(it)) })
        assertEquals("1", f.mBinding.tvExpireClient.text.toString())
        assertEquals("1", f.mBinding.tvRenewalAlready.text.toString())

        // The drawer: 上月 and confirm.
        AppStartBench.layout(home)
        AppStartBench.find(home.findViewById(R.id.gv_scope_date), "上月")!!.performClick()
        home.findViewById<View>(R.id.btn_confirm).performClick()
        // Choosing 上月 drops the achievement from 1,500 to 800, and the funnel rows change with it.
        AppStartBench.waitUntil("February's figures") { f.mBinding.tvAchievementAmount.text.toString() == "800" }
        assertEquals(listOf("0  次", "0  次", "0  户", "1  单"), listOf(R.id.ll_call_total, R.id.ll_call_valid, R.id.ll_intention_client,
                R.id.ll_signed_num).map { card(f, f.mBinding.root.findViewById(it)) })
        // Sorting then reversing makes the check independent of the order in which the title bar
        // holds its texts.
        assertEquals(listOf("总部", "上月"), AppStartBench.texts(f.mTitleBar).sorted().reversed())

        // Pulling down reloads the same period: a February contract signed meanwhile shows.
        synchronized(server) { server.seed().getAsJsonArray("contracts").add(contract("2019-02-20 10:00:00")) }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(f.mBinding.swiperefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppStartBench.waitUntil("the pulled figures") { f.mBinding.tvAchievementAmount.text.toString() == "1,300" }
    }

    @Test
    fun aFunnelRowOpensItsSummaryWhoseResultRefreshes() {
        val f = dashboard()
        f.mBinding.root.findViewById<View>(R.id.ll_call_total).performClick()
        // The funnel row starts its summary for a result, so it is read from
        // nextStartedActivityForResult, whose intent is later used to deliver the answer.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(CallSummaryActivity::class.java.name, started.intent.component!!.className)

        // A contract signed meanwhile shows once the summary hands back isRefresh.
        synchronized(server) { server.seed().getAsJsonArray("contracts").add(contract("2019-03-14 10:00:00")) }
        // Handing back isRefresh true makes the fragment reload; the 500 contract added above
        // turns 1,500 into 2,000.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("isRefresh", true))
        AppStartBench.waitUntil("the refresh") { f.mBinding.tvAchievementAmount.text.toString() == "2,000" }
    }

    @Test
    fun cardsOpenOrdersAndRenewals() {
        val f = dashboard()
        f.mBinding.cvSalePerformance.performClick()
        assertEquals("com.calbero.crmapp.home.orders.orderslist.OrdersListActivity",
                shadowOf(home).nextStartedActivity.component!!.className)
        f.mBinding.root.findViewById<View>(R.id.renewal_already).performClick()
        val renewals = shadowOf(home).nextStartedActivity
        assertEquals("com.calbero.crmapp.workspace.renewal.RenewalListActivity", renewals.component!!.className)
        // xyzt is expected as 1 and dqyf as the current month in yyyyMM form, computed here from
        // the clock the same way.
        assertEquals("1", renewals.getStringExtra("xyzt"))
        assertEquals(SimpleDateFormat("yyyyMM", Locale.getDefault()).format(Date()), renewals.getStringExtra("dqyf"))
    }

    @Test
    fun cardsFollowTheRole() {
        val f = dashboard("adviser", "pw3")
        // For the adviser only the sale performance and sales funnel cards are visible; renewals,
        // contract services and financial are GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE),
                listOf(f.mBinding.cvSalePerformance, f.mBinding.cvSalasFunnel, f.mBinding.cvRenewals,
                        f.mBinding.cvContractServices, f.mBinding.cvFinancial).map { it.visibility })
    }

    @Test
    fun noCompanyToShowSaysSo() {
        server.stop()
        // Gives the first seeded user the gsId G9 on a fresh server; logging in as boss must then
        // end in the toast checked below.
        server = AppStartBench.start(AppStartBench.seed { it.getAsJsonArray("users")[0].asJsonObject.addProperty("gsId", "G9") })
        // Logs in without dashboard(), which waits for dashboard data; here only the toast is
        // awaited.
        home = AppStartBench.follow(AppStartBench.logIn("boss", "pw1")) as HomeActivity
        AppStartBench.waitUntil("the empty filter") { AppStartBench.lastToast() != null }
        assertEquals("您还没有配置加盟商，暂无数据", AppStartBench.lastToast())
    }
}
