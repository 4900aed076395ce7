/*
 * Shows a web page in the app and connects it to native features. initViews copies the intent
 * extras into fields, configures the WebView, installs PageClient and ChromeClient, loads webUrl
 * and registers a WebJsInterface as AndroidWebAppInterface. PageClient handles every navigation
 * itself, while ChromeClient drives the progress bar and sends page file requests through an
 * action sheet to the image picker. The picker's result returns in onActivityResult, which answers
 * the file callback that ChromeClient stored in a field. The right-hand button deletes an address
 * through the presenter, and onDestroy clears cookies and dismantles the WebView.
 */
package com.sellalin.user.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.shop.ShopDetailContract;
import com.sellalin.user.ui.shop.ShopDetailPresenter;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.view.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * webview界面
 *
 */
public class WebViewActivity extends BasePresenterActivity<ShopDetailPresenter> implements ShopDetailContract.ShopDetailView {

    /**
     * Holds the last picker result; onActivityResult replaces it on success and uses only its
     * first item.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * File made from the first picked item's path; its file Uri is what the page's file input
     * receives.
     */
    private File photoFile;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * webUrl is reloaded after the consult redirect, and titleName decides how back navigation
     * behaves; doctorUrl only goes to the JS interface.
     */
    private String webUrl, titleName,  doctorUrl;
    /**
     * Falls back to 0 when the intent has no doctorId; it goes into the consult URL and, as a
     * string, to the JS interface.
     */
    private int doctorId;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;//web网页进度条
    @BindView(R.id.rl_right_text)
    RelativeLayout rlRightText;
    private String hxName;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private GoodsReq goodsReq;
    private BuyShopBean buyShop;
    /**
     * fromSource reads the isFrom extra and sourceType reads the select-address key; both default
     * to 0 and are forwarded to the JS interface.
     */
    private int fromSource,sourceType;


