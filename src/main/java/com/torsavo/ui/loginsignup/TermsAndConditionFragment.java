/*
 * Shows the terms and conditions PDF inside a WebView by passing the document's address,
 * URL-encoded, to an embedded document viewer. It picks the German or English PDF from the stored
 * language code, after first setting that code as the resources' locale. When the host is
 * DashboardActivity the shared toolbar gets the title; any other host shows the layout's welcome
 * text instead. The inner WebViewClient shows the host's orange progress dialog when a page starts
 * or a link is followed, hides it when the page finishes, and keeps every link inside this
 * WebView.
 */
package com.torsavo.ui.loginsignup;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseActivity;
import com.torsavo.basecontroller.BaseApplication;
import com.torsavo.basecontroller.BaseFragment;
import com.torsavo.basecontroller.BaseViewModel;
import com.torsavo.databinding.FragmentTermsAndConditionBinding;
import com.torsavo.ui.dashboard.DashboardActivity;
import com.torsavo.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class TermsAndConditionFragment extends BaseFragment<FragmentTermsAndConditionBinding, TermsAndConditionViewModel> {


    /**
     * Viewer endpoint that takes the document address as its last query parameter. The address is
     * URL-encoded before it is appended, so its own ':' and '/' characters stay inside that
     * parameter.
     */
    String viewerUrlPrefix = "https://docs.google.com/gview?embedded=true&url=";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_terms_and_condition;
    }

    @Override
    protected Class<TermsAndConditionViewModel> getViewModelClass() {
        return TermsAndConditionViewModel.class;
    }

    @Override
    protected BaseViewModel.Factory createViewModelFactory() {
        return new BaseViewModel.Factory() {
            @Override
            public BaseViewModel getClassInstance() {
                return new TermsAndConditionViewModel();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String langId;
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The lang_code string resource is the preference key, not a language. The value stored
        // under it (default "en") becomes the locale, so later getString calls resolve in that
        // language.
        langId = getString(R.string.lang_code);
        langId = Prefs.getString(langId, "en");
        conf.setLocale(new Locale(langId));
        res.updateConfiguration(conf, dm);


        // Only the dashboard host has the toolbar cast below, so every other host shows the
        // in-layout welcome text instead.
        if (getActivity() != null && getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).binding.toolbarContainer.toolbar.setTitle(getString(R.string.terms_and_conditions));
        } else {
            getBinding().tvWelcome.setVisibility(View.VISIBLE);

        }

        // The client is set before loadUrl so that its progress callbacks also fire for the first
        // page load.
        getBinding().wvTermConditions.setWebViewClient(new MyBrowser());
        // load images automatically and enable JavaScript support
        getBinding().wvTermConditions.getSettings().setLoadsImagesAutomatically(true);
        getBinding().wvTermConditions.getSettings().setJavaScriptEnabled(true);
        getBinding().wvTermConditions.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getBinding().wvTermConditions.setVisibility(View.VISIBLE);


        String url;
        try {

            // Reads the same preference as above. "de" selects the German PDF, while "en" and any
            // other code fall back to English; for example, a stored "fr" loads the English file.
            switch (Prefs.getString(BaseApplication.getGlobalContext().getString(R.string.lang_code), "en")) {
                case "en":
                    url = viewerUrlPrefix + URLEncoder.encode("https://files.example/docs/gtc_EN.pdf", "UTF-8");

                    break;
                case "de":
                    url = viewerUrlPrefix + URLEncoder.encode("https://files.example/docs/gtc_DE.pdf", "UTF-8");
                    break;
                default:
                    url = viewerUrlPrefix + URLEncoder.encode("https://files.example/docs/gtc_EN.pdf", "UTF-8");
                    break;
            }


            getBinding().wvTermConditions.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required on every Java platform, so this branch is not expected to
            // run. If it did, nothing would be loaded and the WebView would stay empty.
            e.printStackTrace();
        }


    }

    /**
     * Casts the host to BaseActivity so it can drive the orange progress dialog for each
     * navigation in the WebView.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is hidden only when it is showing, so a finish without a matching start
            // does nothing.
            if (getActivity() != null && ((BaseActivity) getActivity()).isShowingOrange()) {
                ((BaseActivity) getActivity()).hideProgressDialogOrange();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The check stops a second dialog from opening when this callback follows
            // shouldOverrideUrlLoading for the same navigation.
            if (getActivity() != null && !((BaseActivity) getActivity()).isShowingOrange()) {
                ((BaseActivity) getActivity()).showProgressDialogOrange();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (getActivity() != null && !((BaseActivity) getActivity()).isShowingOrange()) {
                ((BaseActivity) getActivity()).showProgressDialogOrange();
            }
            // Loading the URL here and returning true keeps followed links inside this WebView
            // instead of passing them to another app.
            view.loadUrl(url);
            return true;
        }
    }

}
