/*
 * Drives CustomerDetailActivity under Robolectric against WorkspaceServer, which setUp starts
 * before each test and tearDown stops after it. Each test builds the activity from an intent with
 * the same extras its start helper puts. It waits for the loading layout to leave Loading, then
 * clicks buttons, tabs, popups and dialogs. It checks both the screen and the server's rows. Seed
 * edits and seed reads are wrapped in synchronized(WorkspaceServer.server). Follow-up screens are
 * checked through the intents the shadow activity records, and one flow returns its result with
 * receiveResult.
 */
package com.calbero.crmapp.workspace.customer

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.WorkspaceServer
import com.calbero.crmapp.workspace.WorkspaceServer.row
import com.calbero.crmapp.workspace.WorkspaceServer.textView
import com.calbero.crmapp.workspace.WorkspaceServer.texts
import com.calbero.crmapp.workspace.WorkspaceServer.waitFor
import com.calbero.crmapp.workspace.customer.customerdetail.AddPhoneNumActivity
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.customer.customerdetail.VisitRecordFragment
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.ChooseEmployeeActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomerDetailActivityTest {
    @Before
    fun setUp() {
        // Must run before any activity is built, because open() and every test read the customer,
        // visits and contracts from this server.
        WorkspaceServer.start()
    }

    @After
    fun tearDown() {
        // JUnit runs this even when a test fails partway, so a stuck flow does not leave the
        // server running into the next test.
        WorkspaceServer.server.stop()
    }

    /** As CustomerDetailActivity.start(activity, qzkhId, requestCode, type, htId, qyzt) puts them. */
    private fun open(qzkhId: String, requestCode: Int, type: String? = null, htId: String? = null, qyzt: String? = null): CustomerDetailActivity {
        // Null type, htId and qyzt are still put, so the activity finds those keys with null
        // values, as it would when a caller passes nulls.
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity::class.java)
                .putExtra("qzkhId", qzkhId).putExtra("type", type).putExtra("htId", htId)
                .putExtra("requestCode", requestCode).putExtra("qyzt", qyzt)
        // setup() takes the activity through create, start and resume before the wait below.
        val activity = Robolectric.buildActivity(CustomerDetailActivity::class.java, intent).setup().get()
        // Returns once the loading layout is no longer Loading, whether it went to content or to
        // Empty as in the unknown-customer test. Tabs and lists may still be filling, which is why
        // the tests wait again.
        waitFor("detail") { activity.mDataBinding.layoutLoading.status != LoadingLayout.Loading }
        return activity
    }

    /**
     * Looks up VisitRecordFragment by its simple class name used as the tag, and gives null until
     * the fragment has been added, hence the !! where a view is required.
     */
    private fun visits(activity: CustomerDetailActivity) =
            activity.supportFragmentManager.findFragmentByTag(VisitRecordFragment::class.java.simpleName)?.view

    private fun confirmPopup() {
        // Clicks btn_confirm in the latest popup window the application shadow recorded; the sign
        // and renewal flows show this popup before they act.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun mineShowsOverviewAndVisitRecords() {
        // Request code 8 with type 1 is the combination whose buttons read 新增拜访记录 and 签约, as the
        // last assertion checks.
        val activity = open("K1", 8, "1")
        // Waits on the visit fragment first; the overview fields are only asserted after this, so
        // they are loaded by then.
        waitFor("visit records") { texts(visits(activity)).contains("上门拜访，有代账需求") }
        assertEquals("云帆科技", activity.mDataBinding.tvKhmc.text.toString())
        // 60% is searched across every text in the root layout, not in one named view.
        assertTrue(texts(activity.mDataBinding.root).contains("60%"))
        assertTrue(texts(visits(activity)).contains("电话沟通，通话60秒"))
        assertEquals("新增拜访记录" to "签约", activity.mDataBinding.btnLeft.text.toString() to activity.mDataBinding.btnRight.text.toString())
    }

    @Test
    fun tabsShowInfoContactAndProgress() {
        val activity = open("K1", 8, "1")
        val tabs = activity.mDataBinding.tabOptions
        // Tabs are selected in the order 1, 2, 3, and each waits on container text instead of
        // asserting at once, because the tab content is shown after the selection.
        tabs.getTabAt(1)!!.select()
        waitFor("info tab") { texts(activity.mDataBinding.container).contains("文三路1号") }
        tabs.getTabAt(2)!!.select()
        waitFor("contact tab") { texts(activity.mDataBinding.container).contains("13900000001") }
        tabs.getTabAt(3)!!.select()
        waitFor("progress tab") { texts(activity.mDataBinding.container).containsAll(listOf("合同审核", "合同签约", "HT-001")) }
    }

    @Test
    fun tappingACallRecordDownloadsAndPlaysIt() = playTheCallRecord()

    @Test
    fun aType02RecordingComesFromTheRecordsAddress() {
        // recordType 02 is set on call C1 before the detail is opened, so the activity loads the
        // changed row.
        synchronized(WorkspaceServer.server) { row("calls", "C1")!!.addProperty("recordType", "02") }
        playTheCallRecord()
    }

    private fun playTheCallRecord() {
        val activity = open("K1", 8, "1")
        waitFor("visit records") { texts(visits(activity)).contains("电话沟通，通话60秒") }
        // The expected download target is the app's external files dir, with voice_ plus call id
        // C1 plus .mp3.
        val file = File(activity.getExternalFilesDir(null), "voice_C1.mp3")
        // Registers media info for that exact path so the shadow player can prepare the file:
        // duration 1000 ms, preparation delay 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        // Takes the first child row of the visit RecyclerView; the click below relies on that row
        // having ll_record.
        val row = (visits(activity)!!.findViewById<RecyclerView>(R.id.recyclerView)).getChildAt(0)
        row.findViewById<View>(R.id.ll_record).performClick()
        // Passes only when the file exists and iv_record shows an AnimationDrawable, so both the
        // download and the start of playback are observed.
        waitFor("recording") { file.exists() && row.findViewById<android.widget.ImageView>(R.id.iv_record).drawable is android.graphics.drawable.AnimationDrawable }
        // Checks the whole downloaded length, so a partial write fails here.
        assertEquals(10, file.length())
    }

    @Test
    fun publicPoolClaimMovesTheCustomerToMe() {
        val activity = open("K2", 5)
        assertEquals("认领", activity.mDataBinding.btnRight.text.toString())
        // The claim must finish the detail with RESULT_OK, set empId of K2 to E1 in the server row
        // and toast its message.
        activity.mDataBinding.btnRight.performClick()
        waitFor("claim") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("E1", row("customers", "K2")!!.get("empId").asString)
        assertEquals("认领客户成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedClaimShowsTheServerMessage() {
        // The same request code on K1 is refused. The toast repeats the server's message with the
        // customer name, and the screen stays open.
        val activity = open("K1", 5)
        activity.mDataBinding.btnRight.performClick()
        waitFor("answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("客户【云帆科技】不在公共池中，无法认领", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun teamRecyclesOrTransfersThroughChooseEmployee() {
        // qyzt 0 is passed by name, which leaves type and htId null.
        val activity = open("K4", 7, qyzt = "0")
        activity.mDataBinding.btnRight.performClick()
        // The right button starts ChooseEmployeeActivity for a result, with a one-item qzkhIds
        // list and type 2. The test never completes that screen and goes on to the left button.
        val choose = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ChooseEmployeeActivity::class.java.name, choose.component!!.className)
        assertEquals(listOf("K4"), choose.getStringArrayListExtra("qzkhIds"))
        assertEquals(2, choose.getIntExtra("type", 0))
        // After the left button finishes the activity, K4's pool reads dfp.
        activity.mDataBinding.btnLeft.performClick()
        waitFor("recycle") { activity.isFinishing }
        assertEquals("dfp", row("customers", "K4")!!.get("pool").asString)
    }

    @Test
    fun distributionAssignsThroughChooseEmployee() {
        val activity = open("K3", 6)
        activity.mDataBinding.btnRight.performClick()
        // The distribution flow starts its chooser with request code 11. That intent is then run
        // as a real ChooseEmployeeActivity.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(11, request.requestCode)
        val choose = Robolectric.buildActivity(ChooseEmployeeActivity::class.java, request.intent).setup().get()
        val root = choose.window.decorView
        waitFor("employees") { texts(root).contains("李销售") }
        (textView(root, "李销售").parent as View).performClick()
        // The name's parent view is clicked so the row itself takes the selection, then the view
        // showing 确定 confirms.
        textView(root, "确定").performClick()
        waitFor("assign") { row("customers", "K3")!!.get("pool").asString == "private" }
        assertEquals("E2", row("customers", "K3")!!.get("empId").asString)
        // Advances the main looper 400 ms so any work the chooser posted with a delay has run
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(choose.isFinishing)
        // Hands RESULT_OK back to the detail with the request intent; the detail answers by
        // finishing.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signApplicationCreatesADraftContract() {
        val activity = open("K1", 8, "1")
        // Waits for visibility, because the sign button may not be shown straight after open().
        waitFor("sign button") { activity.mDataBinding.btnRight.visibility == View.VISIBLE }
        activity.mDataBinding.btnRight.performClick()
        confirmPopup()
        waitFor("sign") { activity.isFinishing }
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast())
        // Reads contracts under the server lock and keeps K1's contracts with status 1. Exactly
        // one must exist, and its qylx must be 0.
        val drafts = synchronized(WorkspaceServer.server) {
            WorkspaceServer.server.seed().getAsJsonArray("contracts").map { it.asJsonObject }
                    .filter { it.get("qzkhId").asString == "K1" && it.get("status").asString == "1" }
        }
        assertEquals("0", drafts.single().get("qylx").asString)
    }

    @Test
    fun renewalApplicationNamesTheExpiringContract() {
        // Request code 10, type 2 and htId HT1 give the 续约合同 button.
        val activity = open("K1", 10, "2", "HT1")
        waitFor("renewal button") { activity.mDataBinding.btnRight.visibility == View.VISIBLE }
        assertEquals("续约合同", activity.mDataBinding.btnRight.text.toString())
        activity.mDataBinding.btnRight.performClick()
        confirmPopup()
        waitFor("renewal") { activity.isFinishing }
        // single() fails on zero or several matches. The ?. makes contracts without a parentId
        // compare unequal instead of throwing.
        val renewal = synchronized(WorkspaceServer.server) {
            WorkspaceServer.server.seed().getAsJsonArray("contracts").map { it.asJsonObject }.single { it.get("parentId")?.asString == "HT1" }
        }
        assertEquals("1", renewal.get("qylx").asString)
    }

    @Test
    fun signWithoutMobileOffersAddingOne() {
        // Empties K1's mphone before opening, so signing finds no mobile number.
        synchronized(WorkspaceServer.server) { row("customers", "K1")!!.addProperty("mphone", "") }
        val activity = open("K1", 9)
        waitFor("sign button") { activity.mDataBinding.btnRight.visibility == View.VISIBLE }
        activity.mDataBinding.btnRight.performClick()
        confirmPopup()
        // After the popup an AlertDialog offers to add a number, and its positive button leads on
        // to that screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the work posted by the click has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddPhoneNumActivity::class.java.name, next.intent.component!!.className)
        assertEquals("K1", next.intent.getStringExtra("qzkhId"))
        // AddPhoneNumActivity is started with request code 18 and the customer's qzkhId.
        assertEquals(18, next.requestCode)
    }

    @Test
    fun signOnACustomerThatDidNotLoadStillOffersAddingAMobile() {
        // K9 has no row, so the detail never loads. The qzkhId from the intent is still what
        // reaches the add-phone screen.
        val activity = open("K9", 9)
        activity.mDataBinding.btnRight.performClick()
        confirmPopup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("K9", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("qzkhId"))
    }

    @Test
    fun tappingTheNameDialsTheOnlyNumber() {
        val activity = open("K1", 8, "1")
        activity.mDataBinding.llCustomerName.performClick()
        // With a single number, tapping the name starts ACTION_DIAL directly, with that number as
        // a tel: URI.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000001", dial.dataString)
    }

    @Test
    fun unknownCustomerShowsTheEmptyPageWithTheMessage() {
        // open() returns here too, because Empty is also a status other than Loading.
        val activity = open("K9", 8)
        assertEquals(LoadingLayout.Empty, activity.mDataBinding.layoutLoading.status)
        assertEquals("该客户不存在或已被删除", activity.mDataBinding.layoutLoading.emptyText)
    }
}
