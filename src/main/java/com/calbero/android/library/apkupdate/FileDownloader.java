/*
 * Downloads one file described by a DownloadCache on a background DownloadThread. The bytes go
 * into a temp file named from the temp directory, the filtered task id in parentheses and the file
 * name, and that file is then renamed to the cache's final path. The worker and start/stop post
 * TASK_* codes to mHandler, whose handleMessage turns each into a FileDownloadListener callback
 * carrying the current cache snapshot. In breakpoint mode the sizes are persisted through
 * DownloadCacheDAO, so a later start can resume with an HTTP Range request; otherwise progress
 * falls back to zero on stop or error. destory also deletes the stored record by task id.
 */
package com.calbero.android.library.apkupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.calbero.android.library.apkupdate.dao.DownloadCache;
import com.calbero.android.library.apkupdate.dao.DownloadCacheDAO;
import com.calbero.android.library.apkupdate.dao.DownloadCacheDAOImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载器
 *
 */

public class FileDownloader {

    private static final int SECOND = 1000;
    private static final String TAG = "FileDownloader";


    /**
     * Message codes sent to mHandler; each one maps to exactly one notice method in handleMessage.
     */
    private static final int TASK_START = 0x00;
    private static final int TASK_STOP = 0x01;
    private static final int TASK_PROGRESS = 0x02;
    private static final int TASK_ERROR = 0x03;
    private static final int TASK_SUCCESS = 0x04;

    private Context mContext;
    private FileDownloadListener mListener;
    private DownloadThread mDownloadThread;
    private DownloadCacheDAO mDownloadCacheDAO;
    private DownloadCache mDownloadCache;

