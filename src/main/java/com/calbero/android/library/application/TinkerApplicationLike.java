/*
 * Application delegate that sets up Tinker hot-fix loading through Bugly's Beta module.
 * onBaseContextAttached installs MultiDex and then Tinker, and this runs before onCreate. onCreate
 * sets Beta's patch flags so that patches download and apply automatically without prompting a
 * restart. It then registers a listener that shows a toast at each patch stage, and only after
 * that initializes Bugly. onTerminate undoes the Beta setup.
 */
package com.calbero.android.library.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.Locale;

public class TinkerApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";

    public TinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                       long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //开启热更新
        Beta.enableHotfix = true;

        //设置自动下载补丁
        Beta.canAutoDownloadPatch = true;
        //设置自动合成补丁
        Beta.canAutoPatch = true;
        //设置不通知用户重启
        Beta.canNotifyUserRestart = false;

        /**
         * 补丁回调接口,可以监听补丁接收,下载,合成的回调
         */
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFileUrl) {
                Toast.makeText(getApplication(), "补丁下载地址" + patchFileUrl, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // The percent is savedLength*100/totalLength in long arithmetic; for example, 512
                // of 2048 bytes gives 25. A zero total shows 0 instead of dividing by zero.
                Toast.makeText(getApplication(), String.format(Locale.getDefault(),
                        "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Toast.makeText(getApplication(), "补丁下载成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFailure(String msg) {
                Toast.makeText(getApplication(), "补丁下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplySuccess(String msg) {
                Toast.makeText(getApplication(), "补丁应用成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplyFailure(String msg) {
                Toast.makeText(getApplication(), "补丁应用失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPatchRollback() {

            }
        };

        // Called after every Beta field above is set and before init, so Bugly starts with this
        // configuration.
        Bugly.setIsDevelopmentDevice(getApplication(), true);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before Tinker so that classes in secondary dex files can be loaded
        // when Tinker starts.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases Beta after the superclass teardown has run.
        Beta.unInit();
    }
}
