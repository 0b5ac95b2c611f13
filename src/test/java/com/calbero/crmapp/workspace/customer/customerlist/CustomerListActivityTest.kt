/*
 * Checks CustomerListActivity and its SearchActivity against a StandInServer. Each test starts the
 * server through the bench, and tearDown stops it. Rows are read as text from the customer
 * RecyclerView and compared by name. The consultant filter is driven through popups, and search
 * runs on the intent the list screen started.
 */
package com.calbero.crmapp.workspace.customer.customerlist

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class CustomerListActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    /**
     * Keeps the part of each row text before the first |, as a set, so only names are compared and
     * row order does not matter.
     */
    private fun names(list: RecyclerView, count: Int) = B.rowsWhen(list, count).map { it.substringBefore("|") }.toSet()

    @Test
    fun listsSignedCustomersAndTheConsultantFilterNarrowsThem() {
        server = B.start()
        // As WorkFragment opens it: no extras.
        val screen = B.launch(CustomerListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        assertEquals(setOf("甲科技", "乙贸易"), names(list, 2))
        assertEquals("共搜索到2条数据", screen.findViewById<TextView>(R.id.tv_search_count).text.toString())

        screen.findViewById<android.view.View>(R.id.ll_filter).performClick()
        // Picks the consultant, then confirms in the popup. The list is then waited on, because
        // the narrowed result appears later.
        B.click(B.popup(), "赵顾问")
        B.click(B.popup(), "确定")
        B.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(setOf("甲科技"), names(list, 1))
    }

    @Test
    fun itsSearchFindsByName() {
        server = B.start()
        val screen = B.launch(CustomerListActivity::class.java)
        B.rowsWhen(screen.findViewById(R.id.rv_customer), 2)
        screen.findViewById<android.view.View>(R.id.ll_search).performClick()
        // B.started(screen) supplies the intent the search click launched, so SearchActivity gets
        // the same extras.
        val search = Robolectric.buildActivity(SearchActivity::class.java, B.started(screen)).setup().get()
        B.search(search, "乙")
        assertEquals(setOf("乙贸易"), names(search.findViewById(R.id.rv_customer), 1))
    }
}
