/*
 * Exercises the call statistics screens under Robolectric against ReportTestBackend serving
 * reports/calls.json: the per-employee list with its filter popup, the totals, a row's detail, a
 * salesman's own detail and the name search. setUp starts the backend and sets the global company
 * list and selected position, which the screens read before asking for departments. Each test logs
 * in as "jg" or "xs" before opening its first screen. Screen-to-screen steps go through detail(),
 * which takes the intent the previous activity started and rebuilds CallAccountDetailActivity from
 * it, so the detail receives exactly the extras the list passed. Most assertions compare the full
 * ordered text of a window, so any change to the layout order breaks them.
 */
package com.calbero.crmapp.workspace.callaccounting

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calbero.crmapp.CrmApp
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.message.salesreport.ReportTestBackend
import com.calbero.crmapp.message.salesreport.ReportTestBackend.clickText
import com.calbero.crmapp.message.salesreport.ReportTestBackend.idleUntil
import com.calbero.crmapp.message.salesreport.ReportTestBackend.rows
import com.calbero.crmapp.message.salesreport.ReportTestBackend.settle
import com.calbero.crmapp.message.salesreport.ReportTestBackend.texts
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StandInServer

/** Call statistics: the list with its filter, the search, and the detail in its three modes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrmApp::class)
class CallAccountActivityTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ReportTestBackend.start("reports/calls.json")
        // The company chosen in the home filter.
        gCompanyList = mutableListOf(HomeFilterBean("G1", "杭州分公司", "2"))
        // Index 0 selects the single company set on the line before.
        gSelectedCompanyPos = 0
    }

    @After
    fun tearDown() = server.stop()

    /**
     * setup() takes the activity through create, start and resume, so its first requests are
     * already sent when this returns.
     */
    private fun <T : Activity> open(c: Class<T>, intent: Intent = Intent(app, c)) = Robolectric.buildActivity(c, intent).setup().get()

    /** The detail the screen started last, opened with the extras it was given. */
    private fun detail(from: Activity): CallAccountDetailActivity {
        // Robolectric's nextStartedActivity removes the intent from its queue, so each call
        // consumes the most recent start.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(CallAccountDetailActivity::class.java.name, next.component!!.className)
        return open(CallAccountDetailActivity::class.java, next)
    }

    private fun loaded(a: Activity) = idleUntil { a.findViewById<LoadingLayout>(R.id.layout_loading).status == LoadingLayout.Success }

    private fun listed(a: Activity, list: RecyclerView, n: Int): List<String> {
        // Waits for exactly n rows, then returns every text in the window, including the header,
        // the filter bar and the footer.
        idleUntil { list.adapter!!.itemCount == n }
        return texts(a.window.decorView)
    }

    @Test
    fun listsTodaysCallsPerEmployeeAndTheFilterNarrowsThem() {
        ReportTestBackend.login("jg")
        val a = open(CallAccountActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rv_customer)
        assertEquals(listOf("合计", "呼叫统计", "筛选", "搜索", "共搜索到3条数据",
                "李销售", "3个", "拨打总数", "1个", "未接通", "1个", "有效通话", "1个", "无效通话",
                "赵顾问", "1个", "拨打总数", "0个", "未接通", "1个", "有效通话", "0个", "无效通话",
                "钱电销", "1个", "拨打总数", "1个", "未接通", "0个", "有效通话", "0个", "无效通话", "没有更多数据了"), listed(a, list, 3))

        // Department 电销部 and this month: only 钱电销's three calls (two valid, one not answered).
        clickText(a.window.decorView, "筛选")
        val filter = shadowOf(app).latestPopupWindow.contentView
        clickText(filter, "电销部")
        clickText(filter, "本月")
        clickText(filter, "确定")
        // subList(4, 14) skips the four header texts (合计, 呼叫统计, 筛选, 搜索) and keeps the count line
        // plus the single row's nine texts.
        assertEquals(listOf("共搜索到1条数据", "钱电销", "3个", "拨打总数", "1个", "未接通", "2个", "有效通话", "0个", "无效通话"),
                listed(a, list, 1).subList(4, 14))

        // 合计 opens the totals for the filter in force.
        clickText(a.window.decorView, "合计")
        // The totals screen is opened by 合计 with the filter still in force, so its header shows
        // 电销部 and 本月 instead of the defaults.
        val total = detail(a)
        loaded(total)
        // Connection rate: 2 valid calls out of 3 dialed gives 66.67%, shown with two decimals on
        // the totals screen.
        assertEquals(listOf("部门", "电销部", "时间", "本月", "拨打时长", "00:03:45", "通话时长", "00:03:00", "有效通话时长", "00:03:00",
                "有效通话", "2个", "无效通话", "0个", "未接通", "1个", "接通率", "66.67%", "拨打总数", "3个"), texts(total.window.decorView).drop(1))
    }

    @Test
    fun theTotalsAddUpTheRowsAndARowOpensItsDetail() {
        ReportTestBackend.login("jg")
        val a = open(CallAccountActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.rv_customer)
        listed(a, list, 3)

        clickText(a.window.decorView, "合计")
        val total = detail(a)
        // Rate here is (2 valid + 1 invalid) / 5 dialed = 60.00%; talk time 95 + 10 + 40 = 145 s =
        // 00:02:25.
        loaded(total)
        // Today's rows: 3 + 1 + 1 calls; valid 1 + 1 + 0, invalid 1, unanswered 1 + 0 + 1; talk 95 + 10 + 40 s.
        assertEquals(listOf("部门", "全部", "时间", "本日", "拨打时长", "00:03:30", "通话时长", "00:02:25", "有效通话时长", "00:02:15",
                "有效通话", "2个", "无效通话", "1个", "未接通", "2个", "接通率", "60.00%", "拨打总数", "5个"), texts(total.window.decorView).drop(1))

        // Row 0 is 李销售. Its detail shows 67%, which is 2 of 3 rounded to a whole percent, unlike
        // the totals screen.
        rows(list)[0].performClick()
        val one = detail(a)
        assertEquals(listOf("客户呼叫详情", "机构", "杭州分公司", "部门", "销售一部", "姓名", "李销售", "拨打时长", "00:02:15",
                "通话时长", "00:01:45", "有效通话时长", "00:01:35", "有效通话", "1个", "无效通话", "1个", "未接通", "1个",
                "接通率", "67%", "拨打总数", "3个"), texts(one.window.decorView))
    }

    @Test
    fun aSalesmanSeesHisOwnStatisticsForTheChosenPeriod() {
        ReportTestBackend.login("xs")
        // A salesman opens the detail directly, with only call_account_key 21 and no row extra,
        // and sees his own figures.
        val a = open(CallAccountDetailActivity::class.java, Intent(app, CallAccountDetailActivity::class.java).putExtra("call_account_key", 21))
        loaded(a)
        assertEquals(listOf("本日", "客户呼叫详情", "拨打时长", "00:02:15", "通话时长", "00:01:45", "有效通话时长", "00:01:35",
                "有效通话", "1个", "无效通话", "1个", "未接通", "1个", "接通率", "67%", "拨打总数", "3个"), texts(a.window.decorView))

        clickText(a.window.decorView, "本日")
        clickText(shadowOf(app).latestPopupWindow.contentView, "本月")
        // This month adds a valid call of 10 + 50 s on the 6th.
        idleUntil { "4个" in texts(a.window.decorView) }
        assertEquals(listOf("本月", "客户呼叫详情", "拨打时长", "00:03:15", "通话时长", "00:02:35", "有效通话时长", "00:02:25",
                "有效通话", "2个", "无效通话", "1个", "未接通", "1个", "接通率", "75%", "拨打总数", "4个"), texts(a.window.decorView))
    }

    @Test
    fun theSearchFindsEmployeesByNameAndIgnoresAnEmptyKeyword() {
        ReportTestBackend.login("jg")
        val a = open(CallAccountSearchActivity::class.java)
        val search = a.findViewById<EditText>(R.id.et_search)
        // Searching with an empty keyword sends no request, so after settle() the list still has
        // no adapter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertNull(a.findViewById<RecyclerView>(R.id.rv_call_account).adapter)

        search.setText("钱")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The adapter is set only when the answer arrives, so its appearance marks the search
        // result.
        idleUntil { a.findViewById<RecyclerView>(R.id.rv_call_account).adapter != null }
        // 钱经理 made no call today, so only 钱电销 is listed; its row opens the detail of that row.
        assertEquals(listOf("钱", "取消", "共搜索到1条数据", "钱电销"), texts(a.window.decorView).take(4))
        rows(a.findViewById(R.id.rv_call_account))[0].performClick()
        // The row hands its whole CallAccountBean to the detail as the call_data_list_item extra.
        assertEquals("钱电销", (detail(a).intent.getSerializableExtra("call_data_list_item") as CallAccountBean).userName)
    }

    @Test
    fun theFilterWaitsForTheDepartments() {
        // No company chosen in the home filter: no departments, so no filter.
        gCompanyList = mutableListOf()
        ReportTestBackend.login("jg")
        val a = open(CallAccountActivity::class.java)
        settle()
        clickText(a.window.decorView, "筛选")
        // With no departments loaded, 筛选 shows this toast and opens no popup.
        assertEquals("网络异常，稍后重试", ReportTestBackend.lastToast())
        assertNull(shadowOf(app).latestPopupWindow)
    }
}
