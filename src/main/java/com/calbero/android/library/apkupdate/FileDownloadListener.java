package com.calbero.android.library.apkupdate;

import com.calbero.android.library.apkupdate.dao.DownloadCache;

/**
 * 文件下载监听器
 *
 */
public interface FileDownloadListener {

    /**
     * 文件开始下载时调用
     */
    void onStart(DownloadCache downloadCache);

    /**
     * 下载暂停时调用
     */
    void onStop(DownloadCache downloadCache);

    /**
     * 文件下载过程进度更新时调用
     */
    void onProgress(DownloadCache downloadCache);

    /**
     * 文件下载异常时调用
     */
    void onError(DownloadCache downloadCache);

    /**
     * 文件下载成功时调用
     */
    void onSuccess(DownloadCache downloadCache);

}
