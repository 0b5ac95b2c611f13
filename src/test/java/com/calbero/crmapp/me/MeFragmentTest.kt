/*
 * Walks the 我的 tab of the home screen against a seeded test server: the personal-info page with
 * the server up and down, the customer-service web page, the push switch and logout in settings,
 * and the version check on the about page. open() logs in as boss, switches to the tab, checks the
 * first text is the user's name, taps an entry by its text and follows the screen it starts,
 * keeping the home activity in home for later checks. The server is a var so a test can restart it
 * on a changed seed.
 */
package com.calbero.crmapp.me

import android.content.Context
import android.webkit.WebView
import android.widget.CompoundButton
import cn.jpush.android.api.JPushInterface
import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.me.personalinfo.PersonInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Seed

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    private var server = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    private lateinit var home: HomeActivity

    /** Logs in, opens 我的 and taps [entry]; returns the screen it opens. */
    private fun open(entry: String): android.app.Activity {
        home = AppStartBench.follow(AppStartBench.logIn("boss", "pw1")) as HomeActivity
        AppStartBench.find(home.findViewById(R.id.bottom_nav_bar), "我的")!!.performClick()
        val me = home.supportFragmentManager.findFragmentByTag("MeFragment")!!
        AppStartBench.waitUntil("the me tab") { me.isVisible }
        assertEquals("王总", AppStartBench.texts(me.view).first())
        AppStartBench.find(me.view!!, entry)!!.performClick()
        return AppStartBench.follow(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun personalInfoShowsTheServersProfile() {
        val info = open("个人信息") as PersonInfoActivity
        // Waits for the server's 总经理 to appear before comparing the full list of texts.
        AppStartBench.waitUntil("the profile") { AppStartBench.texts(info.window.decorView).contains("总经理") }
        assertEquals(listOf("个人资料", "姓名", "王总", "部门", "总经办", "职位", "总经理", "登录邮箱", "boss", "手机号码", "13800000001",
                "QQ", "1001", "微信", "wx_wang"), AppStartBench.texts(info.window.decorView))
    }

    @Test
    fun personalInfoWithTheServerDownShowsTheError() {
        home = AppStartBench.follow(AppStartBench.logIn("boss", "pw1")) as HomeActivity
        // Stopping the server after login makes the profile request fail, so the layout must end
        // in Error with the network-exception toast.
        server.stop()
        val info = AppStartBench.launch(PersonInfoActivity::class.java)
        val loading = info.findViewById<com.weavey.loading.lib.LoadingLayout>(R.id.layout_loading)
        AppStartBench.waitUntil("the failure") { loading.status == com.weavey.loading.lib.LoadingLayout.Error }
        assertEquals(info.getString(R.string.tip_net_exception), AppStartBench.lastToast())
    }

    @Test
    fun customerServiceLoadsTheHelpPage() {
        val help = open("客服中心")
        assertEquals("小慧客服", AppStartBench.texts(help.findViewById(R.id.title_bar)).first())
        // The web view must have loaded the jx_html_url string.
        assertEquals(help.getString(R.string.jx_html_url), shadowOf(help.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun settingsSwitchPushAndLogOut() {
        val settings = open("设置")
        val switch = settings.findViewById<CompoundButton>(R.id.switch_push_service)
        assertTrue(switch.isChecked)
        switch.performClick()
        // One click turns push off through JPushInterface and switches the hint to the
        // switched-off text.
        assertTrue(JPushInterface.isPushStopped(settings))
        assertEquals(settings.getString(R.string.push_switch_off_hint), AppStartBench.texts(settings.findViewById(R.id.tv_push_service_hint)).first())

        settings.findViewById<android.view.View>(R.id.btn_log_out).performClick()
        assertEquals("com.calbero.crmapp.login.LoginActivity", shadowOf(settings).nextStartedActivity.component!!.className)
        // With true as the default, the check passes only when logout stored false for
        // isAutoLogin.
        assertFalse(settings.getSharedPreferences("sp_login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", true))
        // Logout also finishes the home activity kept by open(), besides starting login.
        assertTrue(home.isFinishing)
        val boss = Seed.find(server.seed(), "users", "userName", "boss")
        // Waits, under the server's monitor, for boss's devices array to gain an entry of type 2.
        AppStartBench.waitUntil("the unbinding") { synchronized(server) { boss.getAsJsonArray("devices")?.any { Seed.str(it.asJsonObject, "type") == "2" } == true } }
    }

    @Test
    fun aboutShowsTheVersionAndANewerOne() {
        server.stop()
        server = AppStartBench.start(AppStartBench.seed { it.getAsJsonObject("appVersion").addProperty("version", "v1.2.0") })
        val settings = open("设置")
        settings.findViewById<android.view.View>(R.id.rl_about_crm).performClick()
        // About is reached from settings through rl_about_crm; its update layout is only filled
        // after the version check answers.
        val about = AppStartBench.follow(shadowOf(settings).nextStartedActivity)
        AppStartBench.waitUntil("the version check") { AppStartBench.texts(about.findViewById(R.id.update_new_layout)).isNotEmpty() }
        assertEquals(listOf("NEW", "v1.2.0"), AppStartBench.texts(about.findViewById(R.id.update_new_layout)))
        // The installed version text is checked only by its ending.
        assertTrue(AppStartBench.texts(about.findViewById(R.id.version_info_text)).first().endsWith("1.0.0"))
    }
}
