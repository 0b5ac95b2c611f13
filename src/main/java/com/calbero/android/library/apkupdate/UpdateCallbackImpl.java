/*
 * Drives the update UI for an UpdateManager. checkUpdateCompleted shows an update dialog; its
 * confirm button opens a progress dialog and starts a resumable package download. The inner
 * FileDownloadListener feeds progress into that dialog and finishes through downloadCompleted.
 * Success asks the manager to install; failure shows a retry dialog whose confirm button starts
 * the download again. The update and failure dialogs are built once and reused, while the progress
 * dialog is rebuilt for every download.
 */
package com.calbero.android.library.apkupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbero.android.library.R;
import com.calbero.android.library.apkupdate.dao.DownloadCache;
import com.calbero.android.library.util.LogUtils;

/**
 * 版本更新回调接口
 *
 */
public class UpdateCallbackImpl implements UpdateManager.UpdateCallback {

    /**
     * Set by each checkUpdateCompleted and read when the listener reports an outcome, so the
     * failure dialog uses the enforced value from the latest check.
     */
    private boolean mEnforced;
    private Activity activity;
    private UpdateManager updateManager;

    private CustomProgressDialog updateProgressDialog;
    private Dialog updateFailedDialog;
    private Dialog mUpdateDialog;

    public UpdateCallbackImpl(Activity activity, UpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    /**
     * 升级包下载文件监听器
     */
    private FileDownloadListener updatePackageFileDownloadListener = new FileDownloadListener() {
        @Override
        public void onStart(DownloadCache downloadCache) {

        }

        @Override
        public void onStop(DownloadCache downloadCache) {

        }

        @Override
        public void onProgress(DownloadCache downloadCache) {
            if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
                // Skips the update while the size is unknown, which avoids division by zero; e.g.
                // 3,000,000 of 12,000,000 bytes gives 25.
                if (0 != downloadCache.getFileSize()) {
                    long dSize = downloadCache.getDownloadSize();
                    long fSize = downloadCache.getFileSize();
                    int progress = (int) ((downloadCache.getDownloadSize() * 100) / downloadCache.getFileSize());

                    updateProgressDialog.setFileSize(fSize);
                    updateProgressDialog.setDownloadSize(dSize);
                    updateProgressDialog.setProgress(progress);
                }
            }
        }

        @Override
        public void onError(DownloadCache downloadCache) {
            // Routes both outcomes into downloadCompleted with the stored enforced flag, so there
            // is one place that closes the progress dialog.
            downloadCompleted(false, "下载失败", mEnforced);
        }

        @Override
        public void onSuccess(DownloadCache downloadCache) {
            downloadCompleted(true, "", mEnforced);
        }
    };


    /**
     * @param hostActivity 对话框所在的Activiy
     * @param title        对话框标题
     * @param message      对话框内容概要信息
     * @param okText       确认按钮文本
     * @param okListener   确认按钮事件监听器
     * @param cancelText   取消按钮文本
     * @param enforced     强制更新
     * @return dialog
     */
    public static Dialog createConfirmDialog(Activity hostActivity, CharSequence title, CharSequence message,
                                             CharSequence okText, DialogInterface.OnClickListener okListener, CharSequence cancelText, DialogInterface.OnClickListener cancelListener, boolean enforced) {
        // Builds a non-cancelable AlertDialog. A null title leaves the title unset, and when
        // enforced is true the negative button is omitted, so the positive button is the only way
        // to close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(okText, okListener);
        if (!enforced) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        builder.setCancelable(false);
        return builder.create();
    }


