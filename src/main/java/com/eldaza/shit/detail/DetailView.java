/*
 * Shows one Shit record through a data-bound layout and lets the user change its start and end
 * times with time pickers. setData stores the record and seeds the two DateTime fields, and
 * refresh pushes the record back into the binding. Each picker keeps the stored date, swaps in the
 * chosen hour and minute, passes both times to shit.update and then refreshes. setData has to run
 * before either click method, since both read shit.
 */
package com.eldaza.shit.detail;

import android.app.TimePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.databinding.ActivityDetailBinding;

import org.joda.time.DateTime;

/**
 * Desc: 详情界面
 */
public class DetailView extends FrameLayout {

    private Shit shit;
    private ActivityDetailBinding binding;
    /**
     * Working copies of the record's times; the pickers edit these and then hand both to the
     * record.
     */
    private DateTime startTime;
    private DateTime endTime;

    public DetailView(Context context) {
        super(context);
        init();
    }

    public DetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {

        // Inflates the layout straight into this view and gives the binding this view as its
        // handlers object.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.activity_detail
                , this, true);
        binding.setHandlers(this);

    }

    public void setData(Shit shit) {
        this.shit = shit;
        startTime = new DateTime(shit.getStartTime());
        endTime = new DateTime(shit.getEndTime());
        refresh();
    }

    public void refresh() {
        if (binding != null) {
            binding.setShit(shit);
        }
    }

    public void clickEditStart(View view) {

        if (startTime == null) {
            startTime = new DateTime(shit.getStartTime());
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog
                .OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The date stays that of the old start and seconds drop to zero, so a start of
                // 07:45:30 with 09:10 picked becomes 09:10:00 on the same day.
                startTime = new DateTime(startTime.getYear(), startTime.getMonthOfYear(), startTime
                        .getDayOfMonth(), hourOfDay, minute);
                shit.update(startTime, endTime);
                refresh();
            }
        }, startTime.getHourOfDay(), startTime.getMinuteOfHour(), true);
        timePickerDialog.show();

    }

    public void clickEditEnd(View view) {
        if (endTime == null) {
            endTime = new DateTime(shit.getEndTime());
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog
                .OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                DateTime endTimeTemp = new DateTime(endTime.getYear(), endTime.getMonthOfYear(),
                        endTime.getDayOfMonth(), hourOfDay, minute);
                // An end earlier than the start is refused with a toast and endTime keeps its old
                // value, while an equal time is accepted; with a start of 08:30, picking 08:15 on
                // the same day is refused.
                if (endTimeTemp.getMillis() < startTime.getMillis()) {
                    Toast.makeText(getContext(), R.string.endtime_alert, Toast.LENGTH_SHORT).show
                            ();
                } else {
                    endTime = endTimeTemp;
                    shit.update(startTime, endTime);
                    refresh();
                }
            }
        }, endTime.getHourOfDay(), endTime.getMinuteOfHour(), true);
        timePickerDialog.show();
    }
}
