/*
 * Shows one of four PDF documents inside a WebView through the Google Docs viewer, chosen by the
 * "position" int in the fragment's bundle (3 to 6, as set by the settings menu). It first applies
 * the saved language code to the resources' locale, then sets up the WebView, then sets the
 * toolbar title and builds the URL. Each URL is the viewer prefix plus the URL-encoded PDF
 * address. The German file is chosen for "de" and the English file for every other code. The inner
 * WebViewClient keeps all navigation inside the WebView and shows or hides the dashboard's orange
 * progress dialog while pages load.
 */
package com.torsavo.ui.setting;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseApplication;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentWebBinding;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Expects to be hosted by DashboardActivity, whose toolbar and progress dialog it uses.
 */
public class WebFragment extends BaseFragment<FragmentWebBinding, WebViewModel> {

    // Google Docs viewer prefix used to display the PDF documents
    String docsViewerUrl = "https://docs.google.com/gview?embedded=true&url=";

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new WebViewModel();
            }
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBinding().setViewmodel(getViewModel());

        // The saved language is applied to the shared resources before the toolbar titles below
        // are resolved, so those titles come out in that language.
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The preference key is itself a string resource; "en" is used when nothing is saved.
        final String lang = Prefs.getString(getString(R.string.lang_code), "en");
        config.setLocale(new Locale(lang));
        resources.updateConfiguration(config, dm);


        // With no bundle the position stays 0, which matches no case: the WebView is set up, but
        // nothing is loaded and the title is not changed.
        int position = 0;
        if (getBundle() != null) {
            position = getBundle().getInt("position");
        }
        // Using a custom client keeps every link inside this WebView and drives the progress
        // dialog.
        getBinding().wvLinks.setWebViewClient(new MyBrowser());
        getBinding().wvLinks.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with the wide viewport scales the viewer page to fit the screen
        // width, and zoom lets the user enlarge the PDF.
        getBinding().wvLinks.getSettings().setLoadWithOverviewMode(true);
        getBinding().wvLinks.getSettings().setUseWideViewPort(true);
        getBinding().wvLinks.getSettings().setSupportZoom(true);
        getBinding().wvLinks.getSettings().setBuiltInZoomControls(true);
        getBinding().wvLinks.getSettings().setPluginState(WebSettings.PluginState.ON);

        getBinding().wvLinks.reload();
        // This check guards the whole switch, since every case casts the activity to set its
        // toolbar title.
        if (getActivity() != null)
        switch (position) {
            // Privacy policy: for example a saved code of "de" selects the DE file, while "fr",
            // "es", "pt" or any unknown code falls back to the EN file.
            case 3:
                ((DashboardActivity) getActivity()).binding.toolbarContainer.toolbar.setTitle(R.string.privacy_policy);
                try {
                    // The same key and default as above are read again, this time through the
                    // application context.
                    String langPref = Prefs.getString(BaseApplication.getGlobalContext().getString(R.string.lang_code), "en");

                    String url;
                    switch (langPref) {
                        case "en":
                            // Encoding makes the PDF address one query value for the viewer's url
                            // parameter: "://" becomes "%3A%2F%2F", so its slashes and any "&"
                            // cannot break the outer URL.
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_privacy_policy_EN.pdf", "UTF-8");

                            break;
                        case "de":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_privacy_policy.DE.pdf", "UTF-8");

                            break;
                        case "fr":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_privacy_policy_EN.pdf", "UTF-8");

                            break;
                        case "es":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_privacy_policy_EN.pdf", "UTF-8");

                            break;
                        case "pt":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_privacy_policy_EN.pdf", "UTF-8");
                            break;
                        default:
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_privacy_policy_EN.pdf", "UTF-8");
                            break;
                    }
                    System.out.println("URL>>>" + url);
                    getBinding().wvLinks.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            // Imprint: the same pattern as above, with only "de" getting its own file.
            case 4:
                ((DashboardActivity) getActivity()).binding.toolbarContainer.toolbar.setTitle(R.string.contacts_imprint);

                try {
                    String langPref = Prefs.getString(BaseApplication.getGlobalContext().getString(R.string.lang_code), "en");

                    String url;
                    switch (langPref) {
                        case "en":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_imprint_EN.pdf", "UTF-8");

                            break;
                        case "de":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_imprint_DE.pdf", "UTF-8");

                            break;
                        case "fr":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_imprint_EN.pdf", "UTF-8");

                            break;
                        case "es":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_imprint_EN.pdf", "UTF-8");

                            break;
                        case "pt":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_imprint_EN.pdf", "UTF-8");
                            break;
                        default:
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_imprint_EN.pdf", "UTF-8");
                            break;
                    }
                    System.out.println("URL>>>" + url);
                    getBinding().wvLinks.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            // User instructions: the same pattern; codes other than "de" load the English file.
            case 5:
                ((DashboardActivity) getActivity()).binding.toolbarContainer.toolbar.setTitle(R.string.instruction_for_user);

                try {
                    String langPref = Prefs.getString(BaseApplication.getGlobalContext().getString(R.string.lang_code), "en");

                    String url;
                    switch (langPref) {
                        case "en":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_instructions_EN.pdf", "UTF-8");

                            break;
                        case "de":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_instructions_DE.pdf", "UTF-8");

                            break;
                        case "fr":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_instructions_EN.pdf", "UTF-8");

                            break;
                        case "es":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_instructions_EN.pdf", "UTF-8");

                            break;
                        case "pt":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_instructions_EN.pdf", "UTF-8");
                            break;
                        default:
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_instructions_EN.pdf", "UTF-8");
                            break;
                    }
                    System.out.println("URL>>>" + url);
                    getBinding().wvLinks.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            // Short instructions: the same pattern, logged with its own "SHORT URL" prefix.
            case 6:
                ((DashboardActivity) getActivity()).binding.toolbarContainer.toolbar.setTitle(R.string.short_instructions);

                try {
                    String langPref = Prefs.getString(BaseApplication.getGlobalContext().getString(R.string.lang_code), "en");

                    String url;
                    switch (langPref) {
                        case "en":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_short_instr_EN.pdf", "UTF-8");

                            break;
                        case "de":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_short_instr_DE.pdf", "UTF-8");
                            break;
                        case "fr":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_short_instr_EN.pdf", "UTF-8");

                            break;
                        case "es":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_short_instr_EN.pdf", "UTF-8");

                            break;
                        case "pt":
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_short_instr_EN.pdf", "UTF-8");
                            break;
                        default:
                            url = docsViewerUrl + URLEncoder.encode("https://files.example/docs/pearly2_short_instr_EN.pdf", "UTF-8");
                            break;
                    }
                    System.out.println("SHORT URL>>>" + url);
                    getBinding().wvLinks.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    /**
     * Keeps navigation inside the WebView and shows the progress dialog from the start of a load
     * until the page finishes.
     */
    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("shouldOverrideUrlLoading>view = [" + view + "], url = [" + url + "]");

            // The check stops a second progress dialog from opening when both this method and
            // onPageStarted fire for the same load.
            if (getActivity() != null && !((DashboardActivity) getActivity()).isShowingOrange()) {
                ((DashboardActivity) getActivity()).showProgressDialogOrange();
            }
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            System.out.println("onPageStarted>view = [" + view + "], url = [" + url + "], favicon = [" + favicon + "]");
            super.onPageStarted(view, url, favicon);
            // This is the same guard; a page load that does not go through a link tap still shows
            // the progress dialog.
            if (getActivity() != null && !((DashboardActivity) getActivity()).isShowingOrange()) {
                ((DashboardActivity) getActivity()).showProgressDialogOrange();
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("onPageFinished>view = [" + view + "], url = [" + url + "]");
            super.onPageFinished(view, url);
            // The dialog is hidden only if it is showing, so extra finish callbacks cause no harm.
            if (getActivity() != null && ((DashboardActivity) getActivity()).isShowingOrange()) {
                ((DashboardActivity) getActivity()).hideProgressDialogOrange();
            }



        }

    }
}
