/*
 * Exercises Bluetooth sync with a simulated thermometer, the dashboard's day status and the
 * reports list under Robolectric. Each test starts logged in by writing the remember flag and a
 * token to Prefs before launching, so the app opens on the dashboard. The sync tests click
 * connect, feed scan results, then pump the FakeThermometer from inside waitFor until the expected
 * dialog shows. Report data is put straight into Prefs under pearl_data or pearly_report_list,
 * with dates built by day relative to today, so the expected rows hold on any run date.
 */
package com.torsavo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.device.FakeThermometer;
import com.torsavo.model.ReportsModel;
import com.torsavo.ui.bluetooth.ReportsFragment;
import com.torsavo.ui.dashboard.DashboardFragment;
import com.torsavo.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sync with the thermometer stand-in, dashboard status, reports. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /** Starts logged in on a phone with Bluetooth on and the permissions the app asks for granted. */
    public static Activity startWithBluetooth() {
        // With is_true set and an access token present, the launch skips the login screen and
        // opens the dashboard.
        Prefs.putBoolean("is_true", true);
        Prefs.putString("access_token", "token");
        // Bluetooth is switched on and the location and storage permissions are granted before
        // launch. The sync test later reads the file written to external storage.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = AppTestSupport.launch();
        AppTestSupport.waitForFragment(activity, DashboardFragment.class);
        return activity;
    }

    /** The message of the dialog in front, "" when none shows. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts. Its message view is looked up by android.R.id.message, and
        // a dialog without one gives "".
        TextView message = dialog != null && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? "" : message.getText().toString();
    }

    /** Runs the step each turn until a dialog with that message shows. */
    public static void waitForDialog(Activity activity, int message, Runnable step) {
        String text = activity.getString(message);
        // The step runs before every check, so the device keeps being driven while the app works
        // towards the dialog.
        AppTestSupport.waitFor(text, () -> dialogMessage().equals(text), step);
    }

    /** The line-by-line read's progress bar (the non-indeterminate progress dialog). */
    public static ProgressDialog progressBar() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Spinners are skipped, so only the determinate bar is returned, or null if none was
            // shown. The shown list still holds dialogs that were later dismissed, which lets a
            // closed bar be read.
            if (dialog instanceof ProgressDialog && !((ProgressDialog) dialog).isIndeterminate())
                return (ProgressDialog) dialog;
        }
        return null;
    }

    /** A day relative to today, as the device and the report rows write it. */
    public static String day(int fromToday) {
        // Two-digit day, month and year separated by dots, with the offset added to the local
        // date.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("dd.MM.yy"));
    }

    /** A stored report row with the fields the screens read; no coitus, no cycle day. */
    public static ReportsModel row(String date, String temperature, String menstruation, String fertility, String ovulation) {
        ReportsModel row = new ReportsModel();
        row.setCoitus(" ");
        row.setCycleDay("  ");
        row.setDate(date);
        row.setTemperature(temperature);
        row.setMenstruation(menstruation);
        row.setFertility(fertility);
        // The fertility code is also used as its display text.
        row.setFertilityText(fertility);
        row.setOvulationHighPhase(ovulation);
        return row;
    }

    private static void syncWith(Activity activity, FakeThermometer device, int message) {
        AppTestSupport.click(activity, R.id.btn_connect);
        // Another device nearby advertises first; the scan goes on to the thermometer.
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(other).setName("Headset");
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks()))
            scan.onLeScan(other, -70, new byte[0]);
        device.advertise();
        waitForDialog(activity, message, device::pump);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void syncReadsTheThermometerOnceAndTheDashboardShowsToday() throws Exception {
        // The thermometer holds 40 lines.
        FakeThermometer device = new FakeThermometer(40);
        Activity activity = startWithBluetooth();

        syncWith(activity, device, R.string.data_fetched_successfully);

        ProgressDialog bar = progressBar();
        // The bar reached 100 and closed once all lines were read.
        assertEquals(100, bar.getProgress());
        assertFalse(bar.isShowing());
        // pearl_data holds the raw lines joined by CRLF. The last one, index 39, is today's line
        // and starts with a space.
        String[] lines = Prefs.getString("pearl_data", "").split("\r\n");
        assertEquals(40, lines.length);
        assertTrue(lines[39].startsWith(" " + day(0) + " "));
        // Exactly one file is written in pearl_directory. Its text equals pearl_data without the
        // surrounding whitespace.
        File[] files = new File(Environment.getExternalStorageDirectory(), "pearl_directory").listFiles();
        assertEquals(1, files.length);
        assertEquals(Prefs.getString("pearl_data", "").trim(), new String(Files.readAllBytes(files[0].toPath()), "UTF-8"));
        assertEquals(40, new Gson().fromJson(Prefs.getString("pearly_report_list", ""), ReportsModel[].class).length);
        // The dashboard keeps asking for a sync until the success dialog is confirmed.
        assertEquals(activity.getString(R.string.please_sync), text(activity, R.id.tv_temperature));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK the dashboard shows today's reading, which is the second space-separated field
        // of the last line followed by °C.
        assertTrue(text(activity, R.id.tv_temperature).startsWith(lines[39].trim().split(" ")[1] + "°C"));

        // Syncing the same device again ends in the already-synced dialog instead of a second
        // read.
        syncWith(activity, device, R.string.data_already_synced);
    }

    @Test
    public void aThermometerThatNeverAnswersEndsInTransmissionFailed() {
        FakeThermometer device = new FakeThermometer(3);
        BaseActivity activity = (BaseActivity) startWithBluetooth();
        AppTestSupport.click(activity, R.id.btn_connect);
        device.advertise();

        // The stand-in answers nothing unless pumped; the app's 10 s timer runs on the looper clock.
        waitForDialog(activity, R.string.data_transmission_failed,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)));
        // After the failure the orange indicator is off.
        assertFalse(activity.isShowingOrange());
        // Masking the window flags with FLAG_KEEP_SCREEN_ON gives zero once the flag is cleared.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void aThermometerLostWhileReadingEndsInDisconnected() {
        FakeThermometer device = new FakeThermometer(30);
        BaseActivity activity = (BaseActivity) startWithBluetooth();
        AppTestSupport.click(activity, R.id.btn_connect);
        device.advertise();
        // Pumping stops as soon as the counter indicator shows, so the disconnect comes while the
        // 30 lines are being read.
        AppTestSupport.waitFor("the line read", activity::isShowingCounterOrange, device::pump);

        device.disconnect();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.device_disconnected), dialogMessage());
        // The lost connection shows device_disconnected and turns the counter indicator off.
        assertFalse(activity.isShowingCounterOrange());
    }

    @Test
    public void dashboardShowsTheStoredDayChosenInTheDateStrip() {
        // Yesterday is stored as R with Ov, and today as M with G.
        Prefs.putString("pearly_report_list", new Gson().toJson(Arrays.asList(
                row(day(-1), "36.80", " ", "R", "Ov"), row(day(0), "36.55", "M", "G", "  "))));
        // A phone with Arabic digits still finds today's row and colours today by it.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        Activity activity;
        try {
            activity = startWithBluetooth();
        } finally {
            // Restored in finally, so the Arabic default does not carry over into other tests even
            // if the launch throws.
            Locale.setDefault(locale);
        }
        ImageView status = activity.findViewById(R.id.iv_fertility_status);
        // Child 1 of the date strip holds the day cells. The assertions below treat cell 6 as
        // today, 5 as yesterday and 4 as the day before.
        ViewGroup days = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.date_picker)).getChildAt(1);

        assertEquals("36.55°C\nM", text(activity, R.id.tv_temperature));
        // Today's cell is coloured by its G code.
        assertEquals(ContextCompat.getColor(activity, R.color.colorCircleInFertile),
                ((ColorDrawable) ((ViewGroup) days.getChildAt(6)).getChildAt(1).getBackground()).getColor());
        assertEquals(R.drawable.ic_report_infertile, shadowOf(status.getDrawable()).getCreatedFromResId());
        // A G day shows the infertile icon without animation.
        assertNull(status.getAnimation());

        days.getChildAt(5).performClick();
        assertEquals("36.80°C", text(activity, R.id.tv_temperature));
        assertEquals(R.drawable.ic_report_fertile, shadowOf(status.getDrawable()).getCreatedFromResId());
        // An R day shows the fertile icon and an animation that repeats forever.
        assertEquals(Animation.INFINITE, status.getAnimation().getRepeatCount());

        days.getChildAt(4).performClick();
        // A day with no stored row asks for a sync and shows the sync icon.
        assertEquals(activity.getString(R.string.please_sync), text(activity, R.id.tv_temperature));
        assertEquals(R.drawable.ic_report_sync, shadowOf(status.getDrawable()).getCreatedFromResId());

        Prefs.putInt("is_celsius", 1);
        days.getChildAt(6).performClick();
        // is_celsius 1 gives Fahrenheit on the next selection: 36.55 × 9/5 + 32 = 97.79.
        assertEquals("97.79°F\nM", text(activity, R.id.tv_temperature));
    }

    @Test
    public void reportsListTheConvertedDaysAroundTheirMean() {
        // 14 days as a sync stores them: menstruation days 1-5, a rise on day 10, coitus on day 7,
        // one day without a reading.
        StringBuilder data = new StringBuilder();
        // For i from -13 to 0, days before -4 read 36.40 and later days read 36.90, with no
        // reading at -7. M marks the five days before -8, and C marks -6.
        for (int i = -13; i <= 0; i++) {
            data.append(' ').append(day(i)).append(i == -7 ? " --.--" : i < -4 ? " 36.40" : " 36.90")
                    .append(i < -8 ? " M" : i == -6 ? " C" : "").append("\r\n");
        }
        Prefs.putString("pearl_data", data.toString());
        Activity activity = startWithBluetooth();

        AppTestSupport.click(activity, R.id.action_report);
        ReportsFragment reports = AppTestSupport.waitForFragment(activity, ReportsFragment.class);
        RecyclerView list = reports.getView().findViewById(R.id.recycler_view);
        // Polls until all 14 lines have become adapter rows.
        AppTestSupport.waitFor("the rows", () -> list.getAdapter().getItemCount() == 14);
        // Lets the delayed work queued for the next second of looper time run before the layout is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AppBarLayout appbar = reports.getView().findViewById(R.id.appbar);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
        // An offset equal to minus the total scroll range means the app bar is fully collapsed.
        // The list is also scrolled to its last row, position 13.
        assertEquals(-appbar.getTotalScrollRange(), behavior.getTopAndBottomOffset());
        assertEquals(13, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());

        // The mean of the 13 readings lies between 36.40 (line on the left) and 36.90 (right).
        String[][] expected = {
                // date, temperature, codes, side, background
                {day(-13), "36.40", "GM", "left", "" + R.color.colorMenstruation},
                {day(-7), "--.--", "R", "none", "" + R.color.colorBackgroundFertile},
                {day(-6), "36.40", "R", "left", "" + R.color.colorBackgroundFertile},
                {day(-5), "36.40", "ROv", "ov", "" + R.color.colorOvulation},
                {day(0), "36.90", "G", "right", "" + R.color.colorBackgroundInFertile}};
        // These positions hold day(-13), day(-7), day(-6), day(-5) and today, in the order of
        // expected.
        int[] positions = {0, 6, 7, 8, 13};
        for (int k = 0; k < positions.length; k++) {
            // Scrolling and idling come first, because findViewByPosition returns null for a row
            // that has no laid-out view.
            list.scrollToPosition(positions[k]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View item = list.getLayoutManager().findViewByPosition(positions[k]);
            String[] row = expected[k];
            assertEquals(row[0], ((TextView) item.findViewById(R.id.tv_date)).getText().toString());
            assertEquals(row[1], ((TextView) item.findViewById(R.id.tv_temperature)).getText().toString());
            // Spaces are dropped so the three fields join into one code string. For example, R, a
            // blank and Ov give ROv.
            assertEquals(row[2], (((TextView) item.findViewById(R.id.tv_fertility)).getText().toString()
                    + ((TextView) item.findViewById(R.id.tv_menstruation)).getText()
                    + ((TextView) item.findViewById(R.id.tv_ovulation)).getText()).replace(" ", ""));
            String side = item.findViewById(R.id.rl_left_view).getVisibility() == View.VISIBLE ? "left"
                    : item.findViewById(R.id.rl_right_view).getVisibility() == View.VISIBLE ? "right"
                    : item.findViewById(R.id.ov_circle).getVisibility() == View.VISIBLE ? "ov" : "none";
            // The row's date is the assertion message, so a failure names the row.
            assertEquals(row[0], row[3], side);
            assertEquals(row[0], ContextCompat.getColor(activity, Integer.parseInt(row[4])),
                    ((ColorDrawable) item.findViewById(R.id.cl_reports).getBackground()).getColor());
            // The dotted line shows only on the first row, and the intercourse mark only on
            // position 7, the C day.
            assertEquals(row[0], positions[k] == 0, item.findViewById(R.id.view_dotted).getVisibility() == View.VISIBLE);
            assertEquals(row[0], positions[k] == 7, item.findViewById(R.id.view_intercourse).getVisibility() == View.VISIBLE);
        }
    }
}
