/*
 * Checks the login screen against a seeded test server: a correct login fills gPersonName, the
 * button is enabled only while both fields hold text, and a wrong password leaves the screen open
 * with the server's message as a toast and no activity started.
 */
package com.calbero.crmapp.login

import android.widget.EditText
import com.calbero.crmapp.AppStartBench
import com.calbero.crmapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = AppStartBench.start(AppStartBench.seed())

    @After
    fun tearDown() = server.stop()

    @Test
    fun rightUserOpensHome() {
        // The returned login intent is not followed here; only the session name the login set is
        // checked.
        AppStartBench.logIn("boss", "pw1")
        assertEquals("王总", com.calbero.crmapp.gPersonName)
    }

    @Test
    fun buttonNeedsBothFields() {
        val login = AppStartBench.launch(LoginActivity::class.java)
        val button = login.findViewById<android.view.View>(R.id.btn_login)
        val name = login.findViewById<EditText>(R.id.et_username)
        val password = login.findViewById<EditText>(R.id.et_password)
        assertFalse(button.isEnabled)
        name.setText("boss")
        assertFalse(button.isEnabled)
        password.setText("pw1")
        assertTrue(button.isEnabled)
        // Clearing the name disables the button again, so its state tracks every edit, not just
        // the first fill.
        name.setText("")
        assertFalse(button.isEnabled)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = AppStartBench.launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_username).setText("boss")
        login.findViewById<EditText>(R.id.et_password).setText("nope")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        AppStartBench.waitUntil("the refusal") { AppStartBench.lastToast() != null }
        assertEquals("账号或密码错误，请重新输入！", AppStartBench.lastToast())
        assertFalse(login.isFinishing)
        // Null here means the refusal started no other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
