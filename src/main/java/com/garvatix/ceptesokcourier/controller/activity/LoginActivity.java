package com.garvatix.ceptesokcourier.controller.activity;

import app.api.Endpoint;
import app.config.AppConfig;
import app.push.model.BaseResponse;
import app.request.LoginRequest;
import app.ui.base.BaseActivity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvatix.ceptesokcourier.databinding.ActivityLoginBinding;

/**
 * Sign-in: the web view shows the identity provider's sign-in page; when the page sends the user
 * back to the app's callback address with a one-time code, the code goes out in the LOGIN request
 * and a successful answer opens the main screen.
 */
public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * The result the screen reports until a sign-in succeeds.
     */
    public static final int INITIAL_RESULT = Activity.RESULT_CANCELED;
    /**
     * The provider sends the user back here; onPageAddress matches on this prefix, so it must stay
     * equal to the redirect_uri sent in loadSignInPage.
     */
    public static final String CALLBACK_URI = "kurye://login-callback";

    public final WebViewClient signInClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return onPageAddress(request.getUrl());
        }
    };

    @Override
    public final View getFragmentContainer() {
        return binding.getRoot();
    }

    @Override
    public final void initAfterInflate() {
        // Set before anything else, so that leaving the screen before a sign-in reports it as
        // cancelled.
        setResult(INITIAL_RESULT);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(signInClient);
        loadSignInPage();
    }

    public final void loadSignInPage() {
        // The callback address is encoded so that its colon and slashes travel as one query value.
        binding.webView.loadUrl(AppConfig.baseUrl + "auth/login?redirect_uri=" + Uri.encode(CALLBACK_URI));
    }

    /**
     * Takes over the callback address: its code is exchanged for tokens. Any other address stays in
     * the web view.
     */
    public final boolean onPageAddress(Uri address) {
        if (!address.toString().startsWith(CALLBACK_URI)) {
            // Every other address loads normally in the web view.
            return false;
        }
        String code = address.getQueryParameter("code");
        // A callback without a code sends nothing. Returning true still keeps the web view from
        // loading the custom address.
        if (code != null) {
            LoginRequest request = new LoginRequest();
            request.setCode(code);
            sendRequest(request, true);
        }
        return true;
    }

    @Override
    public final void handleApiResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        super.handleApiResponse(endpoint, baseResponse, success);
        if (endpoint == Endpoint.LOGIN) {
            if (success) {
                setResult(RESULT_OK);
                MainActivity.Navigator.startMain(this);
            } else {
                // A failed exchange starts over on a fresh sign-in page, since the one-time code
                // cannot be sent again.
                loadSignInPage();
            }
        }
    }
}
