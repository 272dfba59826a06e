/*
 * Stand-in for MPAndroidChart 3.0.0-beta1's BarChart (not served): a plain View that keeps its data
 * and settings and draws each entry as a solid bar in its data set's colour, with the data set's
 * value text above it and the x axis' labels under it. No touch, zoom, legend or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private String description;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /**
     * The description is only stored in this stub and never drawn, while MPAndroidChart draws it
     * in a corner of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only redraws: this stand-in does not animate.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float textSize = xAxis.getTextSize() * getResources().getDisplayMetrics().scaledDensity;
        float minX = xAxis.getAxisMinValue() == null ? 0 : xAxis.getAxisMinValue();
        float maxX = xAxis.getAxisMaxValue() == null ? minX + 1 : xAxis.getAxisMaxValue();
        float maxY = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                maxY = Math.max(maxY, set.getEntryForIndex(j).getY());
                if (xAxis.getAxisMaxValue() == null) {
                    maxX = Math.max(maxX, set.getEntryForIndex(j).getX() + 1);
                }
            }
        }
        // Only the left axis' top space is used. This stub draws neither y axis nor any grid
        // lines, while MPAndroidChart draws both y axes with labels and grid lines by default.
        maxY = maxY <= 0 ? 1 : maxY * (1 + axisLeft.getSpaceTop() / 100f);
        viewPortHandler.contentRect.set(0, textSize * 1.5f, getWidth(), getHeight() - textSize * 1.5f);
        float bottom = viewPortHandler.contentRect.bottom;
        float xScale = getWidth() / (maxX - minX);
        float yScale = viewPortHandler.contentRect.height() / maxY;

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                float left = (entry.getX() - data.getBarWidth() / 2 - minX) * xScale;
                float right = left + data.getBarWidth() * xScale;
                float top = bottom - entry.getY() * yScale;
                if (drawBarShadow) {
                    paint.setColor(set.getBarShadowColor());
                    canvas.drawRect(left, viewPortHandler.contentRect.top, right, bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, right, bottom, paint);
                if (set.isDrawValuesEnabled() && set.getValueFormatter() != null) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTypeface(set.getValueTypeface());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY(), entry, i, viewPortHandler),
                            (left + right) / 2, drawValueAboveBar ? top - textSize / 2 : top + textSize, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getTextColor());
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null) {
            paint.setColor(xAxis.getTextColor());
            paint.setTypeface(xAxis.getTypeface());
            // This stub draws a label at every granularity step from minX to maxX, while
            // MPAndroidChart also spaces labels by the axis' label count.
            for (float x = minX; x <= maxX; x += xAxis.getGranularity()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis),
                        (x - minX) * xScale, bottom + textSize * 1.2f, paint);
            }
        }
    }
}
