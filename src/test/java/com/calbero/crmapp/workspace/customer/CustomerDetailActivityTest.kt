package com.calbero.crmapp.workspace.customer

import android.content.Intent
import com.calbero.crmapp.workspace.WorkspaceServer
import com.calbero.crmapp.workspace.WorkspaceServer.texts
import com.calbero.crmapp.workspace.WorkspaceServer.waitFor
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.calbero.crmapp.workspace.customer.customerdetail.VisitRecordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerDetailActivityTest {
    @Before
    fun setUp() {
        WorkspaceServer.start()
    }

    @After
    fun tearDown() {
        WorkspaceServer.server.stop()
    }

    /** As CustomerDetailActivity.start(activity, qzkhId, requestCode, type, htId, qyzt) puts them. */
    private fun open(qzkhId: String, requestCode: Int, type: String? = null, htId: String? = null, qyzt: String? = null): CustomerDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity::class.java)
                .putExtra("qzkhId", qzkhId).putExtra("type", type).putExtra("htId", htId)
                .putExtra("requestCode", requestCode).putExtra("qyzt", qyzt)
        return Robolectric.buildActivity(CustomerDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun mineShowsOverviewAndVisitRecords() {
        val activity = open("K1", 8, "1")
        val visits = { activity.supportFragmentManager.findFragmentByTag(VisitRecordFragment::class.java.simpleName)?.view }
        waitFor("visit records") { texts(visits()).contains("上门拜访，有代账需求") }
        assertEquals("云帆科技", activity.mDataBinding.tvKhmc.text.toString())
        assertTrue(texts(activity.mDataBinding.root).toString(), texts(activity.mDataBinding.root).contains("60%"))
        assertTrue(texts(visits()).contains("电话沟通，通话60秒"))
    }
}
