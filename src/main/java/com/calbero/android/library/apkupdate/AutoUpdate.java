/*
 * Wraps a single UpdateManager behind a small facade. The constructor reads the app's version name
 * from the package manager, builds the manager with it, and installs an UpdateCallbackImpl bound
 * to the same activity and manager. Every later call simply delegates to that manager. Callers
 * construct it, call checkUpdate, and call destroy when done so that a running download is
 * cancelled.
 */
package com.calbero.android.library.apkupdate;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.calbero.android.library.util.LogUtils;

/**
 * 自动更新调用的方法
 *
 */
public class AutoUpdate {

    private UpdateManager mUpdateManager;

    /**
     * 此类会使用上下文对象，使用完该类时，需要调用destroy方法
     *
     * @param activity 构造UpdateManager所需参数
     */
    public AutoUpdate(Activity activity) {
        String curVersion = "";
        try {
            curVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is only logged; construction continues with curVersion at its
            // initial value.
            LogUtils.e(e.getMessage());
        }
        mUpdateManager = new UpdateManager(activity, curVersion);
        // The callback receives the manager so its dialogs can pause, resume and install through
        // it.
        mUpdateManager.setUpdateCallback(new UpdateCallbackImpl(activity, mUpdateManager));
    }

    /**
     * 是否下次再检查更新
     *
     * @param checkNextTime true、false
     */
    public void setCheckNextTime(boolean checkNextTime) {
        mUpdateManager.setCheckNextTime(checkNextTime);
    }

    /**
     * 检查是否有升级版本
     *
     * @param isActive true:主动更新(带提示) false:被动更新
     */
    public void checkUpdate(boolean isActive) {
        mUpdateManager.checkUpdate(isActive);
    }


    /**
     * 判断当前是否有正在显示的升级对话框
     *
     * @return true、false
     */
    public boolean isShowing() {
        return mUpdateManager.isDialogShowing();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        mUpdateManager.cancelDownload();
    }

    /**
     * 获取最新版公告
     *
     * @param callback 回调方法
     */
    public void getNewVersionJson(UpdateManager.GetNewVersionCodeCallback callback) {
        mUpdateManager.submitGetVersionJsonRequest(callback);
    }

}
