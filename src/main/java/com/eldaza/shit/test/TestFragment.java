/*
 * Debug screen that records a timed entry through chained pickers and draws stored entries in a
 * bar chart. onCreate gets the repository from the application and builds a RecordComponent for
 * the chart controller; the click handlers use both. onClickStart runs a date picker and then a
 * time picker and stores the result in startTime. onClickEnd needs that value, and does nothing
 * without it: it runs the same pickers seeded with it and saves a Shit record built from both
 * times. onClickShow loads entries into the chart, and onClickDelete clears the repository after
 * confirmation.
 */
package com.eldaza.shit.test;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Callback;
import com.eldaza.shit.data.source.Repository;
import com.eldaza.shit.databinding.FragmentTestBinding;
import com.eldaza.shit.record.BarChartController;
import com.eldaza.shit.record.DaggerRecordComponent;
import com.eldaza.shit.record.RecordComponent;
import com.eldaza.shit.record.RecordModule;
import com.eldaza.shit.ui.BaseFragment;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.joda.time.DateTime;

public class TestFragment extends BaseFragment {

    /**
     * This is set only when both start pickers finish, and onClickEnd reads it straight away, so
     * End does nothing until Start has been completed.
     */
    private DateTime startTime;
    private Repository repository;
    private FragmentTestBinding binding;

    private BarChartController chartController;

    public static TestFragment newInstance() {
        Bundle args = new Bundle();
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = getApp().getRepositoryComponent().getRepository();
        // Each onCreate builds a new component, passing this fragment's context into RecordModule,
        // and the chart controller comes from it.
        RecordComponent component = DaggerRecordComponent.builder().recordModule(new RecordModule(getContext())).build();
        chartController = component.getBarChartController();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false);
        // Passes this fragment to the binding as its handlers variable, so the layout can reach
        // the onClick methods, each of which takes the clicked View.
        binding.setHandlers(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void onClickStart(View view) {
        Logger.d("click start");
        // now seeds both pickers, so they open at the current date and time.
        final DateTime now = DateTime.now();
        // DatePickerDialog months are 0-based, Joda months are 1-based
        DatePickerDialog datepickerdialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                        // The time picker opens only after a date is set, in 24-hour mode;
                        // cancelling either dialog leaves startTime unchanged.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Example: choosing 5 March 2016 at 14:30 gives month 2 from the
                                // picker and builds DateTime(2016, 3, 5, 14, 30).
                                startTime = new DateTime(year, month + 1, dayOfMonth, hourOfDay, minute);
                            }
                        }, now.getHourOfDay(), now.getMinuteOfHour(), true);
                        timePickerDialog.show();
                    }
                }, now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        datepickerdialog.show();
    }

    public void onClickEnd(View view) {
        Logger.d("click end");
        // The start is copied into a final local so the inner listeners can use it, which fixes it
        // at its value when End was clicked.
        final DateTime startTime = this.startTime;
        if (startTime == null) {
            return;
        }
        // Both pickers open at the start's date and time rather than at the current time.
        DatePickerDialog datepickerdialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                DateTime endTime = new DateTime(year, month + 1, dayOfMonth, hourOfDay, minute);
                                Shit shit = new Shit();
                                // All calendar fields come from startTime, so an entry that
                                // crosses midnight is filed under its start day; month is stored
                                // 1-based, as Joda gives it.
                                shit.update(startTime, endTime);
                                repository.saveShit(shit);
                            }
                        }, startTime.getHourOfDay(), startTime.getMinuteOfHour(), true);
                        timePickerDialog.show();
                    }
                }, startTime.getYear(), startTime.getMonthOfYear() - 1, startTime.getDayOfMonth());
        datepickerdialog.show();
    }

    public void onClickShow(View view) {
        // The query arguments are fixed. On success, if the fragment is still attached, the list
        // is logged and drawn into the bound bar chart, with 31 passed to setData; a failure is
        // ignored.
        repository.getAllShit(false, 2016, 1, new Callback<List<Shit>>() {
            @Override
            public void onSuccess(List<Shit> data) {
                if (isAdded()) {
                    Logger.d(data);
                    chartController.setData(getContext(),
                            binding.barChart, data, 31);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    public void onClickDelete(View view) {
        Logger.d("click end");
        // Deletion runs only on the positive button; dismissing the dialog deletes nothing.
        new AlertDialog
                .Builder(getContext())
                .setTitle("Alert")
                .setMessage("Delete All ?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        repository.deleteAll();
                    }
                })
                .show();
    }
}
