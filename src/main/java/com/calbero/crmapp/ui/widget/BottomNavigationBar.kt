/*
 * Horizontal bar of equal-width BadgeView children, one per Item, each tagged with its index. A
 * tap reads the tag, and checkItem resets every child to its normal look, highlights the tapped
 * one, records it in lastClickPos and notifies the listener. setupBottomBar must run before
 * checkItem, setItemChecked or setItemBadge, since those index mItems and the children by the same
 * position.
 */
package com.calbero.crmapp.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.widget.BadgeView
import com.calbero.crmapp.R

import org.jetbrains.anko.dip

class BottomNavigationBar : LinearLayout, View.OnClickListener {

    /**
     * -1 means nothing tapped yet; setupBottomBar highlights item 0 without updating it, so the
     * first tap on item 0 still notifies the listener.
     */
    private var lastClickPos = -1
    private var mItems: MutableList<Item>? = null
    var onBarItemCheckedListener: OnBarItemCheckedListener? = null
    private var textColorNormal: Int = 0
    private var textColorChecked: Int = 0
    private var drawableSize: Int = 0
    private var drawablePaddingTop: Int = 0

    interface OnBarItemCheckedListener {
        fun onBarItemChecked(navBar: BottomNavigationBar?, position: Int)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    override fun onClick(v: View) {
        // The tag was set to the child's index in addChildView.
        val position = v.tag as Int
        checkItem(position)
    }

    fun setupBottomBar(items: MutableList<Item>) {
        mItems = items
        if (mItems!!.isNotEmpty()) {
            for (index in 0 until mItems!!.size) {
                addChildView(mItems!![index], index)
            }
            setItemChecked(0, true)
        }
    }

    private fun init() {
        // Colours come from the application context rather than this view's context.
        textColorNormal = ContextCompat.getColor(BaseApplication.getInstance(), R.color.C2)
        textColorChecked = ContextCompat.getColor(BaseApplication.getInstance(), R.color.C1)
        // The dp values become pixels at the screen density; e.g. at density 2.0 the icon is 44px
        // with a 10px top offset.
        drawableSize = context.dip(22f)
        drawablePaddingTop = context.dip(5f)
    }

    private fun addChildView(item: Item, position: Int) {
        val childView = BadgeView(context).apply {
            tag = position
            gravity = Gravity.CENTER
            // Zero width with weight 1 gives every child an equal share of the bar's width.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
            if (!TextUtils.isEmpty(item.text)) {
                text = item.text
            }
            textSize = 10f
            //未选中的颜色值
            setTextColor(textColorNormal)
        }

        val drawable = ContextCompat.getDrawable(context, item.normalDrawable)
        // The bounds start at drawablePaddingTop, which pushes the icon down; at density 2.0 they
        // are (0, 10, 44, 54).
        drawable!!.setBounds(0, drawablePaddingTop, drawableSize, drawableSize + drawablePaddingTop)
        childView.setCompoundDrawables(null, drawable, null, null)
        childView.setCount(-1)
        childView.setOnClickListener(this)

        addView(childView)
    }

    private fun resetAllItems() {
        for (index in 0 until childCount) {
            setItemChecked(index, false)
        }
    }

    private fun setItemChecked(position: Int, isChecked: Boolean) {
        // Child index equals item index because children are added in item order and the bar adds
        // no other views.
        val childView = getChildAt(position) as BadgeView
        var drawable: Drawable?
        val item = mItems!![position]
        val drawableRes: Int
        if (isChecked) {
            childView.setTextColor(textColorChecked)
            drawableRes = item.checkedDrawable
        } else {
            childView.setTextColor(textColorNormal)
            drawableRes = item.normalDrawable
        }
        //重置 Drawable
        drawable = ContextCompat.getDrawable(context, drawableRes)
        drawable!!.setBounds(0, drawablePaddingTop, drawableSize, drawableSize + drawablePaddingTop)

        childView.setCompoundDrawables(null, drawable, null, null)
    }

    fun checkItem(position: Int) {
        // Tapping the already checked item does nothing, so the listener is not told about
        // reselection.
        if (position != lastClickPos) {
            resetAllItems()
            setItemChecked(position, true)
            lastClickPos = position
            // Throws if no listener was set before the first tap.
            onBarItemCheckedListener!!.onBarItemChecked(this, position)
        }
    }

    fun setItemBadge(position: Int, count: Int) {
        // No bounds check; a position without a child fails the cast.
        val childView = getChildAt(position) as BadgeView
        childView.setCount(count)
    }

    class Item(var id: Int, var text: String?, var normalDrawable: Int, var checkedDrawable: Int)

}
