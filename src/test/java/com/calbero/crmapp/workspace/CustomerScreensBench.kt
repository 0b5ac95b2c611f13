package com.calbero.crmapp.workspace

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.support.v7.app.AlertDialog
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Seed
import stubserver.StandInServer
import java.net.BindException
import java.time.Duration

/**
 * The customer screens' tests: the stand-in server with the seed s6-seed.json (changed per test
 * through [seed]), the user "mgr" logged in, screens started as their callers start them, and
 * what a screen shows read back.
 */
object CustomerScreensBench {

    /**
     * The file is read again on every call, so an edit made by start never carries over to a later
     * call.
     */
    fun seedJson(): String =
            CustomerScreensBench::class.java.getResource("/com/calbero/crmapp/workspace/s6-seed.json")!!.readText()

    /** Starts the server on the app's port with the seed after [edit], and logs "mgr" in. */
    fun start(edit: (JsonObject) -> Unit = {}): StandInServer {
        val seed = JsonParser().parse(seedJson()).asJsonObject
        edit(seed)
        var server: StandInServer? = null
        var tries = 0
        while (server == null) {
            try {
                // The server gets up to 3000 tries, 200 ms apart, which is about ten minutes.
                server = StandInServer.start(StandInServer.DEFAULT_PORT, seed.toString())
            } catch (e: BindException) {
                // Another worktree's test holds the port for a moment.
                if (++tries > 3000) throw e
                Thread.sleep(200)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        RetrofitClient.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url))
        RetrofitClient.sToken = server.issueToken(Seed.find(server.seed(), "users", "userName", "mgr"))
        return server
    }

    /**
     * Extras that are not Int, String or ArrayList are dropped without notice. An ArrayList is
     * stored as a string list whatever it holds.
     */
    fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        for ((k, v) in extras) {
            when (v) {
                is Int -> intent.putExtra(k, v)
                is String -> intent.putExtra(k, v)
                is ArrayList<*> -> @Suppress("UNCHECKED_CAST") intent.putStringArrayListExtra(k, v as ArrayList<String>)
            }
        }
        val controller: ActivityController<T> = Robolectric.buildActivity(cls, intent).setup()
        return controller.get()
    }

    /** Runs the main looper (and its clock) until [done] holds. */
    fun waitUntil(what: String = "the screen", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // idleFor advances the looper clock, so posts delayed by up to 20 ms run too. idle()
            // alone would leave them queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Lays the list out and returns the texts of each shown row, joined with "|". */
    fun rows(list: RecyclerView): List<String> {
        // A fixed 1080 x 20000 layout makes the list bind every row that fits, so childCount
        // matches itemCount. Rows beyond 20000 px are missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    /**
     * Unlike the sale screens' helper, this keeps hidden TextViews. Only empty text is skipped.
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.text.isNullOrEmpty()) listOf() else listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** Shows the list's rows once their count is [count]. */
    fun rowsWhen(list: RecyclerView, count: Int): List<String> {
        // -1 stands for no adapter yet, so a missing adapter never matches a count of 0.
        waitUntil("$count rows") { (list.adapter?.itemCount ?: -1) == count }
        return rows(list)
    }

    /** The view under [root] showing exactly [text]. */
    fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // The search is depth-first and returns the first match in child order.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the view showing [text], or its nearest ancestor that listens for clicks. */
    fun click(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" shown")
        // The climb stops at root. If no view up to root listens, the last view reached is
        // clicked.
        while (!v.hasOnClickListeners() && v.parent is View && v !== root) v = v.parent as View
        v.performClick()
    }

    /** The laid-out row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View {
        // The list is laid out first, so its children exist before they are searched.
        rows(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }
                ?: throw AssertionError("no row \"$text\" in ${rows(list)}")
    }

    /** Ticks the check box of the row showing [text]. */
    fun tick(list: RecyclerView, text: String) {
        // The first CheckBox in depth-first order is used. A row without one fails on !!.
        fun box(v: View): CheckBox? = v as? CheckBox ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).mapNotNull { box(g.getChildAt(it)) }.firstOrNull() }
        box(row(list, text))!!.performClick()
    }

    /** Presses the positive button of the dialog on screen, after checking its title. */
    fun confirmDialog(title: String) {
        // The cast fails if the latest dialog is not a support AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("dialog \"$title\"", dialog.isShowing && find(dialog.window!!.decorView, title) != null)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The content of the pop-up window shown last, laid out. */
    fun popup(): View {
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow ?: throw AssertionError("no pop-up")
        val root = window.contentView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        return root
    }

    /** Types [text] into the search box and presses the keyboard's search key. */
    fun search(screen: Activity, text: String) {
        val box = screen.findViewById<EditText>(R.id.et_search)
        box.setText(text)
        // This calls the editor action listener the screen set, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The activity the screen started last, as its intent. */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("nothing started")

    /**
     * The text is null when no toast has been shown.
     */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** A customer of the live seed. */
    fun customer(server: StandInServer, id: String): JsonObject =
            synchronized(server) { Seed.find(server.seed(), "customers", "id", id) }
}
