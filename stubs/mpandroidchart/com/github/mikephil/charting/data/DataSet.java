// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the shared part of line and radar data sets: entries, label and color are kept, the other settings only style drawing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private List<E> values;
    private final String label;
    /**
     * Stays 0 until set; MPAndroidChart starts a data set with one default color.
     */
    private int color;

    public DataSet(List<E> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<E> values) {
        this.values = values;
    }

    public List<E> getValues() {
        return values;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return values.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFillColor(int color) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setLineWidth(float width) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setHighLightColor(int color) {
    }
}
