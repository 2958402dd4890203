/*
 * Shows a horizontal date picker and a fertility status panel for the chosen day, built from
 * reports stored as a Gson-encoded list in Prefs. onActivityCreated formats today's date, looks up
 * today's report and colours the picker's selected day by that report's fertility code. Picking a
 * date calls onDateSelected, which formats the date, looks up its report and hands the result, or
 * null, to bindReport. Each lookup decodes the stored list again. The connect and fetch buttons
 * forward to the host activity through the listener set in onAttach and cleared in onDestroy.
 */
package com.torsavo.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsavo.R;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentDashboardBinding;
import com.torsavo.interfaces.OnFragmentInteractionListener;
import com.torsavo.model.ReportsModel;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * A simple {@link Fragment} subclass.
 */
public class DashboardFragment extends BaseFragment<FragmentDashboardBinding, DashboardViewModel> implements View.OnClickListener, DatePickerListener {

    /**
     * Host activity callbacks, assigned only when the attached context implements the interface
     * and set back to null in onDestroy.
     */
    private OnFragmentInteractionListener listener;

    /**
     * True once today's report is found with a recognised fertility code; while false,
     * onActivityCreated falls back to an orange selection colour.
     */
    boolean hasReportToday = false;
    private String todayDate = "";
    /**
     * The blinking animation running on the status image, kept so the next bindReport can stop it
     * before showing another day.
     */
    private AlphaAnimation animation = null;
    /**
     * Replaced by a fresh decode from Prefs on every findReportByDate call, so it reflects the
     * stored list at the last lookup.
     */
    private List<ReportsModel> listReports = new ArrayList<>();
    private String deviceName = "";
    private String deviceAddress = "";

