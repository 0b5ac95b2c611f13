/*
 * Plain mutable bean mirroring one row of the download_cache table created by
 * DownloadCacheSQLiteHelper. taskId matches the task_id primary key and the two sizes match the
 * integer columns, so there is at most one record per task.
 */
package com.calbero.android.library.apkupdate.dao;

/**
 * 一条下载记录：任务 id、文件名、保存路径、下载地址、文件总大小和已下载大小（字节）
 */
public class DownloadCache {

    private String taskId;
    private String fileName;
    private String filePath;
    private String url;
    /**
     * Zero until set, matching the column default of 0.
     */
    private long fileSize;
    private long downloadSize;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
