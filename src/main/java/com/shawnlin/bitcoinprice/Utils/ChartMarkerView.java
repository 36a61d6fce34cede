package com.shawnlin.bitcoinprice.Utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.c.MarkerView;
import com.github.mikephil.charting.d.i;
import com.shawnlin.bitcoinprice.R;

/**
 * A marker showing the price and time of the touched chart entry.
 */
public class ChartMarkerView extends MarkerView {

    // The time of the first entry in minutes; an entry's x is the minutes after it.
    private final long offset;
    private final TextView mPriceTextView;
    private final TextView mTimeTextView;

    public ChartMarkerView(Context context, long offset) {
        super(context, R.layout.marker_view);
        this.offset = offset;
        mPriceTextView = findViewById(R.id.txt_price);
        mTimeTextView = findViewById(R.id.txt_time);
    }

    @Override
    public void refreshContent(i entry) {
        mPriceTextView.setText(FormatUtils.formatPrice(String.valueOf(entry.getY())));
        // An entry's x is minutes after offset, so the sum is turned into milliseconds: offset 100
        // and x 5 give 105 * 60000 = 6,300,000 ms. The cast drops any fraction of x.
        mTimeTextView.setText(FormatUtils.formatDate("yyyy-MM-dd HH:mm", (offset + (long) entry.getX()) * 60000));
    }

}
