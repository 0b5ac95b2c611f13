/*
 * Tests ContractDetailActivity under Robolectric against the shared WorkspaceServer: the full
 * detail with materials, enclosures and audit log, dates and file names the seed lacks, the
 * picture viewer, the link to the customer, and the empty and error pages. setUp starts the server
 * and tearDown stops it, so seed changes made by one test do not reach the next. Tests that edit
 * the seed do so under the server lock before opening the screen. open() waits only until the
 * loading layout leaves Loading, so a Success, Empty or Error page all end the wait.
 */
package com.calbero.crmapp.workspace.contract

import android.content.Intent
import android.view.View
import android.widget.GridView
import com.calbero.crmapp.R
import com.calbero.crmapp.picture.ShowPictureActivity
import com.calbero.crmapp.workspace.WorkspaceServer
import com.calbero.crmapp.workspace.WorkspaceServer.texts
import com.calbero.crmapp.workspace.WorkspaceServer.waitFor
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
import org.robolectric.shadows.ShadowToast
import stubserver.Seed
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContractDetailTest {
    @Before
    fun setUp() {
        WorkspaceServer.start()
    }

    @After
    fun tearDown() {
        WorkspaceServer.server.stop()
    }

    /** As the contract list starts it ("id", "status"). */
    private fun open(id: String): ContractDetailActivity {
        // Status "4" is passed for every contract, so the draft and unknown cases differ only by
        // what the server returns for the id.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity::class.java).putExtra("id", id).putExtra("status", "4")
        val activity = Robolectric.buildActivity(ContractDetailActivity::class.java, intent).setup().get()
        waitFor("detail") { loading(activity).status != LoadingLayout.Loading }
        return activity
    }

    /**
     * The LoadingLayout is not found by id but taken as the first child of view_layout.
     */
    private fun loading(activity: ContractDetailActivity) = activity.findViewById<android.view.ViewGroup>(R.id.view_layout).getChildAt(0) as LoadingLayout

    @Test
    fun showsInfoItemsPaymentsMaterialsEnclosuresAndAuditLog() {
        val activity = open("HT1")
        val root = activity.window.decorView
        // The audit log loads apart from the main detail, so the test waits for one of its
        // rejection lines before checking the rest.
        waitFor("audit log") { texts(root).contains("1、附件资料不全") }
        assertTrue(texts(root).containsAll(listOf("云帆科技", "HT-001", "代理服务", "小规模记账", "工行", "营业执照", "合同扫描件", "赵运营", "通过", "驳回")))
        // Enclosures are written into the app's external files dir under their ids. The test waits
        // for F3.png, then asserts F1.png is 69 bytes long.
        waitFor("enclosures saved") { File(activity.getExternalFilesDir(null), "F3.png").exists() }
        assertEquals(69, File(activity.getExternalFilesDir(null), "F1.png").length())
    }

    @Test
    fun aSignDateWithoutItsTimeAndAMaterialWithoutSuffixShow() {
        synchronized(WorkspaceServer.server) {
            val contract = Seed.find(WorkspaceServer.server.seed(), "contracts", "id", "HT1")
            // A sign date with no time part and a material name with no suffix; the screen must
            // still show the date and the 营业执照 entry.
            contract.addProperty("qdRq", "2019-03-10")
            contract.getAsJsonArray("materials")[0].asJsonObject.addProperty("fileName", "执照")
        }
        val root = open("HT1").window.decorView
        waitFor("materials") { texts(root).contains("营业执照") }
        assertTrue(texts(root).contains("2019-03-10"))
    }

    @Test
    fun enclosureOpensThePictureViewerThatPagesThroughThem() {
        val activity = open("HT1")
        val grid = activity.findViewById<GridView>(R.id.gv_enclosure)
        // Waits until both enclosures are laid out in the grid before clicking the first one.
        waitFor("enclosures") { grid.childCount == 2 }
        grid.getChildAt(0).findViewById<View>(R.id.imageView).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val viewer = Robolectric.buildActivity(ShowPictureActivity::class.java, intent).setup().get()
        val page = viewer.findViewById<android.widget.TextView>(R.id.tv_page)
        assertEquals("1/2", page.text.toString())
        // Paging the ViewPager updates tv_page from 1/2 to 2/2, and the download icon stays hidden
        // in this viewer.
        viewer.findViewById<android.support.v4.view.ViewPager>(R.id.vp_scan).currentItem = 1
        assertEquals("2/2", page.text.toString())
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.iv_download).visibility)
    }

    @Test
    fun customerRowOpensTheCustomerDetail() {
        val activity = open("HT1")
        activity.findViewById<View>(R.id.cl_customer).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CustomerDetailActivity::class.java.name, next.component!!.className)
        // The customer row passes the contract's qzkhId, K1, to CustomerDetailActivity.
        assertEquals("K1", next.getStringExtra("qzkhId"))
    }

    @Test
    fun draftContractShowsTheWaitingPage() {
        val activity = open("HT2")
        assertEquals(LoadingLayout.Empty, loading(activity).status)
        // HT2 is a draft: an Empty page with this waiting text instead of the detail.
        assertEquals("该拟稿合同等待销售助理在门户录入", loading(activity).emptyText)
    }

    @Test
    fun unknownContractShowsTheErrorPageAndMessage() {
        val activity = open("HT9")
        assertEquals(LoadingLayout.Error, loading(activity).status)
        // For an id missing from the seed, the server's message becomes a toast and the page shows
        // Error.
        assertEquals("合同不存在：HT9", ShadowToast.getTextOfLatestToast())
    }
}
