package com.calbero.crmapp.message.salesreport

import android.content.Context
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.calbero.crmapp.login.LoginContract
import com.calbero.crmapp.login.LoginPresenter
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer
import java.net.BindException

/** The stand-in server and the logged-in session for the order, report and call statistics screens' tests. */
object ReportTestBackend {

    /** Starts the server on the app's port with the seed (a JSON string or a resource name ending in .json). */
    fun start(seed: String): StandInServer {
        // A seed ending in .json is read from the test classpath root; a missing resource fails at
        // once.
        val json = if (seed.endsWith(".json")) javaClass.getResource("/$seed")!!.readText() else seed
        // Up to 300 retries 200 ms apart, about a minute, before the BindException is rethrown.
        var tries = 0
        while (true) {
            try {
                return StandInServer.start(18089, json)
            } catch (e: BindException) {
                // Other worktrees' tests use the same port.
                if (++tries > 300) throw e
                Thread.sleep(200)
            }
        }
    }

    /** Logs in through the app's own LoginPresenter, which fills RetrofitClient.sToken and the g* globals. */
    fun login(userName: String, passWord: String = "123456") {
        val app = RuntimeEnvironment.getApplication()
        // Retrofit must know the channel and base URL before the presenter sends the login
        // request.
        RetrofitClient.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url))
        // Polled by idleUntil, which idles the main looper between checks so the success callback
        // can run.
        var done = false
        val presenter = LoginPresenter()
        presenter.attachView(object : LoginContract.View {
            override fun getContext(): Context = app
            override fun setLoadingIndicator(active: Boolean) {}
            override fun loginSuccess() {
                done = true
            }

            // A refused login fails the test right away instead of waiting for the timeout.
            override fun onLoginFailed(e: ApiException) = throw AssertionError("login failed: ${e.message}")
            override fun showError(error: String) {}
            override fun showError(stringResId: Int) {}
            override fun showMessage(message: String) {}
            override fun showMessage(srtResId: Int) {}
        })
        presenter.login(userName, passWord)
        idleUntil { done }
        // Detached so the presenter no longer calls this throwaway view.
        presenter.detachView()
    }

    /** Runs the paused main looper until the condition holds (the requests run on io threads). */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The looper is idled before each check, so a condition that is already true returns with
        // no wait.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Fails once timeoutMs, 10 s by default, has passed without the condition holding.
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline)
            // Short sleeps give the io threads time to post their results to the main looper.
            Thread.sleep(10)
        }
    }

    /** Lets the pending requests answer: idles the main looper for a while. */
    fun settle(ms: Long = 600) {
        // Runs for a fixed time with no condition, for screens where nothing observable marks
        // completion.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        // Neither GONE nor INVISIBLE views count, and their children are skipped with them.
        if (view.visibility != View.VISIBLE) return out
        // A RecyclerView creates its row views only on layout, so it is laid out before its
        // children are read.
        if (view is RecyclerView) layOut(view)
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    /** Clicks the visible view under root showing the text (a title-bar action, a filter option). */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is RecyclerView) layOut(v)
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The failure lists the texts that were found, so a changed label is easy to spot.
        var view = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // A label inside a clickable row: the row takes the click.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        assertTrue(view.performClick())
    }

    /** The row views of a list, laid out at phone size. */
    fun rows(list: RecyclerView): List<View> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun layOut(list: RecyclerView) {
        // A 1080 x 5000 px exact size: wide like a phone and tall enough for every row of these
        // short lists to be laid out as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
