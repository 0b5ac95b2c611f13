package com.calbero.crmapp.workspace.accraditation

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.calbero.crmapp.login.LoginContract
import com.calbero.crmapp.login.LoginPresenter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import stubserver.Seed
import stubserver.StandInServer

/** The approval screens' tests: the stand-in server on approvals.json, a login through LoginPresenter, waits on the main looper. */
object ApprovalTestSupport {

    /**
     * Each call parses approvals.json afresh, so a test may change its copy freely. The !! fails
     * at once if the resource is missing beside this class.
     */
    fun seed(): JsonObject =
        JsonParser().parse(javaClass.getResource("approvals.json")!!.readText()).asJsonObject

    /** A contract row of the seed, looked up in the live data of a running server. */
    fun contract(server: StandInServer, id: String): JsonObject =
        synchronized(server) { Seed.find(server.seed(), "contracts", "id", id) }

    /** Starts the server on the seed (waiting while another test run holds the port) and logs the user in. */
    fun startAndLogin(userName: String, seed: JsonObject = seed()): StandInServer {
        // Another run may hold port 18089. Starting is retried every 200 ms for up to 120 s, and
        // after that the BindException is rethrown.
        val deadline = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                // login runs only after the bind succeeds. A login failure is not a BindException,
                // so it is never retried.
                return StandInServer.start(18089, seed.toString()).also { login(userName) }
            } catch (e: BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
    }

    /** Logs the user in as the login screen does. */
    fun login(userName: String) {
        val app = RuntimeEnvironment.getApplication()
        RetrofitClient.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url))
        // The flag is set by a main-looper callback, which runs only while waitUntil idles the
        // looper.
        var done = false
        val presenter = LoginPresenter()
        presenter.attachView(object : LoginContract.View {
            override fun getContext(): Context = app
            override fun setLoadingIndicator(active: Boolean) {}
            override fun loginSuccess() { done = true }
            // A refused login fails the test with the server's message instead of timing out.
            override fun onLoginFailed(e: ApiException) = throw AssertionError(e.message)
            override fun showError(error: String) {}
            override fun showError(stringResId: Int) {}
            override fun showMessage(message: String) {}
            override fun showMessage(srtResId: Int) {}
        })
        // Every seed user is logged in with this same password.
        presenter.login(userName, "123456")
        waitUntil { done }
        presenter.detachView()
    }

    /** The texts of a view and all views inside it. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view inside [root] showing [text]. */
    fun viewWithText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** Runs the main looper, where the answers of the io-thread requests arrive, until [what] holds. */
    fun waitUntil(what: () -> Boolean) {
        // The condition gets 10 s. It is checked once more after a final idle, so an answer that
        // arrives at the deadline still counts.
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives the io threads time to answer between idles.
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", what())
    }
}
