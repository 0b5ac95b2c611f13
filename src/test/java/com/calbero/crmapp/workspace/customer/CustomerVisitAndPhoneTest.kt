/*
 * Runs CustomerVisitActivity and AddPhoneNumActivity under Robolectric against WorkspaceServer, on
 * their own and as the detail screen starts them. A saved visit is returned to the detail with
 * receiveResult and must then appear in the detail's list. Empty visit content and a malformed
 * mobile are refused on screen. After a fixed Thread.sleep, the test confirms the server seed is
 * unchanged.
 */
package com.calbero.crmapp.workspace.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.WorkspaceServer
import com.calbero.crmapp.workspace.WorkspaceServer.row
import com.calbero.crmapp.workspace.WorkspaceServer.textView
import com.calbero.crmapp.workspace.WorkspaceServer.texts
import com.calbero.crmapp.workspace.WorkspaceServer.waitFor
import com.calbero.crmapp.workspace.customer.customerVisit.CustomerVisitActivity
import com.calbero.crmapp.workspace.customer.customerdetail.AddPhoneNumActivity
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerVisitAndPhoneTest {
    @Before
    fun setUp() {
        WorkspaceServer.start()
    }

    @After
    fun tearDown() {
        WorkspaceServer.server.stop()
    }

    /**
     * Counts the visits array under the server lock. The seed holds one visit before any is added,
     * which the refusal test relies on.
     */
    private fun visitCount() = synchronized(WorkspaceServer.server) { WorkspaceServer.server.seed().getAsJsonArray("visits").size() }

    /** AddPhoneNumActivity as CustomerDetailActivity / ContactPersonFragment start it (request 18, "qzkhId"). */
    private fun addPhone(number: String): AddPhoneNumActivity {
        // Always customer K5. Its mphone is empty in the seed, and the wrong-number test checks
        // that it stays so.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddPhoneNumActivity::class.java).putExtra("qzkhId", "K5")
        val activity = Robolectric.buildActivity(AddPhoneNumActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.et_phone_num).setText(number)
        // Returns right after the save click, so each caller decides whether to wait for finishing
        // or to check the error at once.
        activity.findViewById<View>(R.id.btn_save_phone).performClick()
        return activity
    }

    @Test
    fun visitIsSavedAndTheDetailShowsIt() {
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity::class.java)
                .putExtra("qzkhId", "K1").putExtra("requestCode", 8).putExtra("type", "1")
        // The detail is built first so the launch of the visit screen can be captured from it.
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, detailIntent).setup().get()
        waitFor("detail") { texts(detail.mDataBinding.container).contains("上门拜访，有代账需求") }
        detail.mDataBinding.btnLeft.performClick()
        val request = shadowOf(detail).nextStartedActivityForResult
        // The left button launches the visit screen with request code 12, and that same intent
        // builds it below.
        assertEquals(12, request.requestCode)

        val visit = Robolectric.buildActivity(CustomerVisitActivity::class.java, request.intent).setup().get()
        visit.findViewById<EditText>(R.id.et_visit_content).setText("电话回访，下周签约")
        // Clicks the view whose text is 保存, searched in the whole decor view.
        textView(visit.window.decorView, "保存").performClick()
        waitFor("visit saved") { visit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(visit).resultCode)
        assertEquals("添加拜访记录成功", ShadowToast.getTextOfLatestToast())

        // Feeding RESULT_OK back must make the detail show the new visit and set its own result to
        // OK.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor("new visit on the detail") { texts(detail.mDataBinding.container).contains("电话回访，下周签约") }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun visitWithoutContentIsRefused() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerVisitActivity::class.java).putExtra("qzkhId", "K1")
        val visit = Robolectric.buildActivity(CustomerVisitActivity::class.java, intent).setup().get()
        textView(visit.window.decorView, "保存").performClick()
        assertEquals("请输入拜访记录", ShadowToast.getTextOfLatestToast())
        // Gives any request the click might have sent time to reach the server before the count is
        // read.
        Thread.sleep(300)
        assertEquals(1, visitCount())
        assertFalse(visit.isFinishing)
    }

    @Test
    fun phoneNumberIsAddedAndReturned() {
        val activity = addPhone("13812345678")
        waitFor("phone saved") { activity.isFinishing }
        assertEquals("13812345678", row("customers", "K5")!!.get("mphone").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The entered number also comes back as the mphone extra of the result intent.
        assertEquals("13812345678", shadowOf(activity).resultIntent.getStringExtra("mphone"))
    }

    @Test
    fun wrongPhoneNumberShowsTheErrorAndSendsNothing() {
        // Eleven digits and still refused, so length alone does not pass the check.
        val activity = addPhone("12345678901")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_input_error).visibility)
        Thread.sleep(300)
        assertEquals("", row("customers", "K5")!!.get("mphone").asString)
        assertFalse(activity.isFinishing)
    }
}
