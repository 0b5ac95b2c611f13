/*
 * Tests ContractListActivity and ContractSearchActivity under Robolectric against the shared
 * WorkspaceServer. The cases are entry from a customer's detail, paging, the 拟稿 filter,
 * pull-to-refresh, the operations manager's 直营/加盟商 choice, sign dates without a time, and search.
 * addContracts appends rows to the live seed under the server lock, so the running server sees
 * them on the next request. Row counts come from the adapter and texts are read from the list, and
 * tests filter those texts to HT- numbers to ignore other row content.
 */
package com.calbero.crmapp.workspace.contract

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.andview.refreshview.XRefreshView
import com.calbero.crmapp.R
import com.calbero.crmapp.gRoleCode
import com.calbero.crmapp.workspace.WorkspaceServer
import com.calbero.crmapp.workspace.WorkspaceServer.textView
import com.calbero.crmapp.workspace.WorkspaceServer.texts
import com.calbero.crmapp.workspace.WorkspaceServer.waitFor
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailActivity
import com.google.gson.JsonObject
import com.weavey.loading.lib.LoadingLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Seed

@RunWith(RobolectricTestRunner::class)
class ContractListTest {
    @Before
    fun setUp() {
        WorkspaceServer.start()
    }

    @After
    fun tearDown() {
        WorkspaceServer.server.stop()
    }

    /**
     * Added rows are HTX1..HTXn with numbers HT-X1.., all for customer K1 and employee E1, status
     * "3", and a sign date whose zero-padded day is i.
     */
    private fun addContracts(count: Int, gsId: String = "G1") = synchronized(WorkspaceServer.server) {
        val contracts = WorkspaceServer.server.seed().getAsJsonArray("contracts")
        for (i in 1..count) {
            contracts.add(Seed.o("id", "HTX$i", "htNo", "HT-X$i", "qzkhId", "K1", "gsId", gsId, "empId", "E1",
                    "status", "3", "qylx", "1", "htlx", "20", "qdRq", "2019-02-%02d 10:00:00".format(i)))
        }
    }

    private fun list(activity: android.app.Activity) = activity.findViewById<RecyclerView>(R.id.rv_customer)
    private fun loading(activity: android.app.Activity) = activity.findViewById<LoadingLayout>(R.id.layout_loading)

