package com.shawnlin.bitcoinprice;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import exchange.ExchangeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, against the exchange server stand-in's trade history, and prints
 * what the main screen shows. Not a test: it asserts nothing, and the test command leaves it out.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The path is relative to the directory the test runs in.
        ExchangeServer server = AppHost.useExchange(ExchangeServer.fromFile("stubs/exchange/trades.csv"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric, the activity only records the start, so the service is run here.
        AppHost.startServices();
        final TextView[] prices = {
                activity.findViewById(R.id.txt_bitoex_buy), activity.findViewById(R.id.txt_bitoex_sell),
                activity.findViewById(R.id.txt_maicoin_buy), activity.findViewById(R.id.txt_maicoin_sell)};
        // The result is ignored. After 10 seconds without both buy prices, the lines below print
        // whatever is shown, possibly empty.
        AppHost.waitFor(() -> prices[0].length() > 0 && prices[2].length() > 0);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        System.out.println("Tabs:    " + ((TextView) tabs.getChildAt(0)).getText() + " | " + ((TextView) tabs.getChildAt(1)).getText());
        System.out.println("BitoEX:  buy " + prices[0].getText() + "  sell " + prices[1].getText());
        System.out.println("MaiCoin: buy " + prices[2].getText() + "  sell " + prices[3].getText());
        System.out.println(((TextView) activity.findViewById(R.id.txt_last_update)).getText());
        server.stop();
    }

}
