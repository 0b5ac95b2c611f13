/*
 * Tests the login presenter on its own, with a recording view in place of the screen, against a
 * test server on port 18089 seeded with one user who holds two roles. setUp starts the server,
 * initialises RetrofitClient from the channel and base-url strings, then attaches the view;
 * tearDown detaches before stopping the server. A login answers on the main looper, so each test
 * calls waitForAnswer before reading what the view recorded and the globals, preferences and token
 * the presenter filled.
 */
package com.calbero.crmapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calbero.android.library.network.exception.ApiException;
import com.calbero.android.library.network.retrofit.RetrofitClient;
import com.calbero.android.library.util.SharedPreferencesUtils;
import com.calbero.crmapp.GlobalVariableKt;
import com.calbero.crmapp.R;
import com.calbero.crmapp.RoleFunctionModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Seed;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * One user, lisi, in company G7 and employee E7, whose name 李四 the session must carry; the two
     * role codes are what the permission flags are merged from.
     */
    private static final String SEED = "{"
            + "\"users\": [{\"userName\": \"lisi\", \"passWord\": \"pw-123\", \"mtNo\": \"MT9\", \"gsId\": \"G7\","
            + " \"depId\": \"D7\", \"empId\": \"E7\", \"userRoles\": ["
            + "  {\"code\": \"PORTAL_XSGW_GWS\", \"name\": \"销售顾问\"},"
            + "  {\"code\": \"PORTAL_XSZG_GWS\", \"name\": \"销售主管\"}]}],"
            + "\"companies\": [{\"id\": \"G7\", \"name\": \"温州分公司\", \"hzxz\": \"2\"}],"
            + "\"employees\": [{\"id\": \"E7\", \"name\": \"李四\"}]"
            + "}";

    private StandInServer server;
    private Application app;
    private FakeLoginView view;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(18089, SEED);
        app = RuntimeEnvironment.getApplication();
        // As SplashActivity does before any request.
        RetrofitClient.Companion.initialize(app.getString(R.string.channel), app.getString(R.string.crm_http_url));
        view = new FakeLoginView(app);
        presenter = new LoginPresenter();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.detachView();
        server.stop();
    }

    @Test
    public void loginFillsTheSessionFromTheServer() throws Exception {
        presenter.login("lisi", "pw-123");
        waitForAnswer();

        assertTrue(view.success);
        assertNull(view.failure);
        // gRoleCode holds the codes in list toString form, in the seed's order.
        assertEquals("[PORTAL_XSGW_GWS, PORTAL_XSZG_GWS]", GlobalVariableKt.getGRoleCode());
        assertEquals("G7", GlobalVariableKt.getGCompanyId());
        assertEquals("李四", GlobalVariableKt.getGPersonName());
        // The user name is also written to the sp_login preferences.
        assertEquals("lisi", SharedPreferencesUtils.INSTANCE.get(app, "sp_login", "userName", ""));
        // The token RetrofitClient holds after login must be one the server issued to lisi.
        JsonObject owner = server.userForToken(RetrofitClient.Companion.getSToken());
        assertEquals("lisi", Seed.str(owner, "userName"));

        // Each flag is on when either role has it in role_menu_mapper.json.
        RoleFunctionModel permission = GlobalVariableKt.getGRolePermission();
        assertTrue(permission.getWorkChild().getCallAccounting());             // 销售顾问 only
        assertTrue(permission.getWorkChild().getRenewal());                    // 销售主管 only
        assertTrue(permission.getWorkChild().getMarketingChild().getTeam());   // 销售主管 only
        assertTrue(permission.getHomeChild().getRenewals());                   // 销售主管 only
        assertTrue(permission.getMessageChild().getReport());                  // both
        assertFalse(permission.getWorkChild().getApprove());                   // neither
        assertFalse(permission.getHomeChild().getFinancial());                 // neither
    }

    @Test
    public void wrongPasswordReachesOnLoginFailed() throws Exception {
        presenter.login("lisi", "wrong");
        waitForAnswer();

        assertFalse(view.success);
        // A refusal reaches onLoginFailed with the ApiException and not loginSuccess, and the
        // loading flag is off again afterwards.
        assertNotNull(view.failure);
        // The server's errCode 00020000014 is shown as SubObserver words it.
        assertEquals("账号或密码错误，请重新输入！", view.failure.getMessage());
        assertFalse(view.loading);
    }

    /** Runs the main looper (where answers arrive) until the view hears back. */
    private void waitForAnswer() throws InterruptedException {
        // Polls for up to 15000 ms: each pass runs the main looper's queued work, then sleeps 20
        // ms; it ends as soon as success or failure is set, and otherwise throws.
        long end = System.currentTimeMillis() + 15000;
        while (!view.success && view.failure == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The login screen's part of the contract, recorded; LoginActivity is not in the build yet. */
    private static class FakeLoginView implements LoginContract.View {
        private final Context context;
        boolean loading;
        boolean success;
        ApiException failure;

        FakeLoginView(Context context) {
            this.context = context;
        }

        @Override public Context getContext() { return context; }
        @Override public void setLoadingIndicator(boolean active) { loading = active; }
        @Override public void loginSuccess() { success = true; }
        @Override public void onLoginFailed(ApiException e) { failure = e; }
        @Override public void showLoading() { }
        @Override public void setDataCount(int size) { }
        @Override public void showError(String error) { }
        @Override public void showError(int stringResId) { }
        @Override public void showMessage(String message) { }
        @Override public void showMessage(int srtResId) { }
    }
}
