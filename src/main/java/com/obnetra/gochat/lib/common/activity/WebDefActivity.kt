/*
 * Shows a web page in a WebView, taking the URL and an optional title from the intent extras and
 * running the page with JavaScript enabled. Every link is loaded inside the same view. The bar
 * title comes from the extra when one is given, and otherwise from the page. When the main frame
 * of the user or privacy agreement fails, a bundled asset copy of that page is loaded instead, and
 * onDestroy tears the WebView down.
 */
package com.obnetra.gochat.lib.common.activity

import android.text.TextUtils
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.common.databinding.ActivityWebDefBinding
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.lib.utils.getExtraValue
import com.tencent.mars.xlog.Mloger

/**
 * Callers open this screen through ARouter using this path.
 */
@Route(path = "/i_common/webview")
class WebDefActivity : BaseActivity<ActivityWebDefBinding>() {
    /**
     * The url is kept in a field so that both error callbacks can compare it with the agreement
     * URLs.
     */
    private var url: String = ""

    override fun initUI() {
        initEventAndData()
    }

    private fun initEventAndData() {
        // The hard cast requires the URL extra to be a String, and a missing or null value throws
        // here.
        url = getExtraUrl(intent) as String
        // The safe cast leaves title null when the extra is absent or not a String, which lets the
        // page title take over.
        val title = getExtraValue(intent) as? String

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        Mloger.d("加载网页 $url")
        binding.webView.loadUrl(url)

        binding.cusActionBar.setTitleText(title)

        binding.webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title_: String?) {
                super.onReceivedTitle(webView, title_)
                //如果没有标题name 则使用webview里面的title
                if (TextUtils.isEmpty(title)) {
                    if (null != binding.cusActionBar) {
                        binding.cusActionBar.setTitleText(title_)
                    }
                }
            }
        })

        // 加载失败时，协议页面改用本地文件
        binding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                view.loadUrl(url)
                // Returning true after loading the URL in this view keeps every link navigation
                // inside the WebView.
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // The fallback checks the page's starting url and only runs when the main frame
                // itself fails, so a failing sub-resource leaves the loaded page in place.
                if (request.isForMainFrame) {
                    getLocalUrl(view, this@WebDefActivity.url)
                }
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP error statuses on the main document, such as a 404, trigger the same local
                // fallback as network errors.
                if (request.isForMainFrame) {
                    getLocalUrl(view, this@WebDefActivity.url)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Loading is stopped and child views are detached before destroy(), because the
            // WebView must not be used afterwards. Any exception from this teardown is only
            // printed.
            binding.webView.stopLoading()
            binding.webView.removeAllViewsInLayout()
            binding.webView.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            binding.webView.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    private fun getLocalUrl(view: WebView?, url: String?) {

        // The match is on exact string equality with a freshly composed URL, so a base that
        // changed after loading, or any extra query, finds no match. Any URL other than the two
        // agreements gets no fallback.
        if (url == GoChatWebUrl.getUserProtocol()) {
            view?.loadUrl(TERMSOF_LOCAL_URL)
        } else if (url == GoChatWebUrl.getPrivacyProtocol()) {
            view?.loadUrl(PRIVACY_LOCAL_URL)
        }
    }

    companion object {
        /**
         * These asset files must exist under assets/login for the fallback to show anything.
         */
        const val PRIVACY_LOCAL_URL = "file:///android_asset/login/PrivacyPolicy.html"
        const val TERMSOF_LOCAL_URL = "file:///android_asset/login/TermsofService.html"
    }
}
