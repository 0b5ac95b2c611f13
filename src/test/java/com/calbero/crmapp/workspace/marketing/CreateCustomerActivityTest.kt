/*
 * Fills and submits CreateCustomerActivity against a StandInServer, then reads the saved customers
 * from the seed. Text fields are set directly. Each picker is opened by its icon, and its item is
 * clicked once the popup holds it. A complete form finishes the screen with RESULT_OK and saves a
 * private customer of E1. A missing name, or a later seven-digit mobile, is refused with a toast
 * and adds no customer.
 */
package com.calbero.crmapp.workspace.marketing

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Seed
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class CreateCustomerActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    /**
     * Sets the EditText with that id directly, without focus or key events.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    private fun pick(screen: Activity, id: Int, item: String) {
        screen.findViewById<View>(id).performClick()
        // Waits until the popup contains the item. runCatching turns a lookup that throws into
        // null, so a missing popup or item counts as not there yet.
        B.waitUntil(item) { runCatching { B.find(B.popup(), item) }.getOrNull() != null }
        B.click(B.popup(), item)
    }

    /**
     * Reads the seed customers under the server lock; used to find the saved row and to compare
     * counts.
     */
    private fun customers() = synchronized(server) { Seed.list(server.seed(), "customers") }

    @Test
    fun savesANewCustomerIntoTheUsersOwnPool() {
        server = B.start()
        // As MineCustomerPoolActivity opens it.
        val screen = B.launch(CreateCustomerActivity::class.java, "type" to 8)
        type(screen, R.id.et_customer_name, "壬文化")
        type(screen, R.id.et_detail_address, "杭州市示例路9号")
        type(screen, R.id.et_contract_person_name, "孙先生")
        type(screen, R.id.et_phone_number, "13900000009")
        pick(screen, R.id.iv_customer_source, "电话联系")
        pick(screen, R.id.iv_location, "上城区")
        pick(screen, R.id.iv_intent_rate, "60%")
        pick(screen, R.id.iv_taxpayer_type, "小规模纳税人")
        B.click(screen.window.decorView, "确定")

        B.waitUntil { screen.isFinishing }
        assertEquals("新建客户成功", B.lastToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val added = customers().single { Seed.str(it, "qzkhMc") == "壬文化" }
        // The picked location 上城区 is saved as areaCode 330102. pool, empId, areaCode and zt are
        // compared as one list, so a single failure shows all four.
        assertEquals(listOf("private", "E1", "330102", "26"), listOf("pool", "empId", "areaCode", "zt").map { Seed.str(added, it) })
    }

    @Test
    fun aMissingOrMalformedFieldIsRefusedWithItsMessage() {
        server = B.start()
        // As DistributionCustomerPoolActivity opens it.
        val screen = B.launch(CreateCustomerActivity::class.java, "type" to 6)
        val before = customers().size
        type(screen, R.id.et_detail_address, "杭州市示例路9号")
        // Only the address is filled, so the name check is the one that fires.
        B.click(screen.window.decorView, "确定")
        assertEquals("请输入客户名称", B.lastToast())

        type(screen, R.id.et_customer_name, "壬文化")
        type(screen, R.id.et_contract_person_name, "孙先生")
        // Seven digits: every other field is valid, so the mobile check is the one refused.
        type(screen, R.id.et_phone_number, "1390000")
        pick(screen, R.id.iv_customer_source, "电话联系")
        pick(screen, R.id.iv_location, "上城区")
        pick(screen, R.id.iv_intent_rate, "60%")
        pick(screen, R.id.iv_taxpayer_type, "小规模纳税人")
        B.click(screen.window.decorView, "确定")
        assertEquals("请输入正确手机号码", B.lastToast())
        // The condition is already met, so this only lets the bench's wait run once before the
        // finishing and count checks.
        B.waitUntil { true }
        assertTrue(!screen.isFinishing)
        // Must equal the count taken before any click.
        assertEquals(before, customers().size)
    }
}
