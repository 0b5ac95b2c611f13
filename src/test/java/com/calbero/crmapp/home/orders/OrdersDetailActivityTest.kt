/*
 * Opens an order's detail screen straight from an intent carrying htxxId, against the test backend
 * loaded from reports/orders.json with ceo logged in, and compares the texts it shows. shown()
 * waits until the loading layout reaches the expected status, Success unless told otherwise, then
 * returns every text in the window in view order, so each assertion is a slice of that list. The
 * cases cover the direct-sales layout and its two links, the franchisee and joint-venture layouts,
 * and an unknown id that must end on the error page.
 */
package com.calbero.crmapp.home.orders

import android.content.Intent
import com.calbero.crmapp.CrmApp
import com.calbero.crmapp.R
import com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailActivity
import com.calbero.crmapp.message.salesreport.ReportTestBackend
import com.calbero.crmapp.message.salesreport.ReportTestBackend.idleUntil
import com.calbero.crmapp.message.salesreport.ReportTestBackend.texts
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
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

/** An order's detail, opened from an order row with its htxxId. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrmApp::class)
class OrdersDetailActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = ReportTestBackend.start("reports/orders.json")
        ReportTestBackend.login("ceo")
    }

    @After
    fun tearDown() = server.stop()

    private fun open(htxxId: String): OrdersDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrdersDetailActivity::class.java).putExtra("htxxId", htxxId)
        // setup() runs create, start, resume and visible in order, so the views exist for shown()
        // to poll.
        return Robolectric.buildActivity(OrdersDetailActivity::class.java, intent).setup().get()
    }

    private fun shown(a: OrdersDetailActivity, status: Int = LoadingLayout.Success): List<String> {
        idleUntil { a.findViewById<LoadingLayout>(R.id.layout_loading).status == status }
        return texts(a.window.decorView)
    }

    @Test
    fun showsTheOrderAndLinksToItsCustomerAndContract() {
        val a = open("H04")
        // 杭州分公司 is directly run (hzxz 2): the direct-sales details.
        assertEquals(listOf("杭州绿叶餐饮", "HT-04", "审核通过", "合同金额", "4000.00", "线下业绩", "4,000.00", "合同时间", "--",
                "签单日期", "2019-03-04 10:00:00", "签单人", "赵顾问", "业绩所属部门", "销售二部", "客户类型", "--",
                "纳税人类型", "一般纳税人", "是否退款", "未退款", "订单"), shown(a))

        // The customer name and contract number act as links: the first starts customer detail
        // with qzkhId K2, the second contract detail with the same H04 as its id.
        a.findViewById<android.view.View>(R.id.tv_customer).performClick()
        val customer = shadowOf(a).nextStartedActivity
        assertEquals(CustomerDetailActivity::class.java.name, customer.component!!.className)
        assertEquals("K2", customer.getStringExtra("qzkhId"))
        a.findViewById<android.view.View>(R.id.tv_contract_no).performClick()
        val contract = shadowOf(a).nextStartedActivity
        assertEquals(ContractDetailActivity::class.java.name, contract.component!!.className)
        assertEquals("H04", contract.getStringExtra("id"))
    }

    @Test
    fun theCompanysCooperationChoosesTheDetailLayout() {
        // A franchisee (hzxz 0): signing party, deduction (10% of the deductible 3000) and service months.
        val franchisee = shown(open("H14"))
        // subList(3, 11) skips the first three texts and keeps the next eight, four label and
        // value pairs.
        assertEquals(listOf("签约方", "温州瓯江服饰", "乙方公司", "温州加盟商", "合同金额", "3000.00", "抵账金额", "300.00"),
                franchisee.subList(3, 11))
        // Service months are checked by containment, so their position in the franchisee layout is
        // not pinned.
        assertTrue(franchisee.containsAll(listOf("合同时间", "2019-04至2020-03")))
        // A joint venture (hzxz 4): the cost contracting.
        assertEquals(listOf("乙方公司", "宁波合营公司", "合同金额", "4500.00", "线下业绩", "4,500.00", "费用承包", "包干"),
                shown(open("H16")).subList(3, 11))
    }

    @Test
    fun anOrderOutOfReachShowsTheErrorPage() {
        val a = open("H99")
        // An unknown htxxId must leave the loading layout in Error and show the network-exception
        // string as a toast.
        shown(a, LoadingLayout.Error)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_net_exception), ReportTestBackend.lastToast())
    }
}
