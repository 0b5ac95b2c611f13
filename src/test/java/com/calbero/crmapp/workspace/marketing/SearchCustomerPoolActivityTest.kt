package com.calbero.crmapp.workspace.marketing

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.calbero.crmapp.R
import com.calbero.crmapp.workspace.CustomerScreensBench as B
import com.calbero.crmapp.workspace.marketing.customerpool.search.SearchCustomerPoolActivity
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchCustomerPoolActivityTest {
    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun findsByNameOnlyInThePoolItWasOpenedFrom() {
        server = B.start()
        // As CommunalCustomerPoolActivity opens it.
        val screen = B.launch(SearchCustomerPoolActivity::class.java, "type" to 3)
        val list = screen.findViewById<RecyclerView>(R.id.rv_customer)
        B.search(screen, "餐饮")
        // The count line must agree with the rows: one match, 丁餐饮.
        assertEquals(listOf("丁餐饮|未拜访"), B.rowsWhen(list, 1))
        assertEquals("共搜索到1条数据", screen.findViewById<TextView>(R.id.tv_search_count).text.toString())

        // 甲科技 is in the user's own pool, not the public one.
        val loading = screen.findViewById<LoadingLayout>(R.id.layout_loading)
        B.search(screen, "甲科技")
        // No match shows the empty page instead of rows, so only the loading status is checked.
        B.waitUntil { loading.status == LoadingLayout.Empty }
    }
}
