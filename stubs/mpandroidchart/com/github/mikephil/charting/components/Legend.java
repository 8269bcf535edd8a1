// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the chart's legend, kept only as on/off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
