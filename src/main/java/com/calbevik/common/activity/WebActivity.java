/*
 * Shows a web page inside the app, using the "title" extra for the heading and the "url" extra for
 * the page. setView and setData are hooks of BaseActivity. setData configures and loads the
 * WebView through the webView and progressBar fields that setView assigns, so setView has to run
 * first.
 */
package com.calbevik.common.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calbevik.common.R;
import com.calbevik.common.base.BaseActivity;

/** Shows the page of the extra "url" under the title of the extra "title". */
public class WebActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setView() {
        setBack();
        setTitle(getIntent().getStringExtra("title"));
        webView = (WebView) fvbi(R.id.webview1);
        progressBar = (ProgressBar) fvbi(R.id.progressBar1);
    }

    @Override
    protected void setData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a link clicked in the page could be handed to another app; the
        // default client keeps navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden. Any lower value, for example 40 when a new page
                // starts, makes it visible again.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setClick() {
    }

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }

    @Override
    protected boolean isShowAd() {
        return false;
    }
}
