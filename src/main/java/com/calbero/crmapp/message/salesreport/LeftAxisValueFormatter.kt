/*
 * Formats chart axis values as whole thousands with grouping and a "k" suffix. For example, 12345
 * becomes 12.345 and prints "12k", while 1234567 prints "1,235k".
 */
package com.calbero.crmapp.message.salesreport

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.DecimalFormat

class LeftAxisValueFormatter : IAxisValueFormatter {
    private val mFormat: DecimalFormat

    init {
        mFormat = DecimalFormat("###,###,###,##0")
    }

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return mFormat.format(value / 1000) + "k"
    }
}
