/*
 * Runs the main screen with its bottom navigation and drives a Bluetooth LE sync that pulls
 * readings from a device, turns them into reports and stores them. connectToDevice starts a scan,
 * and the scan callback rebinds BluetoothLeService so that it connects to the address it found.
 * GATT broadcasts from that service arrive in mGattUpdateReceiver, which passes service discovery
 * to displayGattServices and device replies to displayData. displayData steps through a fixed
 * exchange (handshake, key request, an unlock command built from an API reply, read setup, then
 * one line per request), while the shared flags connectToDevice, writeCommand, deviceFound and
 * isClicked record how far it has got. The collected lines are written to a text file on external
 * storage and sent for conversion through APIHandler, and onSuccess parses the converted text by
 * fixed columns into ReportsModel rows saved as JSON.
 */
package com.torsavo.ui.dashboard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torsavo.R;
import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.databinding.ActivityDashboardBinding;
import com.torsavo.enums.CurrentScreen;
import com.torsavo.interfaces.OnFragmentInteractionListener;
import com.torsavo.model.ReportsModel;
import com.torsavo.model.UnlockKeyRequestModel;
import com.torsavo.model.UnlockKeyResponseModel;
import com.torsavo.network.APIHandler;
import com.torsavo.network.APIResponseInterface;
import com.torsavo.ui.bluetooth.BluetoothLeService;
import com.torsavo.ui.bluetooth.ReportsFragment;
import com.torsavo.ui.loginsignup.LoginSignUpActivity;
import com.torsavo.ui.setting.SettingFragment;
import com.torsavo.utils.BottomNavigationViewEx;
import com.torsavo.utils.PermissionsAndroid;
import com.torsavo.utils.Prefs;
import com.torsavo.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Besides hosting fragments, the activity is the callback target for its fragments
 * (connectToDevice, writeCommands, writeToFile, getPearlyFileManually) and for APIHandler, whose
 * replies come back through onSuccess and onFailure tagged with the request id "unlock" or
 * "convert".
 */
public class DashboardActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, OnFragmentInteractionListener, APIResponseInterface.OnCallableResponse {

    public ActivityDashboardBinding binding;
    /**
     * Milliseconds a scan may run: scanLeDevice posts its stop this long after starting, so a
     * search ends after 10 seconds.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * Request code for the system enable-Bluetooth prompt, matched in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Which screen is showing: navigation compares it to ignore taps on the current tab, the
     * logout dialog uses it to reselect the right tab, and onBackPressed uses it to return from a
     * screen opened from settings.
     */
    public CurrentScreen currentScreen;
    static final String TAG = DashboardActivity.class.getSimpleName();
    private boolean mScanning;
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Address of the matching device found by the scan; it stays null until then, and
     * onServiceConnected connects only when it is set.
     */
    String mDeviceAddress;
    String mDeviceName;
    /**
     * Bound service instance; it is null before the first bind completes, after a service
     * disconnect and during each rebind, which is why most writes check it first.
     */
    BluetoothLeService mBluetoothLeService;

    private BluetoothLeScanner mLEScanner;
    private Handler mHandler;
    /**
     * Last unlock command, built from the API reply in onSuccess.
     */
    String unlockCommand = "";
    /**
     * True from a user's connect request until the handshake reply arrives; only while it is true
     * does displayData take a reply containing "7EA1" as the handshake.
     */
    boolean connectToDevice = false;
    /**
     * Set once the handshake reply has been seen; the scan callback and the scan timeout read it
     * to tell a fresh search from one that has already reached the device.
     */
    boolean writeCommand = false;
    /**
     * Marks that the scan has already seen the matching device in this attempt, so later results
     * for it take the other branch; connectToDevice and a GATT disconnect reset it.
     */
    boolean deviceFound = false;
    boolean wrongDevice = false;

