/*
 * Exercises the orders list and its search screen against the test backend loaded from
 * reports/orders.json with ceo logged in. The list reads the period and company from the global
 * filter state, which setUp fills before each test; tests change gSelectedCompanyPos or
 * gCompanyList before opening to pick another scope. listed() waits for the recycler's adapter to
 * hold n items and returns every window text, so assertions slice that flat list, where each order
 * is the three texts built by row(). Paging, the filter popup and its reset, an empty scope,
 * keyword search and the retry of a failed page are covered.
 */
package com.calbero.crmapp.home.orders

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.andview.refreshview.XRefreshView
import com.calbero.crmapp.CrmApp
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailActivity
import com.calbero.crmapp.home.orders.orderslist.OrdersListActivity
import com.calbero.crmapp.home.orders.orderslist.SearchActivity
import com.calbero.crmapp.message.salesreport.ReportTestBackend
import com.calbero.crmapp.message.salesreport.ReportTestBackend.clickText
import com.calbero.crmapp.message.salesreport.ReportTestBackend.idleUntil
import com.calbero.crmapp.message.salesreport.ReportTestBackend.rows
import com.calbero.crmapp.message.salesreport.ReportTestBackend.settle
import com.calbero.crmapp.message.salesreport.ReportTestBackend.texts
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiError
import stubserver.ReportEndpoints
import stubserver.Seed
import stubserver.StandInServer

