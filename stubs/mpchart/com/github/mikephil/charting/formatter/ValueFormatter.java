// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls; it draws no chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** The label shown on an axis for a value; by default the value itself. */
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
