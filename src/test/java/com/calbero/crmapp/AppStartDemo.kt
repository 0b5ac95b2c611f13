package com.calbero.crmapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.home.HomeFragment
import com.weavey.loading.lib.LoadingLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app starting in its host (README, "Start the app"): the stand-in server on the demo seed
 * stubs/server/seed.json, the manifest's launcher activity started with the real CrmApp, and the
 * app's own flow followed screen by screen — splash timer, guide, login typed into the real fields,
 * home and its tabs — printing each screen reached with the texts it shows. Not a test: surefire
 * runs it only when named (-Dtest=AppStartDemo).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartDemo {
    /** The demo user of stubs/server/seed.json: 钱经理, 机构负责人 of 杭州分公司. */
    private val userName = "branch"
    private val passWord = "123456"

    @Test
    fun startTheApp() {
        val server = AppStartBench.start(File("stubs/server/seed.json").readText())
        try {
            val app = RuntimeEnvironment.getApplication()
            println("App: ${app.javaClass.name}; server: ${app.getString(R.string.crm_http_url)} (stubs/server/seed.json)")
            // The first launcher activity of the package is used. If there is none, first()
            // throws.
            val launcher = app.packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
                    .first().activityInfo.name
            var screen = AppStartBench.follow(Intent(Intent.ACTION_MAIN).setClassName(app, launcher))
            // Only HomeActivity ends the loop. A screen that starts nothing fails after
            // nextStarted's 15 s timeout.
            while (screen !is HomeActivity) {
                show(screen)
                act(screen)
                screen = AppStartBench.follow(AppStartBench.nextStarted("the screen after ${screen.javaClass.simpleName}"))
            }
            val home: HomeActivity = screen
            // Both are needed, because the home screen can appear before the login token is stored
            // or the dashboard data arrives.
            AppStartBench.waitUntil("the dashboard") { RetrofitClient.sToken.isNotEmpty() && dashboardShown(home) }
            for (tab in AppStartBench.texts(home.findViewById(R.id.bottom_nav_bar))) {
                // Each tab is found again by its label. If two tabs had the same label, the first
                // would be clicked both times.
                AppStartBench.find(home.findViewById(R.id.bottom_nav_bar), tab)!!.performClick()
                // This runs the work the click posted before the load is awaited.
                shadowOf(Looper.getMainLooper()).idle()
                AppStartBench.waitUntil("the tab $tab") { loaded(home) }
                show(home, "tab $tab")
            }
        } finally {
            // The server is stopped even when a step fails, so the port is free for the next run.
            server.stop()
        }
    }

    private fun dashboardShown(home: HomeActivity) =
            (home.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment).mBinding.data != null

    /** The shown tab is not waiting for the server. */
    private fun loaded(home: Activity): Boolean {
        // No visible fragment counts as not loaded.
        val shown = (home as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.isVisible } ?: return false
        val loading = shown.view?.findViewById<LoadingLayout>(R.id.layout_loading)
        // A tab without a LoadingLayout counts as loaded.
        return loading == null || loading.status != LoadingLayout.Loading
    }

    /** What a user does on each screen before the home screen. */
    private fun act(screen: Activity) {
        when (screen.javaClass.simpleName) {
            "GuidelineActivity" -> {
                val pager = screen.findViewById<ViewPager>(R.id.guide_pager)
                pager.currentItem = pager.adapter!!.count - 1
                println("   (swiped to page ${pager.currentItem + 1} of ${pager.adapter!!.count}, tapped it)")
                // The pager makes its page views after the jump, so the clickable last page is
                // looked up again until it exists.
                val last = { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.hasOnClickListeners() } }
                AppStartBench.waitUntil("the last page") { last() != null }
                last()!!.performClick()
            }
            "LoginActivity" -> {
                screen.findViewById<EditText>(R.id.et_username).setText(userName)
                screen.findViewById<EditText>(R.id.et_password).setText(passWord)
                println("   (typed $userName / $passWord, tapped 登录)")
                screen.findViewById<View>(R.id.btn_login).performClick()
            }
        }
    }

    private fun show(screen: Activity, part: String = "") {
        println("== ${screen.javaClass.simpleName}${if (part.isEmpty()) "" else " — $part"}")
        // For the home screen only the container is read, so the tab bar's labels are not printed
        // with every tab.
        val root = if (screen is HomeActivity) screen.findViewById<View>(R.id.container) else screen.window.decorView
        val texts = AppStartBench.texts(root)
        println("   " + (if (texts.isEmpty()) "(pictures only)" else texts.joinToString(" | ")))
    }
}
