/*
 * Drives the home screen through a login against a seeded test server and checks what each role
 * gets: which bottom tabs appear and which fragment shows first, how back moves from another tab
 * to the first and then finishes, the update dialog when the seed carries a newer version, and the
 * screen a push opens. Each test gets the screen by following the login intent, so a server must
 * be running before home() is called.
 */
package com.calbero.crmapp.home

import android.content.Intent
import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import com.calbero.crmapp.ui.widget.BottomNavigationBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * A var so a test can stop it and start one on a changed seed; tearDown stops whichever server
     * is current when the test ends.
     */
    private var server = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    private fun home(userName: String, passWord: String): HomeActivity =
            AppStartBench.follow(AppStartBench.logIn(userName, passWord)) as HomeActivity

    private fun tabs(home: HomeActivity) = AppStartBench.texts(home.findViewById<BottomNavigationBar>(R.id.bottom_nav_bar))

    @Test
    fun tabsFollowTheRolesAndBackReturnsToTheFirst() {
        val home = home("boss", "pw1")
        assertEquals(listOf("首页", "应用", "企信", "我的"), tabs(home))
        assertTrue(home.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isVisible)

        AppStartBench.find(home.findViewById(R.id.bottom_nav_bar), "我的")!!.performClick()
        AppStartBench.waitUntil("the me tab") { home.supportFragmentManager.findFragmentByTag("MeFragment")!!.isVisible }
        // The first back press on a tab other than the first only returns to the first tab, so the
        // activity must not be finishing yet; the second press finishes it.
        home.onBackPressed()
        AppStartBench.waitUntil("the first tab") { home.supportFragmentManager.findFragmentByTag("HomeFragment")!!.isVisible }
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun withoutHomeAndMessageRolesOnlyAppsAndMe() {
        val home = home("clerk", "pw2")
        // Without the home and message tabs the apps tab comes first, so its WorkFragment is the
        // one shown.
        assertEquals(listOf("应用", "我的"), tabs(home))
        assertTrue(home.supportFragmentManager.findFragmentByTag("WorkFragment")!!.isVisible)
    }

    @Test
    fun aNewerVersionIsOffered() {
        server.stop()
        server = AppStartBench.start(AppStartBench.seed { it.getAsJsonObject("appVersion").addProperty("version", "v1.2.0") })
        home("boss", "pw1")
        AppStartBench.waitUntil("the update offer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("v1.2.0", AppStartBench.texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.startsWith("v") })
    }

    @Test
    fun aPushOpensItsContract() {
        val login = AppStartBench.logIn("boss", "pw1")
        // The push extras go on the login intent before it is followed, so they must be carried
        // through to home, which then starts contract detail with ywId passed on as id.
        login.putExtra("is_from_push", true).putExtra("sceneType", "73").putExtra("ywId", "HT1")
        AppStartBench.follow(login)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity", next.component!!.className)
        assertEquals("HT1", next.getStringExtra("id"))
    }
}
