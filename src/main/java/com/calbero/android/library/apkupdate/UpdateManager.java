/*
 * Checks a server-hosted JSON file for a newer app version, reports the result to a registered
 * UpdateCallback, and downloads and installs the APK. The constructor reads the stored "don't show
 * again" choice, starts a background HandlerThread and derives the check and download URLs from a
 * string resource. checkUpdate runs the HTTP check on a plain thread, writes the parsed values
 * into fields and then signals updateHandler, which reads those fields and forwards them to the
 * callback. A separate path, submitGetVersionJsonRequest, fetches the same JSON on the
 * HandlerThread and hands it back on the main looper. A callback must be set before any handler
 * message arrives.
 */
package com.calbero.android.library.apkupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.content.FileProvider;

import com.google.gson.GsonBuilder;
import com.calbero.android.library.R;
import com.calbero.android.library.apkupdate.dao.DownloadCache;
import com.calbero.android.library.util.BuildsKt;
import com.calbero.android.library.util.LogUtils;
import com.calbero.android.library.util.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 更新版本的实现
 */
public class UpdateManager {

    /* 下载中 */
    private static final int UPDATE_DOWNLOADING = 2;
    /* 下载结束 */
    private static final int  UPDATE_DOWNLOAD_COMPLETED = 4;
    /* 下载出错 */
    private static final int UPDATE_DOWNLOAD_ERROR = 3;
    /* 下载取消 */
    private static final int UPDATE_DOWNLOAD_CANCELED = 5;
    /* 检查更新结束 */
    private static final int UPDATE_CHECK_COMPLETED = 1;

    /**
     * Preference key whose value is written by setCheckNextTime as "<flag>_<version>", for example
     * "true_1.3.0".
     */
    private static final String DONT_SHOW_AGIN = "dont_show_agin";

    /**
     * 上下文
     */
    private Context ctx;
    /**
     * 下载安装包的网络路径
     */
    private String UPDATE_DOWN_URL;
    /**
     * 检查版本信息的网络路径
     */
    private String UPDATE_CHECK_URL;
    /**
     * 保存到本地的文件名
     */
    private String UPDATE_SAVE_NAME = "CrmAndroidClient.apk";
    /**
     * 是否有新的版本标记
     */
    private Boolean hasNewVersion;

    /**
     * 新的版本号码
     */
    private String newVersionCode;

    /**
     * 当前版本信息
     */
    private String curVersion;
    /**
     * 更新描述信息
     */
    private String content;
    /**
     * 是否强制更新
     */
    private boolean enforced;

    /**
     * Written by the download flow and read when UPDATE_DOWNLOADING is handled.
     */
    private int progress;
    /**
     * Whether the last check was started by the user; stored so the completion message can pass it
     * to the callback.
     */
    private boolean isActive;
    // 保存到本地的下载文件路径
    private String targetApkFilePath;
    private UpdateCallback callback;

    /**
     * Static, so the skip flag is shared by every UpdateManager in the process and survives new
     * instances until the constructor reloads it from preferences.
     */
    private static boolean mCheckNextTime = false;
    /**
     * Version the user chose to skip; a passive check stays silent only when the server version
     * equals this value.
     */
    private String checkNextVersionCode;

    /**
     * Implemented by the UI layer; each method except isDialogShowing is invoked from
     * updateHandler's handleMessage.
     */
    interface UpdateCallback {
        void checkUpdateCompleted(boolean hasNewVersion, CharSequence newVersionCode,
                                  CharSequence content, boolean enforced, boolean isActive);

        void downloadCompleted(Boolean sucess, CharSequence errorMsg, boolean enforced);

        void downloadProgressChanged(int progress);

        void downloadCanceled();