    /**
     * Characteristic whose notifications are currently on; enableNotification checks it before
     * turning notifications off.
     */
    private BluetoothGattCharacteristic mNotifyCharacteristic;
    private BluetoothGattService service100;
    /**
     * Data characteristic found in displayGattServices and read later by enableNotification on the
     * worker thread of TestCommunication.
     */
    private BluetoothGattCharacteristic characteristic101;
    /**
     * Created in initViews; each request passes an id that selects the branch of onSuccess.
     */
    private APIHandler apiHandler;

    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    /**
     * Reused for every bind and rebind, so each time the service comes up again it is initialised
     * and, if an address is known, told to connect.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder service) {
            System.out.println("DeviceControlActivity.onServiceConnected");
            // The binder is expected to be the service's LocalBinder; the cast gives direct access
            // to the service object.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
                finish();
            } else {
                Log.d(TAG, "Service has been started" + mBluetoothLeService);
                // On the bind made in onCreate no device is known yet, so no connection starts;
                // after the scan stores an address, the rebind connects to it.
                if (mDeviceAddress != null)
                    mBluetoothLeService.connect(mDeviceAddress);
            }
        }

        // After an unexpected service loss a running sync cannot finish, so the dialog is closed,
        // the screen may sleep again, and the null reference makes the guarded calls skip the
        // service.
        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            System.out.println("DeviceControlActivity.onServiceDisconnected");
            if (isShowingOrange())
                hideProgressDialogOrange();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mBluetoothLeService = null;
        }
    };

    /**
     * Sets up the toolbar, adapter, views and first fragment, then binds the service with no
     * device yet so it is ready before the user asks to connect, and asks for Bluetooth to be
     * switched on if it is off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        // Clears the flag that the read loop sets after a full transfer, so each new activity
        // starts as not yet fetched.
        Prefs.putBoolean("DATA_FETCHED", false);
        setSupportActionBar(binding.toolbarContainer.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            binding.toolbarContainer.toolbar.setTitle(getString(R.string.dashboard));
        }

        mHandler = new Handler();

        // Use this check to determine whether BLE is supported on the device.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }
        // Initializes a Bluetooth adapter through BluetoothManager.
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Must run before anything can call apiHandler or react to navigation taps, since both are
        // set up there.
        initViews();
        currentScreen = CurrentScreen.DASHBOARD;

        // The dashboard is the start screen, matching currentScreen set just above.
        replaceFragment(DashboardFragment.class, null, false, null, null);


        Intent bluetoothService = new Intent(this, BluetoothLeService.class);
        bindService(bluetoothService, mServiceConnection, Context.BIND_AUTO_CREATE);

        // The user's answer comes back in onActivityResult, where a cancel is ignored.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }


    }

    /**
     * A scan starts only when the permission check passes; otherwise this call just requests
     * permission and starts no scan itself.
     */
    private void checkLocationStoragePermission() {
        if (!PermissionsAndroid.getInstance().checkLocationStoragePermission(DashboardActivity.this)) {
            PermissionsAndroid.getInstance().requestForLocationStoragePermission(DashboardActivity.this);
        } else {
            scanLeDevice(true);
        }
    }


    @Override
    protected void onDestroy() {
        System.out.println("DashboardActivity.onDestroy");
        super.onDestroy();
        // Without a Bluetooth adapter onCreate finished before binding the service.
        if (mBluetoothAdapter != null)
            unbindService(mServiceConnection);
        mBluetoothLeService = null;
    }

    /**
     * Shared end point for failed requests and for errors raised here (no network, HTTP error
     * status): both dialogs are hidden, the screen may sleep again and the throwable's message is
     * shown. The request id is not used.
     */
    @Override
    public void onFailure(Throwable t, String requestId) {
        if (isShowingCounterOrange()) {
            hideCounterProgressDialogOrange();
        }
        if (isShowingOrange()) {
            hideProgressDialogOrange();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        showToast(t.getMessage());
    }

    /**
     * Reply timeout for the first command: TestCommunication starts it right after writing "?\n",
     * and displayData cancels it when the handshake reply arrives. If 10 seconds pass first,
     * onFinish closes the dialogs and reports the failed transfer; onTick does nothing, so the
     * one-second interval has no visible effect.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {

        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            if (isShowingCounterOrange()) {
                hideCounterProgressDialogOrange();
            }
            if (isShowingOrange()) {
                hideProgressDialogOrange();
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Utils.showOkDialog(getString(R.string.data_transmission_failed), DashboardActivity.this, () -> {

            });

        }
    };

    /**
     * Replaces the stored report list with the given one as a Gson JSON string; an empty list is
     * stored as "[]", which clears earlier reports.
     */
    public void saveReports(List<ReportsModel> reportsModels) {
        Gson gson = new Gson();
        String json = gson.toJson(reportsModels);
        Prefs.putString(getString(R.string.pearly_report_list), json);
    }


    /**
     * Sent after the handshake; the device's reply, a "~K" line longer than 30 characters, becomes
     * an unlock request in displayData.
     */
    @Override
    public void writeCommands() {
        if (mBluetoothLeService != null)
            mBluetoothLeService.writeCustomCharacteristic("~K?\n");
    }

    /**
     * Raw text of every complete "~r" reply in the current read loop; displayData clears it on
     * "~I63" and testReadLineByLineData formats it once the last line arrives.
     */
    private String allData = "";
    /**
     * Tracks the GATT connection state reported by the broadcasts.
     */
    private boolean mConnected = false;

    /**
     * The receiver is registered only between onResume and onPause, so GATT broadcasts sent while
     * the activity is paused never reach displayData.
     */
    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("DashboardActivity.onPause");
        unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("DeviceControlActivity.onResume");
        // Any exception from registering is logged and the activity carries on.
        try {
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Tried to register again");
        }


    }

