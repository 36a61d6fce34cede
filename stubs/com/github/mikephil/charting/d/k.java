// Stand-in for MPAndroidChart's LineDataSet: a line's entries and how it is drawn.
package com.github.mikephil.charting.d;

import android.graphics.drawable.Drawable;

import java.util.List;

public class k {

    // Mode
    public enum a_2 { LINEAR, CUBIC_BEZIER }

    private final List<i> values;
    private final String label;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean highlightEnabled = true;
    private int highlightColor;
    /**
     * Starts at 0 here, while MPAndroidChart's data set starts with a default color.
     */
    private int color;
    private Drawable fillDrawable;
    private float lineWidth = 1f;
    private float highlightLineWidth = 1f;
    private a_2 mode = a_2.LINEAR;

    public k(List<i> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<i> getValues() {
        return values;
    }

    // setDrawFilled
    public void d(boolean enabled) {
        drawFilled = enabled;
    }

    // setDrawCircles
    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    // setDrawValues
    public void c(boolean enabled) {
        drawValues = enabled;
    }

    // setHighLightColor
    public void c(int color) {
        highlightColor = color;
    }

    // setDrawHorizontalHighlightIndicator
    public void e(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    // setFillDrawable
    public void a(Drawable drawable) {
        fillDrawable = drawable;
    }

    // setHighlightEnabled
    public void a(boolean enabled) {
        highlightEnabled = enabled;
    }

    // setLineWidth
    public void c(float width) {
        // Stored as given, while MPAndroidChart keeps the width within 0 to 10 and converts it
        // from dp to pixels.
        lineWidth = width;
    }

    // setColor
    public void a(int color) {
        this.color = color;
    }

    // setHighlightLineWidth
    public void b(float width) {
        // Stored as given, while MPAndroidChart converts it from dp to pixels.
        highlightLineWidth = width;
    }

    // setMode
    public void a(a_2 mode) {
        this.mode = mode;
    }
}
