/*
 * Sends the broadcasts JPush delivers to the app and follows what the push receiver starts, using
 * AppStartBench's seeded server. With no activity alive, opening a notification passes through
 * SplashActivity, an automatic login from saved credentials and HomeActivity before the contract
 * opens. With a logged-in home screen, each scene type opens its page directly.
 */
package com.calbero.crmapp.push

import android.content.Context
import android.content.Intent
import com.calbero.android.library.application.ActivityCollector
import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrmPushReceiverTest {
    private val server = AppStartBench.start(AppStartBench.seed())
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.stop()

    /** The broadcast JPush sends when the user opens a notification. */
    private fun open(sceneType: String, ywId: String) = app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .setPackage(app.packageName).addCategory(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", """{"sceneType": "$sceneType", "ywId": "$ywId"}"""))

    /**
     * Compares activities by simple class name, the text after the last dot.
     */
    private fun className(i: Intent) = i.component!!.className.substringAfterLast('.')

    @Test
    fun withNoScreenAliveThePushGoesThroughSplashAndHomeToTheContract() {
        // Finishing every tracked activity puts the receiver on its no-screen path.
        ActivityCollector.finishAll()
        // commit writes synchronously, so the splash screen finds the saved login when it runs.
        app.getSharedPreferences("sp_login", Context.MODE_PRIVATE).edit()
                .putString("userName", "boss").putString("passWord", "pw1").putBoolean("isAutoLogin", true).commit()
        open("73", "HT1")
        val splash = AppStartBench.nextStarted("the receiver")
        assertEquals("SplashActivity", className(splash))
        AppStartBench.follow(splash)
        val home = AppStartBench.nextStarted("the auto login")
        assertEquals("HomeActivity", className(home))
        // The business id travels on the HomeActivity intent until home opens the contract.
        assertEquals("HT1", home.getStringExtra("ywId"))
        AppStartBench.follow(home)
        val contract = AppStartBench.nextStarted("the contract")
        assertEquals("ContractDetailActivity", className(contract))
        assertEquals("HT1", contract.getStringExtra("id"))
    }

    @Test
    fun withAScreenAliveEachSceneOpensItsPage() {
        AppStartBench.follow(AppStartBench.logIn("boss", "pw1"))
        // The registration broadcast is only logged.
        app.sendBroadcast(Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.packageName)
                .addCategory(app.packageName).putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"))
        // Each scene's started intent is reduced to class:id or class:date. When neither extra is
        // set, as for scene 88, it becomes class: with nothing after the colon.
        val pages = listOf("73", "74", "75", "77", "82", "88").map { scene ->
            open(scene, if (scene == "77") "2019-03-11" else "HT1")
            val i = AppStartBench.nextStarted("scene $scene")
            className(i) + ":" + (i.getStringExtra("id") ?: i.getStringExtra("date") ?: "")
        }
        assertEquals(listOf("ContractDetailActivity:HT1", "AccraditationActivity:HT1", "ContractDetailActivity:HT1",
                "SalesReportActivity:2019-03-11", "ContractDetailActivity:HT1", "AccraditarionMsgActivity:"), pages)
    }
}
