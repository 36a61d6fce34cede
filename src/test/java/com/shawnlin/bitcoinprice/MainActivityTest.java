/*
 * Checks MainActivity under Robolectric: at start, the tab row, both pages' views and the service
 * start; after recreate(), that the update menu item reloads the chart.
 */
package com.shawnlin.bitcoinprice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBothTabsOverTheirPagesAndStartsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String[] titles = {((TextView) tabs.getChildAt(0)).getText().toString(), ((TextView) tabs.getChildAt(1)).getText().toString()};
        // The first two children of the tab row must carry the tab_titles array's strings in
        // order.
        assertArrayEquals(activity.getResources().getStringArray(R.array.tab_titles), titles);
        assertNotNull(activity.findViewById(R.id.txt_bitoex_buy));
        assertNotNull(activity.findViewById(R.id.line_chart));
        // Robolectric records each startService call; the first must name BackgroundService.
        assertEquals(BackgroundService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void afterARotationTheUpdateItemReloadsTheShownChart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() replaces the activity as a rotation would; the looper is pumped so pending
        // work runs.
        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_update, 0));
        // A new WebViewClient after the update item shows the chart was loaded again.
        assertNotSame(client, shadowOf(webView).getWebViewClient());
    }

}
