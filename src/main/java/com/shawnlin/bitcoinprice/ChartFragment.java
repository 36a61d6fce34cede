/*
 * Draws a line chart of Bitcoin trade summaries for a time range the user picks, using data taken
 * from a chart page that is loaded in a WebView. loadChart builds a range-specific URL and loads
 * the page. When the page itself requests trade summaries with an X-CSRF-Token header, that
 * request's headers and cookies are reused to post to the range URL on an IO thread. The reply is
 * a script containing a Morris.Area( call; on the main thread it is rewritten into JSON, turned
 * into points and handed to renderChart. The chosen range lives in the "range" preference, which
 * reloadChart, the range labels and their click handler all share.
 */
package com.shawnlin.bitcoinprice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.c.j;
import com.github.mikephil.charting.charts.LineChart;
import com.shawnlin.bitcoinprice.Utils.ChartMarkerView;
import com.shawnlin.bitcoinprice.Utils.ChartRenderer;
import com.shawnlin.bitcoinprice.Utils.LabelViewHolder;
import com.shawnlin.prefs.PrefsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * A fragment contains Bitcoin chart.
 */

@SuppressWarnings("ALL")
public class ChartFragment extends Fragment {

    //==============================================================================================
    // Companion
    //==============================================================================================

    private static final String TAG = ChartFragment.class.getSimpleName();

