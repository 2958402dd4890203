package com.torsavo.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the Bluetooth LE thermometer, on Robolectric's Bluetooth shadows. It advertises
 * under the name the app's scan looks for, serves service ...ca100 with characteristic ...ca101 to the GATT
 * connection the app opens, and answers the commands written there with notifications:
 * "?" probe, "~K?" key selector, "~KS" unlock, "~I0063" read start, "~r" one reading line each:
 * "~r" + index (0001 = oldest) + " dd.MM.yy" + " " + temperature in °C or "--.--" + optional marks
 * (" M" menstruation, " C" coitus, " MC") + "\r\n", and after the last line "~rX\r\n".
 */
public class FakeThermometer {

    public static final String ADDRESS = "00:11:22:33:44:55";
    static final UUID SERVICE = UUID.fromString("65333333-a115-11e2-9e9a-0800200ca100");
    static final UUID CHARACTERISTIC = UUID.fromString("65333333-a115-11e2-9e9a-0800200ca101");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Set once every line was read: "~I0063" then answers "~Err114005\n" (already synced). */
    public boolean synced;

    private final List<String> lines = new ArrayList<>();
    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic characteristic;
    private BluetoothGatt gatt;
    private byte[] lastWrite;
    private String selector = "";
    private int next;

    /** Holds one reading a day, from {@code days - 1} days ago up to today. */
    public FakeThermometer(int days) {
        // The adapter caches devices by address, so the app's connect(address) reaches this one.
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Pearly");
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic);
        shadowOf(device).setGattConnectionInterceptor(newGatt -> {
            gatt = newGatt;
            lastWrite = null;
            shadowOf(newGatt).addDiscoverableService(service);
            shadowOf(newGatt).allowCharacteristicNotification(characteristic);
            // The link comes up after connectGatt has returned, as on a phone.
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(newGatt).notifyConnection(ADDRESS));
        });
        readings(days);
    }

    /** Delivers one advertisement to every LE scan running on the adapter. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback callback
                : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            callback.onLeScan(device, -60, new byte[0]);
        }
    }

    /** Answers the app's latest write if it is a new one; the test calls this in its looper loop. */
    public void pump() {
        byte[] written = gatt == null ? null : shadowOf(gatt).getLatestWrittenBytes();
        if (written == null || written == lastWrite) {
            return;
        }
        lastWrite = written;
        String reply = answer(new String(written, StandardCharsets.UTF_8).trim());
        if (reply != null) {
            characteristic.setValue(reply);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }
    }

    /** Drops the link, as when the thermometer goes out of range. */
    public void disconnect() {
        shadowOf(gatt).notifyDisconnection(ADDRESS);
    }

    private String answer(String command) {
        if (command.equals("?")) {
            return "7EA1\n";
        } else if (command.equals("~K?")) {
            selector = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
            return "~K" + selector + "\n";
        } else if (command.startsWith("~KS")) {
            return command.substring(3).equals(key(selector)) ? "~KS1\n" : "~Err\n";
        } else if (command.equals("~I0063")) {
            next = 0;
            return synced ? "~Err114005\n" : "~I63\n";
        } else if (command.equals("~r") && next < lines.size()) {
            return lines.get(next++);
        } else if (command.equals("~r") && !synced) {
            synced = true;
            return "~rX\r\n";
        }
        // "~X" ends the session; a "~r" after the end chunk and notification setup writes get no reply.
        return null;
    }

    /** The unlock rule shared with the backend stand-in: the weighted character sum as 8 hex digits. */
    static String key(String s) {
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            sum += (i + 1) * s.charAt(i);
        }
        return String.format("%08X", sum);
    }

    /**
     * 28-day cycles from the oldest day: menstruation on days 1-5, temperatures around 36.40 that rise
     * to around 36.85 after day 15, coitus now and then, and about one day in ten without a reading.
     */
    private void readings(int days) {
        Random random = new Random(days);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd.MM.yy");
        LocalDate first = LocalDate.now().minusDays(days - 1);
        for (int i = 0; i < days; i++) {
            int cycleDay = i % 28 + 1;
            double temperature = (cycleDay > 15 ? 36.85 : 36.40) + (random.nextInt(21) - 10) / 100.0;
            String marks = (cycleDay <= 5 ? "M" : "") + (random.nextInt(7) == 0 ? "C" : "");
            lines.add(String.format(Locale.US, "~r%04d %s %s%s\r\n", i + 1, first.plusDays(i).format(format),
                    random.nextInt(10) == 0 ? "--.--" : String.format(Locale.US, "%.2f", temperature),
                    marks.isEmpty() ? "" : " " + marks));
        }
    }
}
