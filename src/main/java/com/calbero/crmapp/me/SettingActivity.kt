/*
 * Shows the settings screen, where a switch turns push delivery on or off and three rows lead to
 * log out, the about page and help and feedback. The push choice is stored in shared preferences
 * and read back whenever the screen builds its views, so the switch reflects the last saved state.
 * Logging out closes the other activities, opens the login screen, turns off auto login, resets
 * the shared company and date selections and then tells the server to drop this device's push
 * token.
 */
package com.calbero.crmapp.me

import android.view.View
import android.widget.CompoundButton

import cn.jpush.android.api.JPushInterface

import com.calbero.android.library.application.ActivityCollector
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.getDeviceID
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivitySettingBinding
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.login.LoginActivity
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.ui.DefaultTitleBarActivity

import org.jetbrains.anko.startActivity
import android.databinding.DataBindingUtil

/**
 * The presenter is an empty one, so all work runs directly in the activity.
 */
class SettingActivity : DefaultTitleBarActivity<EmptyContract.View,EmptyContract.Presenter>() {

    override fun getContentViewResId(): Int {
        return R.layout.activity_setting
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("设置")
    }

    /**
     * The binding is inflated into the base class's container without attaching it there, and
     * initView later casts it to the settings binding type.
     */
    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            contentViewResId,
            container,
            false
        )
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override fun initView() {
        val binding = mDataBinding as ActivitySettingBinding
        // The listener is attached before the saved value is restored, so restoring a value that
        // differs from the switch's current state also resumes or stops push and sets the hint.
        // Restoring an equal value does not fire it.
        binding.switchPushService.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                if(isChecked){
                    JPushInterface.resumePush(this@SettingActivity)
                    binding.tvPushServiceHint.setText(R.string.push_switch_on_hint)
                }else{
                    JPushInterface.stopPush(this@SettingActivity)
                    binding.tvPushServiceHint.setText(R.string.push_switch_off_hint)
                }
                // Each toggle is saved at once, so the choice survives leaving the screen.
                SharedPreferencesUtils.saveBoolean(this@SettingActivity, "is_receive_push", isChecked)
            }
        })
        binding.switchPushService.isChecked = SharedPreferencesUtils.getBoolean(
            this,
            "is_receive_push", true
        )

        setOnClick(binding.btnLogOut)
        setOnClick(binding.rlAboutCrm)
        setOnClick(binding.rlHelpFeedback)
    }

    /**
     * One shared listener serves all three views and picks the action by comparing the clicked
     * view with the binding's views.
     */
    private fun <T : View> setOnClick(view: T) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val binding = mDataBinding as ActivitySettingBinding
                when (view) {
                    binding.btnLogOut -> {
                        ActivityCollector.finishAllExpectLogin()
                        startActivity<LoginActivity>()
                        // Writes false under "isAutoLogin" in "sp_login", so the login screen just
                        // opened does not sign in again by itself.
                        SharedPreferencesUtils.saveBoolean(
                            this@SettingActivity,
                            "sp_login", "isAutoLogin", false
                        )
                        // These globals are shared app state, and resetting them stops the next
                        // account from inheriting the previous selections.
                        gSelectedCompanyPos = 0
                        gSelectedDatePos = 0
                        gCompanyList.clear()
                        logoutJPush()
                    }
                    binding.rlAboutCrm -> {
                        startActivity<MeAboutActivity>()
                    }
                    binding.rlHelpFeedback -> {
                        startActivity<HuiCustomerServiceActivity>("title" to "帮助与反馈")
                    }

                }
            }
        })
    }


    /**
     * Sends the push registration ID and device ID with type "2" to the token endpoint. A success
     * is only logged, and a failure is ignored, so logout goes ahead either way.
     */
    private fun logoutJPush() {
        val params = mapOf(
            "deviceToken" to JPushInterface.getRegistrationID(this),
            "type" to "2",
            "deviceId" to getDeviceID()
        )
        RetrofitClient.getInstance(this).postAsync("/api/user/saveUserDeviceToken",
            params, object : SubObserver<Any>("/api/user/saveUserDeviceToken") {
                override fun onSuccess(t: Any) {
                    LogUtils.d("注销极光绑定：$t")
                }

                override fun onError(e: ApiException) {
                }
            })
    }

}
