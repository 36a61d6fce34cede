/*
 * Draws the chart's line exactly as the library's line renderer does, because no drawing method is
 * overridden; the constructor only forwards the data provider, animator and view port to it.
 */
package com.shawnlin.bitcoinprice.Utils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer of the Bitcoin chart's line.
 */
public class ChartRenderer extends LineChartRenderer {

    public ChartRenderer(LineChart chart, LineChart dataProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(dataProvider, animator, viewPortHandler);
    }

}