    /**
     * When true, the downloaded size is saved to the DAO and kept across a stop or an error; when
     * false it is reset to 0 in those cases.
     */
    private boolean mIsSupportBreakpoint = false;
    private boolean mIsDownloading = false;
    /**
     * A mFileSize below 1 means the remote length is not known yet, so run() reads it from the
     * connection. mDownloadedSize is both the write offset and the Range start when resuming.
     */
    private long mFileSize;
    private long mDownloadedSize;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TASK_START:
                    startNotice();
                    break;
                case TASK_STOP:
                    stopNotice();
                    break;
                case TASK_PROGRESS:
                    onProgressNotice();
                    break;
                case TASK_ERROR:
                    errorNotice();
                    break;
                case TASK_SUCCESS:
                    successNotice();
                    break;
            }
        }
    };

    /**
     * 文件下载器
     *
     * @param listener 文件下载监听器
     * @param downloadCache 下载配置
     */
    public FileDownloader(@NonNull Context context, FileDownloadListener listener, DownloadCache downloadCache, boolean isSupportBreakpoint) {
        mContext = context;
        mListener = listener;
        mDownloadCache = downloadCache;
        mDownloadThread = new DownloadThread();
        mIsSupportBreakpoint = isSupportBreakpoint;
        // Seeded from the cache, so a stored record resumes where it left off; for example,
        // fileSize 1000 with downloadSize 400 makes run() request bytes=400-.
        mFileSize = downloadCache.getFileSize();
        mDownloadedSize = downloadCache.getDownloadSize();
        mDownloadCacheDAO = new DownloadCacheDAOImpl(context);
    }

    /**
     * 是否正在下载文件
     *
     * @return true还存在文件未下载或文件未下载完, false所有文件均下载完
     */
    public boolean getIsDownloading() {
        return mIsDownloading;
    }

    public void setIsDownloading(boolean isDownloading) {
        mIsDownloading = isDownloading;
    }

    /**
     * 开始下载文件
     */
    public void start() {
        // The cache is saved first, then the start notice is queued, and a fresh DownloadThread is
        // created on every call because a Thread can only be started once.
        saveDownloadCache();
        mHandler.sendEmptyMessage(TASK_START);
        mIsDownloading = true;
        mDownloadThread = new DownloadThread();
        mDownloadThread.start();
    }

    /**
     * 停止下载文件
     */
    public void stop() {
        // Does nothing when the field is null, which run() sets on completion or error and stop
        // sets here.
        if (mDownloadThread != null) {
            mIsDownloading = false;
            mDownloadThread.stopDownLoad();
            mHandler.sendEmptyMessage(TASK_STOP);
            mDownloadThread = null;
        }
    }

    /**
     * 停止下载文件并删除下载缓存记录
     */
    public void destory() {
        // Halts the thread, which queues TASK_STOP itself, then queues TASK_SUCCESS. The stored
        // record is removed by task id even when no thread is running.
        if (mDownloadThread != null) {
            mIsDownloading = false;
            mDownloadThread.stopDownLoad();
            mHandler.sendEmptyMessage(TASK_SUCCESS);
            mDownloadThread = null;
        }
        mDownloadCacheDAO.deleteByKey(mDownloadCache.getTaskId());
    }

    /**
     * 获取下载缓存信息对象
     *
     * @return DownloadCache
     */
    public DownloadCache getDownloadCache() {
        // Copies the live byte count into the cache before returning it, so every listener
        // callback sees current progress.
        mDownloadCache.setDownloadSize(mDownloadedSize);
        return mDownloadCache;
    }

    /**
     * Returns true if the temp directory already exists or mkdirs created it; any exception is
     * logged and yields false.
     */
    private boolean isFolderExist() {
        boolean result = false;
        try {
            String filepath = FileDownloadHelper.getTempDirPath(mContext);
            File file = new File(filepath);
            if (!file.exists()) {
                if (file.mkdirs())
                    result = true;
            } else {
                result = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "isFolderExist: ", e);
        }

        return result;
    }

    /**
     * Writes to storage only in breakpoint mode; otherwise nothing is persisted.
     */
    private void saveDownloadCache() {
        if (mIsSupportBreakpoint) {
            mDownloadCache.setDownloadSize(mDownloadedSize);
            mDownloadCacheDAO.save(mDownloadCache);
        }
    }

    private void startNotice() {
        if (mListener != null) {
            mListener.onStart(getDownloadCache());
        }
    }

    private void onProgressNotice() {
        if (mListener != null) {
            mListener.onProgress(getDownloadCache());
        }
    }

    private void stopNotice() {
        // Without breakpoint support a stop discards progress, so onStop receives a downloadSize
        // of 0.
        if (!mIsSupportBreakpoint) {
            mDownloadedSize = 0;
        }
        if (mListener != null) {
            mListener.onStop(getDownloadCache());
        }
    }

    private void errorNotice() {
        if (mListener != null) {
            mListener.onError(getDownloadCache());
        }
    }

    private void successNotice() {
        if (mListener != null) {
            mListener.onSuccess(getDownloadCache());
        }
    }

    /**
     * Moves the finished temp file onto the cache's target path: it deletes any existing target,
     * makes sure the parent directory exists, then returns the result of renameTo.
     */
    private boolean renameFile() {
        // 删除掉原来的文件
        File newFile = new File(mDownloadCache.getFilePath());
        if (newFile.exists()) {
            boolean deleteResult = newFile.delete();
            Log.d(TAG, "renameFile - deleteResult: " + deleteResult);
        }

        // Same temp name that run() and openConnection build: temp dir, "/(", filtered task id,
        // ")", file name.
        File oldFile = new File(FileDownloadHelper.getTempDirPath(mContext) + "/(" + FileDownloadHelper.filterIDChars(mDownloadCache.getTaskId()) + ")" + mDownloadCache.getFileName());

        //创建目录
        String filepath = mDownloadCache.getFilePath();
        // Keeps everything before the last slash as the directory, e.g. /sdcard/app/update.apk
        // gives /sdcard/app.
        filepath = filepath.substring(0, filepath.lastIndexOf("/"));
        File file = new File(filepath);
        if (!file.exists()) {
            boolean mkdirsResult = file.mkdirs();
            Log.d(TAG, "renameFile - mkdirsResult: " + mkdirsResult);
        }


        return oldFile.renameTo(newFile);
    }

    /**
     * 文件下载线程，耗时操作必须放到线程中进行
     */
    class DownloadThread extends Thread {

        private URL mUrl;
        private InputStream mInputStream;
        private RandomAccessFile mLocalFile;
        private HttpURLConnection mUrlConnection;

        /**
         * Last whole percentage reported. Starting at -1 makes the first written chunk always post
         * TASK_PROGRESS, even at 0%.
         */
        private int mProgress = -1;
        /**
         * Cleared by stopDownLoad. The read loop checks it after each read, and the catch block
         * uses it to tell a manual stop from a failure.
         */
        private boolean mIsThreadRunning = true;

        public DownloadThread() {
        }

        @Override
        public void run() {
            try {
                // The file is already complete, so progress is reported without any network
                // access. arg1 is set to 100, but handleMessage reads only what and takes the
                // sizes from the cache.
                if (mDownloadedSize == mFileSize && mFileSize > 0) {
                    mIsDownloading = false;
                    Message msg = new Message();
                    msg.what = TASK_PROGRESS;
                    msg.arg1 = 100;
                    mHandler.sendMessage(msg);
                    mDownloadThread = null;
                    return;
                }

                mUrl = new URL(mDownloadCache.getUrl());
                mUrlConnection = (HttpURLConnection) mUrl.openConnection();
                // The connect timeout is 5 s and the read timeout 10 s; exceeding either throws
                // into the catch below.
                mUrlConnection.setConnectTimeout(5000);
                mUrlConnection.setReadTimeout(10000);

                String tempFilePath = FileDownloadHelper.getTempDirPath(mContext) + "/(" + FileDownloadHelper.filterIDChars(mDownloadCache.getTaskId()) + ")" + mDownloadCache.getFileName();
                String taskId = mDownloadCache.getTaskId();

                //如果从数据库中读取的文件大小小于1， 则说明是未开始下载的文件
                if (mFileSize < 1) {
                    openConnection();
                } else {
                    File tempFile = new File(tempFilePath);
                    //查看是否有断点文件
                    if (tempFile.exists()) {
                        // Resume: the partial temp file is reopened without truncating, positioned
                        // at the saved offset, and the server is asked for the rest, e.g. 400
                        // bytes saved gives Range bytes=400-.
                        mLocalFile = new RandomAccessFile(tempFilePath, "rwd");
                        mLocalFile.seek(mDownloadedSize);
                        mUrlConnection.setRequestProperty("Range", "bytes=" + mDownloadedSize + "-");
                    } else {
                        // The temp file is gone, so the stored sizes no longer mean anything; both
                        // are zeroed and saved before starting over on the open connection.
                        mFileSize = 0;
                        mDownloadedSize = 0;
                        saveDownloadCache();
                        openConnection();
                    }
                }

                int length = -1;
                byte[] buffer = new byte[4 * 1024];
                // getInputStream sends the request, so the Range header above must already be set
                // at this point.
                mInputStream = mUrlConnection.getInputStream();
                while ((length = mInputStream.read(buffer)) != -1 && mIsThreadRunning) {
                    // If openConnection saw no positive length, mLocalFile was never opened and
                    // this write throws; the catch then treats that as an error.
                    mLocalFile.write(buffer, 0, length);
                    mDownloadedSize += length;
                    // Integer percentage of the expected size; e.g. 2048 of 10000 bytes gives 20.
                    // A message is posted only when this whole number rises.
                    int nowProgress = (int) (mDownloadedSize * 100 / mFileSize);
                    if (nowProgress > mProgress) {
                        mProgress = nowProgress;
                        mHandler.sendEmptyMessage(TASK_PROGRESS);
                    }
                }
                // Only a byte count equal to the expected size counts as finished. A loop ended by
                // stop skips this block, leaving the temp file and record in place for resuming.
                if (mDownloadedSize == mFileSize) {
                    boolean renameResult = renameFile();
                    if (renameResult) {
                        mHandler.sendEmptyMessage(TASK_SUCCESS);
                    } else {
                        boolean deleteResult = new File(tempFilePath).delete();
                        Log.d(TAG, "DownloadThread - run() - deleteResult: " + deleteResult);
                        mHandler.sendEmptyMessage(TASK_ERROR);
                    }
                    // The record is dropped after both a successful and a failed rename, since in
                    // either case this download attempt is over.
                    mDownloadCacheDAO.deleteByKey(taskId);
                    mDownloadThread = null;
                    mIsDownloading = false;
                }

            } catch (Exception e) {
                // 线程未被手动停止时才通知下载失败
                if (mIsThreadRunning) {
                    // 如果有断点时，线程异常退出或下载过程中程序关闭，记录下当前的下载进度
                    if (mIsSupportBreakpoint) {
                        saveDownloadCache();
                        mDownloadThread = null;
                        mIsDownloading = false;
                        mHandler.sendEmptyMessage(TASK_ERROR);
                    } else {// 没有断点的情况
                        //把已下载大小设为0， 即默认不保存下载进度
                        mDownloadedSize = 0;
                        mIsDownloading = false;
                        mDownloadThread = null;
                        mHandler.sendEmptyMessage(TASK_ERROR);
                    }
                }
                Log.e(TAG, "run: ", e);
            } finally {
                // Runs on every exit, including the early return for an already complete file,
                // where these fields are still null.
                try {
                    if (mUrlConnection != null)
                        mUrlConnection.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, "run: ", e);
                }
                try {
                    if (mInputStream != null)
                        mInputStream.close();
                } catch (IOException e) {
                }
                try {
                    if (mLocalFile != null)
                        mLocalFile.close();
                } catch (IOException e) {
                }
            }
        }


        /**
         * 结束当前下载线程
         */
        public void stopDownLoad() {
            // The flag is cleared first so the loop exits and the catch in run() treats the end as
            // a stop rather than an error. Progress is saved only when the total size is known.
            mIsThreadRunning = false;
            if (mFileSize > 0) {
                saveDownloadCache();
            }
            mHandler.sendEmptyMessage(TASK_STOP);
        }

        private void openConnection() throws Exception {
            // Reads Content-Length. A non-positive value skips the whole block, leaving mLocalFile
            // unopened and mFileSize unchanged.
            long urlFileSize = mUrlConnection.getContentLength();
            if (urlFileSize > 0) {
                //创建临时文件夹
                isFolderExist();

                String localFilePath = FileDownloadHelper.getTempDirPath(mContext) + "/(" + FileDownloadHelper.filterIDChars(mDownloadCache.getTaskId()) + ")" + mDownloadCache.getFileName();
                mLocalFile = new RandomAccessFile(localFilePath, "rwd");
                // Pre-sizes the temp file to the full remote length, and that length becomes the
                // expected size the loop compares against.
                mLocalFile.setLength(urlFileSize);

                mDownloadCache.setFileSize(urlFileSize);
                mFileSize = urlFileSize;
                // Skips persisting if a stop arrived while the connection was being set up.
                if (mIsThreadRunning) {
                    saveDownloadCache();
                }
            }
        }

    }

}
