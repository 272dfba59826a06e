/*
 * Shows this month's records as a bar chart, together with a status line and a single button that
 * starts and ends a record. The button's selected state stands for a record in progress, and its
 * start time lives in startTime. That time is written to shared preferences under START_TIME when
 * the fragment is destroyed and read back in onCreate, so an unfinished record survives
 * recreation. refresh redraws the status text, expands the button panel again when a record is
 * running and reloads the chart data from the repository. Ending a record, or adding one for a
 * past date from the menu, opens an edit dialog whose OK button saves through the repository and
 * then refreshes.
 */
package com.eldaza.shit.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Callback;
import com.eldaza.shit.data.source.Repository;
import com.eldaza.shit.databinding.FragmentRecordBinding;
import com.eldaza.shit.detail.DetailView;
import com.eldaza.shit.ui.BaseFragment;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.joda.time.DateTime;

/**
 * Record Fragment, contains the bar chart and control.
 */
public class RecordFragment extends BaseFragment {

    private FragmentRecordBinding binding;

    private Repository repository;

    private BarChartController chartController;

    public static RecordFragment newInstance() {
        Logger.d("newInstance");
        Bundle args = new Bundle();
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RecordFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate");
        setHasOptionsMenu(true);

        // Dependencies are resolved here, before any view exists, so both repository and
        // chartController are ready when onActivityCreated uses them.
        repository = getApp()
                .getRepositoryComponent()
                .getRepository();
        // inject dependency
        RecordComponent component = DaggerRecordComponent.builder()
                .recordModule(new RecordModule(getContext()))
                .build();

        chartController = component.getBarChartController();

        // Collapsed and expanded heights of the record panel, converted to pixels once here for
        // use in startAnim.
        minHeight = dpToPx(56);
        maxHeight = dpToPx(112);

        // 0 is the default when nothing was stored, and it means no record was in progress.
        long startTimeMillis = PreferenceManager.getDefaultSharedPreferences(getContext()).getLong("START_TIME", 0);
        if (startTimeMillis > 0) {
            startTime = new DateTime(startTimeMillis);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false);
        // Exposes this fragment to the layout so that its click bindings can call onClickRecord.
        binding.setHandlers(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d("onActivityCreated");
        // The chart must be configured before refresh calls fetchData, which hands it data.
        chartController.initChart(binding.barChart);
        binding.tvTime.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueLTPro-Blk.otf"));
        binding.tvTime.setText(DateTime.now().toString("yyyy.M.d"));

        refresh();
    }

    private void refresh() {
        showDesc();
        // A restored start time puts the button back into its recording state.
        if (startTime != null) {
            showSelected(true);
        }
        fetchData();
    }

    private void showDesc() {
        DateTime now = DateTime.now();
        Shit lastShit = repository.getLastShit();
        if (lastShit == null) {
            binding.tvTitle.setText(R.string.today_no);
            binding.tvContent.setText("");
        } else {
            String title;
            // The title says a record exists today only when both the year and the day of year of
            // the last record match now. The subtitle always shows when that last record started,
            // in month-day hour:minute form.
            if (lastShit.getYear() == now.getYear() && lastShit.getDayOfYear() == now.getDayOfYear()) {
                title = getString(R.string.today_has);
            } else {
                title = getString(R.string.today_no);
            }

            String subTitle = getString(R.string.last_time) + DateFormatUtils.format(lastShit.getStartTime(), "M-d H:mm");
            binding.tvTitle.setText(title);
            binding.tvContent.setText(subTitle);
        }
    }

    private void fetchData() {
        Logger.d("fetchData");
        // now is captured once so that the queried month and the number of bars come from the same
        // moment. getMaximumValue gives that month's length, from 28 to 31.
        final DateTime now = DateTime.now();
        repository.getAllShit(MOCK, now.getYear(), now.getMonthOfYear(), new Callback<List<Shit>>() {
            @Override
            public void onSuccess(List<Shit> shits) {
                // may destroyed before complete
                if (isAdded()) {
                    Logger.d(shits);
                    chartController.setData(getContext(), binding.barChart, shits, now.dayOfMonth().getMaximumValue());
                }
            }

            @Override
            public void onFail(String msg) {
                if (isAdded()) {
                    Toast.makeText(getContext(), "error:" + msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private DateTime startTime;


    /**
     * It can be start state and end state by click this button.
     * Button can toggle between two state.
     *
     * @param view
     */
    public void onClickRecord(View view) {

        // startTime stays set while the dialog is open, so choosing to continue keeps the same
        // record running.
        if (!binding.btnRecord.isSelected()) {
            // prepare to record
            startTime = DateTime.now();
            showSelected(true);
        } else {
            // end record
            showDetail(startTime, DateTime.now());
        }

    }

    /**
     * Record the time, record state is on going.
     */
    private void showSelected(boolean isSelected) {

        TextView btnRecord = binding.btnRecord;
        if (isSelected) {
            // Starting a record replaces the status text. Ending one leaves the text as it is, so
            // callers refresh or call showDesc afterwards.
            binding.tvTitle.setText(R.string.ing);
            binding.tvContent.setText("");
            btnRecord.setText(R.string.end_to);
            btnRecord.setSelected(true);
            startAnim(minHeight, maxHeight, false);
        } else {
            binding.btnRecord.setSelected(false);
            binding.btnRecord.setText(R.string.start_to);
            startAnim(maxHeight, minHeight, true);
        }
    }

    /**
     * display the shit detail and let user to edit & correct the time.
     *
     * @param startTime
     * @param endTime
     */
    private void showDetail(final DateTime startTime, DateTime endTime) {
        // convert to shit
        final Shit shit = new Shit();
        // The Shit object handed to DetailView is the same object that the OK button saves.
        shit.update(startTime, endTime);
        DetailView detailView = new DetailView(getContext());
        detailView.setData(shit);

        // The dialog cannot be dismissed with back or an outside touch, so one of its three
        // buttons always decides what happens to the record.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.edit)
                .setView(detailView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // save data and update ui or error
                        saveShit(shit);

                        // Only the running record's own dialog ends it; one added from the menu
                        // leaves it running. Clearing startTime here makes onDestroy remove
                        // START_TIME instead of keeping a finished record. The title is rewritten
                        // by the refresh that follows the save.
                        if (startTime == RecordFragment.this.startTime) {
                            RecordFragment.this.startTime = null;
                            showSelected(false);
                        }
                    }
                })
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // showDesc is needed here because showSelected(false) does not reset the
                        // status line, which would still say a record is in progress. As with OK,
                        // a record running beside a menu-added one keeps running.
                        if (startTime == RecordFragment.this.startTime) {
                            RecordFragment.this.startTime = null;
                            showSelected(false);
                            showDesc();
                        }
                    }
                })
                .setNeutralButton(R.string.continue_text, new DialogInterface.OnClickListener() {
                    // Leaves startTime and the selected button untouched. The record keeps
                    // running, and a later tap on the button opens the dialog again with a new end
                    // time.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // just close dialog
                    }
                })
                .show();
    }

    /**
     * Save the shit and update dataList.
     *
     * @param shit
     */
    private void saveShit(Shit shit) {
        // Either way, refresh rebuilds the status text, the panel state and the chart; a failure
        // also shows a toast. Either may come after the fragment has left its activity.
        repository.saveShitAsyc(shit, new Callback<Shit>() {
            @Override
            public void onSuccess(Shit data) {
                if (isAdded()) {
                    refresh();
                }
            }

            @Override
            public void onFail(String msg) {
                if (isAdded()) {
                    Toast.makeText(getContext(), "error:" + msg, Toast.LENGTH_SHORT).show();
                    refresh();
                }
            }
        });
    }

    private int minHeight;
    private int maxHeight;

    private void startAnim(int srcHeight, int targetHeight,boolean show) {
        // Skipped when the panel already has the target height, as happens when refresh restores a
        // running record on a panel that is already expanded. Otherwise the animation always
        // starts from srcHeight, not from the current height.
        if (binding.vgRecord.getHeight() != targetHeight) {
            ValueAnimator va = ValueAnimator.ofInt(srcHeight, targetHeight);
            va.setDuration(400);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Writes each animated pixel height into the layout params and requests a
                    // layout, so the panel resizes frame by frame over 400 ms.
                    binding.vgRecord.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    binding.vgRecord.requestLayout();
                }
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            va.start();
        }

    }

