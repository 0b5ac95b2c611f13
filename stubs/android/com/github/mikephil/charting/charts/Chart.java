// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here),
// written from what this app calls. The chart views hold what the code sets (data, axes, legend,
// description, marker, highlight) and compute what it reads, but draw no chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the chart views: data, description, legend, marker, the highlighted value (with its
 * listener) and the y-animation phase.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private int maxVisibleCount = 100;
    private float phaseY = 1f;
    private ValueAnimator animator;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    /** Replaces the data; any highlight is cleared (without telling the listener). */
    public void setData(T data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        notifyDataSetChanged();
    }

    /** Recomputes what depends on the data. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Value labels are drawn only while fewer entries than this are visible. */
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleCount = count;
    }

    // ---- highlight -------------------------------------------------------------------------

    public Highlight getHighlighted() {
        return highlighted;
    }

    public Entry getHighlightedEntry() {
        return highlightedEntry;
    }

    /** Highlights (or with null clears) a value without telling the listener. */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights the value at x in the given data set; an unknown data set clears the highlight. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, dataSetIndex), callListener);
        }
    }

    /**
     * Highlights the value the highlight points at, or clears the highlight when it is null or
     * points at nothing. The listener (when asked) gets onValueSelected or onNothingSelected; the
     * marker is refreshed with the entry.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && data != null) e = data.getEntryForHighlight(high);
        if (e == null) high = null;
        highlighted = high;
        highlightedEntry = e;
        if (callListener && selectionListener != null) {
            if (high == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, high);
        }
        if (high != null && marker != null) marker.refreshContent(e, high);
        invalidate();
    }

    // ---- animation -------------------------------------------------------------------------

    /** Fraction (0..1) of the y values shown by the running animation; 1 when none runs. */
    public float getPhaseY() {
        return phaseY;
    }

    /** Grows the values from 0 to their height over the given time. */
    public void animateY(int durationMillis) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
