package com.calbero.crmapp.sale

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.HomeFilterBean
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Seed
import stubserver.StandInServer
import java.net.BindException

/** The sale screens' test seed (src/test/resources/sale/seed.json) served, "boss" logged in, the home filter chosen. */
object SaleScreens {

    /**
     * This must run before any sale screen is built, because those screens read the token and the
     * filter globals set here.
     */
    fun start(): StandInServer {
        val seed = javaClass.getResource("/sale/seed.json")!!.readText()
        // Other checkouts' tests may hold the port for a while.
        var attempts = 0
        var server: StandInServer
        while (true) {
            try {
                // The server gets up to 240 tries, 500 ms apart, which is about two minutes,
                // before the BindException is thrown.
                server = StandInServer.start(18089, seed)
                break
            } catch (e: BindException) {
                if (++attempts == 240) throw e
                Thread.sleep(500)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        RetrofitClient.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url))
        RetrofitClient.sToken = server.issueToken(Seed.find(server.seed(), "users", "userName", "boss"))
        // What HomeFragment leaves behind: its fixed periods, the server's ranges, 本月 and 全部加盟商 chosen.
        gDateList = listOf(HomeFilterBean("11", "本月"), HomeFilterBean("21", "上月"), HomeFilterBean("12", "本季"),
                HomeFilterBean("22", "上季"), HomeFilterBean("13", "本年"), HomeFilterBean("23", "上年"))
        gCompanyList = mutableListOf(HomeFilterBean("G1", "总公司", "2"), HomeFilterBean("jmsCount", "全部加盟商", "0"))
        // Position 0 is 本月 in gDateList. Position 1 is 全部加盟商 in gCompanyList.
        gSelectedDatePos = 0
        gSelectedCompanyPos = 1
        return server
    }

    /** Runs the main looper (where answers arrive) until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // After 15 s the assertion fails the test, so a condition that never holds cannot hang it.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // idle() runs only the tasks already posted. The sleep gives other threads time to
            // post their answers.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The texts of each shown row of a list, joined by spaces. */
    fun rows(list: RecyclerView): List<String> =
            (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }

    /**
     * Only visible TextViews with text are kept, so hidden or empty labels do not change the
     * joined row text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE && v.text.isNotEmpty()) listOf(v.text.toString()) else listOf()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** Picks a period in the filter drawer and confirms it. */
    fun confirmPeriod(activity: Activity, position: Int) {
        val grid = activity.findViewById<GridView>(R.id.gv_scope_date)
        // The radio button comes from a freshly built view, so the click acts only through a
        // listener the adapter put on it.
        grid.adapter.getView(position, null, grid).findViewById<RadioButton>(R.id.rb_date).performClick()
        activity.findViewById<Button>(R.id.btn_confirm).performClick()
    }
}
