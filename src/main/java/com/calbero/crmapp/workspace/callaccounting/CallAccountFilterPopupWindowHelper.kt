/*
 * Drives a filter popup that has a department list and a fixed four-entry time list, and turns the
 * chosen entries into a RequestCallAccountParam that it hands to the callback on confirm.
 * Selections are remembered as adapter positions in mDeptPos and mTimePos. Confirm saves them and
 * reset changes only the on-screen marks. showPop re-applies both saved positions and the dismiss
 * listener re-applies the department one, so unconfirmed picks are dropped. The department list
 * arrives later through mDepartments, whose setter builds that adapter or hides the section, and
 * getTimeInterval supplies the Monday-to-Sunday bounds of the current week.
 */
package com.calbero.crmapp.workspace.callaccounting

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.BaseFilterLayoutDataHelper
import com.calbero.crmapp.filter.FilterAttributeBean
import com.calbero.crmapp.filter.FilterItemRecyclerAdapter
import com.calbero.crmapp.ui.widget.CustomPopWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * filter popup window helper
 */
class CallAccountFilterPopupWindowHelper(var mPopupWindow: CustomPopWindow,
                                         var callback:OnFilterConfirmCallback
                                         ):BaseFilterLayoutDataHelper(mPopupWindow.popupWindow.contentView),View.OnClickListener{

    private var mRvDeptAdapter: FilterItemRecyclerAdapter?=null
    private var mRvTimeAdapter: FilterItemRecyclerAdapter?=null
    private val mContentView:View

    //记录刷选条件的位置
    private var mDeptPos = -1
    /**
     * Time defaults to position 0, the first (today) entry, while a department position of -1
     * means none is selected; reset returns to these same values.
     */
    private var mTimePos = 0

    interface OnFilterConfirmCallback{
        fun onFilterConfirm(param:RequestCallAccountParam)
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block runs before mDf
     * is assigned and must not format dates.
     */
    init {
        mContentView = mPopupWindow.popupWindow.contentView
        //clear,confirm
        mContentView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        mContentView.findViewById<Button>(R.id.btn_reset).setOnClickListener(this)

        mPopupWindow.popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                // Only the department marks are rolled back on dismiss; the time marks are rolled
                // back the next time showPop runs.
                markToSelectedWithPos(mRvDeptAdapter,mDeptPos)
            }
        });

        //构建该时间list
        val timeList= ArrayList<FilterAttributeBean>()
        // The codes "0" to "3" are the values the confirm branch switches on to pick a period.
        timeList.add(FilterAttributeBean("0","本日",false,"本日"))
        timeList.add(FilterAttributeBean("1","本周",false,"本周"))
        timeList.add(FilterAttributeBean("2","本月",false,"本月"))
        timeList.add(FilterAttributeBean("3","本年",false,"本年"))

        //填充时间数据
        mRvTimeAdapter = commonHandleRecyclerViewAdapter(timeList,R.id.rv_time,0,2,false)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_confirm->{
                val depId=getSelectedCode(mRvDeptAdapter)
                val depName=getSelectedName(mRvDeptAdapter)
                val time = getSelectedCode(mRvTimeAdapter)//明细的开始表示 thisDay ，thisWeek;指标的开始表示 11 thisMonth ,13 thisYear
                val pageSize = 10
                val mdStartTime:String
                val mdEndTime:String
                var period = ""
                val day = Date()
                val c = Calendar.getInstance()
                // Maps the selected time code to the period string that goes into the request.
                when(time){
                    "0"->{
                        period = "thisDay"
                        mdStartTime = mDf.format(day)
                        mdEndTime = mDf.format(day)
                    }
                    "1"->{
                        period = "thisWeek"
                        mdStartTime = getTimeInterval(day).split(",")[0]
                        mdEndTime = getTimeInterval(day).split(",")[1]
                    }
                    "2"->{
                        period="11"
                        c.add(Calendar.MONTH, 0) //设置为当前月份
                        c.set(Calendar.DAY_OF_MONTH, 1) //设置为当前月份的1号
                        mdStartTime = mDf.format(c.time)
                        // getActualMaximum gives the length of the current month, for example 29
                        // for February in a leap year, so the end date is that month's last day.
                        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DATE)) //日设为当前月份最大天数
                        mdEndTime= mDf.format(c.time)
                    }
                    "3"->{
                        period="13"
                        c.set(Calendar.DAY_OF_YEAR, 1) //设置为本年第一天
                        mdStartTime = mDf.format(c.time)
                        // Likewise this is 365 or 366, so the end date lands on 31 December.
                        c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR))
                        mdEndTime= mDf.format(c.time)
                    }
                }
                // The request carries the department, the period and a page size of 10, and its
                // other fields keep their defaults.
                val bean= RequestCallAccountParam(depId, depName, period = period, pageSize = pageSize)

                LogUtils.e("筛选条件：{$bean}")


                // Saving positions here is what lets showPop and the dismiss listener restore
                // them, and both saves are skipped while no department adapter has been built.
                if (mRvDeptAdapter !=null){
                    mDeptPos=mRvDeptAdapter?.mPosition?:-1
                    mTimePos=mRvTimeAdapter?.mPosition?:-1
                }
                callback.onFilterConfirm(bean)
                mPopupWindow.dissmiss()
            }

            R.id.btn_reset->{
                // Reset only clears the marks and nothing is saved or sent until confirm, so
                // dismissing afterwards restores the previous department.
                markToSelectedWithPos(mRvDeptAdapter,-1)
                markToSelectedWithPos(mRvTimeAdapter,0)
            }
        }
    }


    var mDepartments:List<FilterAttributeBean>?=null
        set(value) {
            field = value
            // A null list leaves the previous adapter and visibility unchanged. An empty list
            // hides the section without replacing the adapter. A new list rebuilds the adapter
            // with nothing selected, while mDeptPos keeps its old value.
            if (null == mDepartments) return
            if (mDepartments!!.isEmpty()){
                mContentView.findViewById<LinearLayout>(R.id.ll_department).visibility=View.GONE
            }else{
                mContentView.findViewById<LinearLayout>(R.id.ll_department).visibility=View.VISIBLE
                mRvDeptAdapter = commonHandleRecyclerViewAdapter(mDepartments!!,R.id.rv_department,-1)
            }
        }
    val mDf = SimpleDateFormat("yyyy-MM-dd")

    /**
     * 获取本周起始时和结束日期 ，包括本日
     */
    fun getTimeInterval(date: Date): String {
        var imptimeBegin: String
        var imptimeEnd: String
        val cal = Calendar.getInstance()
        // 判断要计算的日期是否是周日，如果是则减一天计算周六的，否则会出问题，计算到下一周去了
        cal.time = date
        val dayWeek = cal[Calendar.DAY_OF_WEEK];//获得当前日期是一个星期的第几天
        // Calendar numbers Sunday as 1, so stepping back to Saturday keeps the date in the week
        // that ends on that Sunday; otherwise 2 - 1 would move forward to the next Monday.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1)
        }
        cal.firstDayOfWeek = Calendar.MONDAY;// 设置每周的第一天为星期一
        val day = cal.get(Calendar.DAY_OF_WEEK); // 获得星期几
        // Example: Wednesday is 4, so 2 - 4 moves back two days to Monday, and a Sunday shifted to
        // Saturday (7) moves back five days to the same Monday.
        cal.add(Calendar.DATE, cal.firstDayOfWeek - day); // 根据日历的规则，给当前日期减去星期几与一周第一天的差值
        imptimeBegin = mDf.format(cal.time)
        // The end date is Monday plus six days, the Sunday, and the two dates are joined with the
        // comma that the confirm branch splits on.
        cal.add(Calendar.DATE, 6);
        imptimeEnd = mDf.format(cal.time);
        return "$imptimeBegin,$imptimeEnd"
    }

    /**
     * Call this before showing the popup so the marks reflect the last confirmed filter rather
     * than any unconfirmed or reset picks.
     */
    fun showPop(){
        markToSelectedWithPos(mRvDeptAdapter,mDeptPos)
        markToSelectedWithPos(mRvTimeAdapter,mTimePos)

    }

}
