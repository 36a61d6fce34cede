// Stand-in for MPAndroidChart's LineChart, a renderer and so not rebuilt: it keeps its data, axes, settings,
// marker and renderer, draws nothing, and hands the entry nearest a touch to its marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.c.ComponentBase;
import com.github.mikephil.charting.c.MarkerView;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChart extends View {

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final i xAxis = new i();
    private final j axisLeft = new j();
    private final j axisRight = new j();
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private String noDataText;
    private int noDataTextColor;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean touchEnabled;
    private boolean pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private MarkerView marker;
    private LineChartRenderer renderer;
    private com.github.mikephil.charting.d.j data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    // setVisibleXRangeMaximum
    public void a(float maxXRange) {
        // The library turns this limit into a zoom bound on the view port; this stub only stores
        // it, for the touch mapping below.
        visibleXRangeMaximum = maxXRange;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public i getXAxis() {
        return xAxis;
    }

    public j getAxisLeft() {
        return axisLeft;
    }

    public j getAxisRight() {
        return axisRight;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setData(com.github.mikephil.charting.d.j data) {
        this.data = data;
        // The library's setData also calls notifyDataSetChanged to recompute ranges and offsets;
        // this stub only stores the data and invalidates.
        invalidate();
    }

    public com.github.mikephil.charting.d.j getData() {
        return data;
    }

    // clear
    public void w() {
        data = null;
        invalidate();
    }

    // A touch across the visible range picks the entry nearest its x.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || marker == null) return false;
        List<com.github.mikephil.charting.d.i> entries = data.getDataSetByIndex(0).getValues();
        if (entries.isEmpty()) return false;
        float first = entries.get(0).getX();
        float range = Math.min(visibleXRangeMaximum, entries.get(entries.size() - 1).getX() - first);
        // The library converts pixels through its transformer and view-port offsets; this maps the
        // touch x linearly from the first entry, so on a 400-pixel-wide view with first x 0 and
        // range 100, a touch at 200 gives x 50.
        float x = first + event.getX() / getWidth() * range;
        com.github.mikephil.charting.d.i nearest = entries.get(0);
        for (com.github.mikephil.charting.d.i entry : entries) {
            if (Math.abs(entry.getX() - x) < Math.abs(nearest.getX() - x)) nearest = entry;
        }
        marker.refreshContent(nearest);
        return true;
    }
}
