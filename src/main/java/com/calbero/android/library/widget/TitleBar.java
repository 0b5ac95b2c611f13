/*
 * Builds a fixed-height title bar entirely in code: a hidden-by-default slot on the left, a
 * single-line centred title, a row of action views on the right, and a divider underneath. Every
 * action passes through inflateAction, which tags its view with the Action object. Removal and
 * recolouring later find views only by that tag. A CustomAction keeps a back-reference to the bar
 * that shows it, so swapping its view through setCustomView replaces it at the same position via
 * refreshCustomAction. Immersive mode changes only the top padding of the whole bar.
 */
package com.calbero.android.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbero.android.library.util.DimensionUtil;

/**
 * 通用标题栏：左侧返回按钮、居中标题、右侧动作按钮，底部一条分割线；
 * 沉浸式时顶部留出状态栏的高度
 */
public class TitleBar extends LinearLayout {

    /**
     * Bar height, paddings and margins are in dp and go through DimensionUtil.dp2px at each use.
     * Text sizes are in sp and are passed with COMPLEX_UNIT_SP.
     */
    private static final int BAR_HEIGHT_DP = 48;
    private static final int DEFAULT_TITLE_SIZE_SP = 17;
    private static final int DEFAULT_ACTION_SIZE_SP = 15;
    private static final int ITEM_PADDING_DP = 12;

    private final TextView mLeftText;
    private final TextView mTitleText;
    /**
     * Holds the action views in insertion order. Each child's tag is its Action, which is the only
     * link findActionView and setActionTextColor use.
     */
    private final LinearLayout mRightLayout;
    private final View mDividerView;

    private boolean mImmersive;
    /**
     * Kept alongside the TextView because TextView reports its size in pixels, while getTitleSize
     * must return the sp value last set.
     */
    private float mTitleSize = DEFAULT_TITLE_SIZE_SP;
    /**
     * Read by inflateAction when it creates a text action view, so a colour change reaches actions
     * added afterwards.
     */
    private int mActionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical order is the bar row first and the divider below it.
        setOrientation(VERTICAL);
        int itemPadding = DimensionUtil.INSTANCE.dp2px(context, ITEM_PADDING_DP);

