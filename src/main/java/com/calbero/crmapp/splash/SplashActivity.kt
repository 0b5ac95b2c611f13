/*
 * Starts the app by initializing push and the HTTP client. It then either logs in automatically
 * with stored credentials or waits three seconds and routes to the guide or the login screen. For
 * auto-login, the presenter answers through loginSuccess or onLoginFailed. Both callbacks pass the
 * push extras sceneType and ywId on when the launching intent has is_from_push set.
 */
package com.calbero.crmapp.splash

import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.login.LoginActivity
import com.calbero.crmapp.login.LoginContract
import com.calbero.crmapp.login.LoginPresenter
import com.calbero.crmapp.mvp.BaseMvpActivity

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity

class SplashActivity : BaseMvpActivity<LoginContract.View, LoginContract.Presenter>(), LoginContract.View {
    override var mPresenter: LoginContract.Presenter = LoginPresenter()
    private var mLoginName: String = ""
    private var mPassWord: String = ""

    override fun getContentViewResId(): Int = R.layout.activity_splash


    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        LogUtils.w("registration_id = " + JPushInterface.getRegistrationID(this))

        // Runs ahead of both branches below, so the client is set up before mPresenter.login is
        // called.
        RetrofitClient.initialize(getString(R.string.channel), getString(R.string.crm_http_url))
        mLoginName = SharedPreferencesUtils.get(this, "sp_login", "userName")
        mPassWord = SharedPreferencesUtils.get(this, "sp_login", "passWord")
        // Auto-login needs the flag plus a non-empty stored name and password; if any is missing,
        // the delayed route runs instead.
        if (SharedPreferencesUtils.getBoolean(this, "sp_login", "isAutoLogin")
                && !TextUtils.isEmpty(mLoginName)
                && !TextUtils.isEmpty(mPassWord)) {
            mPresenter.login(mLoginName, mPassWord)
        } else {
            doAsync {
                // The sleep runs on doAsync's background thread, so the splash stays visible for
                // about three seconds without blocking the UI thread.
                Thread.sleep(3000)
                // The flag is saved as the guide is launched, so the guide appears on the first
                // run only and later runs go straight to login.
                if (!SharedPreferencesUtils.getBoolean(this@SplashActivity, "sp_login", "isGuidelineShown")) {
                    SharedPreferencesUtils.saveBoolean(this@SplashActivity, "sp_login", "isGuidelineShown", true)
                    startActivity<GuidelineActivity>()
                } else
                    startActivity<LoginActivity>()

                finish()
            }
        }
    }

    /**
     * The splash screen shows no loading indicator during auto-login.
     */
    override fun setLoadingIndicator(active: Boolean) {}
    override fun loginSuccess() {
        if (intent.getBooleanExtra("is_from_push", false))
            startActivity<HomeActivity>("is_from_push" to true, "sceneType" to intent.getStringExtra("sceneType"), "ywId" to intent.getStringExtra("ywId"))
        else
            startActivity<HomeActivity>()
        finish()
    }

    /**
     * A failed auto-login falls back to the login screen, forwarding the same push extras as
     * loginSuccess.
     */
    override fun onLoginFailed(e: ApiException) {
        if (intent.getBooleanExtra("is_from_push", false))
            startActivity<LoginActivity>("is_from_push" to true, "sceneType" to intent.getStringExtra("sceneType"), "ywId" to intent.getStringExtra("ywId"))
        else
            startActivity<LoginActivity>()

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
