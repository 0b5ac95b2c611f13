// Stand-in for the weavey LoadingLayout library (com.weavey.loading.lib.LoadingLayout, not served
// by any registry here). Written from what this app calls: a FrameLayout around its content that
// switches between the content and a loading, empty, error or no-network page. The state pages
// are built in code (no resources); error and no-network pages carry a reload button that calls
// the OnReloadListener.
package com.weavey.loading.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * setStatus first hides each content child that is not a state page (recording its earlier
 * visibility so a later Success can restore it) or restores them on Success, then hides all four
 * pages and shows the one for the new status. Each page is built on first use and added as a
 * full-size child. The reload buttons read the listener when clicked, so a listener set after a
 * page exists still applies.
 */
public class LoadingLayout extends FrameLayout {

    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading = 4;

    /** Called when the reload button of the error or no-network page is clicked. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private int status = Success;
    private OnReloadListener onReloadListener;

    private String emptyText = "暂无数据";
    private String errorText = "加载失败，请稍后重试";
    private String noNetworkText = "无网络连接，请检查网络设置";
    private String loadingText = "加载中...";
    private String reloadButtonText = "点击重试";
    private int emptyImage;

    private LinearLayout loadingPage;
    private LinearLayout emptyPage;
    private LinearLayout errorPage;
    private LinearLayout noNetworkPage;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    /** Content children hidden by a non-Success status, with the visibility to restore. */
    private final Map<View, Integer> hiddenContent = new LinkedHashMap<>();

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getStatus() {
        return status;
    }

    /** Shows the page for one of Success, Empty, Error, No_Network or Loading. */
    public void setStatus(int status) {
        if (status < Success || status > Loading) {
            throw new IllegalArgumentException("Unknown LoadingLayout status " + status);
        }
        this.status = status;
        if (status == Success) {
            showContent();
        } else {
            hideContent();
        }
        setPageVisible(loadingPage, false);
        setPageVisible(emptyPage, false);
        setPageVisible(errorPage, false);
        setPageVisible(noNetworkPage, false);
        switch (status) {
            case Loading:
                setPageVisible(loadingPage(), true);
                break;
            case Empty:
                setPageVisible(emptyPage(), true);
                break;
            case Error:
                setPageVisible(errorPage(), true);
                break;
            case No_Network:
                setPageVisible(noNetworkPage(), true);
                break;
            default:
                break;
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String text) {
        this.emptyText = text == null ? "" : text;
        if (emptyTextView != null) emptyTextView.setText(this.emptyText);
    }

    public LoadingLayout setEmptyImage(int resId) {
        this.emptyImage = resId;
        if (emptyImageView != null) applyEmptyImage();
        return this;
    }

    // ---- content ---------------------------------------------------------------------------

    private boolean isPage(View v) {
        return v == loadingPage || v == emptyPage || v == errorPage || v == noNetworkPage;
    }

    private void hideContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isPage(child) || hiddenContent.containsKey(child)) continue;
            hiddenContent.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
    }

    private void showContent() {
        for (Map.Entry<View, Integer> e : hiddenContent.entrySet()) {
            // A child removed meanwhile is left alone.
            if (e.getKey().getParent() == this) e.getKey().setVisibility(e.getValue());
        }
        hiddenContent.clear();
    }

    // ---- state pages -----------------------------------------------------------------------

    private static void setPageVisible(View page, boolean visible) {
        if (page != null) page.setVisibility(visible ? VISIBLE : GONE);
    }

    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setClickable(true);
        page.setVisibility(GONE);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    private TextView newText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(12);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private Button newReloadButton() {
        Button button = new Button(getContext());
        button.setText(reloadButtonText);
        button.setOnClickListener(v -> {
            if (onReloadListener != null) onReloadListener.onReload(v);
        });
        return button;
    }

    private LinearLayout loadingPage() {
        if (loadingPage == null) {
            loadingPage = newPage();
            loadingPage.addView(new ProgressBar(getContext()));
            loadingPage.addView(newText(loadingText));
        }
        return loadingPage;
    }

    private LinearLayout emptyPage() {
        if (emptyPage == null) {
            emptyPage = newPage();
            emptyImageView = new ImageView(getContext());
            applyEmptyImage();
            emptyPage.addView(emptyImageView);
            emptyTextView = newText(emptyText);
            emptyPage.addView(emptyTextView);
        }
        return emptyPage;
    }

    private void applyEmptyImage() {
        if (emptyImage != 0) {
            emptyImageView.setImageResource(emptyImage);
            emptyImageView.setVisibility(VISIBLE);
        } else {
            emptyImageView.setImageDrawable(null);
            emptyImageView.setVisibility(GONE);
        }
    }

    private LinearLayout errorPage() {
        if (errorPage == null) {
            errorPage = newPage();
            errorPage.addView(newText(errorText));
            errorPage.addView(newReloadButton());
        }
        return errorPage;
    }

    private LinearLayout noNetworkPage() {
        if (noNetworkPage == null) {
            noNetworkPage = newPage();
            noNetworkPage.addView(newText(noNetworkText));
            noNetworkPage.addView(newReloadButton());
        }
        return noNetworkPage;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
