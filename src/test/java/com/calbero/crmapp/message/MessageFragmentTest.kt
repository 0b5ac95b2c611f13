/*
 * Drives the message tab of the home screen against a seeded local server. Each test logs in as
 * boss, follows the login to HomeActivity, taps the 企信 tab and reads the MessageFragment's
 * overview cards once the asynchronous load has filled them. The first test also taps both cards
 * and checks which activity each one starts. The second test removes the seed's first message, so
 * the business card shows no time and no text.
 */
package com.calbero.crmapp.message

import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import com.calbero.crmapp.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh server. It is a
     * var so that the second test can swap in a server with another seed and tearDown still stops
     * the live one.
     */
    private var server = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    private fun messages(): Pair<HomeActivity, MessageFragment> {
        val home = AppStartBench.follow(AppStartBench.logIn("boss", "pw1")) as HomeActivity
        // The bottom bar is searched by label, and the !! fails the test if no view reads 企信.
        AppStartBench.find(home.findViewById(R.id.bottom_nav_bar), "企信")!!.performClick()
        return home to home.supportFragmentManager.findFragmentByTag("MessageFragment") as MessageFragment
    }

    @Test
    fun showsTheLatestMessageAndReportAndOpensThem() {
        val (home, msg) = messages()
        AppStartBench.waitUntil("the overview") { msg.view!!.findViewById<android.widget.TextView>(R.id.tv_msg_time).text.isNotEmpty() }
        assertEquals(listOf("企信", "业务消息", "03-14 16:30", "合同【HT-1】已提交，待签收。", "销售日报", "03-12 20:00", "销售日报：2019-03-12"),
                AppStartBench.texts(msg.view))
        msg.view!!.findViewById<android.view.View>(R.id.cv_msg_business).performClick()
        assertEquals("AccraditarionMsgActivity", shadowOf(home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        msg.view!!.findViewById<android.view.View>(R.id.cv_msg_report).performClick()
        assertEquals("SalesReportActivity", shadowOf(home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
    }

    @Test
    fun noMessageYetLeavesTheCardsBare() {
        server.stop()
        server = AppStartBench.start(AppStartBench.seed { it.getAsJsonArray("messages").remove(0) })
        val (_, msg) = messages()
        AppStartBench.waitUntil("the overview") { msg.view!!.findViewById<android.widget.TextView>(R.id.tv_report_time).text.isNotEmpty() }
        assertEquals(listOf("企信", "业务消息", "销售日报", "03-12 20:00", "销售日报：2019-03-12"), AppStartBench.texts(msg.view))
    }
}
