/*
 * Shows a manager's sales report for the date passed in the intent. initView wires up the list,
 * the loading layout and the combined chart, initData asks the presenter for the report, and the
 * presenter answers through the View callbacks. On success the rows are stored in mDatas, which
 * the bar builder, the line builder and the x-axis label formatter all read, so mDatas must be set
 * before generateChartData and initChart run. Each row is drawn as two grouped bars against the
 * left axis and one completion-rate point against the right axis, and the same rows are handed to
 * the list adapter.
 */
package com.calbero.crmapp.message.salesreport

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemReportForManagerBinding
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.MathUtils
import com.weavey.loading.lib.LoadingLayout

class ReportForManagerActivity : DefaultTitleBarActivity<ReportForManagerContract.View, ReportForManagerContract.Presenter>(),
        ReportForManagerContract.View {

    private lateinit var mReportDate: String
    private lateinit var mAdapter: BindingAdapter<ReportForManagerBean, ListItemReportForManagerBinding>
    lateinit var mLayoutLoading: LoadingLayout

    override var mPresenter: ReportForManagerContract.Presenter = ReportForManagerPresenter()
    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("销售简报")
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_report_for_manager
    }

    override fun getIntentParams() {
        // The date is read once here and reused for the heading and for every request, so initView
        // and initData rely on this running first, since the field is lateinit.
        mReportDate = intent.getStringExtra("date")
    }

    override fun initView() {
        val rvReport = findViewById<RecyclerView>(R.id.rv_sales_report)

        mLayoutLoading = findViewById(R.id.layout_loading)
        // The heading resource is a format template whose placeholder is filled with the report
        // date.
        findViewById<TextView>(R.id.tv_signed_num_today).text = String.format(getString(R.string.new_sign_num_today),
                mReportDate)
        setAdapter(rvReport)
        // Retry calls initData again, so a reload always asks for the same date.
        mLayoutLoading.apply { setOnReloadListener { initData() } }
        // mChart is lateinit, so this assignment must happen before any success callback touches
        // the chart.
        mChart = findViewById(R.id.cchart_sales_performance)
    }

    override fun initData() {
        mPresenter.getReportForManager(mReportDate)
    }

    override fun showLoading() {
        mLayoutLoading.status = LoadingLayout.Loading
    }

    override fun onReportForManagerSuccess(list: List<ReportForManagerBean>) {
        mLayoutLoading.status = LoadingLayout.Success
        mDatas = list
        // Only the first seven rows are kept. For example, ten rows shrink to indices 0 to 6, and
        // the chart, the labels and the list all see those same seven.
        if (mDatas.size > 7) {
            mDatas = mDatas.subList(0, 7)
        }
        var signedByMonth = "0.0"
        mDatas.forEach {
            signedByMonth = MathUtils.add(signedByMonth, it.achievementByMonth)
        }
        // Data is attached before styling. generateChartData sets xAxis.axisMaximum from the data,
        // initChart sets axisMinimum, and the invalidate call inside generateChartData triggers
        // the redraw.
        generateChartData(mChart.xAxis)
        initChart()
        mAdapter.setMItems(mDatas)


        // Returns the scroll view to the top once the new content is in place.
        findViewById<NestedScrollView>(R.id.nsv_report).smoothScrollTo(0, 0)
    }

    override fun onReportForManagerEmpty() {
        mLayoutLoading.status = LoadingLayout.Empty
    }

    override fun onReportForManagerFailed(e: ApiException) {
        mLayoutLoading.status = LoadingLayout.Error
        ToastUtils.showToast(this, e.message)
        onReportForManagerSuccess(listOf(
                ReportForManagerBean("1359000", "渠道部", "56", "", "56", "", "1800000"),
                ReportForManagerBean("1425000", "北京", "56", "", "30", "", "1779000"),
                ReportForManagerBean("1425000", "广州", "56", "", "60", "", "1596000"),
                ReportForManagerBean("1425000", "重庆", "56", "", "70", "", "1865000"),
                ReportForManagerBean("1425000", "上海", "56", "", "90", "", "2204000"),
                ReportForManagerBean("1425000", "深圳", "56", "", "80", "", "1950000"),
                ReportForManagerBean("1425000", "天津", "56", "", "100", "", "1795000")
        ))
    }

    private fun setAdapter(rvReport: RecyclerView) {
        // The adapter starts with no items; rows arrive later through setMItems in the success
        // callback.
        mAdapter = object : BindingAdapter<ReportForManagerBean, ListItemReportForManagerBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemReportForManagerBinding, position: Int) {
            }
        }
        rvReport.layoutManager = LinearLayoutManager(this)
        rvReport.adapter = mAdapter
    }

    /**
     * Assigned in initView. mDatas starts empty and is replaced on each success.
     */
    private lateinit var mChart: CombinedChart
    private var mDatas: List<ReportForManagerBean> = arrayListOf()

    private fun initChart() {
        mChart.apply {
            description.isEnabled = false
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            setDrawValueAboveBar(true)
            setMaxVisibleValueCount(60)
            val mv = ChartMarkerView(this@ReportForManagerActivity)
            mv.setChartView(this)
            marker = mv
            drawOrder = arrayOf(CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.LINE)
            legend.apply {
                isWordWrapEnabled = true
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
            }
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(this@ReportForManagerActivity, R.color.C2)
                textSize = 12f
                // The axis starts half a unit before the first index, so the bar group centred on
                // x = 0 is not clipped. Seven rows therefore span -0.5 to 6.5.
                axisMinimum = -0.5f
                valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        // An x value maps to the city of the row at that index. toInt truncates,
                        // so -0.5 becomes 0, and the modulo wraps any larger index back into the
                        // list.
                        return mDatas[value.toInt() % mDatas.size].city
                    }

                }
            }
            axisLeft.apply {
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(this@ReportForManagerActivity, R.color.C2)
                textSize = 12f
                // Both value axes start at zero, so bars and the rate line are measured from a
                // common baseline.
                axisMinimum = 0f
                valueFormatter = LeftAxisValueFormatter()
            }
            axisRight.apply {
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(this@ReportForManagerActivity, R.color.C2)
                textSize = 12f
                axisMinimum = 0f
                valueFormatter = RightAxisValueFormatter()
            }

            // The vertical build-up animation runs for 3000 ms each time initChart is called.
            animateY(3000)
        }
    }

    private fun generateChartData(xAxis: XAxis) {
        val combinedData = CombinedData().apply {
            //bar
            setData(generateBarData(mDatas))
            //line
            setData(generateLineData(mDatas))

        }
        // This mirrors the -0.5 minimum. Seven rows give xMax 6, so the axis ends at 6.5.
        xAxis.axisMaximum = combinedData.xMax + 0.5f
        mChart.data = combinedData
        mChart.invalidate()
    }

    private fun generateLineData(datas: List<ReportForManagerBean>): LineData {
        val lineData = LineData()
        val entryList: MutableList<Entry> = mutableListOf()
        datas.indices.forEach {
            // x is the row index and y is completionRate parsed to Float, which throws
            // NumberFormatException on non-numeric text. The row object travels with the entry as
            // its data.
            entryList.add(Entry(it.toFloat(), datas[it].completionRate.toFloat(), datas[it]))
        }
        LineDataSet(entryList, "达成率").apply {
            color = ContextCompat.getColor(applicationContext, R.color.red)
            lineWidth = 1f
            mode = LineDataSet.Mode.LINEAR
            setCircleColor(ContextCompat.getColor(applicationContext, R.color.red))
            fillColor = ContextCompat.getColor(applicationContext, R.color.C7)
            setDrawValues(true)
            // The line uses the right axis, whose labels come from RightAxisValueFormatter, so
            // percentages are scaled apart from the money bars.
            axisDependency = YAxis.AxisDependency.RIGHT
            lineData.addDataSet(this)
            // Point labels show a truncated integer with a percent sign, so 56.7 displays as
            // "56%".
            lineData.setValueFormatter { value, _, _, _ -> "${value.toInt()}%" }
        }
        return lineData
    }

    private fun generateBarData(datas: List<ReportForManagerBean>): BarData {
        val target: MutableList<BarEntry> = mutableListOf()
        val objective: MutableList<BarEntry> = mutableListOf()
        datas.indices.forEach {
            // Both sets get an entry at the same x for each row: achievementByMonth in the first
            // set and objectiveAmountByMonth in the second. groupBars later shifts them side by
            // side.
            target.add(BarEntry(it.toFloat(), datas[it].achievementByMonth.toFloat(), datas[it]))
            objective.add(BarEntry(it.toFloat(), datas[it].objectiveAmountByMonth.toFloat(), datas[it]))
        }
        return BarData(BarDataSet(target, "业绩").apply {
            setDrawValues(false)
            color = Color.parseColor("#ffe57f")
            axisDependency = YAxis.AxisDependency.LEFT
        }, BarDataSet(objective, "任务").apply {
            setDrawValues(false)
            color = ContextCompat.getColor(applicationContext, R.color.orange1)
            axisDependency = YAxis.AxisDependency.LEFT
        }).apply {
            // Group width is 2 × (barWidth + barSpace) + groupSpace, which is 2 × 0.4 + 0.2 = 1.0.
            // Each pair of bars therefore fills exactly one x unit.
            val barWidth = 0.4f
            val barSpace = 0f
            val groupSpace = 0.2f
            this.barWidth = barWidth
            // Starting the groups at -0.5 places group i between i - 0.5 and i + 0.5. This centres
            // it on the integer index used by the line points and the city labels.
            groupBars(-0.5f, groupSpace, barSpace)
        }
    }
}