    /**
     * filePathCallback is set by onShowFileChooser and uploadMessage by the openFileChooser
     * overloads; onActivityResult answers whichever one is set and then nulls it, so it is
     * answered only once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadMessage;


    /**
     * Builds the source choice for a page file request and also hands the pending callbacks to the
     * dialog. Both items start a picker with CHOOSE_REQUEST, so onActivityResult treats camera and
     * gallery results alike.
     */
    private void showPickerDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, filePathCallback, uploadMessage);
        actionSheetDialog.builder();
        // Back presses and outside touches do not dismiss the sheet.
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.getTitleView().setVisibility(View.GONE);
        actionSheetDialog.addSheetItem("拍照上传", ActionSheetDialog.SheetItemColor.Blue, (which) -> openCameraPicker());
        actionSheetDialog.addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                (which) -> openGalleryPicker());
        actionSheetDialog.show();
    }

    /**
     * Lets the user pick one image from the gallery, with no in-gallery camera, no GIFs, no crop
     * and compression turned on.
     */
    private void openGalleryPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .isCamera(false)
                .previewImage(true)
                .enableCrop(false)
                .isGif(false)
                .withAspectRatio(16, 9)
                .compress(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Takes one photo with the camera, compressed and uncropped, and reports it under the same
     * request code as the gallery.
     */
    private void openCameraPicker() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(false)
                .withAspectRatio(16, 9)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Decides by URL what each finished page shows and how each navigation is carried out.
     */
    private class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished page with consultdoctor=1 opens a new copy of this activity on the
            // consult page and reloads webUrl here. For example, with doctorId 15 the new URL
            // holds doctorid=15, and userid is set to the encrypted user id in lower case.
            if (url.contains("consultdoctor=1")){
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEB_TILENAME", "咨询医生");
                intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "instanthbuild/2970?uid=272&doctorid="+doctorId+
                        "&userid="+CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase());
                startActivity(intent);
                WebViewActivity.this.webView.loadUrl(webUrl);
            }else {
                // The address list hides the right-hand delete button, and an address edit page
                // shows it while hiding ivWdYw; other URLs leave both unchanged.
                if (url.contains("addressList")) {
                    rlRightText.setVisibility(View.GONE);
                } else if (url.contains("addressEdital?id")) {
                    rlRightText.setVisibility(View.VISIBLE);
                    ivWdYw.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error stops the load instead of continuing.
            handler.cancel();
        }

        /**
         * Every branch returns true, so the WebView never navigates on its own; pages that should
         * appear are loaded here with loadUrl.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment links with this prefix are sent to the system with ACTION_VIEW. When no app
            // accepts them, startActivity throws and a toast suggests installing the app or paying
            // another way.
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showAppToast("系统检测未安装微信，请先安装微信或者用支付宝支付");
                }
                return true;
            } else if (!url.startsWith("http") && !url.startsWith("https")) {
                return true;
            }else {
                // Both puts use the key Referer, so the request goes out with patientWebUrl as its
                // only Referer.
                Map<String, String> map = new HashMap<>();
                map.put("Referer", ApiEndpoints.shopUrl);
                map.put("Referer",ApiEndpoints.patientWebUrl);
                // Instead of loading the food-shop link here, this closes the screen and reopens
                // it on the shop page with the encrypted user id in the query.
                if (url.contains("http://shop-app.example/#/food")){
                    finish();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("WEB_TILENAME", "药品商城");
                    intent.putExtra("WEB_URL", ApiEndpoints.shopHashUrl+"food?userid="+ CryptoUtil.encryptAes((String) SpUtil.get("user_id", ""), "YOUR_AES_KEY_16B").toLowerCase());
                    startActivity(intent);
                }else {
                    // All other http links load in this same view with the Referer header.
                    view.loadUrl(url, map);
                }

                return true;//返回true表示在网页中打开，返回false表示调用系统浏览器或第三方浏览器打开
            }
        }
    }

    /**
     * Reports load progress and turns page file requests into the image picker.
     */
    public class ChromeClient extends WebChromeClient {
        /**
         * These openFileChooser overloads match the hidden callback that WebView calls by name
         * before Android 5.0. Each one keeps the single-Uri callback in uploadMessage and opens
         * the picker.
         */
        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            uploadMessage = filePathCallback;
            showPickerDialog();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            showPickerDialog();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            showPickerDialog();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar follows progress from 0 to 100 and is hidden at 100, and nothing in this
            // class shows it again. Any exception thrown by the bar is ignored.
            try {
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Stores the array callback and returns true, telling the WebView the app will answer it;
         * onActivityResult later delivers a Uri or null.
         */
        @SuppressWarnings("unused")
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            filePathCallback = valueCallback;
            showPickerDialog();
            return true;
        }
    }

    /**
     * Called after an address is deleted; the page then steps back one history entry.
     */
    @Override
    public void onAddressDeleted(Object result) {
        webView.goBack();
    }

    @Override
    public void onResultMessage(Result<DrugBean> result) {

    }

    /**
     * Runs only when AppConstants.tempText holds an address id. Confirming passes that id to the
     * presenter's deleteAddress, and both buttons dismiss the dialog.
     */
    @OnClick(R.id.rl_right_text)
    void delete() {
        if (!TextUtils.isEmpty(AppConstants.tempText)){
            CustomDialog dialog= new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            final TextView tvCancle = dialog.findViewById(R.id.tv_cancel);
            final TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvCancle.setText("取消");
            tvConfirm.setText("删除地址");
            tvContent.setText("是否删除改地址？");
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//如果点击确定就删除相应的id地址
                    presenter.deleteAddress(AppConstants.tempText);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }
    /**
     * Initializes the recorder library and copies the extras into fields, then configures settings
     * and clients before loadUrl. WebJsInterface receives these fields, the activity and
     * rlRightText.
     */
    @Override
    protected void initViews() {
        com.zlw.main.recorderlib.RecordManager.getInstance().init(MyApplication.getInstance(),false);

        webUrl = getIntent().getStringExtra("WEB_URL");
        titleName = getIntent().getStringExtra("WEB_TILENAME");
        //0没有传过来，其他的都传过来了
        doctorId = getIntent().getIntExtra("doctorId", 0);
        hxName = getIntent().getStringExtra("hxName");
        doctorUrl =getIntent().getStringExtra("doctorUrl");
        tvDelete.setText("删除");
        goodsReq=(GoodsReq)getIntent().getSerializableExtra("goodsBean");
        buyShop=(BuyShopBean)getIntent().getSerializableExtra("goodsBuy");
        fromSource = getIntent().getIntExtra("isFrom",0);
        sourceType = getIntent().getIntExtra(AppConstants.selectAddressKey,0);
        tvTitle.setText(titleName);
        WebSettings webSettings = webView.getSettings();

       //允许使用dom storage
        webSettings.setDomStorageEnabled(true);
        // 视图自适应屏幕
        webSettings.setUseWideViewPort(true);
        // 页面自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置网站缩放
        webSettings.setBuiltInZoomControls(true);
        //设置环境
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置缓存模式：不缓存
        webSettings.setCacheMode(
                WebSettings.LOAD_NO_CACHE);

        // 是否允许访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置内容编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //android>4.4以上的版本、可调试的包允许webview调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //http和https混合加载处理
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //监听事件
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new PageClient());
        webView.loadUrl(webUrl);
        //添加javascript接口
        webView.addJavascriptInterface(new WebJsInterface("" + doctorId, hxName,doctorUrl,titleName,this,rlRightText,goodsReq,sourceType,fromSource,buyShop), "AndroidWebAppInterface");


    }

    /**
     * Returns at once when no callback is pending. A non-OK result sends null to each pending
     * callback and clears it, which completes the page's file request as cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == uploadMessage && null == filePathCallback) {
            return;
        }
        if (resultCode != RESULT_OK) {
            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }

        // Only the first picked item is used. filePathCallback gets it as a one-element Uri array,
        // otherwise uploadMessage gets the single Uri, and the answered callback is cleared.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null) {
                photoFile = new File(selectedMedia.get(0).getPath());
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(photoFile)});
                    filePathCallback = null;
                } else if (null != uploadMessage) {
                    //5.0以下
                    uploadMessage.onReceiveValue(Uri.fromFile(photoFile));
                    uploadMessage = null;
                }
            }

        }
    }

    /**
     * The remaining ShopDetailView callbacks need nothing on this screen and are left empty.
     */
    @Override
    public void onDeleteAddressFinished() {

    }

    @Override
    public void onStoresFailed() {
    }

    @Override
    public void onStoresLoaded(Result<List<StoreShopBean>> data, List<StoreShopBean> listData) {
    }

    @Override
    public void onOrderCreated(DrugBean result) {
    }

    /**
     * Posts an EventMessage first. On the three policy pages (SDK list, personal-data list,
     * privacy policy) it steps back through web history and closes only when no history is left;
     * every other page closes at once.
     */
    @Override
    public void onBackPressed() {
        EventBusUtils.postEvent(new EventMessage("null", null, null));
        if ("第三方SDK清单".equals(titleName) || "个人信息收集清单".equals(titleName) || "隐私政策".equals(titleName)) {
            if (webView.canGoBack()) {
                WebViewActivity.this.webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * removeAllCookie acts on the shared CookieManager, so cookies are dropped for every WebView
     * in the app, not only for this page. After that, the clients, JavaScript, cache and JS
     * interface are cleared before destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.removeJavascriptInterface("AndroidWebAppInterface");
        webView.destroy();
    }

    /**
     * Handles the back icon with the same event and history logic as onBackPressed.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        EventBusUtils.postEvent(new EventMessage("null", null, null));
        if ("第三方SDK清单".equals(titleName) || "个人信息收集清单".equals(titleName) || "隐私政策".equals(titleName)) {
            if (webView.canGoBack()) {
                WebViewActivity.this.webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_web);
    }

    /**
     * 作为js调用与Android端交互的桥梁,网页中调用本地的方法方法
     */
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Both touch hooks can be called from page script, but their bodies are empty.
         */
        @JavascriptInterface
        public void touchStart(final String result) {
        }

        @JavascriptInterface
        public void touchEnd(final String result) {

        }


    }
}
