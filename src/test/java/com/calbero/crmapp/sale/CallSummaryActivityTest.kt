/*
 * Tests CallSummaryActivity's per-company call counts against the SaleScreens server. It covers
 * the default range, the reload after confirming another period, the company search list, and a
 * range with no member companies. The tests that change the range write the globals gCompanyList
 * and gSelectedCompanyPos before opening the activity, so its first load uses them.
 */
package com.calbero.crmapp.sale

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ListView
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.sale.calltotal.CallSummaryActivity
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class CallSummaryActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = SaleScreens.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(): CallSummaryActivity =
            Robolectric.buildActivity(CallSummaryActivity::class.java, Intent()).setup().get()

    @Test
    fun showsTheCallsOfEachCompanyOfTheChosenRange() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_call_summary)
        // Two children mean both companies of the default range have been bound.
        SaleScreens.waitUntil { list.childCount == 2 }

        assertEquals("全部加盟商", activity.findViewById<TitleBar>(R.id.title_bar).title)
        assertEquals(listOf("杭州加盟商 拨打电话 3 次", "宁波加盟商 拨打电话 1 次"), SaleScreens.rows(list))
    }

    @Test
    fun confirmingAnotherPeriodReloadsTheTotalsAndAsksTheCallerToRefresh() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_call_summary)
        SaleScreens.waitUntil { list.childCount == 2 }
        // No result has been set yet, so the activity still holds Activity's default
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        // Index 1 of the period choices is picked. Confirming it refetches the totals: 杭州's count
        // drops from 3 to 1 and 宁波's from 1 to 0.
        SaleScreens.confirmPeriod(activity, 1) // 上月
        SaleScreens.waitUntil { SaleScreens.rows(list) == listOf("杭州加盟商 拨打电话 1 次", "宁波加盟商 拨打电话 0 次") }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The isRefresh extra tells the caller that it should reload too.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("isRefresh", false))
    }

    @Test
    fun clearingTheCompanySearchListsEveryCompanyAgain() {
        val activity = open()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("总")
        // Idling the main looper lets the text change take effect before the next edit.
        shadowOf(Looper.getMainLooper()).idle()
        search.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        // Once the filter text is cleared, the full list of two companies is back.
        assertEquals(2, activity.findViewById<ListView>(R.id.lv_scope_company).count)
    }

    @Test
    fun aRangeWithoutCompaniesShowsTheEmptyState() {
        // The seed's 全部合营公司 group has no member company.
        gCompanyList = mutableListOf(HomeFilterBean("hyCount", "全部合营公司", "hyCount"))
        gSelectedCompanyPos = 0
        val loading = open().findViewById<LoadingLayout>(R.id.layout_loading)
        // The wait only looks for the end of loading, so the assert below can tell Empty from
        // Error.
        SaleScreens.waitUntil { loading.status != LoadingLayout.Loading }

        assertEquals(LoadingLayout.Empty, loading.status)
    }
}
