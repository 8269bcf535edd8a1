// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the shared settings of both axes; the label formatter is kept, the rest only styles drawing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IndexAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Null until set; MPAndroidChart makes a default formatter instead.
     */
    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }
}
