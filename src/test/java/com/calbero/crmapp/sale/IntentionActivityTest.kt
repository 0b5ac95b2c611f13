/*
 * Tests the intentional-customer screens on the SaleScreens server. IntentionSummaryActivity
 * counts customers per company and opens IntentionDetailActivity with the row's gsId. The detail
 * screen lists the company's customers, narrows them with the rate and department filters, and
 * pages with load more. The filters work through popup lists read from the shadow application's
 * latest PopupWindow.
 */
package com.calbero.crmapp.sale

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.ListView
import android.widget.TextView
import com.andview.refreshview.XRefreshView
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityIntentionDetailBinding
import com.calbero.crmapp.sale.intentioncustomer.IntentionDetailActivity
import com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryActivity
import com.google.gson.JsonParser
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for every customer row
class IntentionActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = SaleScreens.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The detail screen takes the company id as the gsId extra, the same way the summary passes
     * it.
     */
    private fun openDetail(gsId: String): IntentionDetailActivity = Robolectric.buildActivity(
            IntentionDetailActivity::class.java, Intent().putExtra("gsId", gsId)).setup().get()

    /** Name and intention rate of each shown customer. */
    private fun customers(activity: IntentionDetailActivity): List<String> =
            SaleScreens.rows(activity.findViewById(R.id.rv_intention_detail)).map { it.substringBefore(" 联系人") }

    /** Taps a filter and then the row of the popup list that reads [choice]. */
    private fun filter(activity: IntentionDetailActivity, tab: (ActivityIntentionDetailBinding) -> TextView, choice: String) {
        // The tab is reached through the activity's data binding, and tapping it shows the popup.
        tab(activity.mDataBinding as ActivityIntentionDetailBinding).performClick()
        // latestPopupWindow is the popup the tap just showed, and its lv_picker list holds the
        // choices.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<ListView>(R.id.lv_picker)
        // The choices arrive asynchronously, so more than one entry means the list has been
        // filled.
        SaleScreens.waitUntil { picker.adapter.count > 1 }
        // Each row view is built from the adapter rather than laid out, then matched by its exact
        // text.
        val rows = (0 until picker.adapter.count).map { picker.adapter.getView(it, null, picker) as TextView }
        rows.first { it.text == choice }.performClick()
    }

    @Test
    fun summaryCountsEachCompanysIntentionalCustomersAndARowOpensItsDetail() {
        val activity = Robolectric.buildActivity(IntentionSummaryActivity::class.java, Intent()).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_intention_customer)
        SaleScreens.waitUntil { list.childCount == 2 }
        // 杭州 has 3 intentional customers and 宁波 has none, so row 0 stands for 杭州, company G2.
        assertEquals(listOf("杭州加盟商 3个", "宁波加盟商 0个"), SaleScreens.rows(list))

        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IntentionDetailActivity::class.java.name, started.component!!.className)
        assertEquals("G2", started.getStringExtra("gsId"))
    }

    @Test
    fun detailListsTheCompanysIntentionalCustomersOfThePeriod() {
        val activity = openDetail("G2")
        // customers() cuts each row at " 联系人", leaving the name and rate, such as 云帆科技 60%.
        SaleScreens.waitUntil { customers(activity).size == 3 }

        // 明远商贸 (10%) is below the intentional rate.
        assertEquals(listOf("云帆科技 60%", "绿叶餐饮 30%", "恒达建筑 80%"), customers(activity))
        assertEquals("共搜索到3条数据", activity.findViewById<TextView>(R.id.tv_data_count).text.toString())
    }

    @Test
    fun theIntentionRateFilterNarrowsTheList() {
        val activity = openDetail("G2")
        SaleScreens.waitUntil { customers(activity).size == 3 }

        filter(activity, { it.tvSelectIntentionRate }, "60%")
        SaleScreens.waitUntil { customers(activity) == listOf("云帆科技 60%") }

        // 10% matches only 明远商贸, which is not listed, so the filtered list is empty and the page
        // shows Empty.
        filter(activity, { it.tvSelectIntentionRate }, "10%")
        val loading = activity.findViewById<LoadingLayout>(R.id.layout_loading)
        SaleScreens.waitUntil { loading.status == LoadingLayout.Empty }
    }

    @Test
    fun theDepartmentFilterNarrowsTheList() {
        val activity = openDetail("G2")
        SaleScreens.waitUntil { customers(activity).size == 3 }

        filter(activity, { it.tvSelectDepartment }, "销售二部")
        // Of the three customers, only 绿叶餐饮 belongs to 销售二部.
        SaleScreens.waitUntil { customers(activity) == listOf("绿叶餐饮 30%") }
    }

    @Test
    fun loadMoreAppendsTheNextPageUntilTheTotal() {
        // The seed is edited while holding the server's lock, before the activity sends any
        // request.
        synchronized(server) {
            val customers = server.seed().getAsJsonArray("customers")
            // Nine more G2 customers with zt 25 raise the company's list from 3 to 12 entries.
            for (i in 1..9) {
                customers.add(JsonParser().parse("""{"id": "N$i", "qzkhMc": "新客户$i", "gsId": "G2", "empId": "E2",
                    "zt": "25", "cjrq": "2019-03-0$i 10:00:00"}"""))
            }
        }
        val activity = openDetail("G2")
        val list = activity.findViewById<RecyclerView>(R.id.rv_intention_detail)
        // The first page holds 10 of the 12 entries. Load more should append the last 2, and the
        // count label then reports the total.
        SaleScreens.waitUntil { list.adapter!!.itemCount == 10 }

        activity.findViewById<XRefreshView>(R.id.xrv_refresh).notifyLoadMore()
        SaleScreens.waitUntil { list.adapter!!.itemCount == 12 }
        assertEquals("共搜索到12条数据", activity.findViewById<TextView>(R.id.tv_data_count).text.toString())
    }
}
