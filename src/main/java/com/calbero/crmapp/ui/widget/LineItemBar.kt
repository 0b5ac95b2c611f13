/*
 * Draws a single settings-style row: a label (optional icon plus text) on the left, an action area
 * (text plus optional arrow) on the right, and a divider along the bottom. Construction reads the
 * LineItemBar XML attributes and builds all three children once, in the order label, action,
 * divider. onMeasure gives the label and action areas a fixed height, adding mStatusBarHeight on
 * top when immersive, and onLayout pins each child to its edge. Clicks on the whole bar or on the
 * action area all go to onClick, which forwards them to the single stored Action.
 */
package com.calbero.crmapp.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calbero.crmapp.R

/**
 * 单行条目: 左侧label(图标+文字), 右侧action(文字+图标), 底部分割线.
 * onMeasure测量自己和子view, onLayout布局子view;
 * 点击事件通过Action回调.
 */
class LineItemBar : ViewGroup, View.OnClickListener {

    /**
     * Row height in pixels, 48dp by default. onMeasure uses it only when the parent does not give
     * an EXACTLY height.
     */
    private var mHeight: Int = 0

    private var mAction: Action? = null

    private var mActionDrawable: ImageView? = null

    private var mActionLayout: LinearLayout? = null
    /**
     * 10dp. It becomes the right padding of the label area and the left and right padding of the
     * action area.
     */
    private var mActionPadding: Int = 0
    private var mActionText: TextView? = null
    private var mActionTextColor: Int = 0

    private var mDividerView: View? = null
    private var mImmersive: Boolean = false

    private var mLabelDrawable: ImageView? = null
    private var mLabelLayout: LinearLayout? = null
    private var mLabelText: TextView? = null
    /**
     * Left margin of the label icon, read from lb_labelDrawablePadding with a default of 16dp.
     */
    private var mLableDrawablePadding: Int = 0

    /**
     * Left and right margin of the label text, read from lb_outPadding with a default of 16dp.
     */
    private var mOutPadding: Int = 0
    /**
     * Extra top offset. It is added to the measured height and shifts the label and action areas
     * down in onLayout; it is 0 unless setImmersive(true) was called.
     */
    private var mStatusBarHeight: Int = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    /**
     * mActionPadding and mHeight are set before the inflate calls because inflateLabelLayout reads
     * mActionPadding. The inflate order fixes the child indexes: label 0, action 1, divider 2.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (mImmersive) {
            mStatusBarHeight = getStatusBarHeight()
        }
        mActionPadding = dip2px(10)
        mHeight = dip2px(48)
        inflateLabelLayout(context, attrs)
        inflateActionLayout(context, attrs)
        inflateDividerView(context, attrs)
    }


    /**
     * Only updates the fields. The new offset is used the next time the bar is measured and laid
     * out.
     */
    fun setImmersive(immersive: Boolean) {
        mImmersive = immersive
        if (mImmersive) {
            mStatusBarHeight = getStatusBarHeight()
        } else {
            mStatusBarHeight = 0
        }
    }

    fun setHeight(height: Int) {
        mHeight = height
        setMeasuredDimension(measuredWidth, mHeight)
    }


    fun setLeftImageResource(resId: Int) {
        mLabelDrawable!!.setImageResource(resId)
        // A zero id gives INVISIBLE, which still takes up space. An icon that had no XML drawable
        // starts GONE, so calling this with 0 makes it reserve its 16dp box plus margin.
        mLabelDrawable!!.visibility = if (resId != 0) View.VISIBLE else View.INVISIBLE
    }

    fun setLeftImageDrawable(drawable: Drawable?) {
        mLabelDrawable!!.setImageDrawable(drawable)
        mLabelDrawable!!.visibility = if (drawable != null) View.VISIBLE else View.INVISIBLE
    }

    fun setActionImageResource(resId: Int) {
        mActionDrawable!!.setImageResource(resId)
        mActionDrawable!!.visibility = if (resId != 0) View.VISIBLE else View.INVISIBLE
    }

    fun setActionImageDrawable(drawable: Drawable?) {
        mActionDrawable!!.setImageDrawable(drawable)
        mActionDrawable!!.visibility = if (drawable != null) View.VISIBLE else View.INVISIBLE
    }


