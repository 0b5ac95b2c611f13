package com.calbero.android.library.apkupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calbero.android.library.R;
import com.calbero.android.library.util.LogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check and apk download as the app starts them (AutoUpdate), against the stand-in
 * server's sap/download/CrmAndroidClient.json and .apk.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateTest {

    private static final String APK = "stand-in apk bytes";
    /**
     * The server offers v2.0.0, and apkContent becomes the downloaded file, which the second test
     * compares byte for byte.
     */
    private static final String SEED = "{\"appVersion\": {\"version\": \"v2.0.0\", \"content\": \"修复已知问题\","
            + " \"enforced\": false, \"compatVersion\": \"v1.0.0\", \"apkContent\": \"" + APK + "\"}}";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // LogUtils takes the caller at a fixed stack depth that counts ART's VMStack frame; the JVM
        // has no such frame, so logging from the top of a bare Thread (the check thread) overruns
        // the stack here. Logging is switched off for these tests only.
        LogUtils.INSTANCE.enableLog(false);
        server = StandInServer.start(StandInServer.DEFAULT_PORT, SEED);
    }

    @After
    public void stopServer() {
        server.stop();
        // Logging is turned back on so that later tests in the same JVM log again.
        LogUtils.INSTANCE.enableLog(true);
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        // The installed name has no "v" while the offer says "v2.0.0". This test expects the two
        // to count as the same version.
        AutoUpdate autoUpdate = new AutoUpdate(activityWithVersion("2.0.0"));
        autoUpdate.checkUpdate(true);

        // A user-started check always reports back to the main thread, offer or not.
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop waits while the main looper has nothing queued, that is until the check thread
        // posts its answer. Without the wait, the assertions below would run before the answer and
        // pass on nothing.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(autoUpdate.isShowing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsOfferedAndItsApkDownloaded() throws Exception {
        Activity activity = activityWithVersion("1.0.0");
        AutoUpdate autoUpdate = new AutoUpdate(activity);
        autoUpdate.checkUpdate(true);

        waitFor(autoUpdate::isShowing);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("v2.0.0", ((TextView) offer.findViewById(R.id.version_tv)).getText().toString());

        // "Update now" downloads through FileDownloader and then asks the system to install it.
        offer.findViewById(R.id.sure_btn).performClick();
        // peek leaves the intent queued, so the install intent can still be taken with
        // getNextStartedActivity below.
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is expected under the external cache dir, at this path.
        File apk = new File(activity.getExternalCacheDir(), "CrmAndroidClient/CrmAndroidClient.apk");
        assertTrue(apk.isFile());
        assertArrayEquals(APK.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
    }

    private static Activity activityWithVersion(String versionName) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionName = versionName;
        return activity;
    }

    /** Runs the main looper until the condition holds; the check and the download run on their own threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Sleeping before each idle gives the check and download threads time to post what the
            // next idle runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
