/*
 * LinearLayout that stretches its first child, the header, when the user drags down while the
 * parent is scrolled to its top, then animates the header back on release. onInterceptTouchEvent
 * records the down position and takes the move once the drag passes half the touch slop.
 * onTouchEvent then sets the header height to its original height plus (drag minus slop) / 1.5.
 * mDownY and mHeaderHeight are shared by both methods, and the original height is captured on the
 * first touch down.
 */
package com.calbero.crmapp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class PullToZoomLayout extends LinearLayout {
    private float mDownY;
    private int mTouchSlop;
    private int mHeaderHeight;
    /**
     * The header height is read only on the first ACTION_DOWN, so later size changes to the header
     * are not picked up.
     */
    private boolean isFirstTouch = true;

    public PullToZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                if (isFirstTouch) {
                    isFirstTouch = false;
                    // Assumes the layout has at least one child and that the child has already
                    // been laid out.
                    mHeaderHeight = getChildAt(0).getHeight();
                }
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                ViewGroup parent = (ViewGroup) getParent();
                // canScrollVertically(-1) being false means the parent is at its top. With a slop
                // of 16 the threshold is 8 px, since the integer division drops any remainder.
                if (!parent.canScrollVertically(-1)
                        && (ev.getRawY() - mDownY) > (mTouchSlop / 2)
                        ) {
                    // Stops the parent from intercepting the rest of the gesture so it does not
                    // scroll while the header stretches.
                    parent.requestDisallowInterceptTouchEvent(true);
                    result = true;
                    break;
                }

            // A move that fails the check falls through here, so the superclass decides.
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                ViewGroup parent = (ViewGroup) getParent();
                if (!parent.canScrollVertically(-1)
                        && (ev.getRawY() - mDownY) > (mTouchSlop / 2)
                        ) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    // Example with a slop of 16: a drag 46 px below the down point gives (46 - 16)
                    // / 1.5 = 20, so the header grows by 20 px. Drags between 8 and 16 px give a
                    // negative value and leave the header unchanged.
                    int resultHeight = (int) ((ev.getRawY() - mDownY - mTouchSlop) / 1.5f);
                    if (resultHeight > 0) {
                        setHeaderHeight(mHeaderHeight + resultHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Recomputed from the release point. The header only animates back when that value
                // is positive.
                int moveResultHeight = (int) ((ev.getRawY() - mDownY - mTouchSlop) / 1.5f);
                if (moveResultHeight > 0) {
                    resetHeader(moveResultHeight + mHeaderHeight);
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true;
    }

    private void setHeaderHeight(int height) {
        // The existing params object is changed and set again so the header is laid out at the new
        // height.
        ViewGroup.LayoutParams layoutParams = getChildAt(0).getLayoutParams();
        layoutParams.height = height;
        getChildAt(0).setLayoutParams(layoutParams);
    }


    private void resetHeader(int currentHeight) {

        // Goes from the stretched height back to the captured original height, applying each frame
        // through setHeaderHeight.
        ValueAnimator headerAnim = ValueAnimator.ofInt(currentHeight, mHeaderHeight);
        headerAnim.setDuration(250);
        headerAnim.setInterpolator(new DecelerateInterpolator());
        headerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                setHeaderHeight(height);
            }
        });
        headerAnim.start();
    }
}
