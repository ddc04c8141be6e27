/*
 * A WebView subclass that applies fixed settings at construction and routes page events through a
 * private WebViewClient. The client loads every navigated URL inside the same view and logs
 * resource and HTTP errors. It cancels any page that has a certificate error, and it reports a
 * crashed render process to an optional listener. checkSSLErrorDialog is a separate path in which
 * the user decides on an SSL error through a confirm dialog. destroy stops loading, detaches the
 * clients and stops cookie syncing before releasing the view.
 */
package com.obnetra.gochat.lib.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.CookieSyncManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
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

public class X5WebView extends WebView {
    /**
     * Set through setOnRenderProcessGoneListener; while it is null, a render crash is only logged.
     */
    private IRenderProcessGone mRenderProcessGone;
    
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Mloger.d("加载网页 shouldOverrideUrlLoading " + url);
            // Loading the URL here and returning true keeps each navigation inside this view, so
            // the system does not hand it elsewhere.
            webView.loadUrl(url);
            return true;
        }
        
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
            // This overload is called for every failed resource, not only the main frame, so
            // subresource failures are logged too.
            super.onReceivedError(webView, webResourceRequest, error);
            Mloger.e("webview error " + error.getDescription() + "url:" + webResourceRequest.getUrl());
        }
        
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
        
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Both paths cancel the request, so a page with a certificate error never loads
            // through this client. The catch still cancels, so the handler is answered even if
            // logging throws.
            try {
                Mloger.e("webview ssl error " + sslError.getPrimaryError());
                sslErrorHandler.cancel();
            } catch (Exception e) {
                sslErrorHandler.cancel();
                e.printStackTrace();
            }
        }
        
        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {
            Mloger.e("webview http error" + errorResponse.getStatusCode() + "url:" + webResourceRequest.getUrl());
            super.onReceivedHttpError(webView, webResourceRequest, errorResponse);
        }
        
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells the system the crash was handled, so the app process is not
            // killed. This WebView cannot be used again, and the listener is where it can be
            // replaced.
            if (null != mRenderProcessGone) {
                mRenderProcessGone.onRenderProcessGone();
            }
            Mloger.e("webview onRenderProcessGone");
            return true;
        }
    };
    
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both constructors attach the client before applying the settings, then make the view
        // clickable so it receives touch events.
        setWebViewClient(client);
        initWebViewSettings();
        this.setClickable(true);
    }
    
    public X5WebView(Context context) {
        super(context);
        setWebViewClient(client);
        initWebViewSettings();
        this.setClickable(true);
    }
    
    /**
     * Builds a message from the primary error, appends a closing question, and shows a dialog that
     * a touch outside it cannot dismiss. Cancel rejects the certificate and confirm proceeds, so
     * the handler gets exactly one answer. The dialog attaches to whichever activity is on top at
     * the time of the call.
     */
    public void checkSSLErrorDialog(SslErrorHandler sslErrorHandler, SslError sslError) {
        StringBuilder errorMsg = new StringBuilder();
        // A null error gives the generic text. For example, SSL_EXPIRED picks the expired text,
        // and any code not listed uses the generic text.
        if (sslError == null) {
            errorMsg.append(StringUtils.getString(R.string.common_ssl_error_other));
        } else {
            switch (sslError.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    errorMsg.append(StringUtils.getString(R.string.common_ssl_error_untrusted));
                    break;
                case SslError.SSL_EXPIRED:
                    errorMsg.append(StringUtils.getString(R.string.common_ssl_error_expired));
                    break;
                case SslError.SSL_IDMISMATCH:
                    errorMsg.append(StringUtils.getString(R.string.common_ssl_error_mismatch));
                    break;
                case SslError.SSL_NOTYETVALID:
                    errorMsg.append(StringUtils.getString(R.string.common_ssl_error_not_yet_valid));
                    break;
                case SslError.SSL_INVALID:
                    errorMsg.append(StringUtils.getString(R.string.common_ssl_error_invalid));
                    break;
                default:
                    errorMsg.append(StringUtils.getString(R.string.common_ssl_error_other));
                    break;
            }
        }
        errorMsg.append(StringUtils.getString(R.string.common_ssl_error_continue));
        new ConfirmCancelDialog()
                .setContent(errorMsg.toString())
                .setCancelListener(() -> {
                    if (sslErrorHandler != null) {
                        sslErrorHandler.cancel();
                    }
                    return null;
                })
                .setConfirmListener(() -> {
                    if (sslErrorHandler != null) {
                        sslErrorHandler.proceed();
                    }
                    return null;
                })
                .setOutCancel(false)
                .show(ActivityUtils.getTopActivity());
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        // File URLs may load, but the two lines below stop scripts in them from reaching other
        // file or web origins.
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript is enabled together with DOM storage above; the lint warning for this is
        // suppressed on the method.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Creates or opens private app directories for web databases and geolocation data; mode 0
        // is Context.MODE_PRIVATE.
        webSetting.setDatabasePath(getContext().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getContext().getDir("geolocation", 0).getPath());
        // Appends a marker to the default user agent, so servers can tell that requests come from
        // this view.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + ";" + "QianXunWebview");
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        
        // createInstance must run before getInstance, or getInstance throws; destroy later calls
        // stopSync on this same instance.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
        
        // A zero color and a zero-alpha background let the parent show through wherever the page
        // does not paint.
        setBackgroundColor(0x00);
        final Drawable background = getBackground();
        if (background != null)
            background.setAlpha(0x00);
        
        // Remote debugging of page content is enabled only in debug builds; the call is static, so
        // it affects every WebView in the process.
        if (AppUtils.isAppDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
    
    public void setOnRenderProcessGoneListener(IRenderProcessGone renderProcessGone) {
        mRenderProcessGone = renderProcessGone;
    }
    
    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface IRenderProcessGone {
        void onRenderProcessGone();
    }
    
    @Override
    public void destroy() {
        // Loading is stopped and the clients are detached before super.destroy, so no callback
        // reaches the client or the listener during teardown.
        stopLoading();
        removeAllViewsInLayout();
        removeAllViews();
        setWebViewClient(null);
        setWebChromeClient(null);
        CookieSyncManager.getInstance().stopSync();
        
        super.destroy();
    }
}
