/*
 * Tests the splash screen's three routes. A first launch goes to the guide, whose last page opens
 * the login. A saved login logs in by itself, opens home and registers the device. A refused saved
 * login opens the login screen. Each test instance starts its own server from AppStartBench's
 * seed, and tearDown stops it.
 */
package com.calbero.crmapp.splash

import android.content.Context
import android.support.v4.view.ViewPager
import com.calbero.crmapp.AppStartBench
import cn.jpush.android.api.JPushInterface
import com.calbero.crmapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.Seed
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server: StandInServer = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    private fun saveLogin(userName: String, passWord: String) {
        // commit() writes synchronously, so the credentials are stored before the splash screen is
        // launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_login", Context.MODE_PRIVATE).edit()
                .putString("userName", userName).putString("passWord", passWord).putBoolean("isAutoLogin", true).commit()
    }

    @Test
    fun firstLaunchShowsTheGuideWhoseLastPageOpensTheLogin() {
        AppStartBench.launch(SplashActivity::class.java)
        val guide = AppStartBench.follow(AppStartBench.nextStarted("the splash timer"))
        assertTrue(guide is GuidelineActivity)
        val pager = guide.findViewById<ViewPager>(R.id.guide_pager)
        assertEquals(3, pager.adapter!!.count)
        // Index 2 is the last of the three pages. The page's click listener is looked for among
        // the pager's children and polled, because the page may not be laid out right after the
        // switch.
        pager.currentItem = 2
        val last = { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.hasOnClickListeners() } }
        AppStartBench.waitUntil("the last page") { last() != null }
        last()!!.performClick()
        assertEquals(LOGIN, AppStartBench.nextStarted().component!!.className)
        assertTrue(guide.isFinishing)

        // The next launch goes straight to the login.
        AppStartBench.launch(SplashActivity::class.java)
        assertEquals(LOGIN, AppStartBench.nextStarted("the splash timer").component!!.className)
    }

    @Test
    fun savedLoginLogsInByItselfAndOpensHome() {
        saveLogin("boss", "pw1")
        val splash = AppStartBench.launch(SplashActivity::class.java)
        assertEquals(HOME, AppStartBench.nextStarted("the auto login").component!!.className)
        assertTrue(splash.isFinishing)
        // JPush was set up: the server now holds this device's registration id.
        val devices = { Seed.find(server.seed(), "users", "userName", "boss").getAsJsonArray("devices") }
        // The seed is read under the server's lock, since the registration is written into it
        // while the server handles the app's request.
        AppStartBench.waitUntil("the device token") { synchronized(server) { devices() != null } }
        assertEquals(JPushInterface.getRegistrationID(splash), Seed.str(devices()[0].asJsonObject, "deviceToken"))
    }

    @Test
    fun failedAutoLoginOpensTheLogin() {
        // "changed" is not the password the auto-login test uses ("pw1"), so the server refuses it
        // and the splash routes to LOGIN instead of HOME.
        saveLogin("boss", "changed")
        AppStartBench.launch(SplashActivity::class.java)
        assertEquals(LOGIN, AppStartBench.nextStarted("the auto login").component!!.className)
    }

    companion object {
        const val LOGIN = "com.calbero.crmapp.login.LoginActivity"
        const val HOME = "com.calbero.crmapp.home.HomeActivity"
    }
}
