/*
 * Tests the chart tab. Setup puts four trades around a fixed now, opens the second tab and stores
 * a MaiCoin session cookie; each test then hands the WebView client a trade summaries POST as the
 * chart page would send it. Results are read from the chart's data, its left axis and its marker
 * after the main looper is pumped.
 */
package com.shawnlin.bitcoinprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.shawnlin.prefs.PrefsManager;

import exchange.ExchangeServer;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    private final long now = System.currentTimeMillis();
    private final NavigableMap<Long, Double> trades = new ConcurrentSkipListMap<>();
    private ExchangeServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private LineChart chart;

    @Before
    public void showChartTab() throws Exception {
        // Three trades within the last two hours and one three days old: the default range is
        // expected to take the recent three, the "1 week" range all four.
        trades.put(now - 3 * 86400000L, 2500000.0);
        trades.put(now - 120 * 60000L, 3000000.0);
        trades.put(now - 30 * 60000L, 3100000.0);
        trades.put(now - 10 * 60000L, 3050000.0);
        server = AppHost.useExchange(new ExchangeServer(trades));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chart = activity.findViewById(R.id.line_chart);
        // Gives the app a cookie it could attach; the no-token test checks that none is added.
        CookieManager.getInstance().setCookie("https://www.maicoin.com", "session=1");
    }

    @After
    public void stopExchange() {
        server.stop();
    }

    // The chart page's request for the trade summaries, as the WebView hands it to the app.
    private Map<String, String> requestTradeSummaries(boolean withToken) {
        final Map<String, String> headers = new HashMap<>();
        if (withToken) headers.put("X-CSRF-Token", "token");
        WebView webView = activity.findViewById(R.id.web_view);
        // The request returns the same map that this method returns, so any header added to the
        // request's map shows up to the caller.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://www.maicoin.com/zh-TW/trade_summaries/btc"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return headers; }
        });
        return headers;
    }

    private int chartSizeOnceFilled() throws Exception {
        assertTrue(AppHost.waitFor(() -> chart.getData() != null));
        return chart.getData().getDataSetByIndex(0).getValues().size();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aRequestWithTheTokenFillsTheChartWithTheRangesTrades() throws Exception {
        requestTradeSummaries(true);
        // The axis bounds are expected to be the lowest and highest of the three recent trades,
        // 3,000,000 and 3,100,000.
        assertEquals(3, chartSizeOnceFilled());
        assertEquals(3000000f, chart.getAxisLeft().getAxisMinimum(), 0);
        assertEquals(3100000f, chart.getAxisLeft().getAxisMaximum(), 0);
    }

    @Test
    public void aRequestWithoutTheTokenPostsNothing() throws Exception {
        assertFalse(requestTradeSummaries(false).containsKey("Cookie"));
        // Gives any background request time to finish before the looper runs what it posted; the
        // chart must still be empty.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chart.getData());
    }

    @Test
    public void aResponseAfterTheScreenIsLeftIsDropped() throws Exception {
        requestTradeSummaries(true);
        // The activity is destroyed before the response can arrive, so its data must not reach the
        // chart.
        controller.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chart.getData());
    }

    @Test
    public void aTapOnALabelStoresAndMarksItsRangeAndLoadsIt() throws Exception {
        RecyclerView labels = activity.findViewById(R.id.range_layout);
        assertEquals("1 week", ((TextView) labels.getChildAt(1)).getText().toString());
        // The tap should store 1 under "range", select only that label and widen the next load to
        // all four trades.
        labels.getChildAt(1).performClick();
        assertEquals(1, PrefsManager.getInt("range", 0));
        assertTrue(labels.getChildAt(1).isSelected());
        assertFalse(labels.getChildAt(0).isSelected());
        requestTradeSummaries(true);
        assertEquals(4, chartSizeOnceFilled());
    }

    @Test
    public void aTouchOnTheChartShowsTheNearestEntrysPriceAndTime() throws Exception {
        requestTradeSummaries(true);
        chartSizeOnceFilled();
        // A press at the chart's right edge, y 0, is expected to pick the last entry: the trade
        // ten minutes ago at 3,050,000.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth(), 0, 0));
        assertEquals("3,050,000", text(chart.getMarker(), R.id.txt_price));
        // The expected text drops seconds, matching a marker whose entry x counts whole minutes,
        // so now minus 600,000 ms gives the same minute.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(now - 10 * 60000L);
        assertEquals(time, text(chart.getMarker(), R.id.txt_time));
    }

}
