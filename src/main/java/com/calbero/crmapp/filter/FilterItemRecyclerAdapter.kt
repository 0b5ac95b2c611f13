/*
 * Binds filter beans to radio buttons and keeps a single selection as they are clicked. The index
 * in mPosition and the beans' isSelected flags change together, and after each click the optional
 * listener receives the tapped button and its bean. canReselected decides whether tapping the
 * selected item clears it.
 */
package com.calbero.crmapp.filter

import android.content.Context
import android.widget.RadioButton

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.crmapp.R

class FilterItemRecyclerAdapter(var context: Context, var data: List<FilterAttributeBean>,
                                var mPosition: Int = -1, val canReselected: Boolean = true)
    : CommonAdapter<FilterAttributeBean>(context, data, R.layout.list_item_home_filter) {
    private var mCbClickListener: OnItemCheckedChangedListener? = null

    fun setOnItemCheckedChangedListener(listener: OnItemCheckedChangedListener) {
        mCbClickListener = listener
    }

    fun setOnItemCheckedChangedListener(listener: (checkBox: RadioButton, item: FilterAttributeBean) -> Unit) {
        mCbClickListener = object : OnItemCheckedChangedListener {
            override fun onItemCheckedChanged(checkBox: RadioButton, item: FilterAttributeBean) {
                listener(checkBox, item)
            }
        }
    }

    override fun convert(holder: ViewHolder, item: FilterAttributeBean, position: Int) {
        val cbDate = holder.getView<RadioButton>(R.id.rb_date)
        cbDate.text = item.name
        // A first tap selects; tapping the current item clears it only when canReselected is true;
        // tapping another item moves the selection and rebinds all rows so the old button turns
        // unchecked.
        cbDate.setOnClickListener {
            when {
                mPosition == -1 -> {
                    data[position].isSelected = true
                    mPosition = position
                }
                mPosition == position -> {
                    if (canReselected) {
                        mPosition = -1
                        data[position].isSelected = false
                    }
                }
                else -> {
                    data[position].isSelected = true
                    data[mPosition].isSelected = false
                    notifyDataSetChanged()
                    mPosition = position
                }
            }

            // The tapped button is set here directly because the first two cases redraw no rows;
            // when canReselected is false, a repeat tap leaves it checked.
            cbDate.isChecked = mPosition == position
            mCbClickListener?.onItemCheckedChanged(it as RadioButton, data[position])
        }
        // Each bind sets the checked state again from mPosition, so a reused holder does not keep
        // the check from an earlier row.
        cbDate.isChecked = mPosition == position
    }

    fun getSelectedData() = if (mPosition > -1) data[mPosition] else null

    interface OnItemCheckedChangedListener {
        fun onItemCheckedChanged(checkBox: RadioButton, item: FilterAttributeBean)
    }
}
