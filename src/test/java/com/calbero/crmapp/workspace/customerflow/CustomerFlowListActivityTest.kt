/*
 * Checks CustomerFlowListActivity and its SearchActivity against a StandInServer. gCompanyList is
 * shared global state, so @Before clears it and adds the single company G1 before each test. The
 * server is started and the screen launched inside each test. The default period lists one flow
 * and 本年 lists two. Search finds 乙贸易, whose flow is not in the default list.
 */
package com.calbero.crmapp.workspace.customerflow

import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.home.HomeFilterBean
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.customerflow.list.CustomerFlowListActivity
import com.calbero.crmapp.workspace.customerflow.list.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class CustomerFlowListActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun companies() {
        // As HomeFragment fills it after login.
        gCompanyList.clear()
        gCompanyList.add(HomeFilterBean("G1", "总部", "2"))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsThisMonthsFlowsThenThePeriodChosen() {
        server = B.start()
        val screen = B.launch(CustomerFlowListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        // single() asserts that exactly one row is listed for the default period.
        val row = B.rowsWhen(list, 1).single()
        // The row text is passed as the assertion message, so a failure shows what the row held.
        assertTrue(row, row.startsWith("甲科技|"))
        // A tap opens the row's details.
        B.row(list, "甲科技").performClick()
        // After the tap, the only row's text includes the flow entry; the list still holds exactly
        // one row.
        assertTrue(B.rows(list).single().contains("【李主管】认领了客户"))

        screen.findViewById<View>(R.id.ll_options).performClick()
        // Choosing 本年 widens the period, and the wait passes once two rows are listed.
        B.click(B.popup(), "本年")
        B.waitUntil { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun itsSearchFindsTheCustomersFlowsInAnyPeriod() {
        server = B.start()
        val screen = B.launch(CustomerFlowListActivity::class.java)
        B.rowsWhen(screen.findViewById(R.id.rv_customer), 1)
        screen.findViewById<View>(R.id.ll_search).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, B.started(screen)).setup().get()
        // 乙贸易 was not among the default rows, so finding it shows that search is not limited to
        // the default period.
        B.search(search, "乙贸易")
        assertTrue(B.rowsWhen(search.findViewById(R.id.rv_customer), 1).single().startsWith("乙贸易|"))
    }
}