    //==============================================================================================
    // Class Properties
    //==============================================================================================

    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.line_chart) LineChart mLineChart;
    @BindView(R.id.range_layout) RecyclerView mRangeRecyclerView;
    /**
     * Created in onActivityCreated. loadChart calls notifyDataSetChanged on it, so it must exist
     * before the first load.
     */
    private RangeAdapter rangeAdapter;
    /**
     * Holds the latest trade summaries request so onDestroy can dispose it. Each new request
     * replaces the previous one.
     */
    private DisposableObserver tradeSummariesObserver;

    //==============================================================================================
    // Fragment Lifecycle
    //==============================================================================================

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment,
     *                 this param is never null
     * @param container This is the parent view that the fragment's UI should be attached to
     *                  The fragment should not add the view itself,
     *                  but this can be used to generate the LayoutParams of the view
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return The View for the fragment's UI, or null
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built before reloadChart runs, because loadChart notifies it right after
        // starting the page load.
        rangeAdapter = new RangeAdapter();
        mRangeRecyclerView.setHasFixedSize(true);
        mRangeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRangeRecyclerView.setAdapter(rangeAdapter);
        // This text shows until data is set on the chart.
        mLineChart.setNoDataText(getString(R.string.updating));
        mLineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        reloadChart();
    }

    /**
     * Called when the fragment is no longer in use.
     * The pending trade summaries request is disposed, so that it doesn't render a chart without a context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tradeSummariesObserver != null) tradeSummariesObserver.dispose();
    }

    /**
     * Reload the Bitcoin chart.
     */
    public void reloadChart() {
        // Falls back to range 0, one day, when no range has been stored. The main activity's
        // update menu item also reaches this method through its pager adapter, possibly on a
        // fragment whose view does not exist yet.
        loadChart(PrefsManager.getInt("range", 0));
    }

    /**
     * Load the chart fragment with Bitcoin.
     * @param range A range representing the time range of the chart set by users.
     */
    private void loadChart(int range) {
        // The views are only bound after onCreateView has run, so a call that comes before that
        // returns here without loading anything.
        if (mLineChart == null) return;
        mLineChart.w();

        // For a range outside 0 to 5, this bare URL is used with no from parameter.
        String url = "https://www.maicoin.com/zh-TW/trade_summaries/btc";
        if (range >= 0 && range < 6) {
            // Each range is a multiple of one day in milliseconds. The long literal keeps the
            // product in long arithmetic, so 86400000 times 364 (31,449,600,000) does not
            // overflow.
            long milliSeconds = 86400000l; // 1 day
            switch (range) {
                case 1:
                    milliSeconds = 86400000l * 7; // 1 week
                    break;
                case 2:
                    milliSeconds = 86400000l * 30; // 1 month
                    break;
                case 3:
                    milliSeconds = 86400000l * 91; // 3 months
                    break;
                case 4:
                    milliSeconds = 86400000l * 91 * 2; // 6 months
                    break;
                case 5:
                    milliSeconds = 86400000l * 91 * 4; // 52 weeks
                    break;
            }
            try {
                // For range 1 the query is ?from=<date seven days ago>+<current
                // HH:mm:ss>+<offset>. An offset of +0800 is encoded as %2B0800 so its sign
                // survives, while the plus signs between the parts stay literal.
                url += String.format("?from=%s+%s+%s", formatDate(milliSeconds), currentTime(), URLEncoder.encode(timezoneOffset(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by Java, so this branch only logs. If it were reached,
                // the URL would stay without a query.
                e.printStackTrace();
            }
        }

        WebSettings settings = mWebView.getSettings();
        // The chart page must run its scripts to send the trade summaries request that is
        // intercepted below.
        settings.setJavaScriptEnabled(true);
        // Bypasses the cache so each load goes to the network and the page issues a fresh request.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // url is reassigned above, so the anonymous client needs a final copy of it.
        final String requestUrl = url;
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * Fetch the trade summaries once the page requests them with a CSRF token.
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called for every resource the page requests, off the main thread. A fetch starts
                // only for a URL containing trade_summaries that carries the token header, and the
                // loop breaks after the first match so each request starts at most one fetch.
                if (request.getUrl().toString().contains("trade_summaries")) {
                    Map<String, String> headers = request.getRequestHeaders();
                    for (Map.Entry<String, String> header: headers.entrySet()) {
                        if (header.getKey().equals("X-CSRF-Token")) {
                            loadTradeSummaries(request, requestUrl);
                            break;
                        }
                    }
                }
                // The page's own request still goes ahead as usual. The chart data comes from the
                // separate post instead.
                return super.shouldInterceptRequest(view, request);
            }

        });

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // The page loaded here is the general chart page, not requestUrl. requestUrl is used only
        // for the separate post.
        mWebView.loadUrl("https://www.maicoin.com/zh-TW/charts");
        // Rebinds the labels so the one matching the stored range shows as selected.
        rangeAdapter.notifyDataSetChanged();
    }

    /**
     * Posts to the range-specific url, reusing the intercepted request's headers and the WebView's
     * cookies for that request's URL. The work runs on an IO thread and results are observed on
     * the main thread, where the chart views are changed.
     */
    private void loadTradeSummaries(WebResourceRequest request, String url) {
        String cookies = CookieManager.getInstance().getCookie(request.getUrl().toString());
        tradeSummariesObserver = PriceApi.getInstance("https://www.maicoin.com/").postWithCookie(url, request.getRequestHeaders(), cookies)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    public void onTradeSummaries(Response<String> response) {
                        String rawResponse = response.body();
                        // start is the index just past the marker and end is the last ");", so the
                        // text between them is the argument of the call.
                        int start = rawResponse.indexOf("Morris.Area(") + "Morris.Area(".length();
                        int end = rawResponse.lastIndexOf(");");
                        // Single quotes become double quotes and "+" joins are removed, so 'a'+'b'
                        // turns into "ab".
                        String result = rawResponse.substring(start, end).replaceAll("'", "\"").replaceAll("\"\\+\"", "");
                        String resultLines[] = result.split("\n");
                        String json = "{";
                        // The first and last lines are dropped and replaced by explicit braces.
                        // Each remaining line has the text before its first colon quoted and
                        // trimmed, so "  ymin: 100," becomes "\"ymin\": 100,". The lines are
                        // joined without newlines.
                        for (int i = 1; i < resultLines.length - 1; i++) {
                            String key = resultLines[i].split(":")[0];
                            resultLines[i] = resultLines[i].replace(key, String.format("\"%s\"", key.trim()));
                            json += resultLines[i];
                        }
                        json += "}";

                        try {
                            ArrayList<com.github.mikephil.charting.d.i> entryList = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray data = jsonObject.getJSONArray("data");
                            long offset = 0;

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(item.getString("x"));
                                // x is counted in minutes from the first point, so points 30
                                // minutes apart get x values 0, 30 and 60. Times are parsed in the
                                // device's default time zone, and y is the price.
                                if(i == 0) offset = date.getTime() / 60000;
                                entryList.add(new com.github.mikephil.charting.d.i(date.getTime() / 60000 - offset, Float.parseFloat(item.getString("y"))));
                            }

                            // ymin and ymax come from the same object and bound the left axis.
                            // renderChart takes max before min.
                            int min = jsonObject.getInt("ymin");
                            int max = jsonObject.getInt("ymax");
                            renderChart(entryList, max, min, offset);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Called when the request fails.
                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, "Error occurred while APIManager.getTradeSummaries()", error);
                    }

                    // Delivers the trade summaries response.
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to Response, so the call must emit
                        // Response<String> values.
                        onTradeSummaries((Response) o);
                    }

                    // Called when the request completes.
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "APIManager.getTradeSummaries() is completed");
                    }
                });
    }

    /**
     * Configures the chart for dragging without scaling, and hides the description, legend and
     * axis drawing. It then installs a ChartMarkerView and a custom ChartRenderer, and attaches a
     * single data set built from entryList.
     */
    private void renderChart(ArrayList<com.github.mikephil.charting.d.i> entryList, int max, int min, long offset) {
        mLineChart.setDrawBorders(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setPinchZoom(false);
        mLineChart.getDescription().d(false);
        mLineChart.getLegend().d(false);

        // The marker receives the same offset that was subtracted from every x value.
        ChartMarkerView markerView = new ChartMarkerView(getActivity(), offset);
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);

        com.github.mikephil.charting.c.i xAxis = mLineChart.getXAxis();
        xAxis.b(false);
        xAxis.a(false);
        xAxis.c(false);

        j axisRight = mLineChart.getAxisRight();
        axisRight.b(false);
        axisRight.a(false);
        axisRight.c(false);

        j axisLeft = mLineChart.getAxisLeft();
        axisLeft.b(max);
        axisLeft.a(min);
        axisLeft.b(false);
        axisLeft.a(false);
        axisLeft.c(false);

        com.github.mikephil.charting.d.k set1 = new com.github.mikephil.charting.d.k(entryList, TAG);

        set1.d(true);
        set1.b(false);
        set1.c(false);
        set1.c(Color.WHITE);
        set1.e(false);
        set1.a(ContextCompat.getDrawable(getContext(), R.drawable.chart_background));
        set1.a(true);
        set1.c(1.0f);
        set1.a(ContextCompat.getColor(getContext(), R.color.colorAccent));
        set1.b(0.0f);
        set1.a(com.github.mikephil.charting.d.k.a_2.CUBIC_BEZIER);

        com.github.mikephil.charting.d.j data = new com.github.mikephil.charting.d.j(set1);
        // The renderer is built from the chart's own animator and viewport handler, and it is set
        // before the data is attached.
        ChartRenderer renderer = new ChartRenderer(mLineChart, mLineChart, mLineChart.getAnimator(), mLineChart.getViewPortHandler());

        mLineChart.setRenderer(renderer);
        mLineChart.setData(data);

        int size = entryList.size();
        // Clamps the count to the range 200 to 300: 150 points give 200, 250 give 250, and 1000
        // give 300.
        int visableCount = size >= 200 ? (size > 300 ? 300 : size) : 200;
        mLineChart.a(visableCount);
    }

    /**
     * Returns the date part of now minus diff, in the default time zone, for example seven days
     * back for range 1.
     */
    private String formatDate(long diff) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(System.currentTimeMillis() - diff);
    }

    private String currentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return sdf.format(System.currentTimeMillis());
    }

    /**
     * Pattern Z yields the RFC 822 zone offset, such as +0800 or -0500.
     */
    private String timezoneOffset() {
        SimpleDateFormat format = new SimpleDateFormat("Z", Locale.US);
        return format.format(System.currentTimeMillis());
    }

    /**
     * Lists the range labels horizontally. A label's index in the titles array is the range value
     * that loadChart receives and the "range" preference stores.
     */
    private class RangeAdapter extends RecyclerView.Adapter {

        /**
         * Read when the adapter is created in onActivityCreated, once the fragment is attached and
         * has resources.
         */
        private final String[] titles = getResources().getStringArray(R.array.range_titles);

        // Number of range labels.
        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newLabelViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLabel((LabelViewHolder) holder, position);
        }

        public void bindLabel(final LabelViewHolder holder, int position) {
            holder.setTitle(titles[position]);
            // Every label gets the stored range. After a click, loadChart's notifyDataSetChanged
            // rebinds all labels so the highlight moves.
            holder.setSelectedPosition(PrefsManager.getInt("range", 0));
            holder.setOnClickListener(new View.OnClickListener() {

                /**
                 * Called when a view has been clicked.
                 * @param v The view that was clicked.
                 */
                @Override
                public void onClick(View v) {
                    // The position is read at click time so it is current even if the holder was
                    // rebound. It is stored before loading, so a later reloadChart uses the same
                    // range.
                    int range = holder.getAdapterPosition();
                    PrefsManager.setInt("range", range);
                    loadChart(range);
                }

            });
        }

        /**
         * viewType is ignored because every label uses the same item_label layout.
         */
        public LabelViewHolder newLabelViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
            LabelViewHolder labelHolder = new LabelViewHolder(itemView);
            return labelHolder;
        }

    }

}
