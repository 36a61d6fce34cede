// Stand-in for MPAndroidChart's YAxis: the XAxis stand-in's draw switches, and its minimum and maximum.
package com.github.mikephil.charting.c;

public class j extends i {

    private float axisMinimum;
    private float axisMaximum;

    // setAxisMinimum
    public void a(float min) {
        axisMinimum = min;
    }

    // setAxisMaximum
    public void b(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