        // The bar keeps its 48dp height; immersive padding is added to the TitleBar itself, so the
        // row sits below the status bar instead of shrinking.
        RelativeLayout bar = new RelativeLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT,
                DimensionUtil.INSTANCE.dp2px(context, BAR_HEIGHT_DP)));

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(itemPadding, 0, itemPadding, 0);
        // The left slot stays GONE until setLeftImageResource or setLeftVisible(true) shows it.
        mLeftText.setVisibility(GONE);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(mLeftText, leftParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(mRightLayout, rightParams);

        // The title is added last and centred in the bar itself, not between the side views, so it
        // stays centred however wide the left and right content is.
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        // Both margins are equal and fixed at dp2px(48 + 12) = 60dp, not measured from the side
        // views. For example, on a 360dp bar the title gets at most 360 - 120 = 240dp before it is
        // ellipsized at the end.
        int titleMargin = DimensionUtil.INSTANCE.dp2px(context, BAR_HEIGHT_DP + ITEM_PADDING_DP);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleParams.leftMargin = titleMargin;
        titleParams.rightMargin = titleMargin;
        bar.addView(mTitleText, titleParams);

        mDividerView = new View(context);
        // The divider is 1px high but has no background until setDividerColor, so it takes space
        // without drawing.
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 沉浸式状态栏下，标题栏顶部留出状态栏高度
     */
    public void setImmersive(boolean immersive) {
        mImmersive = immersive;
        // Only the top padding is replaced. Passing false sets it to 0 even if a top padding came
        // from XML, while left, right and bottom are kept.
        int top = immersive ? DimensionUtil.INSTANCE.getStatusBarHeight(getContext()) : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public boolean isImmersive() {
        return mImmersive;
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleText.getText();
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public int getTitleColor() {
        return mTitleText.getCurrentTextColor();
    }

    /**
     * @param size 字号，单位 sp
     */
    public void setTitleSize(float size) {
        mTitleSize = size;
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public float getTitleSize() {
        return mTitleSize;
    }

    public void setLeftImageResource(int resId) {
        // resId becomes the left compound drawable; the zeros leave the other three sides empty.
        // The slot is made visible even when resId is 0.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mLeftText.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    /**
     * @param height 分割线高度，单位 px，0 为不显示
     */
    public void setDividerHeight(int height) {
        // The constructor always gave the divider layout params, so this is never null here.
        // setLayoutParams makes the new height take effect on the next layout.
        ViewGroup.LayoutParams params = mDividerView.getLayoutParams();
        params.height = height;
        mDividerView.setLayoutParams(params);
    }

    /**
     * 之后添加的文字动作按钮使用该颜色，已添加的也一并更新
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Only children tagged with a TextAction are recoloured. Custom views, and text views made
        // for plain Action objects, keep their current colour.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child.getTag() instanceof TextAction) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * 在右侧添加一个动作按钮
     *
     * @return 该动作对应的控件
     */
    public View addAction(Action action) {
        View view = inflateAction(action);
        // Each action is appended at the right end, wraps its width and fills the bar height.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAction(Action action) {
        // At most one view is removed per call. If the same action was added twice, the first
        // match goes and the second stays.
        View view = findActionView(action);
        if (view != null) {
            mRightLayout.removeView(view);
        }
        // The back-reference is cleared even when no view was found, so a later setCustomView no
        // longer reaches this bar.
        if (action instanceof CustomAction) {
            ((CustomAction) action).mTitleBar = null;
        }
    }

    private View findActionView(Action action) {
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            // Tags are matched by identity, not equals, so an equal but different Action object is
            // not found.
            if (child.getTag() == action) {
                return child;
            }
        }
        return null;
    }

    private View inflateAction(final Action action) {
        View view;
        if (action instanceof CustomAction) {
            CustomAction customAction = (CustomAction) action;
            // The back-reference lets setCustomView reach this bar. detach removes the view from
            // any previous parent, since addView throws IllegalStateException for a view that
            // already has one.
            customAction.mTitleBar = this;
            view = customAction.mView;
            detach(view);
        } else {
            // An Action that is neither a CustomAction nor a TextAction still gets a TextView,
            // styled the same but with no text.
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ACTION_SIZE_SP);
            textView.setTextColor(mActionTextColor);
            if (action instanceof TextAction) {
                textView.setText(((TextAction) action).mText);
            }
            int padding = DimensionUtil.INSTANCE.dp2px(getContext(), ITEM_PADDING_DP);
            textView.setPadding(padding, 0, padding, 0);
            view = textView;
        }
        // The tag overwrites any tag the custom view already carried, and the listener replaces
        // any click listener it had. A click passes the clicked view to performAction.
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        return view;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 自定义动作的控件变化后重新显示
     */
    void refreshCustomAction(CustomAction action, View oldView) {
        // A negative index means the old view is not in this bar (for example, it was already
        // removed), so nothing is swapped.
        int index = mRightLayout.indexOfChild(oldView);
        if (index < 0) {
            return;
        }
        // When the same view is set again, only its content may have changed, so it is laid out
        // and redrawn in place.
        if (oldView == action.mView) {
            oldView.requestLayout();
            oldView.invalidate();
            return;
        }
        // Removing and re-adding at the same index keeps the action order. inflateAction tags the
        // new view and gives it the click listener.
        mRightLayout.removeViewAt(index);
        mRightLayout.addView(inflateAction(action), index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 标题栏动作
     */
    public interface Action {
        /**
         * Receives the view that was clicked: the custom view, or the TextView created for the
         * action.
         */
        void performAction(View view);
    }

    /**
     * 文字动作按钮
     */
    public abstract static class TextAction implements Action {
        /**
         * Read once by inflateAction; later changes to the view's text do not come back here.
         */
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }
    }

    /**
     * 以自定义控件作为动作按钮
     */
    public abstract static class CustomAction implements Action {
        private View mView;
        /**
         * Set by inflateAction and cleared by removeAction; while it is null, setCustomView only
         * stores the view.
         */
        private TitleBar mTitleBar;

        public CustomAction(View view) {
            mView = view;
        }

        public void setCustomView(View view) {
            // The old view is captured first because refreshCustomAction locates the slot to
            // replace by the view that is currently shown.
            View oldView = mView;
            mView = view;
            if (mTitleBar != null) {
                mTitleBar.refreshCustomAction(this, oldView);
            }
        }
    }
}
