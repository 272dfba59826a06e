/*
 * Stand-in for MPAndroidChart 3.0.0-beta1's ViewPortHandler: the chart's drawing area, handed to
 * value formatters.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
}
