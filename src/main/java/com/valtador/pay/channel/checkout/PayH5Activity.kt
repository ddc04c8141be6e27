/*
 * Shows a payment web page in a WebView and links it to native code through GcWebViewModel, which
 * page scripts reach under the name "gcWebViewModel". The page URL and pay type come from a
 * BeanPayParams intent extra. initUI checks the URL, decides whether the custom action bar is
 * shown and configures the WebView. initObserver then turns states sent by the page into
 * navigation, reloads, title changes, back-key blocking and payment results for
 * PayUtils.payResultCallback. Native code calls named global page functions through the
 * evaluateJavascript helpers.
 */
package com.valtador.pay.channel.checkout

import android.graphics.Color
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayParams
import com.obnetra.gochat.lib.api.arouter.gcenum.ClientPayType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.webview.GcWebViewModel
import com.obnetra.gochat.lib.common.widget.load.LoadViewHelper
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.tencent.mars.xlog.Mloger
import com.valtador.pay.databinding.ActivityPayH5Binding
import com.valtador.pay.utils.PayUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.backgroundColor
import org.json.JSONObject

@Route(path = "/i_pay/pay_h5")
class PayH5Activity : BaseActivity<ActivityPayH5Binding>() {

    /**
     * Set only by parseUrlType. When true, the back key closes the screen at once and page titles
     * fill the action bar. When false, the page is transparent and the back key is first offered
     * to the page.
     */
    private var isNeedActionBar = false
    private fun setNeedActionBar(isNeed: Boolean) {
        isNeedActionBar = isNeed
        binding.cusActionBar.visibleOrGone(isNeed)
    }

    private val viewModel: GcWebViewModel by viewModels()
    /**
     * Read lazily from the intent extra. A missing extra, or one of another type, gives null,
     * which initUI treats the same as having no URL.
     */
    private val webParam: BeanPayParams? by lazy {
        intent?.getExtraData() as? BeanPayParams
    }

    private val loadViewHelper: LoadViewHelper by lazy {
        LoadViewHelper(binding.webview)
    }
    /**
     * Set to false when the page sends InterceptBack with intercept == 1, and set back to true for
     * any other value. It is read only by onKeyDown when no action bar is shown.
     */
    private var canBack = true

    override fun initUI() {
        if (webParam?.url.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.setUser(UserInfoUtils.getInstance().userInfo)
        viewModel.setPayParam(webParam)


        //------------设置不同类型的URL-----------------------------------------------
        parseUrlType(webParam?.url)
        setWebViewClient()

        binding.webview.settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // parseUrlType has already run above, so isNeedActionBar holds its final value for this
        // check.
        if (!isNeedActionBar) {
            binding.webview.backgroundColor = Color.TRANSPARENT
            binding.root.setBackgroundColor(color(com.obnetra.gochat.lib.common.R.color.transparent))
        } else {
            binding.root.setBackgroundColor(color(com.obnetra.lib_track.R.color.white))
        }

        // Page scripts call the view model's exposed methods under this name. The resulting state
        // changes come back through initObserver.
        binding.webview.addJavascriptInterface(viewModel, "gcWebViewModel")

        binding.cusActionBar.back.setOnDebouncedClickListener {
            finish()
        }
    }

    private fun setWebViewClient() {

        binding.webview.webChromeClient = object : WebChromeClient() {
            //获取网页标题
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                val result = title
//				用来判断加载网页错误，如果有错误，则加载网页错误的页面
                val netwrokError = string(com.obnetra.gochat.lib.common.R.string.common_webview_network)
                // A page whose title equals the localized network-error string is treated as a
                // failed load. Its retry reloads only when the device is connected and otherwise
                // shows a toast. Any other title restores the normal view.
                if (netwrokError == result) {
                    loadViewHelper.showNetWorkError {
                        if (NetworkUtils.isConnected()) {
                            webView?.reload()
                        } else {
                            ToastUtils.showShort(com.obnetra.gochat.lib.common.R.string.network_error)
                        }
                    }
                } else {
                    loadViewHelper.restore()
                }
                // The title is copied only when the action bar is visible. NavigationTitle states
                // can still set the same text view.
                if (isNeedActionBar) {
                    binding.tvWebTitle.text = title
                }
            }
        }
    }


    override fun initOther() {
        super.initOther()
        // initObserver runs before loadUrl, so the state handlers exist before the page begins
        // loading.
        initObserver()
        loadUrl()
    }


    private fun loadUrl() {
        val url = webParam?.url
        if (url?.startsWith("http") == true) {
            binding.webview.loadUrl(url)
        }
    }

    private fun initObserver() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is GcWebViewModel.GcWebViewState.Init -> {
                    // 延迟100ms后恢复页面
                    lifecycleScope.launch {
                        // The Init state restores the load view after a 100 ms delay, switching to
                        // mMain before touching the view.
                        delay(100)

                        withContext(mMain) {
                            loadViewHelper.restore()
                        }
                    }
                }

                is GcWebViewModel.GcWebViewState.OpenWebView -> {
                    // OpenWebView is ignored when there is no stored user info.
                    UserInfoUtils.getInstance().userInfo?.apply {
                        AroHelper.Common.goGcWebView(state.url, "", this)
                    }
                }

