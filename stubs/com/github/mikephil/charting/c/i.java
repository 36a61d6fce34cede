// Stand-in for MPAndroidChart's XAxis: whether its labels, grid lines and line are drawn.
package com.github.mikephil.charting.c;

public class i extends ComponentBase {

    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;

    // setDrawLabels
    public void a(boolean enabled) {
        drawLabels = enabled;
    }

    // setDrawGridLines
    public void b(boolean enabled) {
        drawGridLines = enabled;
    }

    // setDrawAxisLine
    public void c(boolean enabled) {
        drawAxisLine = enabled;
    }
}
