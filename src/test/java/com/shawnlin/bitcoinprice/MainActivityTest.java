package com.shawnlin.bitcoinprice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBothTabsOverTheirPagesAndStartsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String[] titles = {((TextView) tabs.getChildAt(0)).getText().toString(), ((TextView) tabs.getChildAt(1)).getText().toString()};
        assertArrayEquals(activity.getResources().getStringArray(R.array.tab_titles), titles);
        assertNotNull(activity.findViewById(R.id.txt_bitoex_buy));
        assertNotNull(activity.findViewById(R.id.line_chart));
        assertEquals(BackgroundService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

}
