// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here),
// written from what this app calls. The chart views hold what the code sets (data, axes, legend,
// description, marker, highlight) and compute what it reads, but draw no chart.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