    /**
     * Configures and initialises the picker, using the given colour resource for the selected day,
     * then selects the current date. It does nothing while the fragment has no activity, because
     * the colour lookups need one.
     */
    private void setCalendar(int color) {

        if (getActivity() != null) {
            getBinding().datePicker.setListener(this)
                    .setDays(7)
                    .setOffset(6)
                    .setDateSelectedColor(ContextCompat.getColor(getActivity(), color))
                    .setDateSelectedTextColor(Color.BLACK)
                    .setMonthAndYearTextColor(Color.DKGRAY)
                    .setTodayButtonTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                    .setTodayDateTextColor(Color.WHITE)
                    .setTodayDateBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorOrange))
                    .setUnselectedDayTextColor(Color.DKGRAY)
                    .setDayOfWeekTextColor(Color.DKGRAY)
                    .setUnselectedDayTextColor(getResources().getColor(R.color.primaryTextColor))
                    .showTodayButton(false)
                    .init();
            getBinding().datePicker.setBackgroundColor(Color.TRANSPARENT);
            getBinding().datePicker.setDate(new DateTime());
            getBinding().datePicker.selectCurrentDate(new Date());
        }

    }

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        // Lets the base fragment create the DashboardViewModel through its factory.
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new DashboardViewModel();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected Class<DashboardViewModel> getViewModelClass() {
        return DashboardViewModel.class;
    }

    /**
     * Shows one day's report: the icon comes from the fertility code and the text shows the
     * temperature, or a sync prompt when the report is null.
     */
    void bindReport(ReportsModel report) {

        // Stops any blinking left from the previously shown day so it does not carry over to this
        // one.
        if (animation != null) {
            animation.cancel();
            animation.reset();
            animation = null;
        }

        if (getActivity() != null) {
            if (report != null) {
                // A menstruation value containing "M" is added on its own line under the
                // temperature; otherwise nothing is appended.
                String split = "";
                if (report.getMenstruation().contains("M")) {
                    split = "\n" + report.getMenstruation();
                }

                // White text is set before the switch, so it also applies to "*" and to unlisted
                // codes, which change neither image nor text.
                getBinding().tvTemperature.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                switch (report.getFertility()) {
                    case "R"://Fertile
                        getBinding().ivFertilityStatus.setImageResource(R.drawable.ic_report_fertile);
                        // Only the converted temperature gets the menstruation line appended; a
                        // "--.--" placeholder is shown alone without conversion.
                        getBinding().tvTemperature.setText(report.getTemperature().contains("--.--") ? report.getTemperature() : Utils.getInstance().getConvertedTemp(report.getTemperature()) + split);

                        // On an ovulation day the fertile icon blinks, fading from 1 to 0 alpha
                        // over 500 ms and reversing endlessly, until the next bindReport cancels
                        // it.
                        if (report.getOvulationHighPhase().equals("Ov")) {
                            animation = new AlphaAnimation(1, 0);
                            animation.setDuration(500); //You can manage the blinking time with this parameter
                            animation.setInterpolator(new LinearInterpolator());
                            animation.setRepeatCount(Animation.INFINITE);
                            animation.setRepeatMode(Animation.REVERSE);
                            getBinding().ivFertilityStatus.startAnimation(animation);
                        }
                        break;

                    case "*":
                        // Leaves the current image and text unchanged
                        break;
                    case "G"://Infertile
                        getBinding().ivFertilityStatus.setImageResource(R.drawable.ic_report_infertile);
                        getBinding().tvTemperature.setText(report.getTemperature().contains("--.--") ? report.getTemperature() : Utils.getInstance().getConvertedTemp(report.getTemperature()) + split);
                        break;
                    case "Y"://Uncertain
                        getBinding().ivFertilityStatus.setImageResource(R.drawable.ic_report_uncertain);
                        getBinding().tvTemperature.setText(report.getTemperature().contains("--.--") ? report.getTemperature() : Utils.getInstance().getConvertedTemp(report.getTemperature()) + split);
                        break;
                    case "S":
                    case "s":
                        getBinding().ivFertilityStatus.setImageResource(R.drawable.ic_report_no_text);
                        getBinding().tvTemperature.setText(report.getTemperature().contains("--.--") ? report.getTemperature() : Utils.getInstance().getConvertedTemp(report.getTemperature()) + split);
                        break;
                }
            } else {
                // With no report for the date, the panel shows the sync icon and prompt in black
                // text.
                getBinding().tvTemperature.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
                getBinding().ivFertilityStatus.setImageResource(R.drawable.ic_report_sync);
                getBinding().tvTemperature.setText(R.string.please_sync);
            }
        }
    }

    /**
     * Builds a probe ReportsModel holding only the date and finds it with indexOf, so a match
     * depends on how ReportsModel defines equals. It returns null when the list is empty or no
     * entry matches.
     */
    ReportsModel findReportByDate(String date) {
        listReports = getReports();
        System.out.println("Dashboard Fragment Reports List Size>>>>" + listReports.size());
        if (!listReports.isEmpty()) {
            ReportsModel repModel = new ReportsModel();
            repModel.setDate(date);
            System.out.println("Index--->" + listReports.indexOf(repModel));
            if (listReports.indexOf(repModel) != -1) {
                ReportsModel report = listReports.get(listReports.indexOf(repModel));
                if (report != null) {
                    return report;
                }
            }
        }
        return null;

    }

    /**
     * Decodes the stored JSON list each time it is called, or returns a new empty list when the
     * key is absent.
     */
    public List<ReportsModel> getReports() {
        if (Prefs.contains(getString(R.string.pearly_report_list))) {
            Gson gson = new Gson();
            String json = Prefs.getString(getString(R.string.pearly_report_list), "");
            return gson.fromJson(json, new TypeToken<List<ReportsModel>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the view model to the layout before the views are wired.
        getBinding().setViewmodel(getViewModel());

        // Today's date must be in the same format as the stored report dates, Latin digits
        // included, or the lookup below never matches.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy", Locale.ENGLISH);
        todayDate = sdf.format(Calendar.getInstance().getTime());
        System.out.println("Today's Date--->" + todayDate);

        getBinding().btnConnect.setOnClickListener(this);
        getBinding().btnFetchData.setOnClickListener(this);


        // Today's fertility code picks the selected-day colour; "*" uses the same orange as the
        // fallback.
        ReportsModel report = findReportByDate(todayDate);
        if (report != null) {
            hasReportToday = true;
            switch (report.getFertility()) {
                case "R"://Fertile
                    setCalendar(R.color.colorCircleFertile);
                    break;
                case "*":
                    setCalendar(R.color.colorOrange);
                    break;
                case "G"://Infertile
                    setCalendar(R.color.colorCircleInFertile);
                    break;
                case "Y"://Uncertain
                    setCalendar(R.color.colorCircleLearningPhase);
                    break;
                case "S":
                case "s":
                    setCalendar(R.color.colorCirclePregnant);
                    break;
                default:
                    // An unrecognised code counts as no report, so the orange fallback below
                    // applies.
                    hasReportToday = false;
                    break;
            }
        }
        if (!hasReportToday) {
            setCalendar(R.color.colorOrange);
        }
    }

    /**
     * Moves the picker's selection back to today.
     */
    public void updateUI() {

        getBinding().datePicker.selectCurrentDate(new Date());
    }

    /**
     * Only logs the call; results are not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("DashboardFragment.onActivityResult");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Sends each button to its host action; ids other than the two buttons are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_connect:
                listener.connectToDevice();
                break;
            case R.id.btn_fetch_data:
                listener.fetchData();
                break;
        }

    }

    @Override
    public void onDateSelected(DateTime dateSelected) {
        Log.i("HorizontalPicker", "Selected Date=" + dateSelected.toString());
        // The picker's DateTime string is reformatted by Utils, and the result is the key passed
        // to findReportByDate, so it must match how report dates are stored.
        String date = Utils.getInstance().getFormattedDate(dateSelected.toString());
        System.out.println("Selected Date--->" + date);

        bindReport(findReportByDate(date));
    }

    /**
     * Drops the activity reference so the fragment no longer holds the activity after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }
}
