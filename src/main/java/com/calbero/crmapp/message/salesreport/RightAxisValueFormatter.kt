/*
 * Labels chart axis values as whole-number percentages for an MPAndroidChart axis.
 */
package com.calbero.crmapp.message.salesreport

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class RightAxisValueFormatter : IAxisValueFormatter {
    /**
     * Truncates toward zero before adding the sign, so 42.9 shows as "42%" and -0.5 as "0%".
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String =
        "${value.toInt()}%"
}