    /**
     * The listener is attached only to the label TextView, so it does not receive clicks on the
     * icon or on the rest of the bar.
     */
    fun setLabelClickListener(l: View.OnClickListener) {
        mLabelText!!.setOnClickListener(l)
    }

    fun setLabelText(title: CharSequence) {
        mLabelText!!.text = title
    }

    fun setLabelText(resid: Int) {
        mLabelText!!.setText(resid)
    }

    fun setLabelTextSize(size: Float) {
        mLabelText!!.textSize = size
    }

    fun setLabelTextColor(color: Int) {
        mLabelText!!.setTextColor(color)
    }

    fun setLabelTextVisible(visible: Boolean) {
        mLabelText!!.visibility = if (visible) View.VISIBLE else View.GONE
    }


    fun setDivider(drawable: Drawable) {
        mDividerView!!.background = drawable
    }

    fun setDividerColor(color: Int) {
        mDividerView!!.setBackgroundColor(color)
    }

    fun setDividerHeight(dividerHeight: Int) {
        // Changes the divider's existing params in place. The new height is read when the bar is
        // next measured.
        mDividerView!!.layoutParams.height = dividerHeight
    }

    /**
     * Takes a color resource id and resolves it through ContextCompat, while setLabelTextColor
     * takes a color value directly.
     */
    fun setActionTextColor(@ColorRes colorResId: Int) {
        mActionText!!.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    fun setActionText(title: CharSequence) {
        mActionText!!.text = title
    }

    fun setActionText(resid: Int) {
        mActionText!!.setText(resid)
    }

    fun setActionTextSize(size: Float) {
        mActionText!!.textSize = size
    }


    /**
     * Only one Action is kept, and a new one replaces the old. super.setOnClickListener is used so
     * the overridden setOnClickListener below does not wrap this view again.
     */
    fun addAction(action: Action) {
        mAction = action
        super.setOnClickListener(this)
    }

    /**
     * Both the bar and the action area use this view as their click listener. The Action always
     * receives the bar itself, not the child that was clicked.
     */
    override fun onClick(view: View) {
        if (mAction != null) {
            mAction!!.performAction(this)
        }
    }

    /**
     * Wraps the listener in an Action, so the listener receives the bar as its view. Passing null
     * does nothing, and any Action already set stays in place.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        if (l != null) {
            addAction(object : Action {
                override fun performAction(view: View) {
                    l.onClick(view)
                }
            })
        }
    }

    private fun inflateLabelLayout(context: Context, attrs: AttributeSet?) {
        //label布局
        var labelLayout: LinearLayout?
        labelLayout = LinearLayout(context)
        var params: LinearLayout.LayoutParams?
        params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        labelLayout!!.orientation = LinearLayout.HORIZONTAL
        labelLayout.layoutParams = params

        //自定义属性
        var typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LineItemBar)
        val labelText = typedArray.getString(R.styleable.LineItemBar_lb_label)
        // Defaults to color C4. A resolved value of 0 makes the check further down skip
        // setTextColor, so the TextView keeps its theme color.
        val labelTextColor = typedArray.getColor(R.styleable.LineItemBar_lb_labelTextColor, ContextCompat.getColor(getContext(), R.color.C4))
        val labelDrawable = typedArray.getDrawable(R.styleable.LineItemBar_lb_labelDrawable)
        mLableDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.LineItemBar_lb_labelDrawablePadding,
                dip2px(16))
        mOutPadding = typedArray.getDimensionPixelSize(R.styleable.LineItemBar_lb_outPadding, dip2px(16))
        typedArray.recycle()

        //图标布局
        mLabelDrawable = ImageView(getContext())
        // The label icon is always a fixed 16dp square, whatever the size of the drawable.
        var layoutParams = LinearLayout.LayoutParams(dip2px(16), dip2px(16))
        layoutParams.gravity = Gravity.CENTER
        layoutParams.setMargins(mLableDrawablePadding, 0, 0, 0)
        if (labelDrawable != null) {
            mLabelDrawable!!.setImageDrawable(labelDrawable)
            mLabelDrawable!!.visibility = View.VISIBLE
        } else {
            // With no XML drawable the icon is GONE, so the text starts right after the layout's
            // left edge plus mOutPadding.
            mLabelDrawable!!.visibility = View.GONE
        }
        labelLayout.addView(mLabelDrawable, layoutParams)

        //caption布局
        mLabelText = TextView(context)
        // The label uses the action text size constant, 16sp.
        mLabelText!!.textSize = DEFAULT_ACTION_TEXT_SIZE.toFloat()
        mLabelText!!.setSingleLine()
        mLabelText!!.gravity = Gravity.CENTER_VERTICAL
        if (!TextUtils.isEmpty(labelText)) {
            mLabelText!!.text = labelText
        }
        if (labelTextColor != 0) {
            mLabelText!!.setTextColor(labelTextColor)
        }
        params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(mOutPadding, 0, mOutPadding, 0)
        labelLayout.addView(mLabelText, params)

        //padding
        labelLayout.setPadding(0, 0, mActionPadding, 0)
        mLabelLayout = labelLayout
        // Added as child 0 with WRAP_CONTENT width. onMeasure therefore sizes it to its icon, text
        // and margins, not to the full row.
        addView(mLabelLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun inflateActionLayout(context: Context, attrs: AttributeSet?) {
        //item布局
        var actionLayout: LinearLayout?
        actionLayout = LinearLayout(context)
        var params: LinearLayout.LayoutParams?
        params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        actionLayout!!.orientation = LinearLayout.HORIZONTAL
        actionLayout.layoutParams = params

        //自定义属性
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineItemBar)
        val actionText = typedArray.getString(R.styleable.LineItemBar_lb_actionText)
        // Stored in a field, with color C2 as the default. As with the label, 0 leaves the default
        // text color.
        mActionTextColor = typedArray.getColor(R.styleable.LineItemBar_lb_actionTextColor, ContextCompat.getColor(context, R.color.C2))
        val actionDrawable = typedArray.getDrawable(R.styleable.LineItemBar_lb_actionDrawable)
        typedArray.recycle()

        //文字布局
        mActionText = TextView(context)
        mActionText!!.gravity = Gravity.CENTER
        if (!TextUtils.isEmpty(actionText)) {
            mActionText!!.text = actionText
        }
        mActionText!!.textSize = DEFAULT_ACTION_TEXT_SIZE.toFloat()
        if (mActionTextColor != 0) {
            mActionText!!.setTextColor(mActionTextColor)
        }
        params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Leaves 8dp between the action text and the arrow.
        params.setMargins(0, 0, dip2px(8), 0)
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        actionLayout.addView(mActionText, params)

        //箭头布局
        mActionDrawable = ImageView(context)
        if (actionDrawable != null) {
            mActionDrawable!!.setImageDrawable(actionDrawable)
            mActionDrawable!!.visibility = View.VISIBLE
        } else {
            mActionDrawable!!.visibility = View.GONE
        }
        var imgParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imgParams.gravity = Gravity.CENTER_VERTICAL
        actionLayout.addView(mActionDrawable, imgParams)

        //其他设置
        actionLayout.setPadding(mActionPadding, 0, mActionPadding, 0)
        // Tapping the action area triggers the same Action as tapping the bar.
        actionLayout.setOnClickListener(this)
        mActionLayout = actionLayout
        addView(mActionLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun inflateDividerView(context: Context?, attrs: AttributeSet?) {
        mDividerView = View(context)

        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.LineItemBar)
        // The divider defaults to color B1. A value of 0 leaves it with no background.
        val bottomDividerColor = typedArray.getColor(R.styleable.LineItemBar_lb_bottom_divider_color, ContextCompat.getColor(context!!, R.color.B1))
        typedArray.recycle()

        if (bottomDividerColor != 0) {
            mDividerView!!.setBackgroundColor(bottomDividerColor)
        }

        // The divider defaults to 1 pixel high and full width.
        addView(mDividerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1))
    }


    fun removeAllActions() {
        mActionLayout!!.removeAllViews()
    }

    fun removeActionAt(index: Int) {
        // Right after inflation, index 0 is the action text and index 1 is the arrow.
        mActionLayout!!.removeViewAt(index)
    }

    /**
     * Matches children of the action area by their tag. The text and arrow built in
     * inflateActionLayout have no tag.
     */
    fun removeAction(action: Action) {
        for (i in 0 until mActionLayout!!.childCount - 1) {
            var view = mActionLayout!!.getChildAt(i)
            if (view != null) {
                var tag = view.tag
                if (tag != null && tag is Action && tag == action) {
                    mActionLayout!!.removeView(view)
                }
            }
        }
    }

    /**
     * Counts the views inside the action area, which is 2 after inflation.
     */
    val actionCount: Int
        get() = mActionLayout!!.childCount

    fun getViewByAction(action: Action): View? {
        // Searches this bar and all its descendants for a view whose tag equals the action.
        return findViewWithTag<View>(action)
    }

    /**
     * Example at density 3 with a 72px status bar. For a non-EXACTLY spec, mHeight 144 gives a
     * measured height of 216, and the children are measured EXACTLY at 144. For EXACTLY 200, the
     * bar measures 272 and the children get the 200 spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childHeightMeasureSpec: Int
        val measuredheight: Int
        // determine our height
        val specMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (specMode != View.MeasureSpec.EXACTLY) {
            measuredheight = mHeight + mStatusBarHeight
            childHeightMeasureSpec = View.MeasureSpec
                .makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY)
        } else {
            measuredheight = View.MeasureSpec.getSize(heightMeasureSpec) + mStatusBarHeight
            childHeightMeasureSpec = heightMeasureSpec
        }

        // measureChild applies each child's own params. The label and action areas wrap their
        // content, and the divider fills the width at its set height.
        measureChild(mLabelLayout, widthMeasureSpec, childHeightMeasureSpec)
        measureChild(mActionLayout, widthMeasureSpec, childHeightMeasureSpec)
        measureChild(mDividerView, widthMeasureSpec, childHeightMeasureSpec)

        // The width is taken from the spec size in every mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measuredheight)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // label靠左, action靠右, 分割线在底部
        val leftImageView = mLabelLayout
        // The label area starts at x 0 and sits below the status bar offset.
        leftImageView!!.layout(0, mStatusBarHeight, leftImageView.measuredWidth, leftImageView.measuredHeight + mStatusBarHeight)

        val rightImageView = mActionLayout
        // The right edge is pinned to this view's own width.
        rightImageView!!.layout((r - l) - rightImageView.measuredWidth, mStatusBarHeight,
                r - l, rightImageView.measuredHeight + mStatusBarHeight)

        val titleView = mDividerView
        // Uses measuredHeight, which includes the status bar offset, so the divider always sits at
        // the very bottom of the bar.
        titleView!!.layout(0, measuredHeight - titleView.measuredHeight, measuredWidth, measuredHeight)
    }

    /**
     * Callback for clicks, called by onClick with the bar as its argument.
     */
    interface Action {
        fun performAction(view: View)
    }

    companion object {

        /**
         * title默认大小
         */
        private val DEFAULT_MAIN_TEXT_SIZE = 20

        /**
         * 副标题默认大小
         */
        private val DEFAULT_SUB_TEXT_SIZE = 12

        /**
         * Action默认大小
         */
        private val DEFAULT_ACTION_TEXT_SIZE = 16

        /** 通知栏高度  */
        private val STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height"

        /**
         * title默认高度
         */
        private val DEFAULT_TITLE_BAR_HEIGHT = 48

        /**
         * Uses the system display density, not this view's context. Adding 0.5 rounds to the
         * nearest pixel: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
         */
        fun dip2px(dpValue: Int): Int {
            val scale = Resources.getSystem().displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }

        fun getStatusBarHeight(): Int {
            // Reads the platform's status_bar_height dimension, or 0 when it cannot be found.
            return getInternalDimensionSize(Resources.getSystem(), STATUS_BAR_HEIGHT_RES_NAME)
        }

        private fun getInternalDimensionSize(res: Resources, key: String): Int {
            var result = 0
            val resourceId = res.getIdentifier(key, "dimen", "android")
            // getIdentifier returns 0 for an unknown name, so a missing resource gives a result of
            // 0 instead of an exception.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            }
            return result
        }
    }
}
