/*
 * Fills a RecyclerView in contentView with a grid FilterItemRecyclerAdapter, then reads or moves
 * that adapter's selection. Selection is kept in two places, the adapter's mPosition and each
 * bean's isSelected flag, and these methods keep both in step.
 */
package com.calbero.crmapp.filter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 动态增加grid item 分割线，动态放回FilterAttributeBean并且处理选中状态
 */
abstract class BaseFilterLayoutDataHelper(var contentView: View) {
    private val decoration: FilterItemMarginDecoration = FilterItemMarginDecoration(contentView.context)

    /**
     * 返回处理成的适配器对象
     */
    protected fun commonHandleRecyclerViewAdapter(data: List<FilterAttributeBean>,
                                                  recyclerViewId: Int, defaultPos: Int = -1, spanCount: Int = 2, canReChecked: Boolean = true)
            : FilterItemRecyclerAdapter {
        val recyclerAdapter = FilterItemRecyclerAdapter(contentView.context, data, defaultPos, canReChecked)

        (contentView.findViewById<View>(recyclerViewId) as RecyclerView)
                .apply {
                    // Removing first stops the shared decoration from being listed twice when the
                    // same RecyclerView is set up again, which would double its offsets.
                    removeItemDecoration(decoration)
                    addItemDecoration(decoration)

                    layoutManager = GridLayoutManager(context, spanCount)
                    adapter = recyclerAdapter
                }

        return recyclerAdapter
    }

    /**
     * 获取当前item 选中的value值
     */
    protected fun getSelectedValue(adapter: FilterItemRecyclerAdapter?): String = ""
            .apply {
                // The return inside apply leaves the method, so the result is the selected bean's
                // value, or the empty receiver when the adapter is null or mPosition is -1.
                return if (adapter != null && adapter.mPosition > -1)
                    adapter.data[adapter.mPosition].value
                else this@apply
            }

    /**
     * 获取当前item 选中条目的名称
     */
    protected fun getSelectedName(adapter: FilterItemRecyclerAdapter?): String = ""
            .apply {
                return if (adapter != null && adapter.mPosition > -1)
                    adapter.data[adapter.mPosition].name
                else this@apply
            }

    protected fun getSelectedCode(adapter: FilterItemRecyclerAdapter?): String = ""
            .apply {
                return if (adapter != null && adapter.mPosition > -1)
                    adapter.data[adapter.mPosition].code
                else this@apply
            }

    /**
     * 标记选中的item条目
     */
    protected fun markToSelectedWithPos(adapter: FilterItemRecyclerAdapter?, position: Int) {
        // A null adapter or an already current position does nothing. A position of 0 or more
        // unselects and redraws the old row, then selects and redraws the new one, so moving from
        // 1 to 3 notifies row 1 and then row 3. A negative position clears the selection and sets
        // mPosition to -1.
        if (adapter != null && adapter.mPosition != position) {
            if (position > -1) {
                if (adapter.getSelectedData() != null) {
                    adapter.getSelectedData()?.isSelected = false
                    adapter.notifyItemChanged(adapter.mPosition)
                }
                adapter.data[position].isSelected = true
                adapter.mPosition = position
                adapter.notifyItemChanged(position)
            } else if (adapter.getSelectedData() != null) {
                adapter.getSelectedData()!!.isSelected = false
                adapter.notifyItemChanged(adapter.mPosition)
                adapter.mPosition = -1
            }
        }
    }

}
