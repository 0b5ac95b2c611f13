package com.calbero.crmapp.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calbero.android.library.network.retrofit.RetrofitClient;
import com.calbero.crmapp.R;
import com.calbero.crmapp.database.AppDatabase;
import com.calbero.crmapp.database.LogDao;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.Seed;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LogHandlerTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The tests later read uploaded rows back from this seed's "logs" array.
        server = StandInServer.start(18089, "{\"logs\": []}");
        app = RuntimeEnvironment.getApplication();
        // As SplashActivity does before any request.
        RetrofitClient.Companion.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url));
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port, so the next test's start can bind it again.
        server.stop();
    }

    @Test
    public void loginLogIsStoredThenUploadedAndDeleted() throws Exception {
        // The content is built even when every argument is empty, and the test later checks that
        // it contains "osVersion".
        LogHandler.INSTANCE.logLogin("", "", "", "", "");

        // The upload sends every stored row and deletes them all once the server has taken them.
        LogDao logDao = AppDatabase.Companion.getCrashInstance(app).logDao();
        // Both conditions must hold: the row has reached the server, and the local table has been
        // emptied afterwards.
        waitUntil(() -> loginRowsOnServer() > 0 && logDao.queryAll().isEmpty());

        JsonElement row = null;
        // The seed is read under the same server lock that loginRowsOnServer takes.
        synchronized (server) {
            for (JsonElement e : Seed.array(server.seed(), "logs")) {
                // If several rows match, the last login row found is kept.
                if (LogTypeKt.LOG_TYPE_LOGIN.equals(Seed.str(e.getAsJsonObject(), "logType"))) row = e;
            }
        }
        // The row went through Room: it carries the id the logs table gave it and the time it was stored.
        assertTrue(row.getAsJsonObject().get("id").getAsInt() > 0);
        assertFalse(Seed.str(row.getAsJsonObject(), "logTime").isEmpty());
        assertTrue(Seed.str(row.getAsJsonObject(), "content").contains("\"osVersion\""));
    }

    @Test
    public void aLogStoredWhileTheUploadIsInFlightStaysForTheNextUpload() throws Exception {
        LogDao logDao = AppDatabase.Companion.getCrashInstance(app).logDao();
        AtomicBoolean uploaded = new AtomicBoolean();
        // This handler runs while the upload request is being served, so the insert happens after
        // the rows were read for upload but before they are deleted.
        server.registerOpen("sdp/stxx/jcxx/insertlog", call -> {
            // Another log is stored while the login log's upload is on its way.
            logDao.insert(new LogBean(0, "", LogTypeKt.LOG_TYPE_ACTIVE, null, "{}", "", ""));
            uploaded.set(true);
            return new JsonPrimitive(1);
        });
        LogHandler.INSTANCE.logLogin("", "", "", "", "");

        // The test waits until the handler has run and the uploaded login row has been deleted.
        waitUntil(() -> uploaded.get() && logDao.query(LogTypeKt.LOG_TYPE_LOGIN).isEmpty());
        // Exactly one row of the other type must remain, because it was stored after the upload
        // had read its rows.
        assertEquals(1, logDao.query(LogTypeKt.LOG_TYPE_ACTIVE).size());
    }

    /**
     * Counts the login-type rows that the server holds in its seed.
     */
    private int loginRowsOnServer() {
        synchronized (server) {
            JsonArray logs = Seed.array(server.seed(), "logs");
            int n = 0;
            for (JsonElement e : logs) {
                if (LogTypeKt.LOG_TYPE_LOGIN.equals(Seed.str(e.getAsJsonObject(), "logType"))) n++;
            }
            return n;
        }
    }

    /** Runs the main looper (where answers arrive) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The test gives up after fifteen seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idle runs the tasks waiting on the main looper, and the short sleep gives background
            // work time to move on between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
