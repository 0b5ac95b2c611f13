package com.calbero.android.library.network

import android.os.Looper
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.crmapp.R
import com.calbero.crmapp.network.SubObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RetrofitClientLoginTest {

    /** The fields of the login answer this test reads. */
    class LoginResult(val loginName: String, val token: String)

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(18089, """{"users": [{"userName": "tester", "passWord": "secret"}]}""")
        val app = BaseApplication.getInstance()
        // This runs before any login() call, which then fetches the client through getInstance.
        RetrofitClient.initialize("android", app.getString(R.string.crm_http_url))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loginAnswersTheBeanOrTheConvertedError() {
        val ok = login("secret")
        // If the error arrives instead of the bean, this cast fails with a ClassCastException.
        assertEquals("tester", (ok as LoginResult).loginName)
        assertTrue(ok.token.isNotEmpty())

        val failed = login("wrong") as ApiException
        assertEquals("5", failed.errorCode)
        assertEquals("账号或密码错误，请重新输入！", failed.message)
    }

    /** Posts api/user/login and waits on the main looper for the answer (a LoginResult or an ApiException). */
    private fun login(passWord: String): Any {
        // Set by whichever callback runs; the wait loop below polls it.
        var answer: Any? = null
        RetrofitClient.getInstance(BaseApplication.getInstance()).postAsync(
            "api/user/login", mapOf("userName" to "tester", "passWord" to passWord),
            object : SubObserver<LoginResult>("api/user/login") {
                override fun onSuccess(t: LoginResult) {
                    answer = t
                }

                override fun onError(e: ApiException) {
                    answer = e
                }
            })
        val deadline = System.currentTimeMillis() + 10_000
        // idle() runs the callbacks posted to the main looper, and the sleep gives the request
        // thread time to answer. The loop stops after 10 s even with no answer.
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A timeout fails here with an assertion message rather than as an NPE at !!.
        assertNotNull(answer)
        return answer!!
    }
}
