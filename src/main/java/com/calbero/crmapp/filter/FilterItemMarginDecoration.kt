/*
 * Gives every grid item a 5dp margin on all four sides, so neighbouring items end up 10dp apart
 * and edge items 5dp from the list border.
 */
package com.calbero.crmapp.filter

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.calbero.android.library.util.DimensionUtil

class FilterItemMarginDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Converted to pixels once, when the decoration is created.
     */
    private val margin = DimensionUtil.dp2px(context, 5f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent?.let { _ ->
            outRect?.apply {
                top = margin
                left = margin
                right = margin
                bottom = margin
            }
        }
    }
}
