// Stand-in for MPAndroidChart's LineData: the data sets of a line chart.
package com.github.mikephil.charting.d;

import java.util.Arrays;
import java.util.List;

public class j {

    private final List<k> dataSets;

    public j(k... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public k getDataSetByIndex(int index) {
        // An index out of range throws here, where MPAndroidChart returns null.
        return dataSets.get(index);
    }
}
