/*
 * Shows a web page in the com.tencent.smtt WebView, taking the page title and URL from the intent
 * extras "title" and "url", with a progress bar and a button that offers to dial the service
 * phone. onCreate binds the views, then initWebView sets up the view and attaches the two nested
 * clients before loadPage starts the first load. XZWebViewClient finishes the activity when a URL
 * with the configured close scheme is followed, and runs window.syh.initApp() in each finished
 * page. XZWebChromeClient drives the progress bar. The back key walks the page history before
 * leaving, and onDestroy detaches and destroys the WebView.
 */
package com.sellalin.user.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.utils.AlertDialogUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

/**
 * 加载html页面的webactivity
 */
public class WebViewActivity extends BaseActivity {

    /**
     * WebViewActivity_ViewBinding fills these fields when ButterKnife.bind runs, so they are null
     * before that call.
     */
    @BindView(R.id.webview)
    WebView mWeb;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_right_img_btn)
    ImageButton rightImgBtn;
    @BindView(R.id.progressBar)
    ProgressBar bar;

    private String pageUrl;
    private String pageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up views in
        // it and throws if a required one is missing.
        setContentView(R.layout.activity_webview);
        systemBarUtil.applyDefault(this);
        ButterKnife.bind(this);

        //获取页面信息
        pageTitle = getIntent().getStringExtra("title");
        pageUrl = getIntent().getStringExtra("url");

        // The clients and settings must be set before the first loadUrl, or that load would miss
        // the close-scheme check and the progress updates.
        initWebView();
        loadPage();
    }

    /**
     * WebViewActivity_ViewBinding wires the return button and the right image button to this
     * method. Ids not in the switch are ignored.
     */
    @OnClick
    public void onclick(View v) {
        switch (v.getId()) {
        case R.id.title_return_btn:
            finish();
            break;
        case R.id.title_right_img_btn:
            showCallDialog();
            break;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    private void initWebView() {
        titleTxt.setText(pageTitle);
        returnBtn.setVisibility(View.VISIBLE);

        XZWebViewClient client = new XZWebViewClient();
        mWeb.setWebViewClient(client);
        mWeb.setWebChromeClient(new XZWebChromeClient(bar));
        // Lets page media start playing without a tap.
        mWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);

        WebSettings webSettings = mWeb.getSettings();
        // Together with setUseWideViewPort, the page is laid out at its viewport width and then
        // scaled to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Lets scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
    }

    private void loadPage() {
        mWeb.loadUrl(pageUrl);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before releaseWebView destroys it. releaseWebView
        // must run before mWeb is nulled, since it does nothing when mWeb is null.
        ViewGroup vp = (ViewGroup) mWeb.getParent();
        vp.removeView(mWeb);
        releaseWebView();
        mWeb = null;
        super.onDestroy();
        System.gc();
    }

    /**
     * destroy comes last because the WebView must not be used after it.
     */
    private void releaseWebView() {
        if (mWeb != null) {
            mWeb.stopLoading();
            mWeb.clearFormData();
            mWeb.clearAnimation();
            mWeb.clearDisappearingChildren();
            mWeb.clearHistory();
            mWeb.destroyDrawingCache();
            mWeb.destroy();
        }
    }

    /**
     * Despite the name, only drawing state is cleared; the history stays for the back key. The
     * LOAD_NO_CACHE mode set in initWebView is what avoids caching.
     */
    private void clearWebViewCache() {
        if (mWeb != null) {
            mWeb.clearAnimation();
            mWeb.clearDisappearingChildren();
            mWeb.destroyDrawingCache();
        }
    }

    private void showCallDialog() {
        // A null callback is passed for the cancel button. The confirm callback sends ACTION_DIAL,
        // which opens the dialer with the number filled in but does not place the call.
        alertDialogUtil.showDialog("", "是否确认拨打客服\n" + Config.servicePhone, "取消", null, "确定", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + Config.servicePhone)));
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // progressUtil comes from BaseActivity and may be null; any progress dialog it shows is
        // closed when the activity stops.
        if (progressUtil != null) {
            progressUtil.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    //监听返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first goes back in the page history. With no history left, it clicks returnBtn,
        // which goes through onclick to finish. Returning true consumes the key, and the focus and
        // camera keys are swallowed the same way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                returnBtn.performClick();    //点击返回按钮
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    class XZWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The URL is decoded before the prefix check so a percent-encoded close scheme still
            // matches. If decoding throws, the raw URL is checked instead.
            try {
                url = URLDecoder.decode(url, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (url.startsWith(Config.WEBVIEW_TYPE.closeScheme)) {
                //关闭当前webview
                finish();
                return true;
            }

            // Returning false lets the WebView load the URL itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            clearWebViewCache();
            System.gc();
            // A javascript: URL runs window.syh.initApp() inside the page that has just finished
            // loading.
            mWeb.loadUrl("javascript:window.syh.initApp()");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    }

    private class XZWebChromeClient extends WebChromeClient {
        private ProgressBar progressBar;

        private XZWebChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
        }

        /**
         * The bar is hidden at 0 and at its maximum and shown in between; with a maximum of 100, a
         * value of 45 shows it and 100 hides it.
         */
        private void updateProgress(int newProgress) {
            progressBar.setProgress(newProgress);
            if (newProgress == progressBar.getMax() || newProgress == 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

}
