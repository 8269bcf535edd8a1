// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: one value on a radar axis (its x is 0; the axis is its index in the data set).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