        boolean isDialogShowing();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds this UpdateManager; the callback methods run there too.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_CHECK_COMPLETED:
                    // Fields read here were written by the check thread before it sent the
                    // message.
                    callback.checkUpdateCompleted(hasNewVersion, newVersionCode, content, enforced, isActive);
                    break;
                case UPDATE_DOWNLOADING:
                    callback.downloadProgressChanged(progress);
                    break;
                case UPDATE_DOWNLOAD_ERROR:
                    // Error messages must carry a non-null obj, since toString is called on it.
                    callback.downloadCompleted(false, msg.obj.toString(), enforced);
                    break;
                case UPDATE_DOWNLOAD_COMPLETED:
                    callback.downloadCompleted(true, "", enforced);
                    break;
                case UPDATE_DOWNLOAD_CANCELED:
                    callback.downloadCanceled();
                    break;
            }
        };
    };

    /**
     * Persists the skip choice together with the current server version, so a later, different
     * server version shows the prompt again.
     */
    public void setCheckNextTime(boolean checkNextTime) {
        SharedPreferencesUtils.INSTANCE.save(ctx, "sp_common",DONT_SHOW_AGIN,String.valueOf(checkNextTime) + "_" + newVersionCode);
        checkNextVersionCode = newVersionCode;
        mCheckNextTime = checkNextTime;
    }

    public UpdateManager(Context context,String curVersion) {
        ctx = context;

        // An empty string means nothing was saved, so the else branch treats the current version
        // as the skip target with skipping off.
        String checkNextTimeSp = SharedPreferencesUtils.INSTANCE.get(ctx, "sp_common",DONT_SHOW_AGIN,"");
        if (!checkNextTimeSp.isEmpty()) {
            // For "true_1.3.0" the split gives "true" and "1.3.0", so mCheckNextTime becomes true
            // and checkNextVersionCode "1.3.0".
            mCheckNextTime = "true".equals(checkNextTimeSp.split("_")[0]);
            checkNextVersionCode = checkNextTimeSp.split("_")[1];
        } else {
            mCheckNextTime = false;
            checkNextVersionCode = curVersion;
        }
        this.curVersion = curVersion;

        // The HandlerThread must be started before getLooper is called, or the background handler
        // would have no looper.
        downloadVersionJsonThread = new DownloadVersionJsonThread();
        downloadVersionJsonThread.start();
        downloadVersionJsonHandler = new DownloadVersionJsonHandler(downloadVersionJsonThread.getLooper(), this);
        mainThreadHandler = new MainThreadHandler(this);
        // Swaps "crm" for "sap" in the resource, then cuts at the last slash; "a/crm/b" becomes
        // "a/sap/b" and then "a/sap".
        String ftspUrl = context.getString(R.string.crm_http_url).replace("crm", "sap");
        String serverUrl = ftspUrl.substring(0, ftspUrl.lastIndexOf("/"));
        UPDATE_DOWN_URL = serverUrl + "/download/CrmAndroidClient.apk";
        UPDATE_CHECK_URL = serverUrl + "/download/CrmAndroidClient.json";
        // The APK is saved under the app's external cache directory in a CrmAndroidClient
        // subfolder.
        targetApkFilePath = context.getExternalCacheDir() + "/CrmAndroidClient/"+UPDATE_SAVE_NAME;
    }

    public void setUpdateCallback(UpdateCallback updateCallback) {
        this.callback = updateCallback;
    }

    /**
     * 检查更新版本
     */
    public void checkUpdate(final boolean isActive) {
        this.isActive = isActive;
        // Skipped for the placeholder version and once a download has been created, so no check
        // runs while a downloader exists.
        if (!"undefinedversion".equals(curVersion) && mFileDownloader == null){
            hasNewVersion = false;
            new Thread() {
                @Override
                public void run() {
                    try {
                        VersionJson versionJson = getDownloadJsonData(UPDATE_CHECK_URL);
                        String serverVersionCode = versionJson.getVersion();
                        // Drops the first character of the server version before comparing it.
                        newVersionCode = serverVersionCode.substring(1);
                        content = versionJson.getContent();
                        // Versions are compared as integers with the dots removed, so "1.2.3"
                        // becomes 123.
                        int cur_version_int = Integer.parseInt(curVersion.replace(".", ""));
                        int newVersionCode_int = Integer.parseInt(newVersionCode.replace(".", ""));
                        enforced = versionJson.isEnforced();
                        // 当前版本低于最低兼容版本时强制升级
                        if (!enforced) {
                            // If the server does not force the update, it is still forced when the
                            // current version is below the compatibility version; with current
                            // "1.2.0" (120) and compat "?1.3.0" (130), enforced becomes true.
                            int compatVersion = Integer.parseInt(versionJson.getCompatVersion().substring(1).replace(".", ""));
                            if (cur_version_int < compatVersion) {
                                enforced = true;
                            }
                        }
                        LogUtils.i("是否强制升级："+enforced);
                        LogUtils.i("----curVersion---- : " + curVersion);
                        LogUtils.i("----newVersionCode---- : " + newVersionCode);
                        LogUtils.i("----cur_version_int---- : " + cur_version_int);
                        LogUtils.i("----newVersionCode_int---- : " + newVersionCode_int);
                        // A new version needs both a different string and a larger numeric value.
                        if (!newVersionCode.equals(curVersion) && cur_version_int < newVersionCode_int) {
                            hasNewVersion = true;
                        }
                        // A user-started check always reports; an automatic one stays silent only
                        // when the server version is the skipped one and skipping is on.
                        if (isActive) {
                            updateHandler.sendEmptyMessage(UPDATE_CHECK_COMPLETED);
                        } else {
                            if (!newVersionCode.equals(checkNextVersionCode)) {
                                updateHandler.sendEmptyMessage(UPDATE_CHECK_COMPLETED);
                            } else {
                                if (!mCheckNextTime) {
                                    updateHandler.sendEmptyMessage(UPDATE_CHECK_COMPLETED);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure (network, parse, missing fields) is only logged, so no
                        // completion message is sent and the callback hears nothing.
                        LogUtils.e("update", e);
                    }
                }
            }.start();
        }
    }

    /**
     * 安装下载后的apk文件
     */
    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (BuildsKt.hasNougat()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Nougat on, a content URI from FileProvider with the package name plus
            // ".fileprovider" as authority is used, and read permission is granted to the
            // installer.
            uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", new File(targetApkFilePath));
        } else {
            uri = Uri.fromFile(new File(targetApkFilePath));
        }
        // This MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }

    /**
     * 更新提示框是否正在显示
     */
    public boolean isDialogShowing() {
        // Requires a callback to have been set.
        return callback.isDialogShowing();
    }

    /**
     * 文件下载管理类，包含了断点下载功能使用
     */
    private FileDownloader mFileDownloader;

    /**
     * 文件下载器 （带断点功能）
     */
    void downloadPackageWithBreakPoint(FileDownloadListener fileDownloadListener) {
        String prefixTaksId = "TASK";
        UUID uuid = UUID.randomUUID();
        String taskId = uuid.toString();
        // Uppercased with the dashes removed, the UUID is 32 hex characters.
        taskId = taskId.toUpperCase().replaceAll("-", "");
        // Replaces the first four characters with "TASK", keeping the ID at 32 characters.
        taskId = prefixTaksId + taskId.substring(prefixTaksId.length(), taskId.length());
        LogUtils.e("taskId: " + taskId);

        DownloadCache downloadCache = new DownloadCache();
        downloadCache.setTaskId(taskId);
        String filePath = targetApkFilePath;
        downloadCache.setFileName(UPDATE_SAVE_NAME);
        downloadCache.setFilePath(filePath);
        downloadCache.setUrl(UPDATE_DOWN_URL);
        // Sizes start at zero; the downloader fills them in as it runs.
        downloadCache.setDownloadSize(0L);
        downloadCache.setFileSize(0L);
        boolean isSupportBreakPoint = true;
        // Assigning mFileDownloader here also makes checkUpdate skip later checks, and lets pause
        // and resume work on this task.
        mFileDownloader = new FileDownloader(ctx, fileDownloadListener, downloadCache, isSupportBreakPoint);

        mFileDownloader.start();
    }

    /**
     * 暂停下载任务
     */
    public void pauseDownloadPackage() {
        // Only stops a task that is running, so repeated calls do nothing.
        if (mFileDownloader != null && mFileDownloader.getIsDownloading()) {
            mFileDownloader.stop();
        }
    }

    /**
     * 恢复下载
     */
    public void resumeDownloadPackage() {
        // Restarts the same FileDownloader and its cache entry instead of creating a new task.
        if (mFileDownloader != null && !mFileDownloader.getIsDownloading()) {
            mFileDownloader.start();
        }
    }

    /**
     * Gson fills these fields by name from the JSON; a field absent from the response stays null
     * or false.
     */
    public static class VersionJson implements Serializable {
        private String version;
        private String content;
        private boolean enforced;
        private String compatVersion;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isEnforced() {
            return enforced;
        }

        public void setEnforced(boolean enforced) {
            this.enforced = enforced;
        }

        public String getCompatVersion() {
            return compatVersion;
        }

        public void setCompatVersion(String compatVersion) {
            this.compatVersion = compatVersion;
        }
    }

    public interface GetNewVersionCodeCallback {
        void onGetVersionJson(VersionJson versionJson);
    }

    private GetNewVersionCodeCallback getNewVersionCodeCallback;

    private DownloadVersionJsonThread downloadVersionJsonThread;

    /**
     * Background-priority looper thread on which the second version-check path makes its network
     * call.
     */
    private static class DownloadVersionJsonThread extends HandlerThread {
        DownloadVersionJsonThread() {
            super("ftsp-download-version-json", Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    private static class DownloadVersionJsonHandler extends Handler {
        private UpdateManager updateManager;

        DownloadVersionJsonHandler(Looper looper, UpdateManager updateManager) {
            super(looper);
            this.updateManager = updateManager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message triggers a fetch; what and obj are ignored.
            updateManager.getNewVersionCode();
        }
    }

    private DownloadVersionJsonHandler downloadVersionJsonHandler;
    private Handler mainThreadHandler;

    /**
     * Only one callback is held; a second request before the first returns replaces it, so both
     * results go to the newer callback.
     */
    public void submitGetVersionJsonRequest(GetNewVersionCodeCallback callback) {
        getNewVersionCodeCallback = callback;
        downloadVersionJsonHandler.sendEmptyMessage(0);
    }

    void getNewVersionCode() {
        try {
            VersionJson versionJson = getDownloadJsonData(UPDATE_CHECK_URL);
            // The result is handed to the main looper so onGetVersionJson runs on the UI thread.
            mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(0, versionJson));
        } catch (Exception e) {
            // On failure nothing is posted, so the submitted callback is never called.
            LogUtils.e("GetNewVersionCode failed: " + e.getMessage());
        }
    }

    private static class MainThreadHandler extends Handler {
        private UpdateManager updateManager;

        MainThreadHandler(UpdateManager updateManager) {
            super(Looper.getMainLooper());
            this.updateManager = updateManager;
        }

        @Override
        public void handleMessage(Message msg) {
            VersionJson versionJson = (VersionJson) msg.obj;
            updateManager.getNewVersionCodeCallback.onGetVersionJson(versionJson);
        }
    }

    /**
     * Reports cancellation straight to the callback on the calling thread; it does nothing to
     * mFileDownloader.
     */
    public void cancelDownload(){
        if (callback != null){
            callback.downloadCanceled();
        }
    }

    private VersionJson getDownloadJsonData(String url) throws IOException {
        // Short timeouts, 3 seconds to connect and 5 to read, keep a failed check from blocking
        // long; a timeout throws IOException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .header("Content-Type", "text/plain; charset=utf-8")
                .build();

        Response response = okHttpClient.newCall(request).execute();
        ResponseBody responseBody = response.body();
        // The whole body is read into memory and decoded as UTF-8 before the response is closed.
        String result = new String(responseBody.bytes(), "utf-8");
        response.close();
        LogUtils.d("result = " + result);
        return new GsonBuilder().create().fromJson(result, VersionJson.class);
    }
}
