/*
 * Builds a WebView in code and makes it the whole content, turns on JavaScript, and loads the
 * page.
 */
package com.galnoto.winning;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of its "url" extra in the app.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The caller has to put the url extra on the intent; nothing else sets the address.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
