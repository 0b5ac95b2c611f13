/*
 * Application subclass that installs the Tinker hook once the base context is attached. In
 * onCreate it enables hotfix with automatic patch download and patching, starts Bugly, and then
 * registers CrashHandler.
 */
package com.calbero.crmapp

import android.content.Context
import com.calbero.android.library.application.BaseApplication
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.tinker.TinkerManager

class CrmApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        initTinker()

        // Registered after Bugly.init, so whatever default handler is set by then is saved by
        // CrashHandler and still receives each crash.
        CrashHandler.instance.init()
    }

    private fun initTinker() {
        // 设置是否开启热更新能力
        Beta.enableHotfix = true
        // 设置是否自动下载补丁
        Beta.canAutoDownloadPatch = true
        // 设置是否自动合成补丁
        Beta.canAutoPatch = true

        Bugly.init(TinkerManager.getApplication(), getString(R.string.bugly_app_id), false);


    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        Beta.installTinker()
    }

}