    /**
     * Called for each advertisement seen during a scan; only devices with the expected name are
     * acted on.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null) {
                return;
            }

            // Devices without a name are skipped before the comparison, and the name is matched
            // ignoring case.
            if (device.getName() != null && device.getName().equalsIgnoreCase("Pearly")) {
                System.out.println("connect to device--->" + connectToDevice + "--->" + writeCommand);
                // First sighting in an attempt that has not yet handshaken: the service is rebound
                // so that, once it is back, it connects to this device's address.
                if (!writeCommand && !deviceFound) {
                    deviceFound = true;
                    // Rebinding leaves mBluetoothLeService null until onServiceConnected runs
                    // again; it then connects to the address stored in mDeviceAddress.
                    unbindService(mServiceConnection);
                    mBluetoothLeService = null;
                    final Intent intent = new Intent(DashboardActivity.this, BluetoothLeService.class);
                    bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                    // Scanning stops at once so no more results for the device arrive; stopLeScan
                    // needs the same callback instance that started the scan.
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    mDeviceAddress = device.getAddress();
                    // Lets the coming ACTION_GATT_SERVICES_DISCOVERED broadcast start
                    // communication.
                    isClicked = true;
                } else if ((mBluetoothAdapter != null)) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    if (isShowingOrange()) {
                        hideProgressDialogOrange();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    unbindService(mServiceConnection);
                    mBluetoothLeService = null;
                    final Intent intent = new Intent(DashboardActivity.this, BluetoothLeService.class);
                    bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
                }
            }
            // Other devices are passed over and the scan goes on; the scan period ends a search
            // that finds no thermometer.

        }
    };


    /**
     * Each screen case swaps the fragment and title unless that screen is already current; logout
     * and unknown items return before any fragment change. Returning true in every case shows the
     * tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Class fragmentClass;
        switch (menuItem.getItemId()) {
            case R.id.action_home:
                if (currentScreen.equals(CurrentScreen.DASHBOARD)) {
                    return true;
                }
                currentScreen = CurrentScreen.DASHBOARD;
                binding.toolbarContainer.toolbar.setTitle(R.string.dashboard);
                fragmentClass = DashboardFragment.class;
                break;
            case R.id.action_report:
                if (currentScreen.equals(CurrentScreen.REPORTS)) {
                    return true;
                }
                currentScreen = CurrentScreen.REPORTS;
                binding.toolbarContainer.toolbar.setTitle(R.string.reports);
                fragmentClass = ReportsFragment.class;
                break;
            case R.id.action_setting:
                if (currentScreen.equals(CurrentScreen.SETTING_SCREEN)) {
                    return true;
                }
                currentScreen = CurrentScreen.SETTING_SCREEN;
                binding.toolbarContainer.toolbar.setTitle(R.string.settings);
                fragmentClass = SettingFragment.class;
                break;
            case R.id.action_log_out:
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                // The positive button carries the "no" label and keeps the session: it moves the
                // bottom bar back to the tab of currentScreen and closes the dialog.
                builder.setMessage(R.string.title_logout)
                        .setPositiveButton(getString(R.string.no), (dialog, id) -> {
                            if (currentScreen.equals(CurrentScreen.DASHBOARD)) {
                                // Bottom-bar positions: 0 is dashboard, 1 is reports, 2 is
                                // settings.
                                binding.bottomNavigation.setCurrentItem(0);
                                binding.bottomNavigation.setSelected(false);
                            } else if (currentScreen.equals(CurrentScreen.REPORTS)) {
                                binding.bottomNavigation.setCurrentItem(1);
                                binding.bottomNavigation.setSelected(false);
                            } else if (currentScreen.equals(CurrentScreen.SETTING_SCREEN)) {
                                binding.bottomNavigation.setCurrentItem(2);
                                binding.bottomNavigation.setSelected(false);
                            }
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.yes), (dialog, id) -> {
                            // The negative button carries the "yes" label: it stores false under
                            // the is_true key, opens the login screen and finishes this one.
                            Prefs.putBoolean(getString(R.string.is_true), false);
                            Intent intent = new Intent(DashboardActivity.this, LoginSignUpActivity.class);
                            startActivity(intent);
                            finish();
                        });
                // Create and show the logout confirmation dialog
                builder.create();
                // The dialog cannot be cancelled by back or an outside tap, so the user must pick
                // one of its buttons.
                builder.setCancelable(false);
                builder.show();
                return true;
            default:
                return true;
        }
        // Only the three screen cases reach this line, through break, so fragmentClass is always
        // assigned here.
        replaceFragment(fragmentClass, null, false, null, null);
        return true;
    }

    /**
     * With true, starts a scan and posts its stop SCAN_PERIOD later; with false, stops the scan at
     * once.
     */
    final void scanLeDevice(final boolean enable) {
        if (enable) {
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(() -> {
                System.out.println("BOOL VALUES: " + writeCommand + "----" + deviceFound);
                // At the timeout the spinner is closed only if the device was never seen and no
                // handshake happened; if the device was found, the dialog stays up while the
                // connection goes on.
                if (writeCommand == false && deviceFound == false) {
                    if (isShowingOrange()) {
                        hideProgressDialogOrange();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                mScanning = false;
                // The scan is stopped at the timeout whether or not the device was found.
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }, SCAN_PERIOD);
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            mScanning = true;
        } else {
            // This stop path closes the spinner only when wrongDevice is set.
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            if (wrongDevice) {
                if (isShowingOrange()) {
                    hideProgressDialogOrange();
                }
            }
        }
    }

    // Handles various events fired by the Service.
    // ACTION_GATT_CONNECTED: connected to a GATT server.
    // ACTION_GATT_DISCONNECTED: disconnected from a GATT server.
    // ACTION_GATT_SERVICES_DISCOVERED: discovered GATT services.
    // ACTION_DATA_AVAILABLE: received data from the device.  This can be a result of read
    // or notification operations.
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each broadcast the filter admits; the action strings
        // compared here must stay the same as those in makeGattUpdateIntentFilter.
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                System.out.println("DeviceControlActivity connected gattUpdate Receiver");
                mConnected = true;
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                System.out.println("DeviceControlActivity disconnected gattUpdate Receiver");
                // A disconnect resets the attempt so the next connectToDevice scans from scratch;
                // the user is told only when a showing progress dialog means a sync was running.
                mConnected = false;
                isClicked = false;
                deviceFound = false;

                if (isShowingOrange()) {
                    hideProgressDialogOrange();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Utils.showOkDialog(getString(R.string.device_disconnected), DashboardActivity.this, () -> {
                    });
                }
                if (isShowingCounterOrange()) {
                    hideCounterProgressDialogOrange();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Utils.showOkDialog(getString(R.string.device_disconnected), DashboardActivity.this, () -> {
                    });
                }

            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Look up the supported services once the user has started a connection.
                System.out.println("DeviceControlActivity discovered gattUpdate Receiver----" + mBluetoothLeService);
                System.out.println("IS CLICKED----->" + isClicked);
                // Services found outside a started attempt are ignored because isClicked is false
                // then.
                if (mBluetoothLeService != null) {
                    if (isClicked)
                        displayGattServices(mBluetoothLeService.getSupportedGattServices());
                }
            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // The payload travels as a string extra; a missing extra gives null, which
                // displayData ignores.
                displayData(intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
            }
        }
    };