    @Override
    public void checkUpdateCompleted(boolean hasupdate, CharSequence updateInfo, CharSequence content, boolean enforced, boolean isActive) {
        mEnforced = enforced;
        // Closes any leftover progress dialog; when there is no update nothing further is shown.
        if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
            updateProgressDialog.dismiss();
        }
        if (hasupdate) {
            showUpdateDialog(updateInfo, content, enforced, isActive);
        }
    }

    @Override
    public void downloadProgressChanged(int progress) {
        // 更新下载进度内容
        if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
            updateProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void downloadCanceled() {
        // Dismisses every dialog that is currently showing; any exception is logged instead of
        // being thrown.
        try {
            if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
                updateProgressDialog.dismiss();
            }
            if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
                mUpdateDialog.dismiss();
            }
            if (updateFailedDialog != null && updateFailedDialog.isShowing()) {
                updateFailedDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.e("关闭下载dialog异常", e);
        }
    }

    @Override
    public void downloadCompleted(Boolean sucess, CharSequence errorMsg, boolean enforced) {
        //结束下载
        if (updateProgressDialog != null && updateProgressDialog.isShowing()) {
            updateProgressDialog.dismiss();
        }
        // On success the manager installs the package; on failure the retry dialog below is shown.
        if (sucess) {
            //安装升级包
            updateManager.installApk();
        } else {
            try {
                String message = activity.getString(R.string.dialog_downfailed_msg);
                String okText = activity.getString(R.string.dialog_downfailed_btndown);
                String cancelText = activity.getString(R.string.dialog_downfailed_btnnext);

                //下载失败
                if (updateFailedDialog == null) {
                    // Built only on the first failure, so its enforced setting comes from that
                    // first failure. The negative button has no listener, so tapping it just
                    // closes the dialog.
                    updateFailedDialog = createConfirmDialog(activity, "", message, okText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //立即下载新的
                            toGetNewAPK();
                        }
                    }, cancelText, null, enforced);
                }
                if (null != updateFailedDialog && !updateFailedDialog.isShowing()) {
                    updateFailedDialog.show();
                }

            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }


    @Override
    public boolean isDialogShowing() {
        // Reflects only the update dialog; the progress and failure dialogs are not considered.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示下载进度框并开始下载升级包
     */
    private void toGetNewAPK() {
        // A fresh, non-cancelable progress dialog with a 0–100 range and a pause/resume button is
        // made for each download attempt.
        updateProgressDialog = null;
        //显示下载提示框
        updateProgressDialog = new CustomProgressDialog(activity);
        updateProgressDialog.setMessage(activity.getText(R.string.dialog_downloading_msg));
        updateProgressDialog.setIndeterminate(false);
        updateProgressDialog.setMax(100);
        updateProgressDialog.setCancelable(false);
        updateProgressDialog.setProgress(0);
        updateProgressDialog.show();
        updateProgressDialog.setProgressButtonText("暂停");
        updateProgressDialog.setProgressButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在暂停和继续之间切换
                TextView pauseTv = (TextView) v;
                // The button's own text holds the state: "暂停" means the download is running, so a
                // tap pauses it and switches the label to "继续", and the reverse on the next tap.
                if ("暂停".equals(pauseTv.getText())) {
                    updateManager.pauseDownloadPackage();
                    pauseTv.setText("继续");
                } else if ("继续".equals(pauseTv.getText())) {
                    updateManager.resumeDownloadPackage();
                    pauseTv.setText("暂停");
                }
            }
        });

        // The download starts only after the dialog is showing, so the listener's isShowing checks
        // pass from the first progress event.
        updateManager.downloadPackageWithBreakPoint(updatePackageFileDownloadListener);

    }

    /**
     * 发现新版本后提示
     */
    private void showUpdateDialog(CharSequence version, CharSequence content, boolean enforced, final boolean isActive) {
        try {
            // Only the first call builds the dialog. The version, content, enforced and isActive
            // values from that call stay in its views and listeners; later calls only show it
            // again.
            if (mUpdateDialog == null) {
                mUpdateDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                Window dialogWindow = mUpdateDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                mUpdateDialog.setCanceledOnTouchOutside(true);
                dialogWindow.setAttributes(lp);
                mUpdateDialog.setContentView(R.layout.dialog_update);
                ((TextView) mUpdateDialog.findViewById(R.id.version_tv)).setText("v" + version);
                ((TextView) mUpdateDialog.findViewById(R.id.content_tv)).setText(content);

                // An active check offers "取消"; a passive one offers "不再提示", whose click also calls
                // setCheckNextTime(true).
                String cancelText = isActive ? "取消" : "不再提示";
                ((TextView) mUpdateDialog.findViewById(R.id.cancel_btn)).setText(cancelText);

                // For an enforced update the cancel button is hidden and the dialog is set
                // non-cancelable, so confirming is the only way forward.
                if (enforced) {
                    mUpdateDialog.setCancelable(false);
                    mUpdateDialog.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
                } else {
                    mUpdateDialog.setCancelable(true);
                    mUpdateDialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 主动检查时只关闭对话框，否则同时设置下次再检查
                            if (isActive) {
                                mUpdateDialog.dismiss();
                            } else {
                                updateManager.setCheckNextTime(true);
                                mUpdateDialog.dismiss();
                            }
                        }
                    });
                }
                // The confirm button does not dismiss this dialog; the progress dialog opens on
                // top of it.
                mUpdateDialog.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //立即更新
                        toGetNewAPK();
                    }
                });
            }
            if (!mUpdateDialog.isShowing()) {
                mUpdateDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e("升级对话框弹出异常", e);
        }
    }
}
