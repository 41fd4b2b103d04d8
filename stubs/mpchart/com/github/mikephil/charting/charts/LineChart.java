// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only the members the app calls; it draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

/** Keeps the chart's settings and data; draws nothing. */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private MarkerView marker;
    private LineData data;
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float viewX;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        // Only stores the data, while MPAndroidChart also recalculates the axis ranges from it and
        // redraws the chart.
        this.data = data;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Multiplies the current zoom by the given factors. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The pivot x and y are ignored and nothing is redrawn, while MPAndroidChart zooms around
        // that point on screen and invalidates the chart.
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
    }

    /** Remembers the x value the visible range should start at. */
    public void moveViewToX(float xValue) {
        viewX = xValue;
    }
}