    /**
     * Runs on the TestCommunication worker thread. For a readable characteristic with a recorded
     * subscription, notifications on it are first turned off; for a notifying one they are then
     * turned on and the thread waits one second, so a characteristic that is both is switched off
     * and back on.
     */
    private void enableNotification() {

        final BluetoothGattCharacteristic characteristic = characteristic101;
        final int charaProp = characteristic.getProperties();
        System.out.println("Char prop--->" + charaProp);
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
            System.out.println("PROPERTY READ");
            // If there is an active notification on a characteristic, clear
            // it first so it doesn't update the data field on the user interface.
            if (mNotifyCharacteristic != null) {
                mBluetoothLeService.setCharacteristicNotification(
                        characteristic, false);
                mNotifyCharacteristic = null;
            }
        }
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            System.out.println("PROPERTY NOTIFY");
            mNotifyCharacteristic = characteristic;
            mBluetoothLeService.setCharacteristicNotification(
                    characteristic, true);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Called for each complete "~r" line. A line without "X" asks for the next one with "~r\n" and
     * advances the counter; a line with "X" is taken as the last, after which the buffer is
     * formatted, saved and written to file, which starts the conversion upload.
     */
    private void testReadLineByLineData(String data) {
        if (!data.contains("X")) {
            System.out.println("without x");
            if (mBluetoothLeService != null)
                mBluetoothLeService.writeCustomCharacteristic("~r\n");
            // The post-increment passes the count before adding one, so the first line reports 0.
            updateProgress(progress++);
        } else {
            // Closing sequence: one more "~r\n", progress shown as full, then "~X\n" two seconds
            // later on the main thread.
            mBluetoothLeService.writeCustomCharacteristic("~r\n");
            updateProgress(100);
            progress = 0;
            new Handler().postDelayed(() -> {
                mBluetoothLeService.writeCustomCharacteristic("~X\n");
            }, 2000);
            System.out.println("with x");
            System.out.println("All Data--->" + allData);
            StringBuilder formattedData = new StringBuilder();
            // Lines are split on CRLF; each line longer than five characters loses its first six
            // and shorter ones are dropped. For example "abcdefghij" becomes "ghij", and a line of
            // exactly six characters becomes an empty line.
            String[] array = allData.split("\r\n");
            System.out.println("Data Array Size>>>>" + array.length);
            for (String anArray : array) {
                if (anArray.length() > 5) {
                    formattedData.append(anArray.substring(6, anArray.length()));
                    formattedData.append("\r\n");
                }
            }
            System.out.println("Final Data--->" + formattedData);
            // Stored both through Prefs, with DATA_FETCHED set true, and in a new file; isReport
            // false makes the converted result show the success dialog rather than update the
            // reports screen.
            Prefs.putString(getString(R.string.pearl_data), formattedData.toString());
            Prefs.putBoolean("DATA_FETCHED", true);
            writeToFile(formattedData.toString(), this, false);
        }
    }

