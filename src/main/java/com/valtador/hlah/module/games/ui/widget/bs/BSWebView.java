/*
 * Provides a transparent WebView set up for in-app web content. Both constructors install one
 * shared WebViewClient, a default WebChromeClient and the same settings, then make the view
 * clickable. The client logs URL loads and resource, HTTP and SSL errors. It cancels every SSL
 * error and passes a lost renderer to the listener registered through
 * setOnRenderProcessGoneListener. checkSSLErrorDialog builds a localized description of an SSL
 * error and lets the user proceed or cancel in a confirm dialog on the top activity. destroy
 * detaches both clients before the platform teardown.
 */
package com.valtador.hlah.module.games.ui.widget.bs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog;
import com.tencent.mars.xlog.Mloger;

public class BSWebView extends WebView {
    /**
     * Optional callback read by onRenderProcessGone; while it is null, a lost renderer is only
     * logged.
     */
    private IRenderProcessGone mRenderProcessGone;
    /**
     * One client per view, created by the field initializer so it already exists when the
     * constructor body calls setWebViewClient.
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Mloger.d("加载网页 shouldOverrideUrlLoading "+url);
            // Returning false lets this WebView load the URL itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        @SuppressLint("ObsoleteSdkInt")
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Mloger.e("webview error " + error.getDescription() + "url:" + request.getUrl());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                Mloger.e("webview ssl error " + error.getPrimaryError());
                // The load is cancelled for every SSL error, and again in the catch, so the
                // handler is still answered if logging fails.
                handler.cancel();
            } catch (Exception e) {
                handler.cancel();
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Mloger.e("webview http error" + errorResponse.getStatusCode() + "url:" + request.getUrl());
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (mRenderProcessGone != null) {
                mRenderProcessGone.onRenderProcessGone();
            }
            Mloger.e("webview onRenderProcessGone");
            // Returning true tells the platform the renderer loss was handled, so the app process
            // is not killed; the view whose renderer died cannot be reused.
            return true;
        }
    };

    public BSWebView(Context context) {
        super(context);
        // Both constructors run the same four steps, so a change to one should be mirrored in the
        // other.
        setWebViewClient(client);
        setWebChromeClient(new WebChromeClient());
        initWebViewSettings();
        setClickable(true);
    }

    public BSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(client);
        setWebChromeClient(new WebChromeClient());
        initWebViewSettings();
        setClickable(true);
    }

    /**
     * SSL错误提示框
     */
    public void checkSSLErrorDialog(SslErrorHandler errorHandler, SslError error) {
        StringBuilder sb = new StringBuilder();
        // A null error falls back to the generic message, so the dialog can still be built without
        // details.
        if (error==null){
            sb.append(StringUtils.getString(R.string.common_ssl_error_other));
        }else {
            // Each known primary error maps to its own string; any other code, such as
            // SSL_DATE_INVALID, uses the generic one.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    sb.append(StringUtils.getString(R.string.common_ssl_error_untrusted));
                    break;
                case SslError.SSL_EXPIRED:
                    sb.append(StringUtils.getString(R.string.common_ssl_error_expired));
                    break;
                case SslError.SSL_IDMISMATCH:
                    sb.append(StringUtils.getString(R.string.common_ssl_error_mismatch));
                    break;
                case SslError.SSL_NOTYETVALID:
                    sb.append(StringUtils.getString(R.string.common_ssl_error_not_yet_valid));
                    break;
                case SslError.SSL_INVALID:
                    sb.append(StringUtils.getString(R.string.common_ssl_error_invalid));
                    break;
                default:
                    sb.append(StringUtils.getString(R.string.common_ssl_error_other));
                    break;
            }
        }

        // The continue prompt is always appended after the error text, so the content reads as one
        // message followed by the question.
        sb.append(StringUtils.getString(R.string.common_ssl_error_continue));
        new ConfirmCancelDialog()
                .setContent(sb.toString())
                .setCancelListener(() -> {
                    // Both listeners accept a null handler, and then the button answers nothing.
                    if (errorHandler != null) {
                        errorHandler.cancel();
                    }
                    return null;
                })
                .setConfirmListener(() -> {
                    if (errorHandler != null) {
                        errorHandler.proceed();
                    }
                    return null;
                })
                .setOutCancel(false)
                .show(ActivityUtils.getTopActivity());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        // A transparent background lets the host layout show through wherever the page draws no
        // background.
        setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true); // 开启JavaScript支持
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 不允许文件URL跨域
        // Cached resources are used whenever they are present, even if expired, and the network is
        // used only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启动缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing; its path becomes the WebView's
        // database location.
        String dbPath = this.getContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (AppUtils.isAppDebug()) {
            // This setting is static and affects every WebView in the process; only debug builds
            // turn it on.
            this.setWebContentsDebuggingEnabled(true);
        }
    }

    public void setOnRenderProcessGoneListener(IRenderProcessGone listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        mRenderProcessGone = listener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface IRenderProcessGone {
        void onRenderProcessGone();
    }

    @Override
    public void destroy() {
        // Loading is stopped and child views are removed before the clients are cleared, so no
        // client callback runs against a view being torn down; super.destroy comes last because
        // the view is unusable after it.
        stopLoading();
        removeAllViewsInLayout();
        removeAllViews();
        setWebViewClient(null);
        setWebChromeClient(null);
        super.destroy();
    }
}
