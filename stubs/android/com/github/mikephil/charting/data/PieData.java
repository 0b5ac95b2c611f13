// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here),
// written from what this app calls. The chart views hold what the code sets (data, axes, legend,
// description, marker, highlight) and compute what it reads, but draw no chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

/** The one data set of a pie; a highlight's x is the slice position. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        super(set);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = getDataSetByIndex(h.getDataSetIndex());
        int index = (int) h.getX();
        // MPAndroidChart throws on an out-of-range x here instead of giving null.
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        return set.getEntryForIndex(index);
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        PieDataSet set = getDataSet();
        if (set != null) for (PieEntry e : set.getEntries()) sum += e.getY();
        return sum;
    }
}
