package com.torsavo.ui.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.torsavo.R;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.ui.loginsignup.LoginSignUpActivity;
import com.torsavo.utils.Prefs;

import java.util.Locale;

/**
 * Start screen without a layout. It applies the stored language and hands on at once: a
 * remembered session goes to the dashboard, anything else to the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource string is the preferences key, and the stored language defaults to "en".
        // The screens started below read their strings in that language.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(Prefs.getString(getString(R.string.lang_code), "en")));
        res.updateConfiguration(conf, dm);

        // The session is remembered only when "remember" was ticked and a token was saved.
        if (Prefs.getBoolean(getString(R.string.is_true), false)
                && !Prefs.getString("access_token", "").isEmpty()) {
            startActivity(new Intent(this, DashboardActivity.class));
        } else {
            startActivity(new Intent(this, LoginSignUpActivity.class));
        }
        finish();
    }
}
