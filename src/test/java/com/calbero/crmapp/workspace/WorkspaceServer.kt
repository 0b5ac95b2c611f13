package com.calbero.crmapp.workspace

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyId
import com.calbero.crmapp.gPersonName
import com.calbero.crmapp.gRoleCode
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Seed
import stubserver.StandInServer
import java.net.BindException

/** The stand-in server on the app's port with the customer/contract test seed, and the session of its first user (王主管). */
object WorkspaceServer {
    /**
     * row() throws until start() has set this property.
     */
    lateinit var server: StandInServer

    fun start(): StandInServer {
        val json = javaClass.getResource("/workspace/customer-contract-seed.json")!!.readText()
        var tries = 0
        while (true) {
            try {
                // The server gets up to 600 tries, 200 ms apart, which is about two minutes.
                server = StandInServer.start(18089, json)
                break
            } catch (e: BindException) {
                if (++tries > 600) throw e
                Thread.sleep(200)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        RetrofitClient.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url))
        // The session belongs to the first user in the seed, and the globals below are set to
        // match that user.
        RetrofitClient.sToken = server.issueToken(Seed.list(server.seed(), "users")[0])
        gPersonName = "王主管"
        gCompanyId = "G1"
        gRoleCode = "[PORTAL_XSZG_GWS]"
        return server
    }

    /** A seed row by id, read under the server's lock. */
    fun row(collection: String, id: String): JsonObject? = synchronized(server) { Seed.find(server.seed(), collection, "id", id) }

    /** Runs the main looper until the condition holds (answers of the io thread arrive there). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling happens before each check, so posted work is run even when the condition
            // already holds.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The texts of every TextView under the view. */
    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The TextView under root showing exactly this text. */
    fun textView(root: View?, text: String): TextView =
            find(root) { it is TextView && it.text.toString() == text } as TextView? ?: throw AssertionError("no text $text")

    /**
     * The search checks a view before its children, so a matching ViewGroup is returned before any
     * match inside it.
     */
    private fun find(v: View?, test: (View) -> Boolean): View? = when {
        v == null -> null
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), test) }.firstOrNull()
        else -> null
    }
}
