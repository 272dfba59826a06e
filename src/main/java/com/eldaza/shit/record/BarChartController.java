/*
 * Configures an MPAndroidChart BarChart and fills it with one bar per day of a month, where each
 * bar's height is the summed duration of that day's records. initChart must run once on a chart
 * before setData, and setData may then be called again whenever new records arrive. Both methods
 * share the typeface loaded in the constructor, and both data sets share one value formatter that
 * turns a summed duration into text. Days with at most one record and days with several records go
 * into two separate data sets so they can be coloured differently.
 */
package com.eldaza.shit.record;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.util.TimeUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Controller of the BarChart, for setting data & init UI.
 */
public class BarChartController {

    /**
     * Loaded once per controller from the app's assets and reused for the axis labels and the bar
     * value text.
     */
    private Typeface typeface;

    public BarChartController(Context context) {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTPro-ThEx.otf");
    }

    public void initChart(BarChart chart) {

        chart.setDrawBarShadow(true);
        chart.setDrawValueAboveBar(true);

        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDescription("");

        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(16f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x range runs from 0 to 32, so the bars for day 1 and day 31 both have space on
        // either side.
        xAxis.setAxisMinValue(0);
        xAxis.setAxisMaxValue(32);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(25);
        xAxis.setTextColor(ContextCompat.getColor(chart.getContext(), R.color.colorAccent));
        xAxis.setTypeface(typeface);
        // Only day 1 and multiples of 5 get text. For example, 1, 5, 10 … 30 are drawn, while 0,
        // 2, 3 and 4 get a blank label, which keeps the dense axis readable.
        xAxis.setValueFormatter(new AxisValueFormatter() {
            DecimalFormat format = new DecimalFormat("0.#");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value == 0 ? "" : value == 1 ? "1" : value % 5 == 0 ? format.format(value) : "";
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        // Both y axes are hidden. The left axis still fixes the minimum at zero so bars rise from
        // the baseline, and the top space of 20 percent leaves room for value labels above the
        // tallest bar.
        axisLeft.setEnabled(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setAxisMinValue(0f);
        axisLeft.setSpaceTop(20);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setDrawAxisLine(false);
        axisRight.setEnabled(false);
        axisRight.setDrawZeroLine(false);
        axisRight.setSpaceTop(20);
    }

    /**
     * Empty days have a y of 0, so no label is drawn above their shadow. Other values are summed
     * durations, passed to TimeUtil as a long, which drops any fraction.
     */
    private ValueFormatter customValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return value <= 0 ? "" : TimeUtil.getDuringDesc((long) value);
        }
    };

    /**
     * days sets the number of bars and must be at least the largest getDay() among the records,
     * because each record is located at index day minus one; a day outside 1..days throws
     * IndexOutOfBoundsException. Example: with days 30 and two records on day 3 lasting 300 and
     * 200, the entry at x 3 ends with a y of 500 and a count of 2, so it goes into the second set.
     */
    public void setData(Context context, BarChart barChart, List<Shit> dataList, int days) {


        List<BarEntry> allEntries = new ArrayList<>();
        // one empty entry per day, its data holds the count of records
        for (int i = 0; i < days; i++) {
            // x is the day of the month starting at 1. y starts at 0, and the entry's data, which
            // is the record count, also starts at 0.
            allEntries.add(new BarEntry(i + 1, 0, 0));
        }

        // process
        List<BarEntry> yVals1 = new ArrayList<>();
        List<BarEntry> yVals2 = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            Shit shit = dataList.get(i);
            BarEntry entry = allEntries.get(shit.getDay() - 1);
            entry.setY(shit.getDuring() + entry.getY());
            entry.setData((int) entry.getData() + 1);
        }

        // Counts are never negative, so every entry lands in exactly one set and no two bars share
        // an x position. An empty day goes into the first set with a y of 0.
        for (BarEntry entry : allEntries) {

            int count = (int) entry.getData();
            if (count == 1 || count == 0) {
                yVals1.add(entry);
            } else if (count >= 2) {
                yVals2.add(entry);
            }

        }

        BarDataSet set1 = new BarDataSet(yVals1, context.getString(R.string.one_time));
        set1.setDrawValues(true);
        set1.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setValueFormatter(customValueFormatter);
        set1.setValueTypeface(typeface);
        set1.setValueTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        set1.setBarShadowColor(ContextCompat.getColor(context, R.color.colorPrimaryLightAlpha));

        BarDataSet set2 = new BarDataSet(yVals2, context.getString(R.string.more_time));
        set2.setDrawValues(true);
        set2.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        set2.setBarShadowColor(ContextCompat.getColor(context, R.color.colorPrimaryLightAlpha));
        set2.setValueTypeface(typeface);
        set2.setValueTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        set2.setValueFormatter(customValueFormatter);


        // set1 becomes data set index 0 and set2 index 1. A bar width of 0.9 leaves a gap of 0.1
        // between neighbouring days.
        BarData data = new BarData(set1, set2);
        data.setBarWidth(0.9f); // set custom bar width

        barChart.setData(data);
        // The bars grow over 1500 ms, and invalidate forces a redraw with the new data.
        barChart.animateY(1500);
        barChart.invalidate();
    }
}
