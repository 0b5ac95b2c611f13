/*
 * Base activity that wraps each subclass screen in a shared layout holding a title bar, a frame
 * container and a DrawerLayout. When the base class calls onCreateAndAttachViewOk, the setup hooks
 * run in a fixed order. A subclass that calls setContentView(int) gets the shell inflated once and
 * the title bar configured. Its own view then goes into the frame: the data-binding root if
 * mDataBinding was set, or else the layout from getContentViewResId(). The layout to inflate comes
 * from getContentViewResId(), not from layoutResID.
 */
package com.calbero.crmapp.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.calbero.android.library.util.BuildsKt;
import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;
import com.calbero.crmapp.mvp.BaseMvpActivity;
import com.calbero.crmapp.mvp.BaseMvpPresenter;
import com.calbero.crmapp.mvp.BaseMvpView;

public abstract class DefaultTitleBarActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>>
        extends BaseMvpActivity<V, P> {

    /**
     * Null until the first setContentView(int), so getContainer() returns null before then.
     */
    private FrameLayout mFlChildContentViewContainer;

    /**
     * Subclasses set this in inflateContentViewDataBinding(). When it is non-null, its root
     * becomes the screen content instead of a freshly inflated layout.
     */
    public ViewDataBinding mDataBinding;

    /**
     * Looked up again on every setContentView(View) and locked closed each time.
     */
    protected DrawerLayout mDlFilter;

    public FrameLayout getContainer() {
        return mFlChildContentViewContainer;
    }

    /**
     * 加载视图和初始化
     */
    @Override
    protected void onCreateAndAttachViewOk(Bundle savedInstanceState) {
        init();
    }

    /**
     * 初始化数据
     */
    public void init() {
        // The hooks run in this order, and each default does nothing, so a subclass overrides only
        // the steps it needs.
        getIntentParams();
        loadViewLayout();
        initView();
        setListener();
        initData();
    }

    public void getIntentParams() {

    }

    public void loadViewLayout() {

    }

    public void initView() {

    }

    public void setListener() {

    }

    public void initData() {

    }

    @Override
    public void setContentView(int layoutResID) {
        // The shell is inflated only on the first call. Later calls reuse the container, and
        // setContentView(View) replaces its child.
        if (mFlChildContentViewContainer == null) {
            super.setContentView(R.layout.activity_default_title_bar);
            mFlChildContentViewContainer = (FrameLayout) super.findViewById(R.id.view_layout);
        }
        // This runs after the shell exists, because the title bar is looked up in the shell
        // layout. It runs again on every call.
        initTitleView();
        inflateContentViewDataBinding();
        if (mDataBinding == null) {
            // The container is passed so layout params resolve against it, but the view is not
            // attached yet: setContentView(View) adds it after clearing the container.
            View childContentView = getLayoutInflater().inflate(getContentViewResId(), mFlChildContentViewContainer, false);
            setContentView(childContentView);
        } else {
            setContentView(mDataBinding.getRoot());
        }
    }

    /*
    绑定布局文件和对象
     */
    protected void inflateContentViewDataBinding() {

    }

    @Override
    public void setContentView(View view) {
        // Clearing first means a repeated call replaces the content instead of stacking views. The
        // cast below expects the shell to contain a DrawerLayout with this id.
        mFlChildContentViewContainer.removeAllViews();
        mFlChildContentViewContainer.addView(view);
        mDlFilter = (DrawerLayout) findViewById(R.id.dl_filter);
        //禁止手势滑动
        mDlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * 处理返回按钮点击事件
     */
    public void navBackClick() {
        onBackPressed();

    }

    /**
     * 初始化titleBar
     */
    protected void initTitleView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);

        // Immersive mode is turned on only when both isNeedImmersive() and BuildsKt.hasKitKat()
        // return true.
        if (isNeedImmersive() && BuildsKt.hasKitKat()) {
            titleBar.setImmersive(true);
        }

        titleBar.setLeftImageResource(R.drawable.nav_arrow_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navBackClick();
            }
        });
        titleBar.setDividerColor(getResources().getColor(R.color.A1));

        // 设置标题文本颜色
        titleBar.setTitleColor(ContextCompat.getColor(this, android.R.color.white));

        // 设置标题文本大小
        titleBar.setTitleSize(17);

        // The subclass hook runs last, so anything it sets overrides the defaults above.
        setTitleBar(titleBar);

    }

    /**
     * 设置标题
     */
    protected abstract void setTitleBar(TitleBar titleBar);
}
