/*
 * Runs DashboardActivity's device sync without a device. start opens the dashboard through
 * DeviceJobsTest's Bluetooth helper. recordWrites swaps in a BluetoothLeService subclass that only
 * records what the app writes. reply sends device notifications as ACTION_DATA_AVAILABLE
 * broadcasts and drains the main looper. Backend answers are given by calling the activity's
 * onSuccess and onFailure directly with a tag. Results are read back from Prefs, the dashboard and
 * report views, the dialog and toasts. Prefs and the JVM-wide Locale and TimeZone outlive a single
 * test, so the locale test puts the defaults back.
 */
package com.torsavo.ui.dashboard;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torsavo.AppTestSupport;
import com.torsavo.R;
import com.torsavo.model.ReportsModel;
import com.torsavo.ui.bluetooth.BluetoothLeService;
import com.torsavo.ui.bluetooth.ReportsFragment;
import com.torsavo.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static com.torsavo.DeviceJobsTest.day;
import static com.torsavo.DeviceJobsTest.dialogMessage;
import static com.torsavo.DeviceJobsTest.progressBar;
import static com.torsavo.DeviceJobsTest.row;
import static com.torsavo.DeviceJobsTest.startWithBluetooth;
import static com.torsavo.DeviceJobsTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the sync, dashboard and reports rest on, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRulesTest {

    private static DashboardActivity start() {
        // The cast holds only while the Bluetooth start ends on DashboardActivity; any other
        // activity throws ClassCastException here.
        return (DashboardActivity) startWithBluetooth();
    }

    /** Puts a recorder in place of the GATT service: it keeps what the app writes to the device. */
    private static List<String> recordWrites(DashboardActivity activity) {
        // The overrides do not call super, so nothing reaches a device. Only writes made after the
        // swap are recorded, in call order, in the list the test keeps.
        List<String> written = new ArrayList<>();
        activity.mBluetoothLeService = new BluetoothLeService() {
            @Override
            public void writeCustomCharacteristic(String value) {
                written.add(value);
            }

            @Override
            public void writeUnlockCharacteristic(String value, boolean withResponse) {
                written.add(value);
            }
        };
        return written;
    }

    /** A notification from the device, as BluetoothLeService broadcasts it. */
    private static void reply(DashboardActivity activity, String data) {
        // Idling the main looper runs the receiver and whatever it posts, so the reply's writes
        // and view changes are visible once this returns.
        activity.sendBroadcast(new Intent(BluetoothLeService.ACTION_DATA_AVAILABLE)
                .putExtra(BluetoothLeService.EXTRA_DATA, data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ReportsModel[] storedRows() {
        // The rows stored by a convert reply are a JSON array under pearly_report_list and are
        // read back as ReportsModel objects.
        return new Gson().fromJson(Prefs.getString("pearly_report_list", ""), ReportsModel[].class);
    }

    @Test
    public void repliesAreTakenInTheirOrder() {
        DashboardActivity activity = start();
        AppTestSupport.click(activity, R.id.btn_connect);
        List<String> written = recordWrites(activity);

        reply(activity, "7EA1\n");
        // The same reply twice yields a single write, so a repeat at this step is not answered
        // again.
        reply(activity, "7EA1\n");
        assertEquals(Arrays.asList("~K?\n"), written);

        reply(activity, "~K0123456789ABCDEF0123456789ABCDEF\n");
        // The app answers this reply asynchronously, hence the wait for the second write. That
        // write must be ~KS followed by eight uppercase hex digits and a newline.
        AppTestSupport.waitFor("the unlock key", () -> written.size() == 2);
        assertTrue(written.get(1), written.get(1).matches("~KS[0-9A-F]{8}\n"));

        // "~KS1" holds "~K" too, but is too short to be a key selector.
        reply(activity, "~KS1\n");
        // The app's next request, the third write, comes only after the longer key reply.
        assertEquals("~I0063\n", written.get(2));

        // Without its newline this error line leaves the orange state shown. The complete
        // ~Err114005 line clears it and brings up the data_already_synced dialog.
        reply(activity, "~Err114");
        assertTrue(activity.isShowingOrange());
        reply(activity, "~Err114005\n");
        assertFalse(activity.isShowingOrange());
        assertEquals(activity.getString(R.string.data_already_synced), dialogMessage());

        reply(activity, "~I63\n");
        assertTrue(activity.isShowingCounterOrange());
        // A bare ~Err after ~I63 also clears the counter state, but the dialog message is then
        // empty, unlike with ~Err114005.
        reply(activity, "~Err\n");
        assertFalse(activity.isShowingCounterOrange());
        assertEquals("", dialogMessage());
    }

    @Test
    public void linesLoseTheirPrefixAndTheEndChunkEndsTheRead() {
        DashboardActivity activity = start();
        List<String> written = recordWrites(activity);

        reply(activity, "~I63\n");
        assertTrue(activity.isShowingCounterOrange());
        // A line without \r\n is not taken yet: written still holds only the single ~r request
        // that answered ~I63.
        reply(activity, "~r0001 " + day(-1) + " 36.40 M");
        assertEquals(1, written.size());
        reply(activity, "~r0001 " + day(-1) + " 36.40 M\r\n");
        // After two complete lines the progress bar reads 1.
        reply(activity, "~r0002 " + day(0) + " --.--\r\n");
        assertEquals(1, progressBar().getProgress());
        // The ~rX chunk ends the read. Every reply, this one included, was answered with ~r\n,
        // which makes four writes. Progress jumps to 100, and pearl_data keeps each line with its
        // ~rNNNN prefix cut off but its leading space and \r\n kept.
        reply(activity, "~rX\r\n");

        assertEquals(Arrays.asList("~r\n", "~r\n", "~r\n", "~r\n"), written);
        assertEquals(100, progressBar().getProgress());
        assertEquals(" " + day(-1) + " 36.40 M\r\n " + day(0) + " --.--\r\n", Prefs.getString("pearl_data", ""));
        // The closing ~X write comes after a delay, so the looper is moved on two seconds before
        // the fifth write is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("~X\n", written.get(4));
        // The written file goes to the backend as in a sync; its answer is let in before the end.
        waitForDialog(activity, R.string.data_fetched_successfully, () -> { });
    }

    @Test
    public void convertedRowsAreReadByColumnUpToTheVariableList() {
        DashboardActivity activity = start();
        // The reply starts with eight // lines. The rows follow, and the row after the //
        // Variablenliste: line is not stored, so only two rows remain.
        String header = "// 0\n// 1\n// 2\n// 3\n// 4\n// 5\n// 6\n// 7\n";
        String rows = " " + day(-1) + "  M& 36.45 RF Ov  12 P2    7\n"
                + " " + day(0) + " ?   --.-- G  Hp  13 P3     \n"
                + "// Variablenliste:\n"
                + " " + day(1) + "  M& 36.45 RF Ov  14 P2    7\n";

        // Passes the body straight to the activity's response handler under the convert tag, as if
        // the conversion call had answered.
        activity.onSuccess(Response.<Object>success(ResponseBody.create(MediaType.parse("text/plain"), header + rows)), "convert");

        ReportsModel[] stored = storedRows();
        assertEquals(2, stored.length);
        ReportsModel first = stored[0];
        assertEquals(Arrays.asList(day(-1), " ", "M", "&", "36.45", "R", "F", "Ov", "12", "P2", "7"),
                Arrays.asList(first.getDate(), first.getQuestionMark(), first.getMenstruation(), first.getCoitus(),
                        first.getTemperature(), first.getFertility(), first.getFertileGender(),
                        first.getOvulationHighPhase(), first.getCycleDay(), first.getFertilityState(),
                        first.getTimeOfTemperature()));
        // The second row's temperature is expected with its spaces, " --.-- ", while the first
        // row's 36.45 is unpadded. Its question-mark column holds "?" where the first row has a
        // space.
        assertEquals(Arrays.asList(day(0), "?", " --.-- ", "G", "13"), Arrays.asList(stored[1].getDate(),
                stored[1].getQuestionMark(), stored[1].getTemperature(), stored[1].getFertility(), stored[1].getCycleDay()));
        assertEquals(activity.getString(R.string.data_fetched_successfully), dialogMessage());

        // A reply without rows replaces the stored rows too.
        activity.onSuccess(Response.<Object>success(ResponseBody.create(MediaType.parse("text/plain"), header + "// Variablenliste:\n")), "convert");
        assertEquals(0, storedRows().length);
    }

    @Test
    public void dashboardShowsEachStatusCodeItsWay() {
        DashboardActivity activity = start();
        DashboardFragment fragment = (DashboardFragment) activity.getCurrentFragment();
        TextView temperature = activity.findViewById(R.id.tv_temperature);
        ImageView status = activity.findViewById(R.id.iv_fertility_status);

        // A --.-- temperature is shown with a space on each side and the uncertain icon.
        fragment.bindReport(row(day(0), "--.--", "M", "Y", "  "));
        assertEquals(" --.-- ", temperature.getText().toString());
        assertEquals(R.drawable.ic_report_uncertain, shadowOf(status.getDrawable()).getCreatedFromResId());

        // With * in the fourth argument, a real 36.50 is still shown as " --.-- " with the
        // uncertain icon.
        fragment.bindReport(row(day(0), "36.50", "M", "*", "  "));
        assertEquals(" --.-- ", temperature.getText().toString());
        assertEquals(R.drawable.ic_report_uncertain, shadowOf(status.getDrawable()).getCreatedFromResId());

        Prefs.putInt("is_celsius", 1);
        // With is_celsius set to 1 the value is shown in Fahrenheit with one decimal: 38.00 × 9 /
        // 5 + 32 = 100.4, shown as 100.4°F.
        fragment.bindReport(row(day(0), "38.00", " ", "S", "  "));
        assertEquals("100.4°F", temperature.getText().toString());
        assertEquals(R.drawable.ic_report_no_text, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLostNetworkOrBackendEndsTheSyncsProgress() {
        DashboardActivity activity = start();
        int keepScreenOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The read ends without a network: nothing is sent and the screen says why.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The test sets the keep-screen-on flag itself, so its removal shows that the failure path
        // clears it.
        activity.getWindow().addFlags(keepScreenOn);
        activity.writeToFile(" " + day(0) + " 36.50\r\n", activity, false);
        assertFalse(activity.isShowingOrange());
        assertEquals(0, activity.getWindow().getAttributes().flags & keepScreenOn);
        assertEquals(activity.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());

        // The backend cannot be reached for the key, or answers the conversion with an HTTP error.
        activity.connectToDevice();
        // connectToDevice is called before each failure so that each is checked after a fresh
        // connect. The exception's message becomes the toast text unchanged.
        activity.onFailure(new ConnectException("Failed to connect"), "unlock");
        assertFalse(activity.isShowingOrange());
        assertEquals(0, activity.getWindow().getAttributes().flags & keepScreenOn);
        assertEquals("Failed to connect", ShadowToast.getTextOfLatestToast());
        activity.connectToDevice();
        // Response.error builds a non-2xx Retrofit response that arrives through onSuccess, so the
        // HTTP error must end the sync on that path too.
        activity.onSuccess(Response.error(500, ResponseBody.create(null, "")), "convert");
        assertFalse(activity.isShowingOrange());
        assertEquals(0, activity.getWindow().getAttributes().flags & keepScreenOn);
    }

    @Test
    public void reportRowsSitByTheirDistanceFromTheMeanInFahrenheit() {
        // A phone with Arabic digits, west of UTC.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // Both defaults are JVM-wide, so finally restores them even when an assertion fails, and
        // later tests see the usual locale and zone.
        Locale.setDefault(new Locale("ar"));
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            rowsInFahrenheit();
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    private void rowsInFahrenheit() {
        DashboardActivity activity = start();
        AppTestSupport.click(activity, R.id.action_report);
        ReportsFragment reports = AppTestSupport.waitForFragment(activity, ReportsFragment.class);
        Prefs.putInt("is_celsius", 1);

        // The mean is cut to 36.55, not rounded, so the first row sits on it.
        reports.updateData(Arrays.asList(row(day(-3), "36.55", " ", "Y", "Hp"), row(day(-2), "--.--", " ", "S", "Ov"),
                row(day(-1), "36.20", "M", "*", "  "), row(day(0), "37.00", " ", "s", "  ")), 36.5567f);
        // Moving the looper on one second lets the list's posted updates run before its item views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView list = reports.getView().findViewById(R.id.recycler_view);
        // side, circle shown, its drawable, background, date, temperature, codes
        Object[][] expected = {
                {"centre", R.id.center_circle, R.drawable.bg_yellow_circle, R.color.colorBackgroundLearningPhase, "Y"},
                {"ov", R.id.center_circle, R.drawable.bg_blue_circle, R.color.colorOvulation, "SOv"},
                {"left", R.id.left_circle, R.drawable.bg_green_circle, R.color.colorMenstruation, "GM"},
                {"right", R.id.right_circle, R.drawable.bg_light_green, R.color.colorBackgroundInFertile, ""}};
        // The mean 36.5567 cut to 36.55 puts 36.55 on it (centre), 36.20 below it (left) and 37.00
        // above it (right). In Fahrenheit: 36.55 × 1.8 + 32 = 97.79, 36.20 gives 97.16 and 37.00
        // gives 98.60, with --.-- kept as is.
        String[] temperatures = {"97.79", "--.--", "97.16", "98.60"};
        for (int position = 0; position < 4; position++) {
            View item = list.getLayoutManager().findViewByPosition(position);
            Object[] row = expected[position];
            // The markers are tested in this order, so a row showing more than one counts as the
            // first one found.
            String side = item.findViewById(R.id.rl_left_view).getVisibility() == View.VISIBLE ? "left"
                    : item.findViewById(R.id.rl_right_view).getVisibility() == View.VISIBLE ? "right"
                    : item.findViewById(R.id.center_circle).getVisibility() == View.VISIBLE ? "centre"
                    : item.findViewById(R.id.ov_circle).getVisibility() == View.VISIBLE ? "ov" : "none";
            assertEquals(row[0], side);
            // row[1] names the circle view to inspect and row[2] the drawable its background must
            // have been created from.
            assertEquals((int) row[2], shadowOf(item.findViewById((int) row[1]).getBackground()).getCreatedFromResId());
            assertEquals(ContextCompat.getColor(activity, (int) row[3]),
                    ((ColorDrawable) item.findViewById(R.id.cl_reports).getBackground()).getColor());
            // Spaces are removed before comparing, so only the code letters and their order count.
            assertEquals(row[4], (((TextView) item.findViewById(R.id.tv_fertility)).getText().toString()
                    + ((TextView) item.findViewById(R.id.tv_menstruation)).getText()
                    + ((TextView) item.findViewById(R.id.tv_ovulation)).getText()).replace(" ", ""));
            // LocalDate.now() uses the New York default set above, so position 0 is expected three
            // days before that zone's today, in MM/dd/yy.
            assertEquals(LocalDate.now().plusDays(position - 3).format(DateTimeFormatter.ofPattern("MM/dd/yy")),
                    ((TextView) item.findViewById(R.id.tv_date)).getText().toString());
            assertEquals(temperatures[position], ((TextView) item.findViewById(R.id.tv_temperature)).getText().toString());
        }

        // A mean with one decimal is taken as it is: 36.52 lies right of 36.5.
        reports.updateData(Arrays.asList(row(day(0), "36.52", " ", "s", "  ")), 36.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the right-hand marker of the single row is checked here.
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_right_view).getVisibility());
    }
}
