/*
 * Walks the app from login or dashboard through its settings, tabs and document screens under
 * Robolectric. Each step checks the fragment shown, the toolbar title and, for a document, the URL
 * handed to its WebView. dashboard stores the preferences that make the launcher open
 * DashboardActivity. tab and openSettingsRow are the two ways a test moves on, and each is
 * followed by waiting for the expected fragment. loadedUrl reads the last URL recorded by the
 * WebView's shadow and assertViewer checks it. TITLES, EN and DE are parallel arrays: index i
 * names the same document in each.
 */
package com.torsavo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.ui.bluetooth.ReportsFragment;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.ui.dashboard.DashboardFragment;
import com.torsavo.ui.loginsignup.LoginFragment;
import com.torsavo.ui.loginsignup.SignUpFragment;
import com.torsavo.ui.loginsignup.TermsAndConditionFragment;
import com.torsavo.ui.setting.SettingFragment;
import com.torsavo.ui.setting.WebFragment;
import com.torsavo.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Terms, documents and tabs. The web cannot be reached here, so a document's result is the
 * viewer URL its WebView is asked to load, with the screen around it.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Settings items 2 to 6: terms, privacy policy, imprint, instructions, short instructions. */
    private static final int[] TITLES = {R.string.terms_and_conditions, R.string.privacy_policy,
            R.string.contacts_imprint, R.string.instruction_for_user, R.string.short_instructions};
    /**
     * These endings follow TITLES index by index. assertViewer compares only the start of the URL
     * and these endings.
     */
    private static final String[] EN = {"/gtc_EN.pdf", "_privacy_policy_EN.pdf", "_imprint_EN.pdf",
            "_instructions_EN.pdf", "_short_instr_EN.pdf"};
    /**
     * The German endings are in the same order as EN and are compared character for character as
     * given.
     */
    private static final String[] DE = {"/gtc_DE.pdf", "_privacy_policy.DE.pdf", "_imprint_DE.pdf",
            "_instructions_DE.pdf", "_short_instr_DE.pdf"};

    /**
     * No lang_code is stored in this test, and the English ending is what it expects.
     */
    @Test
    public void termsFromSignUpShowWelcomeAndEnglishDocument() throws Exception {
        Activity activity = AppTestSupport.launch();
        AppTestSupport.waitForFragment(activity, LoginFragment.class);
        AppTestSupport.click(activity, R.id.tv_create_new_account);
        AppTestSupport.waitForFragment(activity, SignUpFragment.class);
        AppTestSupport.click(activity, R.id.tv_term);
        AppTestSupport.waitForFragment(activity, TermsAndConditionFragment.class);

        // Reached from sign-up, the terms screen shows the welcome view. The settings test checks
        // that it stays hidden there.
        assertTrue(activity.findViewById(R.id.tv_welcome).isShown());
        assertViewer(EN[0], loadedUrl(activity, 0));
    }

    @Test
    public void settingsOpenEachDocumentUnderItsTitleAndBackReturnsToSettings() throws Exception {
        DashboardActivity activity = dashboard();
        tab(activity, R.id.action_setting, SettingFragment.class, R.string.settings);

        for (int i = 0; i < TITLES.length; i++) {
            // Documents sit at adapter rows 2 to 6, so document i is row i + 2. Row 2 opens
            // TermsAndConditionFragment and the other four share WebFragment.
            openSettingsRow(activity, i + 2);
            Class<? extends BaseFragment> screen = i == 0 ? TermsAndConditionFragment.class : WebFragment.class;
            AppTestSupport.waitForFragment(activity, screen);
            assertEquals(activity.getString(TITLES[i]), title(activity));
            assertViewer(EN[i], loadedUrl(activity, i));
            if (i == 0) {
                assertFalse(activity.findViewById(R.id.tv_welcome).isShown());
            }

            // Back must bring SettingFragment and its title back before the next round, because
            // openSettingsRow finds the settings list by id in the activity.
            activity.onBackPressed();
            AppTestSupport.waitForFragment(activity, SettingFragment.class);
            assertEquals(activity.getString(R.string.settings), title(activity));
        }
    }

    @Test
    public void germanLanguageCodePicksGermanDocumentsAndTitles() throws Exception {
        // lang_code is stored before launch so the dashboard starts with it. The expected titles
        // are read through a German configuration context, so they follow the app's German
        // resources.
        Prefs.putString("lang_code", "de");
        DashboardActivity activity = dashboard();
        Configuration german = new Configuration(activity.getResources().getConfiguration());
        german.setLocale(Locale.GERMAN);
        Context de = activity.createConfigurationContext(german);

        for (int i = 0; i < TITLES.length; i++) {
            // Settings is selected through the bottom bar each round, not by pressing back. From
            // round two this leaves the open document through the tab.
            tab(activity, R.id.action_setting, SettingFragment.class, R.string.settings);
            openSettingsRow(activity, i + 2);
            assertEquals(de.getString(TITLES[i]), title(activity));
            assertViewer(DE[i], loadedUrl(activity, i));
        }
    }

    @Test
    public void tabsSwapScreensWithTitlesAndReselectingDoesNothing() {
        DashboardActivity activity = dashboard();
        AppTestSupport.waitForFragment(activity, DashboardFragment.class);
        assertEquals(activity.getString(R.string.dashboard), title(activity));

        tab(activity, R.id.action_report, ReportsFragment.class, R.string.reports);
        BaseFragment settings = tab(activity, R.id.action_setting, SettingFragment.class, R.string.settings);
        // Tapping the already selected item must keep the same fragment instance, which assertSame
        // checks by identity, and must leave the title unchanged.
        AppTestSupport.click(activity, R.id.action_setting);
        assertSame(settings, activity.getCurrentFragment());
        assertEquals(activity.getString(R.string.settings), title(activity));
        tab(activity, R.id.action_home, DashboardFragment.class, R.string.dashboard);
    }

    private static DashboardActivity dashboard() {
        // is_true together with an access token makes the launcher open DashboardActivity.
        // StartTest shows that is_true alone leads to login.
        Prefs.putBoolean("is_true", true);
        Prefs.putString("access_token", "token");
        Activity activity = AppTestSupport.launch();
        assertTrue(activity instanceof DashboardActivity);
        return (DashboardActivity) activity;
    }

    /** Taps a bottom-bar item and checks the screen and title it brings. */
    private static BaseFragment tab(DashboardActivity activity, int itemId, Class<? extends BaseFragment> screen,
                                    int titleId) {
        AppTestSupport.click(activity, itemId);
        BaseFragment fragment = AppTestSupport.waitForFragment(activity, screen);
        assertEquals(activity.getString(titleId), title(activity));
        return fragment;
    }

    private static void openSettingsRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView binds holders only for rows it lays out, so the row is scrolled to and
        // the test waits until its holder exists. Idling the looper after the click runs what the
        // click posted before the caller checks the screen.
        list.scrollToPosition(position);
        AppTestSupport.waitFor("settings row " + position,
                () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(DashboardActivity activity) {
        // String.valueOf turns a null title into "null", so a missing title fails assertEquals
        // instead of throwing.
        return String.valueOf(activity.binding.toolbarContainer.toolbar.getTitle());
    }

    /** The URL asked of the terms WebView (document 0) or of the documents' WebView. */
    private static String loadedUrl(Activity activity, int document) {
        // Document 0 is loaded by the terms screen's own WebView, and every other index by
        // WebFragment's. If nothing was loaded the URL is null and assertViewer throws.
        WebView webView = activity.findViewById(document == 0 ? R.id.wv_term_conditions : R.id.wv_links);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The URL is the document viewer's, given the address of the document ending as named. */
    private static void assertViewer(String documentEnd, String url) throws UnsupportedEncodingException {
        String prefix = "https://docs.google.com/gview?embedded=true&url=";
        assertTrue(url, url.startsWith(prefix + URLEncoder.encode("https://files.example/docs/", "UTF-8")));
        assertTrue(url, url.endsWith(URLEncoder.encode(documentEnd, "UTF-8")));
    }
}
