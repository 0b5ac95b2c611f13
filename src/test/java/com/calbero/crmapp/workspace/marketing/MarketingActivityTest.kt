package com.calbero.crmapp.workspace.marketing

import com.calbero.crmapp.databinding.ActivityMarketingBinding
import com.calbero.crmapp.workspace.CustomerScreensBench
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class MarketingActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun showsTheFourPoolCounts() {
        server = CustomerScreensBench.start()
        val screen = CustomerScreensBench.launch(MarketingActivity::class.java)
        val b = screen.mDataBinding as ActivityMarketingBinding
        // mgr owns K01, K02 (signed) and K08 (his pool); his team (all private) adds K03; K04, K05 public; K06, K07 to distribute.
        CustomerScreensBench.waitUntil { b.tvCustomersTeamCount.text.startsWith("4") }
        // K08 alone: the signed K01 and K02 are left out of his own pool.
        assertEquals("1 个客户", b.tvCustomersMeCount.text.toString())
        // K04 and K05.
        assertEquals("2 个客户", b.tvCustomersCommonCount.text.toString())
        // K06 and K07.
        assertEquals("2 个客户", b.tvCustomersDistributionCount.text.toString())
    }
}
