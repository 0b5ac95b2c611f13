// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here),
// written from what this app calls. The chart views hold what the code sets (data, axes, legend,
// description, marker, highlight) and compute what it reads, but draw no chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** Something shown by a highlighted value. */
public interface IMarker {
    /** Where the marker sits relative to the highlighted point, in pixels. */
    MPPointF getOffset();

    /** Called with the highlighted entry each time the highlight changes. */
    void refreshContent(Entry e, Highlight highlight);
}
