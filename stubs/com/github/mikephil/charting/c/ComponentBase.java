// Stand-in for MPAndroidChart's ComponentBase: a part of the chart that can be switched off.
package com.github.mikephil.charting.c;

public class ComponentBase {

    private boolean enabled = true;

    // setEnabled
    public void d(boolean enabled) {
        this.enabled = enabled;
    }
}
