/*
 * Drives a right-side filter drawer with two single-choice lists: a date grid backed by gDateList
 * and a company list backed by gCompanyList, plus a text box that narrows the company list by
 * name. Picks live in mSelectDatePos and mSelectCompanyPos and reach gSelectedDatePos and
 * gSelectedCompanyPos only when the confirm button is tapped, after which the callback fires and
 * the drawer closes. Any drawer slide throws away unconfirmed picks by reloading the positions
 * from those globals. The companion builds the title-bar button that sits outside the drawer.
 */
package com.calbero.crmapp.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.widget.ClearEditText
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos

import org.jetbrains.anko.dip
import org.jetbrains.anko.find

/**
 * 首页筛选抽屉
 *
 * @property mDlDrawer 侧拉抽屉
 */
class FilterDrawer(private val mDlDrawer: DrawerLayout,
                   private val mOnFilterConfirmCallback: onFilterConfirmCallback) : View.OnClickListener {
    /**
     * Both adapters are assigned from init, so the listeners that call notifyDataSetChanged on
     * them can rely on them being set; calling initLvAdapter again replaces mCompanyAdapter and
     * the list's adapter.
     */
    private lateinit var mDateAdapter: CommonAdapter<HomeFilterBean>
    private lateinit var mCompanyAdapter: CommonAdapter<HomeFilterBean>
    private lateinit var mLlSearch: LinearLayout
    //时间筛选下标
    var mSelectDatePos: Int = gSelectedDatePos
    //公司筛选下标
    var mSelectCompanyPos: Int = gSelectedCompanyPos
    //搜索ListView
    private lateinit var mLvCompany: ListView
    //搜索EditText
    lateinit var mEtSearch: ClearEditText
    //搜索公司结果列表
    private val mSearchCompanys = mutableListOf<HomeFilterBean>()

    /**
     * Called only after the globals have been written, so the implementer reads the newly
     * confirmed positions.
     */
    interface onFilterConfirmCallback {
        fun onFilterConfirm()
    }

    init {
        // Every view is looked up inside mDlDrawer, so the drawer layout must hold each of these
        // ids or the casts and find calls fail here.
        initDrawerLayout()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping either the row or the box only moves focus; the focus listener does the
            // widening and shows the keyboard.
            R.id.ll_search, R.id.et_search -> {
                if (!mEtSearch.hasFocus()) {
                    mEtSearch.requestFocus()
                }
            }
            R.id.btn_confirm -> {
                // The globals are written before the callback so the callback sees the new picks.
                gSelectedDatePos = mSelectDatePos
                gSelectedCompanyPos = mSelectCompanyPos
                mOnFilterConfirmCallback.onFilterConfirm()
                mDlDrawer.closeDrawer(GravityCompat.END)
            }
        }
    }

    private fun initDrawerLayout() {
        mLvCompany = mDlDrawer.findViewById(R.id.lv_scope_company) as ListView
        mLlSearch = mDlDrawer.findViewById(R.id.ll_search) as LinearLayout
        mEtSearch = mDlDrawer.findViewById(R.id.et_search) as ClearEditText
        //设置时间筛选
        initRvAdapter()
        //设置公司筛选
        initLvAdapter()
        val btnConfirm = mDlDrawer.find<Button>(R.id.btn_confirm)
        btnConfirm.setOnClickListener(this)
        mLlSearch.setOnClickListener(this)
        mEtSearch.setOnClickListener(this)
        // Gaining focus widens the box to full width and shows the keyboard, losing it shrinks the
        // box to wrap content and hides the keyboard; the params are assigned back so the new
        // width is laid out.
        mEtSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                WidgetUtil.showInputPad(v as EditText)
                mEtSearch.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    mEtSearch.layoutParams = this
                }
            } else {
                mEtSearch.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    mEtSearch.layoutParams = this
                }
                WidgetUtil.hideInputPad(v as EditText)
            }

        }
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The results list is rebuilt from gCompanyList on every edit. An empty query
                // copies the whole list and puts the full-list adapter back.
                mSearchCompanys.clear()
                if (s.isEmpty()) {
                    mSearchCompanys += gCompanyList
                    // Identity check skips resetting the adapter when the full list is already
                    // shown.
                    if (mLvCompany.adapter !== mCompanyAdapter) {
                        mLvCompany.adapter = mCompanyAdapter
                    }
                } else {
                    // Plain case-sensitive substring match, so the query "ab" keeps "xabc" but
                    // drops "XAB".
                    gCompanyList.filterTo(mSearchCompanys) { it.gsName.contains(s.toString()) }
                    // A new adapter is built on each non-empty edit, all sharing the
                    // mSearchCompanys list.
                    mLvCompany.adapter = object : CommonAdapter<HomeFilterBean>(
                            mDlDrawer.context, mSearchCompanys,
                            R.layout.list_item_home_filter) {
                        override fun convert(viewHolder: ViewHolder, item: HomeFilterBean, position: Int) {
                            val rbCompany = viewHolder.getView<RadioButton>(R.id.rb_date)
                            rbCompany.text = item.gsName
                            // A result's position is its place in the filtered list, not in
                            // gCompanyList, so it is mapped back by gsId; if result 0 is the
                            // company at index 5, mSelectCompanyPos becomes 5.
                            rbCompany.setOnClickListener {
                                for (i in 0 until gCompanyList.size) {
                                    if (gCompanyList[i].gsId == item.gsId) {
                                        gCompanyList[mSelectCompanyPos].isSelected = false
                                        mSelectCompanyPos = i
                                        break
                                    }
                                }
                                // The full-list adapter marks the new row itself, because its
                                // convert sets isSelected where position equals mSelectCompanyPos.
                                mCompanyAdapter.notifyDataSetChanged()
                                mLvCompany.adapter = mCompanyAdapter
                                // Scrolls so the pick sits two rows below the top: position 5
                                // gives setSelection(3), positions 0 to 2 give 0.
                                mLvCompany.setSelection(if (mSelectCompanyPos > 2) mSelectCompanyPos - 2 else 0)
                                // Clearing the text re-enters afterTextChanged with an empty
                                // query, which refills mSearchCompanys from the full list.
                                mEtSearch.setText("")
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //抽屉
        mDlDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            // Runs on every slide frame, whether opening or closing, so dragging the drawer drops
            // the search text and any unconfirmed picks. The old item's flag is cleared before the
            // position is overwritten, otherwise the stale item would keep showing as checked.
            // Only the company list is checked for emptiness first.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                mEtSearch.setText("")
                gDateList[mSelectDatePos].isSelected = false
                mSelectDatePos = gSelectedDatePos
                mDateAdapter.notifyDataSetChanged()
                if (gCompanyList.isNotEmpty()) {
                    gCompanyList[mSelectCompanyPos].isSelected = false
                }
                mSelectCompanyPos = gSelectedCompanyPos
                mCompanyAdapter.notifyDataSetChanged()
                mLvCompany.setSelection(if (mSelectCompanyPos > 2) mSelectCompanyPos - 2 else 0)
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

        })
    }

    /**
     * 初始化RvAdapter
     */
    private fun initRvAdapter() {
        mDateAdapter = object : CommonAdapter<HomeFilterBean>(
                mDlDrawer.context, gDateList, R.layout.list_item_home_filter) {

            // The check listener is attached before isChecked is assigned, so when a bound row
            // switches to checked, the listener also runs and moves the selection to that row.
            override fun convert(viewHolder: ViewHolder, item: HomeFilterBean, position: Int) {
                val cbDate = viewHolder.getView<RadioButton>(R.id.rb_date)
                cbDate?.let {
                    it.text = item.gsName
                }

                cbDate?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // A position of -1 stands for no pick, so there is no old flag to clear.
                        if (mSelectDatePos != -1) {
                            gDateList[mSelectDatePos].isSelected = false
                        }
                        item.isSelected = true
                        mSelectDatePos = position
                        notifyDataSetChanged()
                    }
                }
                // Re-marks the item at the held position, which after a drawer slide may have had
                // its flag cleared while it was another item's turn.
                if (mSelectDatePos == position) {
                    item.isSelected = true
                }
                cbDate?.isChecked = item.isSelected
            }
        }
        val gvDate = mDlDrawer.find<GridView>(R.id.gv_scope_date)
        gvDate.adapter = mDateAdapter
    }

    /**
     * 初始化LvAdapter
     */
    fun initLvAdapter() {
        mCompanyAdapter = object : CommonAdapter<HomeFilterBean>(
                mDlDrawer.context, gCompanyList, R.layout.list_item_home_filter) {

            // Same rules as the date adapter, applied to gCompanyList and mSelectCompanyPos.
            override fun convert(viewHolder: ViewHolder, item: HomeFilterBean, position: Int) {
                val cbDate = viewHolder.getView<RadioButton>(R.id.rb_date)
                cbDate?.let {
                    it.text = item.gsName
                }

                cbDate?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        if (mSelectCompanyPos != -1) {
                            gCompanyList[mSelectCompanyPos].isSelected = false
                        }
                        item.isSelected = true
                        mSelectCompanyPos = position
                        notifyDataSetChanged()
                    }
                }
                if (mSelectCompanyPos == position) {
                    item.isSelected = true
                }
                cbDate?.isChecked = item.isSelected
            }
        }
        mLvCompany.adapter = mCompanyAdapter
        mLvCompany.setSelection(if (mSelectCompanyPos > 2) mSelectCompanyPos - 2 else 0)
    }

    companion object {
        /**
         * 获取标题栏右侧按钮
         */
        @JvmStatic
        fun getTitleBarAction(context: Context, @ColorRes textColorId: Int = R.color.C7,
                              @DrawableRes drawableId: Int = R.drawable.ic_home_selection_white): TextView =
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    textSize = 17f
                    setTextColor(ContextCompat.getColor(context, textColorId))
                    compoundDrawablePadding = dip(8)
                    // setCompoundDrawables draws nothing without bounds, which is why
                    // getDrawableRight sets them first.
                    setCompoundDrawables(null, null, getDrawableRight(context, drawableId), null)
                }

        /**
         * 获取右边 drawable
         */
        fun getDrawableRight(context: Context, @DrawableRes drawableId: Int): Drawable {
            // ContextCompat.getDrawable can return null, and the !! turns that into a
            // NullPointerException here.
            val drawable = ContextCompat.getDrawable(context, drawableId)!!
            // Bounds use the minimum width and height, so the icon is drawn at that size with no
            // scaling applied here.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            return drawable
        }
    }
}
