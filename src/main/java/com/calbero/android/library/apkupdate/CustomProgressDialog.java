/*
 * Download progress dialog that uses its own views in place of ProgressDialog's layout. Each
 * setter stores its value in a field and, once onCreate has found the views, also pushes it to the
 * screen. Before that, the update helpers return early and onCreate applies every stored value, so
 * the setters work whether they are called before or after the dialog is shown. updateProgress
 * derives the percentage from mProgress and mMax, updateSize formats byte counts as megabytes, and
 * updateButton shows the button only while it has text.
 */
package com.calbero.android.library.apkupdate;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbero.android.library.R;

import java.util.Locale;

/**
 * 升级包下载进度框：提示文字、进度条、已下载/总大小、百分比，以及一个暂停/继续按钮
 */
public class CustomProgressDialog extends ProgressDialog {

    /**
     * Bytes per megabyte, used to turn byte counts into the M values shown.
     */
    private static final float MB = 1024f * 1024f;

    private TextView mMessageView;
    private ProgressBar mProgressBar;
    private TextView mSizeView;
    private TextView mPercentView;
    private TextView mButton;

    private CharSequence mMessage;
    private boolean mIndeterminate;
    /**
     * Defaults to 100, so the percentage equals the progress until setMax is called.
     */
    private int mMax = 100;
    private int mProgress;
    private long mFileSize;
    private long mDownloadSize;
    private CharSequence mButtonText;
    private View.OnClickListener mButtonListener;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 使用自己的布局，不用 ProgressDialog 自带的布局
        setContentView(R.layout.library_dialog_download_progress);
        mMessageView = (TextView) findViewById(R.id.library_progress_message);
        mProgressBar = (ProgressBar) findViewById(R.id.library_progress_bar);
        mSizeView = (TextView) findViewById(R.id.library_progress_size);
        mPercentView = (TextView) findViewById(R.id.library_progress_percent);
        mButton = (TextView) findViewById(R.id.library_progress_button);

        mMessageView.setText(mMessage);
        mProgressBar.setIndeterminate(mIndeterminate);
        mProgressBar.setMax(mMax);
        // The views exist only from this point on, so all stored state is applied here at once.
        updateProgress();
        updateSize();
        updateButton();
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    @Override
    public void setIndeterminate(boolean indeterminate) {
        mIndeterminate = indeterminate;
        if (mProgressBar != null) {
            mProgressBar.setIndeterminate(indeterminate);
        }
    }

    @Override
    public void setMax(int max) {
        mMax = max;
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
            // The percentage depends on the max, so it is recomputed.
            updateProgress();
        }
    }

    @Override
    public int getMax() {
        return mMax;
    }

    @Override
    public void setProgress(int value) {
        mProgress = value;
        updateProgress();
    }

    @Override
    public int getProgress() {
        return mProgress;
    }

    /**
     * @param fileSize 文件总大小，字节
     */
    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
        updateSize();
    }

    /**
     * @param downloadSize 已下载大小，字节
     */
    public void setDownloadSize(long downloadSize) {
        mDownloadSize = downloadSize;
        updateSize();
    }

    public void setProgressButtonText(CharSequence text) {
        mButtonText = text;
        updateButton();
    }

    /**
     * 点击按钮不会关闭对话框，点击的 View 即按钮本身（TextView）
     */
    public void setProgressButtonOnClickListener(View.OnClickListener listener) {
        mButtonListener = listener;
        updateButton();
    }

    private void updateProgress() {
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setProgress(mProgress);
        // Integer percentage rounded down: progress 37 of max 200 gives 3700 / 200 = 18%. A max of
        // 0 or less shows 0% instead of dividing by zero.
        int percent = mMax > 0 ? mProgress * 100 / mMax : 0;
        mPercentView.setText(percent + "%");
    }

    private void updateSize() {
        if (mSizeView == null) {
            return;
        }
        // Example: 1572864 of 10485760 bytes reads 1.50M/10.00M. The decimal separator follows the
        // default locale.
        mSizeView.setText(String.format(Locale.getDefault(), "%.2fM/%.2fM", mDownloadSize / MB, mFileSize / MB));
    }

    private void updateButton() {
        if (mButton == null) {
            return;
        }
        mButton.setText(mButtonText);
        // A null text hides the button completely, so it takes up no space.
        mButton.setVisibility(mButtonText == null ? View.GONE : View.VISIBLE);
        mButton.setOnClickListener(mButtonListener);
    }
}
