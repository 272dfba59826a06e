/*
 * Stand-in for MPAndroidChart 3.0.0-beta1's BarData: the data sets of a bar chart and the width of
 * a bar in x units.
 */
package com.github.mikephil.charting.data;

public class BarData {

    private final BarDataSet[] dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.length;
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
