/*
 * Checks that after the app has started, CrashHandler's singleton is the default
 * uncaught-exception handler. It then swaps in a recording default and calls init() again. A
 * worker thread is made to crash, and the test reads the crash database. It expects exactly one
 * crash-type row, containing the exception's class and message, and expects the recorder to have
 * received the same exception.
 */
package com.calbero.crmapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calbero.crmapp.database.AppDatabase;
import com.calbero.crmapp.log.LogBean;
import com.calbero.crmapp.log.LogTypeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsStoredAsCrashLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // CrmApp.onCreate installs the handler for every thread.
        assertSame(CrashHandler.Companion.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // The handler that was the default before, on a device the one that ends the process, runs after it.
        Throwable[] passedOn = new Throwable[1];
        // This is set before init() so that the recorder is the default init() finds; the check at
        // the end fails if it is not called.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn[0] = ex);
        CrashHandler.Companion.getInstance().init();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash under test");
        });
        worker.start();
        // join returns only after the dying thread has run its uncaught-exception handler.
        worker.join();
        // Runs anything the handler posted to the main looper before the database is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<LogBean> crashes = AppDatabase.Companion.getCrashInstance(app).logDao().query(LogTypeKt.LOG_TYPE_CRASH);
        // The Robolectric app is new for each test, so the single row can only come from this
        // crash.
        assertEquals(1, crashes.size());
        assertTrue(crashes.get(0).getContent().contains("java.lang.IllegalStateException: crash under test"));
        assertEquals("crash under test", passedOn[0].getMessage());
    }
}