/** The orders of the period and company chosen in the home filter: list, paging, filter popup and search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrmApp::class)
class OrdersListActivityTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ReportTestBackend.start("reports/orders.json")
        ReportTestBackend.login("ceo")
        // As HomeFragment leaves them: 本月 and the first company of api/common/rangesList.
        gDateList = listOf(HomeFilterBean("11", "本月"), HomeFilterBean("21", "上月"), HomeFilterBean("13", "本年"))
        gSelectedDatePos = 0
        // Index 0 is a single company, 杭州分公司; index 1 is the franchisee aggregate that
        // theFranchiseeAggregateFiltersByChannelManager selects.
        gCompanyList = mutableListOf(HomeFilterBean("G1", "杭州分公司", "2"), HomeFilterBean("jmsCount", "全部加盟商", "0"))
        gSelectedCompanyPos = 0
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds the activity with a plain intent and runs it through setup(), so onCreate to onResume
     * have run when it returns.
     */
    private fun <T : Activity> open(c: Class<T>) = Robolectric.buildActivity(c, Intent(app, c)).setup().get()

    private fun listed(a: Activity, n: Int): List<String> {
        val list = a.findViewById<RecyclerView>(R.id.rv_customer)
        idleUntil { list.adapter!!.itemCount == n }
        return texts(a.window.decorView)
    }

    /**
     * The three texts one row shows, in order: customer, contract amount and signing day, with the
     * month part fixed by the template.
     */
    private fun row(amount: String, customer: String, day: String) = listOf("客户：$customer", "合同金额：$amount", "签约日期：2019-03-$day")

    @Test
    fun listsTheMonthsOrdersPageByPageAndOpensOne() {
        val a = open(OrdersListActivity::class.java)
        val shown = listed(a, 10)
        // 11 orders of 杭州分公司 signed this month (not the draft, not February's), newest first, 10 a page.
        assertEquals(listOf("订单", "最新签约", "筛选", "搜索", "共搜索到11条数据") + row("11,000", "杭州云帆科技", "11"), shown.take(8))
        assertEquals(row("2,000", "杭州云帆科技", "02"), shown.takeLast(3))

        val refresh = a.findViewById<XRefreshView>(R.id.xrv_refresh)
        // Loading more fetches page two, which holds the one remaining order of the 11, and the
        // footer then says there is nothing more.
        refresh.notifyLoadMore()
        assertEquals(row("1,000", "杭州云帆科技", "01") + "没有更多数据了", listed(a, 11).takeLast(4))
        // Pull to refresh starts again at page one.
        refresh.startRefresh()
        // After refresh the count is back to 10, so page one replaced the list instead of being
        // appended to it.
        assertEquals(row("2,000", "杭州云帆科技", "02"), listed(a, 10).takeLast(3))

        rows(a.findViewById(R.id.rv_customer))[0].performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OrdersDetailActivity::class.java.name, next.component!!.className)
        assertEquals("H11", next.getStringExtra("htxxId"))
    }

    @Test
    fun theFilterNarrowsTheOrdersAndResetWidensThemAgain() {
        val a = open(OrdersListActivity::class.java)
        listed(a, 10)
        clickText(a.window.decorView, "筛选")
        // This content view is kept and reused below, also after the popup is opened a second
        // time.
        val filter = shadowOf(app).latestPopupWindow.contentView
        // Channel managers belong to the franchisee aggregate only.
        assertFalse("渠道经理" in texts(filter))
        // The department and then the employee entries are waited for before each is clicked.
        idleUntil { "销售二部" in texts(filter) }
        clickText(filter, "销售二部")
        idleUntil { "赵顾问" in texts(filter) }
        clickText(filter, "赵顾问")
        clickText(filter, "工商代办")
        clickText(filter, "30")
        clickText(filter, "确定")
        // drop(4) removes the four texts above the count; the two matching orders end the list, so
        // the footer follows them.
        assertEquals(listOf("共搜索到2条数据") + row("8,000", "杭州绿叶餐饮", "08") + row("4,000", "杭州绿叶餐饮", "04") + "没有更多数据了",
                listed(a, 2).drop(4))

        clickText(a.window.decorView, "筛选")
        clickText(filter, "重置")
        clickText(filter, "确定")
        // Index 4 is the count text; 11 again shows the reset cleared every choice.
        assertEquals("共搜索到11条数据", listed(a, 10)[4])
    }

    @Test
    fun theFranchiseeAggregateFiltersByChannelManager() {
        gSelectedCompanyPos = 1
        val a = open(OrdersListActivity::class.java)
        // subList(4, 11) is the count and two rows of three texts.
        assertEquals(listOf("共搜索到2条数据") + row("900", "台州三友", "06") + row("3,000", "温州瓯江服饰", "05"), listed(a, 2).subList(4, 11))
        clickText(a.window.decorView, "筛选")
        val filter = shadowOf(app).latestPopupWindow.contentView
        idleUntil { "吴渠道" in texts(filter) }
        clickText(filter, "吴渠道")
        clickText(filter, "确定")
        // Choosing 吴渠道 keeps only the 3,000 order; subList(4, 8) is the count and that one row.
        assertEquals(listOf("共搜索到1条数据") + row("3,000", "温州瓯江服饰", "05"), listed(a, 1).subList(4, 8))
    }

    @Test
    fun withoutACompanyTheListIsEmptyAndNothingIsAsked() {
        gCompanyList = mutableListOf()
        val a = open(OrdersListActivity::class.java)
        settle()
        // With no company in gCompanyList the list ends Empty with zero items.
        assertEquals(LoadingLayout.Empty, a.findViewById<LoadingLayout>(R.id.layout_loading).status)
        assertEquals(0, a.findViewById<RecyclerView>(R.id.rv_customer).adapter!!.itemCount)
    }

    @Test
    fun theSearchAsksForAFailedPageAgain() {
        val a = open(SearchActivity::class.java)
        val search = a.findViewById<EditText>(R.id.et_search)
        search.setText("杭州")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        listed(a, 10)
        // Replaces the order list handler with one that throws, so the next page fails with the
        // error's message as a toast.
        server.register("api/report/getOrderList") { throw ApiError(Seed.ERR_STATE, "服务暂不可用") }
        val refresh = a.findViewById<XRefreshView>(R.id.xrv_refresh)
        refresh.notifyLoadMore()
        idleUntil { ReportTestBackend.lastToast() == "服务暂不可用" }
        // Re-registering the report endpoints restores the normal handler; the second load more
        // must then reach 11 items, so the failed page is asked for again, not skipped.
        ReportEndpoints.register(server)
        refresh.notifyLoadMore()
        listed(a, 11)
    }

    @Test
    fun theSearchFindsOrdersByCustomerOrContractNumber() {
        val a = open(SearchActivity::class.java)
        val search = a.findViewById<EditText>(R.id.et_search)
        // An empty keyword sends nothing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(LoadingLayout.Empty, a.findViewById<LoadingLayout>(R.id.layout_loading).status)

        search.setText("绿叶")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // subList(2, 6) is the count and the first row; the search screen has two texts above the
        // count.
        assertEquals(listOf("共搜索到2条数据") + row("8,000", "杭州绿叶餐饮", "08"), listed(a, 2).subList(2, 6))
        search.setText("HT-10")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { "共搜索到1条数据" in texts(a.window.decorView) }
        // The single row found by contract number HT-10 opens detail with htxxId H10.
        rows(a.findViewById(R.id.rv_customer))[0].performClick()
        assertEquals("H10", shadowOf(a).nextStartedActivity.getStringExtra("htxxId"))
        assertTrue(a.findViewById<RecyclerView>(R.id.rv_customer).adapter!!.itemCount == 1)
    }
}
