// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a data set a RadarChart draws.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {
}
