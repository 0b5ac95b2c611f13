/*
 * Robolectric tests for the contact search screen, which is started with a list of departments in
 * the "contacts" extra. The first test types into the search box and checks that matching
 * employees from every department show up as name and title rows, that the call button dials the
 * employee's number, and that an unmatched search leaves the loading layout Empty. The second test
 * checks that an employee list fragment, added by tag, still shows its employee and department
 * after the activity is recreated.
 */
package com.calbero.crmapp.contacts

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Not joined to any screen (see the README); started as ContactsFragment's search box would start it. */
@RunWith(RobolectricTestRunner::class)
class ContactsSearchActivityTest {

    @Test
    fun findsEmployeesByNameAndDialsThem() {
        // Two departments with three employees: two names contain the first search character, and
        // one employee has an empty phone.
        val contacts = arrayListOf(
                ContactsBean("D1", "总经办", listOf(ContactEmpBean("13800000001", "总经理", "", "王总")), "1"),
                ContactsBean("D2", "销售部", listOf(ContactEmpBean("13800000002", "销售", "", "王小二"),
                        ContactEmpBean("", "助理", "", "赵助理")), "2"))
        val search = AppStartBench.launch(ContactsSearchActivity::class.java, Intent().putExtra("contacts", contacts))
        val list = search.findViewById<RecyclerView>(R.id.rv_contacts)
        search.findViewById<EditText>(R.id.et_search).setText("王")
        // The RecyclerView only creates and binds its rows during layout, so a layout is forced
        // before the children are read.
        AppStartBench.layout(search)
        // Matches from both departments appear in department order, and each row's texts are
        // joined as name then title.
        assertEquals(listOf("王总|总经理", "王小二|销售"),
                (0 until list.childCount).map { AppStartBench.texts(list.getChildAt(it)).joinToString("|") })
        list.getChildAt(1).findViewById<android.view.View>(R.id.iv_call).performClick()
        // nextStartedActivity removes the intent it returns, so this dial intent is gone before
        // the later check.
        assertEquals("tel:13800000002", shadowOf(search).nextStartedActivity.data.toString())
        // The first row, rebound to a contact without a phone, no longer dials.
        search.findViewById<EditText>(R.id.et_search).setText("赵")
        AppStartBench.layout(search)
        list.getChildAt(0).performClick()
        // A null result means that clicking the row started no new activity.
        assertEquals(null, shadowOf(search).nextStartedActivity)

        // The status is read directly, so no layout is needed after a search that matches no one.
        search.findViewById<EditText>(R.id.et_search).setText("钱")
        assertEquals(com.weavey.loading.lib.LoadingLayout.Empty,
                search.findViewById<com.weavey.loading.lib.LoadingLayout>(R.id.layout_loading).status)
    }

    @Test
    fun aDepartmentsEmployeeListComesBackWhenTheScreenIsRecreated() {
        // An empty contact list is enough, since only the added fragment is checked.
        val screen = Robolectric.buildActivity(ContactsSearchActivity::class.java, Intent().putExtra("contacts", arrayListOf<ContactsBean>())).setup()
        val employees = EmpListFragment.newInstance(android.R.id.content, listOf(ContactEmpBean("13800000002", "销售", "", "王小二")), "销售部")
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, employees, "employees").commitNow()
        // Recreating rebuilds the activity, and the fragment comes back only from its saved state.
        // Its employee list and department name must therefore survive through the arguments that
        // newInstance set.
        screen.recreate()
        AppStartBench.layout(screen.get())
        val texts = AppStartBench.texts(screen.get().supportFragmentManager.findFragmentByTag("employees")!!.view)
        // The department name is shown after a "> " prefix, and the failure message prints every
        // text found.
        assertTrue(texts.toString(), texts.contains("王小二") && texts.any { it.endsWith("> 销售部") })
    }
}
