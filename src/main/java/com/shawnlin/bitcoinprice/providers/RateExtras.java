package com.shawnlin.bitcoinprice.providers;

/**
 * The extras of the rate broadcast to widgets.
 */
public class RateExtras {

    public static final String PLATFORM = "PLATFORM";
    public static final String BUY = "BUY";
    public static final String SELL = "SELL";
    public static final String BACKGROUND_RES = "BACKGROUND_RES";

}
