package com.torsavo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.server.BackendServer;
import com.torsavo.ui.bluetooth.BluetoothLeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in on the port of base_url, the app's start, and a loop
 * that lets the main looper and the network run until a condition holds.
 */
public final class AppTestSupport {

    public static final BackendServer SERVER = new BackendServer();

    static {
        try {
            SERVER.start(8089);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on 8089", e);
        }
    }

    private AppTestSupport() {
    }

    /** Starts the activity and, while it starts another one, goes on to that one. */
    public static Activity follow(Class<?> activityClass, Intent intent) {
        // What a phone has from the install: the normal permissions and a device id.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d1e2b4a67");
        // Robolectric hands a bound service's binder over only when it is told which one it is.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(null));
        Activity activity = Robolectric.buildActivity(activityClass.asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            try {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Starts the app as the launcher does and returns the screen it reaches. */
    public static Activity launch() {
        return follow(com.torsavo.ui.splash.SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity's container to hold a fragment of that class. */
    @SuppressWarnings("unchecked")
    public static <F extends BaseFragment> F waitForFragment(Activity activity, Class<F> fragmentClass) {
        waitFor(fragmentClass.getSimpleName(),
                () -> fragmentClass.isInstance(((BaseActivity) activity).getCurrentFragment()));
        return (F) ((BaseActivity) activity).getCurrentFragment();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the backend stand-in directly and returns its JSON answer. */
    public static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + SERVER.port() + "/api/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            return answer.toString("UTF-8");
        }
    }

    /** Registers a user through the backend and, when verified, confirms the mailed code. */
    public static void createUser(String email, String password, boolean verified) throws IOException {
        String answer = post("register", "first_name=Ada&last_name=Muster&email=" + URLEncoder.encode(email, "UTF-8") + "&password="
                + password + "&language=English&country=INDIA&udid=test");
        if (verified) {
            String token = answer.replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
            post("verify-otp", "access_token=" + token + "&navigate_type=2&OTP=" + SERVER.lastCode(email));
        }
    }

    /** Like waitFor, and runs the step on every turn too (e.g. a stand-in answering the app). */
    public static void waitFor(String what, BooleanSupplier condition, Runnable step) {
        waitFor(what, () -> {
            step.run();
            return condition.getAsBoolean();
        });
    }
}
