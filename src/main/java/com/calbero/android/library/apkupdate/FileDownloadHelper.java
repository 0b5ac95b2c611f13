/*
 * Static helpers for temporary download storage: they build the path of a download_temp folder
 * under the app's cache and strip task ids so the ids can serve as file names.
 */
package com.calbero.android.library.apkupdate;

import android.content.Context;

import java.io.File;

/**
 * 下载用的临时目录和临时文件名
 */
public class FileDownloadHelper {

    private static final String TEMP_DIR_NAME = "download_temp";

    private FileDownloadHelper() {
    }

    /**
     * 临时文件目录：外部缓存目录下的 download_temp，外部存储不可用时用内部缓存目录
     */
    public static String getTempDirPath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        // Only the path is built here; the folder itself is not created.
        return cacheDir.getAbsolutePath() + File.separator + TEMP_DIR_NAME;
    }

    /**
     * 去掉任务 id 中不能出现在文件名里的字符
     */
    public static String filterIDChars(String id) {
        return id.replaceAll("[\\\\/:*?\"<>|\\s]", "");
    }
}
