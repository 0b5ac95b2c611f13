/*
 * Draws the popup shown above a highlighted point on the manager sales chart. It reads a
 * ReportForManagerBean from the entry's data and shows its monthly achievement and target amounts,
 * with thousands separators and a currency suffix, plus the completion rate. The marker is centred
 * horizontally over the point and lifted clear of it.
 */
package com.calbero.crmapp.message.salesreport

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.calbero.crmapp.R
import com.calbero.crmapp.util.BindingUtils
import com.calbero.crmapp.util.NumberFormatUtils

/**
 * @desc 图表标签
 */
class ChartMarkerView(context: Context) : MarkerView(context, R.layout.layout_chart_markerview_report_manager) {

    private lateinit var mTvAchievementAmount: TextView
    private lateinit var mTvObjectiveAmount: TextView
    private lateinit var mTvCompletionRate: TextView

    /**
     * The three text views must be bound here, before refreshContent first runs, or the lateinit
     * fields throw.
     */
    init {
        init()
    }

    private fun init() {
        mTvAchievementAmount = findViewById(R.id.tv_achievement_amount)
        mTvObjectiveAmount = findViewById(R.id.tv_objective_amount)
        mTvCompletionRate = findViewById(R.id.tv_completion_rate)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Every chart entry using this marker must carry a ReportForManagerBean as its data,
        // otherwise this cast throws.
        val item = e.data as ReportForManagerBean

        mTvAchievementAmount.text = "业绩:${NumberFormatUtils.formatWithComma(item.achievementByMonth)}${BindingUtils.getCurrencyU()}"
        mTvObjectiveAmount.text = "任务:${NumberFormatUtils.formatWithComma(item.objectiveAmountByMonth)}${BindingUtils.getCurrencyU()}"
        mTvCompletionRate.text = "达成率:${item.completionRate}%"

        // The labels are filled before the superclass call so the marker is measured with the new
        // text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For a marker 200 wide and 80 high the offset is (-100, -90), so it sits centred with a
        // 10-pixel gap above the point.
        return MPPointF(-(width / 2).toFloat(), (-height - 10).toFloat())
    }
}