    /**
     * Static, so its value is shared by every instance and kept for the life of the process. It is
     * passed to the repository on each fetch and flipped from the options menu.
     */
    public static boolean MOCK = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.record, menu);

        Switch switchNight = (Switch) menu.findItem(R.id.action_night).getActionView().findViewById(R.id.switch_night);
        // The switch is set to the current default night mode before its listener is attached, so
        // setting it here does not trigger a recreate.
        switchNight.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        switchNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // The choice is stored under NIGHT and applied to the whole app, and recreate
                // rebuilds the activity so the new theme takes effect.
                preferences.edit().putBoolean("NIGHT", isChecked).apply();
                AppCompatDelegate.setDefaultNightMode(
                        isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                getActivity().recreate();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_mock:
                // Flipping the flag and calling refresh reloads the chart, and the item title
                // shows the new state.
                MOCK = !MOCK;
                item.setTitle(MOCK ? "MOCK" : "!MOCK");
                refresh();
                break;
            case R.id.action_add:
                final DateTime now = DateTime.now();
                final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Logger.d("year: " + year + ", month: " + month);

                        // DatePicker months are zero based and Joda months are one based, so
                        // picker month 2 becomes month 3 here; this matches the minus one used for
                        // the initial month below. The end keeps the current time of day on the
                        // chosen date, and the start is placed 10 minutes earlier.
                        DateTime endTime = now
                                .withYear(year)
                                .withMonthOfYear(month + 1)
                                .withDayOfMonth(dayOfMonth)
                                .toDateTime();
                        DateTime startTime = endTime.minusMinutes(10).toDateTime();
                        showDetail(startTime, endTime);

                    }
                }, now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
                // Dates after now cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(now.getMillis());
                datePickerDialog.setTitle("");
                datePickerDialog.show();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private int dpToPx(int dp) {
        // Truncates toward zero. For example, at a density of 2.0, 56 dp gives 112 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.d("onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.d("onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
        // Persisting here is what lets onCreate restore a running record. Once no record is
        // running, the key is removed so that a later start does not pick up a stale time.
        if (startTime != null) {
            PreferenceManager
                    .getDefaultSharedPreferences(getContext()).edit()
                    .putLong("START_TIME", startTime.getMillis())
                    .apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("START_TIME").apply();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
    }
}
