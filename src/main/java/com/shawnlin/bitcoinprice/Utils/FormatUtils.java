package com.shawnlin.bitcoinprice.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats prices and dates for display.
 */
public class FormatUtils {

    private static DecimalFormat priceFormat() {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * Format a price with thousands separators.
     * @param price The price.
     * @return The formatted price, such as 1,234,567.
     */
    public static String formatPrice(long price) {
        return priceFormat().format(price);
    }

    /**
     * Format a price given as text, such as MaiCoin's, with thousands separators.
     * @param price The price, such as 1234567.89
     * @return The formatted price, such as 1,234,567.89
     */
    public static String formatPrice(String price) {
        return priceFormat().format(new BigDecimal(price));
    }

    /**
     * Format a time.
     * @param pattern The SimpleDateFormat pattern.
     * @param timeInMillis The time in milliseconds.
     * @return The formatted time.
     */
    public static String formatDate(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(timeInMillis);
    }

}
