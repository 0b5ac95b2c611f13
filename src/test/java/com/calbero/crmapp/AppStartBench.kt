package com.calbero.crmapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.login.LoginActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer
import java.net.BindException
import java.time.Duration

/**
 * The start screens' tests (and the start demo): the stand-in server on the app's port with a
 * seed, screens started from intents as their callers start them, the main looper run while
 * answers come back, and what a screen shows read back as texts.
 */
object AppStartBench {

    /** The small seed of these tests (s10-seed.json), after [edit]. */
    fun seed(edit: (JsonObject) -> Unit = {}): String {
        // The !! fails at once if the seed resource is missing from the test classpath.
        val seed = JsonParser().parse(javaClass.getResource("/com/calbero/crmapp/s10-seed.json")!!.readText()).asJsonObject
        edit(seed)
        return seed.toString()
    }

    /**
     * Starts the server with [seedJson] (retrying while another worktree's test holds the port),
     * with the client set up as SplashActivity sets it and no one logged in.
     */
    fun start(seedJson: String): StandInServer {
        val app = RuntimeEnvironment.getApplication()
        RetrofitClient.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url))
        // The token and the global selections are reset so that no login or choice carries over
        // from an earlier test.
        RetrofitClient.sToken = ""
        gCompanyList.clear()
        gSelectedCompanyPos = 0
        gSelectedDatePos = 0
        var tries = 0
        while (true) {
            try {
                return StandInServer.start(StandInServer.DEFAULT_PORT, seedJson)
            } catch (e: BindException) {
                // 100 tries of 200 ms wait about 20 s before the BindException is rethrown.
                if (++tries > 100) throw e
                Thread.sleep(200)
            }
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // idleFor moves the looper clock 20 ms so that delayed posts such as splash timers
            // fire. The sleep lets background threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The next activity the app started (from any screen), waiting for it. */
    fun nextStarted(what: String = "a screen to start", timeoutMs: Long = 15_000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so each call returns the next
        // one.
        waitUntil(what, timeoutMs) { next = app.nextStartedActivity; next != null }
        return next!!
    }

    /** Starts the screen an intent the app started names. */
    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent): Activity =
            launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** Logs in through LoginActivity's own fields and button; returns the intent it starts. */
    fun logIn(userName: String, passWord: String): Intent {
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_username).setText(userName)
        login.findViewById<EditText>(R.id.et_password).setText(passWord)
        login.findViewById<View>(R.id.btn_login).performClick()
        val next = nextStarted("the login answer")
        assertEquals("com.calbero.crmapp.home.HomeActivity", next.component!!.className)
        // The home intent can come before the token is stored, so both are awaited.
        waitUntil("the token") { RetrofitClient.sToken.isNotEmpty() }
        return next
    }

    /** Lays the screen out on a 1080 x 1920 display, so lists and grids make their rows. */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The texts of the shown views under [v], in layout order (an empty field shows its hint). */
    fun texts(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> listOf()
        // This check comes before the TextView case because an EditText is a TextView. An empty
        // field shows as its hint in brackets.
        v is EditText && v.text.isEmpty() && !v.hint.isNullOrBlank() -> listOf("[${v.hint}]")
        v is TextView -> if (v.text.isNullOrBlank()) listOf() else listOf(v.text.toString().trim())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** The shown view under [root] with exactly [text]. */
    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString().trim() == text) return root
        // The search is depth-first, so the first match in child order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
