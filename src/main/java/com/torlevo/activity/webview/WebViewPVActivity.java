/*
 * Loads the URL from EXTRA_URL into a WebView that fills the screen, with JavaScript enabled. The
 * back key moves through the page's history first, and the WebView is destroyed along with the
 * activity.
 */
package com.torlevo.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlevo.activity.BaseActivity;

/**
 * Shows one web page (FAQ link, privacy policy, terms) in a WebView. Links open inside the page;
 * back steps through the page history before it closes the screen.
 */
public class WebViewPVActivity extends BaseActivity {
    private static final String EXTRA_URL = "EXTRA_URL";

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewPVActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL leaves a blank page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Frees the WebView's resources when the screen goes away.
            webView.destroy();
        }
        super.onDestroy();
    }
}
