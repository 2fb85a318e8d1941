/*
 * Shows one web page in a WebView that is created in code and added to the bound container. The
 * title and URL come from the launching intent's extras. Back presses, from the hardware key or
 * the bound back view, first step back through the page history, and leave the activity only when
 * no history remains. onDestroy detaches the WebView before destroying it.
 */
package com.dalvalia.secondoffice.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvalia.secondoffice.R;

/**
 * 网页页面: shows extra "url" under extra "title" in a WebView placed in liner_web.
 */
public class BaseWebActivity extends BaseActivity {
    TextView mTvTitle;
    LinearLayout linerWeb;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        // Fills mTvTitle and linerWeb, so it must run before either is used below.
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        linerWeb.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishThis();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Other keys, and a back press with no page history, get the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The view is removed from its parent first, then destroyed, and only then does the
        // activity's own teardown run.
        linerWeb.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
