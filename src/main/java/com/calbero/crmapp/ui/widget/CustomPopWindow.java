/*
 * Wraps a PopupWindow whose settings are collected by the nested PopupWindowBuilder and applied
 * once in build when create is called. The show methods first dim the host activity window, if
 * dimming was enabled, and remember that window. onDismiss is registered on the PopupWindow; it
 * sets the window's alpha back to 1 and then calls the caller's dismiss listener. The popup is
 * focusable and closes on an outside touch, and an optional touch interceptor sees touches first.
 */
package com.calbero.crmapp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with {@link PopupWindowBuilder}; it can dim the host window while it shows
 * and brightens the window again when dismissed.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {
    /**
     * Host window alpha used while showing when setBgDarkAlpha is not called.
     */
    private static final float DEFAULT_ALPHA = 0.7f;

    private final Context mContext;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no layout resource. setView(View) resets it to -1, so a given view is what build
     * uses.
     */
    private int mResLayoutId = -1;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private int mAnimationStyle = -1;
    private boolean mIsBgDark;
    private float mBgDarkAlpha = DEFAULT_ALPHA;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private View.OnTouchListener mOnTouchListener;
    /**
     * Non-null only after darkenBackground has dimmed a window. onDismiss uses it to restore that
     * window's alpha.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        // Before create runs, mPopupWindow is null, and this does nothing but return this.
        if (mPopupWindow != null) {
            darkenBackground();
            mPopupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            darkenBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            darkenBackground();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * Closing through PopupWindow.dismiss triggers onDismiss below, which undoes the dimming.
     */
    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // The caller's listener runs after the host window is brightened again.
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            // Alpha goes to full opacity, not back to whatever value the window had before
            // showing.
            params.alpha = 1.0f;
            mWindow.setAttributes(params);
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private void darkenBackground() {
        // Dimming is only possible when the popup belongs to an activity window.
        if (mIsBgDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = mBgDarkAlpha;
            mWindow.setAttributes(params);
        }
    }

    private void build() {
        if (mContentView == null) {
            // A view from setView(View) is used as is. Otherwise the layout id is inflated with no
            // parent.
            mContentView = LayoutInflater.from(mContext).inflate(mResLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // A background is needed for touches outside the popup to dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable together with outside-touchable lets a touch outside the popup close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        if (mOnTouchListener != null) {
            // The interceptor sees each touch before the popup's own handling.
            mPopupWindow.setTouchInterceptor(mOnTouchListener);
        }
        // Registers this object so every dismissal, however caused, goes through onDismiss.
        mPopupWindow.setOnDismissListener(this);
    }

    public static class PopupWindowBuilder {
        /**
         * Each builder owns one CustomPopWindow, so calling create again returns the same instance
         * with a newly built PopupWindow.
         */
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setView(int resLayoutId) {
            mCustomPopWindow.mResLayoutId = resLayoutId;
            // Drops any view from setView(View), so build inflates this layout instead.
            mCustomPopWindow.mContentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            mCustomPopWindow.mResLayoutId = -1;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBgDark = isDark;
            return this;
        }

        /**
         * Alpha of the host window while the popup shows: 0 is fully dark, 1 unchanged.
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkAlpha) {
            mCustomPopWindow.mBgDarkAlpha = darkAlpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            mCustomPopWindow.mOnDismissListener = onDismissListener;
            return this;
        }

        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener touchIntercepter) {
            mCustomPopWindow.mOnTouchListener = touchIntercepter;
            return this;
        }

        /**
         * Settings made after this call are not applied until create runs again.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
