// Stand-in for the XRefreshView library (com.andview.refreshview, not served by any registry
// here). Written from what this app calls: a vertical container around one content view (a
// RecyclerView in this app) with a header shown while refreshing and a footer shown while
// loading more or when everything is loaded. Refresh and load-more start from a pull gesture
// (down at the top / up at the bottom of the content), from startRefresh()/notifyLoadMore(), or
// (with auto load-more on) when the content is scrolled to its end; the listener is told, and
// the caller ends them with stopRefresh()/stopLoadMore()/setLoadComplete().
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.view.NoMoreDataFooterView;

public class XRefreshView extends LinearLayout {

    /** Callbacks for refresh and load-more. */
    public interface XRefreshViewListener {
        /** @param isPullDown true when started by the user's pull, false when started in code */
        void onRefresh(boolean isPullDown);

        /** @param isSilence true when started without a user gesture (auto load-more) */
        void onLoadMore(boolean isSilence);
    }

    /** Listener with empty callbacks, to override only what is needed. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private XRefreshViewListener listener;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = true;
    private boolean moveForHorizontal = false;
    private boolean moveHeadWhenDisablePullRefresh = true;
    private boolean releaseToLoadMore = false;
    private boolean recyclerViewPullUp = false;
    private boolean pullUpWhenLoadCompleted = false;
    private int pinnedTime;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadComplete;
    private boolean hideFooterWhenComplete;

    private TextView headerView;
    private View footerView;
    private View contentView;

    // gesture state
    private final int touchSlop;
    private float downX;
    private float downY;
    private int dragDirection; // 0 none, 1 pulling down, -1 pulling up
    private float dragDistance;

    private final Runnable hideHeader = () -> {
        if (!refreshing && headerView != null) headerView.setVisibility(GONE);
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::onContentScrolled;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = newStateText("下拉刷新");
        headerView.setVisibility(GONE);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setFooter(new NoMoreDataFooterView(context));
        updateFooter();
    }

    /** Content children go between the header and the footer; the first one fills the room left. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != headerView && child != footerView) {
            if (contentView == null) {
                contentView = child;
                params = fillingParams(params);
            }
            if (footerView != null && footerView.getParent() == this) {
                int footerIndex = indexOfChild(footerView);
                if (index < 0 || index > footerIndex) index = footerIndex;
            }
            if (index == 0 && headerView != null && headerView.getParent() == this) index = 1;
        }
        super.addView(child, index, params);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == contentView) contentView = null;
    }

    private LayoutParams fillingParams(ViewGroup.LayoutParams lp) {
        LayoutParams weighted;
        if (lp instanceof MarginLayoutParams) {
            weighted = new LayoutParams((MarginLayoutParams) lp);
        } else if (lp != null) {
            weighted = new LayoutParams(lp);
        } else {
            weighted = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        }
        weighted.height = 0;
        weighted.weight = 1f;
        return weighted;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(hideHeader);
        super.onDetachedFromWindow();
    }

    // ---- settings --------------------------------------------------------------------------

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Lets mostly horizontal drags through to the content instead of starting a pull. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** Whether the header follows a pull even when pull refresh is disabled. */
    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
        this.moveHeadWhenDisablePullRefresh = move;
    }

    /** Load-more starts when a pull-up is released (instead of as soon as it passes the mark). */
    public void enableReleaseToLoadMore(boolean enable) {
        this.releaseToLoadMore = enable;
    }

    /** Allows pulling up a RecyclerView content at its end (recorded; pull-up is always allowed here). */
    public void enableRecyclerViewPullUp(boolean enable) {
        this.recyclerViewPullUp = enable;
    }

    /** Allows the pull-up gesture after everything is loaded (it then loads nothing). */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        this.pullUpWhenLoadCompleted = enable;
    }

    /** How long (ms) the header stays after stopRefresh(). */
    public int getPinnedTime() {
        return pinnedTime;
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = Math.max(0, pinnedTime);
    }

    public View getCustomFooterView() {
        return footerView;
    }

    /** Replaces the footer; a NoMoreDataFooterView also shows the loading / no-more texts. */
    public void setCustomFooterView(View footer) {
        if (footer == null) throw new IllegalArgumentException("footer view is null");
        setFooter(footer);
        updateFooter();
    }

    private void setFooter(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // ---- refresh ---------------------------------------------------------------------------

    /** Starts a refresh in code: shows the header and calls onRefresh(false). */
    public void startRefresh() {
        beginRefresh(false);
    }

    private void beginRefresh(boolean byPull) {
        if (refreshing) return;
        refreshing = true;
        removeCallbacks(hideHeader);
        headerView.setText("正在刷新...");
        headerView.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(byPull);
    }

    /** Ends a refresh; the header stays for the pinned time. */
    public void stopRefresh() {
        if (!refreshing) return;
        refreshing = false;
        headerView.setText("刷新完成");
        removeCallbacks(hideHeader);
        if (pinnedTime > 0) {
            postDelayed(hideHeader, pinnedTime);
        } else {
            headerView.setVisibility(GONE);
        }
    }

    // ---- load more -------------------------------------------------------------------------

    /** Starts a load-more in code, as the pull-up does. Ignored when all is loaded. */
    public void notifyLoadMore() {
        beginLoadMore(false);
    }

    private void beginLoadMore(boolean silence) {
        if (!pullLoadEnable || loadingMore || loadComplete || refreshing) return;
        loadingMore = true;
        updateFooter();
        if (listener != null) listener.onLoadMore(silence);
    }

    /** Ends a load-more with more data still to come. */
    public void stopLoadMore() {
        loadingMore = false;
        updateFooter();
    }

    public void setLoadComplete(boolean hasComplete) {
        setLoadComplete(hasComplete, false);
    }

    /**
     * Ends a load-more and records whether everything is loaded. When complete, the footer says
     * there is no more data, or is hidden when hideFooter is true; load-more is off until a later
     * call passes false.
     */
    public void setLoadComplete(boolean hasComplete, boolean hideFooter) {
        loadingMore = false;
        loadComplete = hasComplete;
        hideFooterWhenComplete = hideFooter;
        updateFooter();
    }

    private void updateFooter() {
        if (footerView == null) return;
        boolean visible;
        if (!pullLoadEnable) {
            visible = false;
        } else if (loadingMore) {
            visible = true;
        } else if (loadComplete) {
            visible = !hideFooterWhenComplete;
        } else {
            visible = false;
        }
        if (footerView instanceof NoMoreDataFooterView) {
            NoMoreDataFooterView f = (NoMoreDataFooterView) footerView;
            if (loadingMore) f.showLoading();
            else if (loadComplete) f.showComplete();
            else f.showNormal();
        }
        footerView.setVisibility(visible ? VISIBLE : GONE);
    }

    private void onContentScrolled() {
        if (autoLoadMore && pullLoadEnable && contentView != null
                && !contentView.canScrollVertically(1) && contentView.canScrollVertically(-1)) {
            beginLoadMore(true);
        }
    }

    // ---- gestures --------------------------------------------------------------------------

    private boolean canPullDown() {
        return (pullRefreshEnable || moveHeadWhenDisablePullRefresh) && !refreshing
                && (contentView == null || !contentView.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        if (!pullLoadEnable || loadingMore || refreshing) return false;
        if (loadComplete && !pullUpWhenLoadCompleted) return false;
        if (contentView == null) return true;
        return !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                dragDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) < touchSlop) break;
                if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) break;
                if (dy > 0 && canPullDown()) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < 0 && canPullUp()) {
                    dragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragDistance = ev.getY() - downY;
                if (dragDirection == 0) {
                    if (dragDistance > touchSlop && canPullDown()) dragDirection = 1;
                    else if (dragDistance < -touchSlop && canPullUp()) dragDirection = -1;
                }
                // Only the header text and visibility follow a pull here; the content does not
                // move, unlike the library, which drags header and content with the finger.
                if (dragDirection == 1 && pullRefreshEnable) {
                    headerView.setVisibility(VISIBLE);
                    headerView.setText(dragDistance >= triggerDistance() ? "松开刷新" : "下拉刷新");
                } else if (dragDirection == -1 && !releaseToLoadMore && -dragDistance >= triggerDistance()) {
                    beginLoadMore(false);
                    dragDirection = 0;
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragDistance = ev.getY() - downY;
                if (dragDirection == 1 && pullRefreshEnable) {
                    if (dragDistance >= triggerDistance()) {
                        beginRefresh(true);
                    } else if (!refreshing) {
                        headerView.setVisibility(GONE);
                    }
                } else if (dragDirection == -1 && -dragDistance >= triggerDistance()) {
                    beginLoadMore(false);
                }
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) headerView.setVisibility(GONE);
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private float triggerDistance() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    private TextView newStateText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