    /** 筛选 → 拟稿 → 确定 in the filter popup. */
    private fun confirmDraftsFilter(activity: android.app.Activity) {
        activity.findViewById<View>(R.id.ll_filter).performClick()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Drains the main looper after the popup opens, so its options are present before 拟稿 is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        textView(filter, "拟稿").performClick()
        filter.findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun fromTheCustomerDetailListsItsContracts() {
        addContracts(1, "G9")
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity::class.java)
                .putExtra("qzkhId", "K1").putExtra("requestCode", 8)
        val detail = Robolectric.buildActivity(CustomerDetailActivity::class.java, detailIntent).setup().get()
        // The contract click handler is bound only after the customer detail has loaded.
        waitFor("detail") { detail.mDataBinding.onContractClick != null }
        detail.mDataBinding.onContractClick!!.onClick(detail.mDataBinding.root)
        val intent = shadowOf(detail).nextStartedActivity
        // htCount counts both K1 contracts, including the one under company G9, but the list then
        // shows only HT-001, with the toast that only contracts within the user's rights are
        // shown.
        assertEquals(2, intent.getIntExtra("htCount", -1))

        val activity = Robolectric.buildActivity(ContractListActivity::class.java, intent).setup().get()
        waitFor("contracts") { list(activity).adapter?.itemCount == 1 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.filter_bar).visibility)
        assertEquals("您仅能查看权限范围内的合同信息", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("HT-001"), texts(list(activity)).filter { it.startsWith("HT-") })
    }

    @Test
    fun fromWorkPagesFiltersAndRefreshes() {
        addContracts(11)
        val activity = Robolectric.buildActivity(ContractListActivity::class.java).setup().get()
        // Pages hold 10 rows. After load more, the seed's 2 contracts plus the 11 added give 13.
        waitFor("first page") { list(activity).adapter?.itemCount == 10 }
        val refresh = activity.findViewById<XRefreshView>(R.id.xrv_refresh)
        refresh.notifyLoadMore()
        waitFor("second page") { list(activity).adapter?.itemCount == 13 }

        confirmDraftsFilter(activity)
        waitFor("filtered") { list(activity).adapter?.itemCount == 1 }
        // The 拟稿 filter leaves only HT-002 of the 13 rows.
        assertEquals(listOf("HT-002"), texts(list(activity)).filter { it.startsWith("HT-") })

        synchronized(WorkspaceServer.server) { (Seed.find(WorkspaceServer.server.seed(), "contracts", "id", "HTX1") as JsonObject).addProperty("status", "1") }
        refresh.startRefresh()
        // After HTX1's status is set to "1", the refresh under the still-active 拟稿 filter lists
        // two rows.
        waitFor("refreshed") { list(activity).adapter?.itemCount == 2 }
    }

    @Test
    fun agencyChoiceOfTheOperationsManagerFiltersByCompanyNatureAndOutlivesAFilter() {
        // The global role code and the seeded user's role are both set to CRM_ZGS_YYJL, and
        // company G9 is added under G1 with hzxz "0".
        gRoleCode = "[CRM_ZGS_YYJL]"
        synchronized(WorkspaceServer.server) {
            val seed = WorkspaceServer.server.seed()
            Seed.list(seed, "users")[0].getAsJsonArray("userRoles")[0].asJsonObject.addProperty("code", "CRM_ZGS_YYJL")
            seed.getAsJsonArray("companies").add(Seed.o("id", "G9", "name", "加盟店", "hzxz", "0", "parentId", "G1"))
        }
        addContracts(1, "G9")
        val activity = Robolectric.buildActivity(ContractListActivity::class.java).setup().get()
        // The default 直营 view lists only the seed's two contracts, not G9's HTX1.
        waitFor("直营 contracts") { list(activity).adapter?.itemCount == 2 }
        textView(activity.window.decorView, "直营").performClick()
        textView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "加盟商").performClick()
        // Choosing 加盟商 in the popup narrows the list to G9's HT-X1.
        waitFor("加盟商 contracts") { texts(list(activity)).filter { it.startsWith("HT-") } == listOf("HT-X1") }

        // 拟稿 within 加盟商 finds nothing; 直营's draft HT-002 stays out.
        confirmDraftsFilter(activity)
        // The company nature choice survives applying a filter: 拟稿 within 加盟商 finds nothing, so
        // the page goes Empty instead of showing 直营's HT-002.
        waitFor("加盟商 drafts") { loading(activity).status == LoadingLayout.Empty }
    }

    @Test
    fun aSignDateWithoutItsTimeShowsWhole() {
        synchronized(WorkspaceServer.server) { (Seed.find(WorkspaceServer.server.seed(), "contracts", "id", "HT1") as JsonObject).addProperty("qdRq", "2019-03-10") }
        val activity = Robolectric.buildActivity(ContractListActivity::class.java).setup().get()
        waitFor("contracts") { list(activity).adapter?.itemCount == 2 }
        // The date without a time part is shown whole, on exactly one row.
        assertEquals(1, texts(list(activity)).count { it.contains("2019-03-10") })
    }

    @Test
    fun searchFindsContractsAndOpensTheDetail() {
        val activity = Robolectric.buildActivity(ContractSearchActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("云帆")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 云帆 matches one contract. Clicking the row opens ContractDetailActivity with that
        // contract's id, HT1.
        waitFor("results") { list(activity).adapter?.itemCount == 1 }
        list(activity).getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ContractDetailActivity::class.java.name, next.component!!.className)
        assertEquals("HT1", next.getStringExtra("id"))
    }

    @Test
    fun searchWithoutMatchesShowsTheEmptyPage() {
        val activity = Robolectric.buildActivity(ContractSearchActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.et_search)
        search.setText("没有这家")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The count line becomes visible once the answer arrives, even with no matches, and the
        // page is then Empty.
        waitFor("answer") { activity.findViewById<View>(R.id.tv_search_count).visibility == View.VISIBLE }
        assertEquals(LoadingLayout.Empty, loading(activity).status)
    }
}
