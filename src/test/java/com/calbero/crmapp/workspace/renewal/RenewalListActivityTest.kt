package com.calbero.crmapp.workspace.renewal

import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class RenewalListActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    /**
     * Rows read "name|…"; only the name part is kept.
     */
    private fun names(list: RecyclerView, count: Int) = B.rowsWhen(list, count).map { it.substringBefore("|") }

    @Test
    fun fromTheWorkTabListsTheContractsSoonestExpiringFirst() {
        server = B.start()
        val screen = B.launch(RenewalListActivity::class.java)
        // Compared as a list, so the order counts: 甲科技's contract must expire before 乙贸易's.
        assertEquals(listOf("甲科技", "乙贸易"), names(screen.findViewById(R.id.rv_customer), 2))
    }

    @Test
    fun fromTheHomeDashboardItShowsTheMonthAndRenewalStateAsked() {
        server = B.start()
        // dqyf is a month as yyyyMM, here April 2019; with this xyzt only 乙贸易 is left.
        val screen = B.launch(RenewalListActivity::class.java, "xyzt" to "0", "dqyf" to "201904")
        assertEquals(listOf("乙贸易"), names(screen.findViewById(R.id.rv_customer), 1))
    }

    @Test
    fun aFilterNothingMatchesShowsTheEmptyPage() {
        server = B.start()
        val screen = B.launch(RenewalListActivity::class.java)
        // Waits for the first load, so the empty page below comes from the filter.
        names(screen.findViewById(R.id.rv_customer), 2)
        screen.findViewById<View>(R.id.ll_filter).performClick()
        // The popup is looked up again for each click.
        B.click(B.popup(), "已续约")
        B.click(B.popup(), "确定")
        val loading = screen.findViewById<LoadingLayout>(R.id.layout_loading)
        // No contract in the seed is renewed, so 已续约 matches nothing and the empty page shows.
        B.waitUntil { loading.status == LoadingLayout.Empty }
    }

    @Test
    fun itsSearchFindsByName() {
        server = B.start()
        val screen = B.launch(RenewalListActivity::class.java)
        names(screen.findViewById(R.id.rv_customer), 2)
        screen.findViewById<View>(R.id.ll_search).performClick()
        // The search screen is built from the intent the list screen started.
        val search = Robolectric.buildActivity(SearchActivity::class.java, B.started(screen)).setup().get()
        B.search(search, "甲")
        assertEquals(listOf("甲科技"), names(search.findViewById(R.id.rv_customer), 1))
    }
}
