/*
 * Assigns ChartFragment's web view, line chart and range list fields from views found by id under
 * a given root view, and sets them back to null on unbind.
 */
package com.shawnlin.bitcoinprice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.github.mikephil.charting.charts.LineChart;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.mWebView = b_2.a(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLineChart = b_2.a(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mRangeRecyclerView = b_2.a(source, R.id.range_layout, "field 'mRangeRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLineChart = null;
    target.mRangeRecyclerView = null;
  }
}