    /**
     * Lines received in the current read loop; reset to 0 when the loop starts and when it ends.
     */
    private int progress = 0;

    /**
     * True once the user has started an attempt or the scan has found the device; it decides
     * whether discovered services lead to communication, and a disconnect clears it.
     */
    boolean isClicked = false;

    // Looks for the device's service and subscribes to notifications of its data characteristic.
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        // A null list from the service ends here without starting communication.
        if (gattServices == null) return;

        int i = 0;

        for (BluetoothGattService gattService : gattServices) {
            String uuid = gattService.getUuid().toString();
            System.out.println("UUID " + i + "--" + uuid);
            i++;
            // Only the service with this fixed UUID is searched; within it the first
            // characteristic with the matching UUID is stored and subscribed, and break stops the
            // inner search.
            if (uuid.equalsIgnoreCase("65333333-a115-11e2-9e9a-0800200ca100")) {
                service100 = gattService;
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                ArrayList<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    charas.add(gattCharacteristic);
                    String charUuid = gattCharacteristic.getUuid().toString();
                    if (charUuid.equalsIgnoreCase("65333333-a115-11e2-9e9a-0800200ca101")) {
                        characteristic101 = gattCharacteristic;
                        if (mBluetoothLeService != null) {
                            mNotifyCharacteristic = gattCharacteristic;
                            boolean setNotification = mBluetoothLeService.setCharacteristicNotification(
                                    gattCharacteristic, true);
                            System.out.println("DeviceControlActivity.displayGattServices: " + setNotification);
                        }
                        break;
                    }
                }
            }
        }
        System.out.println("DashboardActivity.displayGattServices---" + connectToDevice);
        // With an attempt in progress the spinner is shown if needed and the notification setup
        // and first command move to a background task, so their sleeps do not block the main
        // thread.
        if (isClicked) {

            if (!isShowingOrange()) {
                showProgressDialogOrange();
            }

            new TestCommunication().execute();
        }
    }

    /**
     * Builds the path of a file written by writeToFile: external storage root, the readings
     * folder, then fileName plus ".txt".
     */
    private void getPearlyFile(String fileName) {
        String path = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.pearl_directory) + File.separator + fileName + ".txt";
        System.out.println("File path--->" + path);
        // The conversion request is sent only when the network is available; otherwise the sync
        // ends as a failed request, with the missing connection as its message.
        if (!path.isEmpty() && Utils.getInstance().isInternetAvailable(this)) {
            // The request id "convert" routes the reply to the conversion branch of onSuccess.
            apiHandler.convertTxt(path, "convert");
        } else {
            onFailure(new IOException(getString(R.string.error_internet)), "convert");
        }
    }

    @Override
    public void fetchData() {

    }

    /**
     * Entry point for the reports screen: isReport true makes onSuccess pass the parsed rows and
     * their mean temperature to ReportsFragment instead of showing a dialog. The folder is created
     * if missing, and the request is sent only while the network is available.
     */
    @Override
    public void getPearlyFileManually(String fileName) {
        isReport = true;
        File readingsFolder = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.pearl_directory));
        if (!readingsFolder.isDirectory()) {
            readingsFolder.mkdirs();
        }
        String path = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.pearl_directory) + File.separator + fileName + ".txt";
        System.out.println("File path--->" + path);
        System.out.println("DashboardActivity.getPearlyFileManually->" + new File(path).exists());
        if (!path.isEmpty() && Utils.getInstance().isInternetAvailable(this)) {
            apiHandler.convertTxt(path, "convert");
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // User chose not to enable Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts a fresh attempt: keeps the screen on, shows the spinner and resets the flags so the
     * scan callback treats the next sighting as new.
     */
    @Override
    public void connectToDevice() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        showProgressDialogOrange();
        isClicked = true;
        connectToDevice = true;
        writeCommand = false;
        deviceFound = false;
        // With Bluetooth off the enable prompt is shown; either way the permission check below
        // runs and may start the scan.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
            }
        }
        checkLocationStoragePermission();

    }

    /**
     * Static because it depends only on the four action strings the receiver compares.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * Handles each device reply by a fixed order of checks, and the first matching check returns.
     * The handshake check comes first and counts only while connectToDevice is set; the key check
     * comes before "~KS1" because both contain "~K".
     */
    private void displayData(String data) {
        if (data != null) {
            System.out.println("connect to device--->" + connectToDevice);
            System.out.println("write command--->" + writeCommand);
            if (connectToDevice && data.contains("7EA1")) {
                connectToDevice = false;
                writeCommand = true;
                countDownTimer.cancel();
                writeCommands();
                return;
            }
            // The length limit separates the key reply from short ones: "~KS1" has 4 characters,
            // fails this check and reaches the next one.
            if (data.contains("~K") && data.length() > 30) {
                UnlockKeyRequestModel unlockKeyRequestModel = new UnlockKeyRequestModel();
                // The selector is the reply with every "~K" and newline removed, sent to the API
                // under request id "unlock".
                unlockKeyRequestModel.setKeySelector(data.replace("~K", "").replace("\n", ""));
                apiHandler.unlockKey(unlockKeyRequestModel, "unlock");
                return;
            }
            // Reply to the unlock command; "~I0063\n" is sent next, and its "~I63" reply starts
            // the read loop.
            if (data.contains("~KS1")) {
                mBluetoothLeService.writeCustomCharacteristic("~I0063\n");
                return;
            }
            // Exact matches only: the first code is ignored and the second shows the
            // already-synced dialog. Other replies containing "Err" fall through to the next
            // check, which closes both dialogs without a message.
            if (data.equals("~Err114")) {
                return;
            } else if (data.equals("~Err114005\n")) {
                if (isShowingOrange()) {
                    hideProgressDialogOrange();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                Utils.showOkDialog(getString(R.string.data_already_synced), this, () -> {

                });
                return;
            }
            if (data.contains("Err")) {
                if (isShowingOrange()) {
                    hideProgressDialogOrange();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                if (isShowingCounterOrange()) {
                    hideCounterProgressDialogOrange();
                }
                return;
            }


            System.out.println("data--->" + data);
            // Start of the read loop: the spinner gives way to the counter dialog, the buffer and
            // counter are reset, and the first line is requested.
            if (data.contains("~I63")) {
                if (isShowingOrange()) {
                    hideProgressDialogOrange();
                }
                if (!isShowingCounterOrange()) {
                    showCounterProgressDialogOrange();
                }
                allData = "";
                progress = 0;
                if (mBluetoothLeService != null)
                    mBluetoothLeService.writeCustomCharacteristic("~r\n");
                return;
            }
            // Only "~r" replies that contain a newline are kept and answered; others are dropped
            // without asking for more.
            if (data.contains("~r")) {
                if (data.contains("\n")) {
                    allData += data;
                    testReadLineByLineData(data);
                }
            }
        }
    }

    /**
     * Also called by fragments, whose isReport decides how onSuccess presents the result. Writes
     * the trimmed data to a new file named from the readings folder name plus the current time in
     * milliseconds, then uploads it with getPearlyFile.
     */
    @Override
    public void writeToFile(String data, Context context, boolean isReport) {
        try {
            this.isReport = isReport;
            if (isShowingCounterOrange()) {
                hideCounterProgressDialogOrange();
            }
            if (!isShowingOrange())
                showProgressDialogOrange();
            String fileName = context.getString(R.string.pearl_directory) + System.currentTimeMillis();
            File readingsFolder = new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.pearl_directory));
            if (!readingsFolder.isDirectory()) {
                readingsFolder.mkdirs();
            }
            File readingsFile = new File(readingsFolder, fileName + ".txt");
            // A file of the same name is deleted first so createNewFile starts empty; names can
            // only repeat within the same millisecond.
            if (readingsFile.isFile())
                readingsFile.delete();
            readingsFile.createNewFile();
            FileWriter writer = new FileWriter(readingsFile);
            writer.append(data.trim());
            writer.flush();
            writer.close();
            System.out.println("File Write Successfully");
            getPearlyFile(fileName);
        } catch (Exception e) {
            // On any exception the failure is only logged and getPearlyFile is not reached.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Reads a fixed-name file in the readings folder and returns its lines joined with "\n", each
     * line including the last ending in one; returns "" when the file is missing or unreadable.
     */
    private String readFromFile(Context context) {

        String ret = "";

        try {
            File readingsFolder = new File(Environment.getExternalStorageDirectory() + File.separator + context.getString(R.string.pearl_directory));
            File readingsFile = new File(readingsFolder, "pearly.txt");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(readingsFile));
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString);
                stringBuilder.append("\n");
            }

            bufferedReader.close();
            ret = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }

    /**
     * Moves the slow start of communication off the main thread: notification setup, a
     * three-second wait, then the first command "?\n" and the reply timer.
     */
    class TestCommunication extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            enableNotification();

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The answer arrives through ACTION_DATA_AVAILABLE; displayData takes one containing
            // "7EA1" as the handshake and cancels the timer.
            mBluetoothLeService.writeCustomCharacteristic("?\n");
            countDownTimer.start();

            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            System.out.println("TestCommunication.onPostExecute");
        }
    }

    /**
     * Creates the API handler with this activity as listener and sets up the bottom bar; onCreate
     * calls it only once a Bluetooth adapter exists.
     */
    private void initViews() {
        apiHandler = new APIHandler(this);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        disableAllAnimation(binding.bottomNavigation);
        binding.bottomNavigation.setTextVisibility(false);
    }

    /**
     * Turns off the bar's animation and both shifting modes so items keep fixed positions and
     * sizes.
     */
    private void disableAllAnimation(BottomNavigationViewEx bottomNavigationViewEx) {
        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.enableShiftingMode(false);
        bottomNavigationViewEx.enableItemShiftingMode(false);
    }

    /**
     * Dispatches on the request id given when the call was made, "unlock" or "convert"; any other
     * id is ignored.
     */
    @Override
    public void onSuccess(Response<Object> response, String requestCode) {

        switch (requestCode) {
            case "unlock":
                if (response.isSuccessful()) {
                    // The body is expected to be an UnlockKeyResponseModel, and its data appended
                    // to "~KS" forms the unlock command.
                    unlockCommand = "~KS" + ((UnlockKeyResponseModel) response.body()).getData();
                    System.out.println("send command: " + unlockCommand);
                    final String command = unlockCommand;
                    new Handler().post(() -> {
                        // The command is written with a trailing newline only while the service is
                        // bound; the device's "~KS1" reply is then handled in displayData.
                        if (mBluetoothLeService != null)
                            mBluetoothLeService.writeUnlockCharacteristic(command + "\n", true);
                        new Handler().postDelayed(() -> {


                        }, 1000);

                    });

                } else {
                    // An HTTP error ends the sync as a failed request does.
                    onFailure(new IOException(response.message()), requestCode);
                }
                break;
            case "convert":
                if (response.isSuccessful()) {
                    String fileConvertedResponse = null;
                    try {
                        // Reading the body can fail; the text then stays null and is handled like
                        // an empty reply.
                        fileConvertedResponse = ((ResponseBody) response.body()).string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (fileConvertedResponse != null && !fileConvertedResponse.isEmpty()) {
                        // The converted text is split on "\n", and lines before index 8 are
                        // skipped.
                        String[] responseLine = fileConvertedResponse.split("\n");
                        List<ReportsModel> reportsModelList = new ArrayList<>();
                        float totalTemperature = 0f;
                        int daysWithoutTemperature = 0;
                        // Report rows start at line 8 and use fixed character columns
                        for (int i = 8; i < responseLine.length; i++) {
                            // A line containing this marker ends the report rows.
                            if (responseLine[i].contains("// Variablenliste:")) {
                                break;
                            }
                            // Column map: 1 to 8 the date, 11 menstruation, 12 coitus, 14 to 18
                            // the temperature, 20 both fertility and its text, 21 fertile gender,
                            // 23 and 24 the high phase, 27 and 28 the cycle day, 30 and 31 the
                            // fertility state, 36 the time of temperature, and single spaces at
                            // the positions the setter names give.
                            ReportsModel reportsModel = new ReportsModel();
                            reportsModel.setLeadingSpace("" + responseLine[i].charAt(0));
                            reportsModel.setDate("" + responseLine[i].charAt(1) +
                                    responseLine[i].charAt(2) +
                                    responseLine[i].charAt(3) +
                                    responseLine[i].charAt(4) +
                                    responseLine[i].charAt(5) +
                                    responseLine[i].charAt(6) +
                                    responseLine[i].charAt(7) +
                                    responseLine[i].charAt(8)
                            );
                            reportsModel.setSpace10("" + responseLine[i].charAt(9));
                            reportsModel.setQuestionMark("" + responseLine[i].charAt(10));
                            reportsModel.setMenstruation("" + responseLine[i].charAt(11));
                            reportsModel.setCoitus("" + responseLine[i].charAt(12));
                            reportsModel.setSpace14("" + responseLine[i].charAt(13));
                            reportsModel.setTemperature("" + responseLine[i].charAt(14) +
                                    responseLine[i].charAt(15) +
                                    responseLine[i].charAt(16) +
                                    responseLine[i].charAt(17) +
                                    responseLine[i].charAt(18));
                            reportsModel.setSpace20("" + responseLine[i].charAt(19));
                            reportsModel.setFertility("" + responseLine[i].charAt(20));
                            reportsModel.setFertilityText("" + responseLine[i].charAt(20));
                            reportsModel.setFertileGender("" + responseLine[i].charAt(21));
                            reportsModel.setSpace23("" + responseLine[i].charAt(22));
                            reportsModel.setOvulationHighPhase("" + responseLine[i].charAt(23) +
                                    responseLine[i].charAt(24));
                            reportsModel.setSpace26("" + responseLine[i].charAt(25) +
                                    responseLine[i].charAt(26));
                            reportsModel.setCycleDay("" + responseLine[i].charAt(27) +
                                    responseLine[i].charAt(28));
                            reportsModel.setSpace30("" + responseLine[i].charAt(29));
                            reportsModel.setFertilityState("" + responseLine[i].charAt(30) +
                                    responseLine[i].charAt(31));
                            reportsModel.setSpace33To35("" + responseLine[i].charAt(32) +
                                    responseLine[i].charAt(33) + responseLine[i].charAt(34));
                            reportsModel.setTimeOfTemperature("" + responseLine[i].charAt(36));

                            reportsModelList.add(reportsModel);
                            // The list grows by one per row from index 8, so i - 8 is the row just
                            // added. A temperature of "--.--" counts as a day without reading; any
                            // other is parsed and summed.
                            if (!reportsModelList.get(i - 8).getTemperature().contains("--.--"))
                                totalTemperature += Float.parseFloat(reportsModelList.get(i - 8).getTemperature());
                            else
                                daysWithoutTemperature++;
                        }
                        System.out.println("DashboardActivity.onSuccess Temp Sum-->" + totalTemperature);
                        if (!reportsModelList.isEmpty()) {
                            if (isShowingCounterOrange()) {
                                hideCounterProgressDialogOrange();
                            }
                            if (isShowingOrange()) {
                                hideProgressDialogOrange();
                            }
                            saveReports(reportsModelList);
                            if (isReport) {
                                // Mean over rows with a reading: for example "36.50", "--.--" and
                                // "36.70" give a total of 73.2 over 3 - 1 = 2 rows, a mean of
                                // 36.6.
                                float mean = totalTemperature / (reportsModelList.size() - daysWithoutTemperature);
                                System.out.println("DashboardActivity.onSuccess MEAN--->" + mean);
                                if (getCurrentFragment() instanceof ReportsFragment) {
                                    ((ReportsFragment) getCurrentFragment()).updateData(reportsModelList, mean);
                                }
                                System.out.println("Report List size--->" + reportsModelList.size());
                                return;
                            }
                            // Sync path: once the dialog is confirmed, the dashboard refreshes
                            // only if it is still the current fragment.
                            Utils.showOkDialog(getString(R.string.data_fetched_successfully), this, () -> {
                                if (getCurrentFragment() instanceof DashboardFragment) {
                                    ((DashboardFragment) getCurrentFragment()).updateUI();
                                }
                            });
                        } else {

                            // An empty result still replaces the stored reports with an empty
                            // list, and only the sync path reports success.
                            saveReports(new ArrayList<>());
                            if (isShowingCounterOrange()) {
                                hideCounterProgressDialogOrange();
                            }
                            if (isShowingOrange()) {
                                hideProgressDialogOrange();
                            }
                            if (!isReport)
                                Utils.showOkDialog(getString(R.string.data_fetched_successfully), this, () -> {

                                });
                        }
                    } else {

                        // Empty or unreadable body: the dialogs close and nothing is stored.
                        if (isShowingCounterOrange()) {
                            hideCounterProgressDialogOrange();
                        }
                        if (isShowingOrange()) {
                            hideProgressDialogOrange();
                        }
                    }
                    // Reached by the non-report paths; the report path returns before it.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                } else {
                    // An HTTP error status ends as a failed request carrying the response message.
                    onFailure(new IOException(response.message()), requestCode);
                }
                break;
        }
    }

    /**
     * Chooses how converted data is presented: true sends it to the reports screen, false shows
     * the success dialog. Set by getPearlyFileManually and writeToFile.
     */
    private boolean isReport;

    /**
     * From a screen opened out of settings, back returns to settings instead of leaving; every
     * other screen uses the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (currentScreen == CurrentScreen.NAVIGATE_FROM_SETTING) {
            binding.toolbarContainer.toolbar.setTitle(getString(R.string.settings));
            currentScreen = CurrentScreen.SETTING_SCREEN;
            replaceFragment(SettingFragment.class, null, false, null, null);
        } else {
            super.onBackPressed();
        }
    }


}
