/*
 * Loads a promotion page into a WebView. The page's url gets the app name, channel, app link and
 * screen size added as query parameters. http and https navigation stays in the view. Any other
 * scheme is handed to the system as an ACTION_VIEW intent.
 */
package com.calbevik.common.ad.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//推广网页广告：在首页的 WebView 中加载投放链接，带上应用名、渠道、应用链接和屏幕尺寸
public class WebAdUtil {
    /**
     * Lazily created and unsynchronized, so getInstance is meant for one thread, such as the main
     * thread.
     */
    private static WebAdUtil instance;

    public static WebAdUtil getInstance() {
        if (instance == null) {
            instance = new WebAdUtil();
        }
        return instance;
    }

    public void initWebView(WebView webView, Context context, DisplayMetrics dm, String url, String appName, String channel, String link) {
        // A null or empty url returns before any setting is changed, so the WebView stays
        // untouched.
        if (url == null || url.isEmpty()) {
            return;
        }
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Returning false lets the WebView load web links itself.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                //其他协议(下载、唤起应用)交给系统
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent carries FLAG_ACTIVITY_NEW_TASK because context need not be an
                // activity. With no app able to handle the scheme, nothing opens, and returning
                // true still stops the WebView from trying the url.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                return true;
            }
        });

        // dm was filled from the default display above. On a 1080 by 2340 screen the query gains
        // width=1080 and height=2340 after appName, channel and link, and any existing query is
        // kept.
        Uri page = Uri.parse(url).buildUpon()
                .appendQueryParameter("appName", appName)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("link", link)
                .appendQueryParameter("width", String.valueOf(dm.widthPixels))
                .appendQueryParameter("height", String.valueOf(dm.heightPixels))
                .build();
        webView.loadUrl(page.toString());
    }
}
