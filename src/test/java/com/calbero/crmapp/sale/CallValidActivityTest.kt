/*
 * Checks CallValidActivity's count and talk time of valid calls per company on the SaleScreens
 * server. It also checks the error page when the server refuses the chosen company.
 */
package com.calbero.crmapp.sale

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.sale.callvalid.CallValidActivity
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class CallValidActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = SaleScreens.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): CallValidActivity =
            Robolectric.buildActivity(CallValidActivity::class.java, Intent()).setup().get()

    @Test
    fun showsTheValidCallsAndTheirTalkTimeOfEachCompany() {
        val list = open().findViewById<RecyclerView>(R.id.lv_call_valid)
        // Talk time is shown as hours, minutes and seconds. 杭州's two calls total 165 s, shown as
        // 0时2分45秒, and 宁波's one call lasts 60 s, shown as 0时1分0秒.
        SaleScreens.waitUntil { list.childCount == 2 }

        // Valid: at least 30 s of talk; 杭州's 10 s call does not count.
        assertEquals(listOf("杭州加盟商 有效通话 2 次 通话时长 0时2分45秒", "宁波加盟商 有效通话 1 次 通话时长 0时1分0秒"),
                SaleScreens.rows(list))
    }

    @Test
    fun aRefusedCompanyShowsTheServersMessage() {
        // A company list with a single entry, selected at position 0, makes the request name G9,
        // which the server rejects.
        gCompanyList = mutableListOf(HomeFilterBean("G9", "已撤销公司"))
        gSelectedCompanyPos = 0
        val loading = open().findViewById<LoadingLayout>(R.id.layout_loading)
        SaleScreens.waitUntil { loading.status != LoadingLayout.Loading }

        assertEquals(LoadingLayout.Error, loading.status)
        // The server's message, including the company id, reaches the user as a toast.
        assertEquals("公司不存在：G9", ShadowToast.getTextOfLatestToast())
    }
}
