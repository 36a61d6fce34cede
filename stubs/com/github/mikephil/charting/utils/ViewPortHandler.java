// Stand-in for MPAndroidChart's ViewPortHandler: the stand-in chart has no view port to keep, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