                is GcWebViewModel.GcWebViewState.WebClose -> {
                    finish()
                }
                is GcWebViewModel.GcWebViewState.InterceptBack -> {
                    // For example, intercept 1 gives canBack false, while 0 or 2 gives true.
                    canBack = state.intercept != 1
                }

                is GcWebViewModel.GcWebViewState.ReloadWeb -> {
                    binding.webview.reload()
                }

                is GcWebViewModel.GcWebViewState.Back -> {
                    // Handled the same way as onBackPressed: go back in the page history, or close
                    // the screen when there is none.
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    } else {
                        finish()
                    }
                }

                is GcWebViewModel.GcWebViewState.NavigationTitle -> {
                    // An empty title is ignored, so the previous text stays.
                    if (state.title.isNotEmpty()) {
                        binding.tvWebTitle.text = state.title
                    }
                }

                is GcWebViewModel.GcWebViewState.FullScreen -> {
                }

                is GcWebViewModel.GcWebViewState.NativeResult -> {
                    onGcAppNativeResult(state.data)
                }
                is GcWebViewModel.GcWebViewState.CheckoutPayResult -> {
                    // Passes only the result type, with an empty message, and keeps the screen
                    // open. The event-bus path below also finishes the screen.
                    PayUtils.payResultCallback?.invoke(state.type, "")
                }
                is GcWebViewModel.GcWebViewState.OpenExternalBrowserResult -> {
                    AroHelper.Common.goSystemBrowser(this, state.url)
                }

                else -> {
                }
            }
        }
        // A payment result from the event bus goes to the shared callback, and then the screen
        // closes.
        EventHelper.notifyCkoGPayResult().observe(this) {
            PayUtils.payResultCallback?.invoke(it, "")
            finish()
        }
    }

    private fun parseUrlType(url: String?) {
        // The action bar defaults to shown. For URLs that GoChatWebUrl recognises it is hidden
        // only when the pay type is CKO, and a null payType counts as 0. A null URL skips
        // setNeedActionBar, so isNeedActionBar stays false.
        var needActionBar = true
        url?.apply {
            //如果使用了app配置的样式就不显示actionbar
            if (GoChatWebUrl.isGoChatWebUrl(this)) {
                needActionBar = !ClientPayType.isCKO(webParam?.payType ?: 0)
            }
            setNeedActionBar(needActionBar)
        }

    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
        // Clears the shared static callback, so results that arrive after this screen is gone are
        // not passed to it.
        PayUtils.payResultCallback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With an action bar, the back key closes the screen and then still passes the key to
            // super.
            if (isNeedActionBar) {
                finish()
                return super.onKeyDown(keyCode, event)
            } else {
                // receiveBack only notifies the page and does not wait for it. canBack still holds
                // the last InterceptBack value, not the page's reply to this call.
                receiveBack()
                if (canBack) {
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                        return true
                    } else {
                        // After finish, control falls through to super.onKeyDown.
                        finish()
                    }
                } else {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()
        // A zero enter animation together with the shared exit animation is applied on every close
        // path.
        overridePendingTransition(0,  com.obnetra.gochat.lib.common.R.anim.exit_anim)
    }

    // =================================== H5 receive =========================
    /*
    刷新H5支付结果
     */
    private fun refreshH5Pay() {
        evaluateJavascript("refreshPayResult2QX")
    }

    /*
    调用H5下一个功能
    */
    private fun nextQXPage2QX() {
        evaluateJavascript("nextQXPage2QX")
    }
    /*
    调用H5返回信号
    */
    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    /**
     * 回调 H5 提供App的Native JSBridge 返回的结果
     */
    private fun onGcAppNativeResult(data: String) {
        Mloger.d("pay h5 param $data")
        evaluateJavascriptWithParams("appCallBackResult2QX", data)
    }


    /**
     * Builds a JSON object from the lambda and sends its text as a single quoted string. For
     * example, put("a", 1) produces functionName("{\"a\":1}").
     */
    private fun onEvaluateJavascript(
        functionName: String,
        attributes: JSONObject.() -> Unit = {}
    ) {
        val args = JSONObject().apply {
            attributes()
        }.toString()
        evaluateJavascriptWithParams(functionName, args)
    }

    private fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        // Calls a global page function with no arguments. The optional callback receives the value
        // that evaluateJavascript returns for that call.
        binding.webview.evaluateJavascript("javascript:$functionName()") { result ->
            callback?.invoke(result)
        }
    }

    private fun evaluateJavascriptWithIntParams(
        functionName: String,
        param: Int,
        callback: ((String) -> Unit)? = null
    ) {
        // The Int is written directly as a numeric literal, so 3 produces functionName(3).
        binding.webview.evaluateJavascript("javascript:$functionName($param)") { result ->
            callback?.invoke(result)
        }
    }

    /**
     * JSONObject.quote wraps the text in quotes and escapes it, so a value such as a"b is sent as
     * "a\"b" and its quote stays inside the string.
     */
    private fun evaluateJavascriptWithParams(
        functionName: String,
        param: String,
        callback: ((String) -> Unit)? = null
    ) {
        // 参数作为转义后的JS字符串字面量传入
        binding.webview.evaluateJavascript("javascript:$functionName(${JSONObject.quote(param)})") { result ->
            callback?.invoke(result)
        }
    }
}
