/*
 * Hosts an H5 game in a full-screen WebView and keeps it alive when the user leaves: leaving hides
 * the view and sends the task to the background instead of finishing. Launch parameters (url,
 * user, chatId, gameId) come from the intent extra in initUI, or later from
 * EventHelper.setH5GameParams, and are handed to GcWebViewModel. The view model is exposed to page
 * JavaScript, and the states it emits are handled in initObserver to drive back handling, sharing,
 * reloads and prize dialogs. Results go back to the page through evaluateJavascript calls to
 * global functions ending in 2QX. initUI registers the permission launcher and attaches the
 * observers before any web view exists.
 */
package com.obnetra.gochat.lib.common.webview

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.databinding.ActivityGcH5GameWebViewBinding
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.extraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.tencent.mars.xlog.Mloger
import org.jetbrains.anko.backgroundColor

/**
 * Opened through this ARouter path with a BeanGcTransparentWbParam extra; later game requests for
 * the running instance arrive through EventHelper.setH5GameParams instead.
 */
@Route(path = "/i_common/gc_save_status_h5_game_webview")
class GcSaveStatusH5GameWebViewActivity : BaseActivity<ActivityGcH5GameWebViewBinding>() {
    /**
     * One launcher serves both the page's microphone requests and the file picker; initUI
     * registers it before either can launch.
     */
    private val mPermissionLauncher by lazy { PermissionLauncher() }
    private var webRequest: WebResourceRequest? = null
    private var isOnPause: Boolean = false
    /**
     * Passed to the album chooser and matched again in onActivityResult to route the picked files.
     */
    val REQUEST_PHOTO_VIDEO_CODE = 2457
    /**
     * At most one pending WebView file-chooser callback is held. Every path answers it, with files
     * or null, and then clears it, so the page's next chooser is not left waiting.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Null until initUI runs. addWebView replaces it with a new instance, so references to an
     * older view must not be kept.
     */
    private var webView: X5WebView? = null
    /**
     * Url of the game now loaded. An empty value means no page may be reused, and the reset event
     * sets it to empty to force a rebuild.
     */
    private var curWebUrl = ""
    private val viewModel: GcWebViewModel by viewModels()
    /**
     * Set from the page's InterceptBack state. When false, back presses only notify the page.
     */
    private var canBack: Boolean = true
    /**
     * Stays 0 until a parameter set supplies an id. It is compared with incoming ids to decide
     * whether the current page can simply be shown again.
     */
    private var curGameId: Int = 0

    private fun checkSSLError(handler: SslErrorHandler?, sslError: SslError?) {
        val err = when (sslError?.primaryError) {
            SslError.SSL_UNTRUSTED -> R.string.common_ssl_error_untrusted.string()
            SslError.SSL_EXPIRED -> R.string.common_ssl_error_expired.string()
            SslError.SSL_IDMISMATCH -> R.string.common_ssl_error_mismatch.string()
            SslError.SSL_NOTYETVALID -> R.string.common_ssl_error_not_yet_valid.string()
            SslError.SSL_DATE_INVALID -> R.string.common_ssl_error_invalid.string()
            else -> R.string.common_ssl_error_other.string()
        }
        ConfirmCancelDialog()
            .setContent("$err ${R.string.common_ssl_error_continue.string()}")
            .setCancelListener {
                handler?.cancel()
            }
            .setConfirmListener {
                handler?.proceed()
            }
            .show(this@GcSaveStatusH5GameWebViewActivity)
    }


    /**
     * Keeps every navigation inside this view, aborts loads on certificate errors, and closes the
     * screen when the renderer dies or the main frame fails offline.
     */
    private val mWebViewClient = object : WebViewClient() {
        // Loading the url here and returning true keeps links inside this web view rather than
        // handing them to another app.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Mloger.d("加载网页 shouldOverrideUrlLoading $url")
            view.loadUrl(url)
            return true
        }


        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The failing load is aborted and only logged; the user sees no prompt.
            handler?.cancel()

            Mloger.e("load web game ssl error $error")
        }


        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?,
                                     failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

        }


        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            Mloger.e("load web game error ${error?.description} - ${request?.url}")
            webRequest = request

            // Only a main-frame failure while the device has no connection closes the screen. A
            // failed image or script, or any failure while online, leaves the page as it is.
            if (!NetworkUtils.isConnected() && request?.isForMainFrame == true) {
                finish()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            Mloger.e("load web game error ${errorResponse?.statusCode} - request: ${request?.url}")

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        // Returning true tells WebView the crash was handled. The dead view cannot be used again,
        // so the activity closes.
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            toast(R.string.load_error)
            finish()
            return true
        }
    }

    /**
     * Destroys and detaches any previous view, then builds a new one. Clients and the JavaScript
     * bridge are attached before the view is added, and callers load a url only after this
     * returns.
     */
    private fun addWebView() {
        if (webView != null) {
            webView?.destroy()
            binding.flRoot.removeView(webView)
        }

        webView = X5WebView(this)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        webView?.layoutParams = layoutParams
        webView?.settings?.apply {
            allowUniversalAccessFromFileURLs = true
            userAgentString
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView?.webChromeClient = mWebChromeClient
        webView?.webViewClient = mWebViewClient
        // The transparent background lets the layout behind show through until the page draws.
        webView?.backgroundColor = Color.TRANSPARENT
        // Page scripts call the view model under the name gcWebViewModel, and its reactions return
        // through viewModel.state.
        webView?.addJavascriptInterface(viewModel, "gcWebViewModel")
        webView?.setOnRenderProcessGoneListener {
            toast(R.string.load_error)
            finish()
        }
        binding.flRoot.addView(webView)
        webView = webView
    }


    /**
     * The view model hears about the pause before the framework pause runs.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
        isOnPause = true
    }


    override fun initUI() {
        mPermissionLauncher.registerPermission(this)
        initObserver()
        ProgressDialog.getInstance().show(this)
        var intent = intent
        val gsonGameBean = intent.extraData as? BeanGcTransparentWbParam
        var url = gsonGameBean?.url
        var user = gsonGameBean?.userInfo
        var chatId = gsonGameBean?.chatId

        if (gsonGameBean != null) {
            curGameId = gsonGameBean.gameId
        }

        viewModel.setUser(user)
        if (chatId != null) {
            viewModel.setChatId(chatId.toLong())
        }
        addWebView()

        Mloger.d("加载网页 $url")
        // The "http" prefix check accepts both http and https urls.
        if (url != null && url.startsWith("http")) {
            curWebUrl = url
            webView?.loadUrl(url)
        } else {
            finish()
        }
    }


    /**
     * Every close path, including error exits, gets this exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.exit_anim)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume because the activity can return from the background after
        // saveStatus.
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .transparentStatusBar()
            .init()
    }


    /**
     * Also dismisses the loading dialog in case the page never reported LoadingShow.
     */
    override fun onDestroy() {
        ProgressDialog.getInstance().dismiss()
        super.onDestroy()
        webView?.destroy()
    }


    /**
     * The page is told about the back press first, but evaluateJavascript is asynchronous. canBack
     * therefore reflects the last InterceptBack state, not the page's reply to this press.
     */
    override fun onBackPressed() {
        receiveBack()
        if (canBack) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                saveStatus()
            }
        }
    }

    /**
     * Consumes the back key in every branch, so the system's default back handling never runs for
     * it. Both the intercepted case and the history case also notify the view model.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            receiveBack()
            if (!canBack) {
                viewModel.goBack2QX()
                return true
            }
            if (webView?.canGoBack() == true) {
                viewModel.goBack2QX()
                webView?.goBack() // goBack()表示返回webView的上一页面
                return true
            }
            // With no history left, the screen is hidden instead of finished, so the game keeps
            // running.
            saveStatus()
            return true
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The observers are bound to this activity's lifecycle. The params observer decides between
     * showing the hidden page again and building a fresh view.
     */
    private fun initObserver() {
        EventHelper.setH5GameParams().observe(this) {
            var url = it?.url
            var user = it?.userInfo
            var chatId = it?.chatId
            var gameId = it?.gameId


            // Reuse case: for example, an incoming gameId of 12 with curGameId 12 and a non-empty
            // curWebUrl only makes the hidden view visible, keeping the game's state. After a
            // reset event empties curWebUrl, the same id rebuilds the view.
            if (gameId != null && curGameId == gameId && curWebUrl.isNotEmpty()) {
                webView.visible()
                return@observe
            }

            Mloger.d("加载网页 $url")
            // The url and game id are recorded together, only when a url is present.
            if (url != null) {
                curWebUrl = url
                curGameId = gameId!!
            }
            viewModel.setUser(user)
            if (chatId != null) {
                viewModel.setChatId(chatId.toLong())
            }

            addWebView()

            if (url != null && url.startsWith("http")) {
                // The history is cleared so back presses in the new game cannot lead to an earlier
                // page.
                webView?.clearHistory()
                webView?.loadUrl(url)
            }
            webView?.visible()
        }
        // Leaving the voice room closes the game screen as well.
        EventHelper.notifyExitVoiceRoom().observe(this) {
            finish()
        }

        viewModel.state.observe(this) {
            when (it) {
                is GcWebViewModel.GcWebViewState.WebClose -> {
                    finish()
                }

                is GcWebViewModel.GcWebViewState.WebHide -> {
                    saveStatus()
                }

                is GcWebViewModel.GcWebViewState.OpenWebView -> {
                    val user = UserInfoUtils.getInstance().userInfo
                    if (user != null) {
                        // Opens a separate web view screen for the url with the logged-in user.
                        // Nothing happens when no user is stored.
                        AroHelper.Common.goGcWebView(it.url, "", user)
                    }

                }
                is GcWebViewModel.GcWebViewState.InterceptBack -> {
                    // An intercept value of 1 disables native back; any other value enables it
                    // again.
                    canBack = it.intercept != 1
                }
                is GcWebViewModel.GcWebViewState.ReloadWeb -> {
                    webView?.reload()
                }
                is GcWebViewModel.GcWebViewState.Back -> {
                    // Behaves like the back key but does not notify the page first.
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                    } else {
                        saveStatus()
                    }
                }
                is GcWebViewModel.GcWebViewState.NativeResult -> {
                    onGcAppNativeResult(it.data)
                }
                is GcWebViewModel.GcWebViewState.ShareUrl -> {
                    shareDialog(it.shareParam)
                    // After the share sheet opens, the page receives the response through the same
                    // callback that native results use.
                    onGcAppNativeResult(it.resposnse)
                }
                is GcWebViewModel.GcWebViewState.PlayPrizeAnimation -> {
                    ProHelper.getProp().showPrizePreviewDialog(this, it.type, it.animId)
                }
                is GcWebViewModel.GcWebViewState.LoadingShow -> {
                    ProgressDialog.getInstance().dismiss()
                }
                else -> Unit
            }
        }

        // The page's recharge callback is called with no arguments, and its return value is
        // ignored.
        EventHelper.rechargeSuccessEvent().observe(this) {
            rechargeSuccess()
        }

        // Clearing the url makes the next params event rebuild the view even for the same game.
        EventHelper.resetGcSaveStatusH5GameActivityUrl().observe(this) {
            curWebUrl = ""
        }
    }

    /**
     * Hides the view and backgrounds the whole task while the activity and page stay alive. The
     * reuse check in the params observer makes the view visible again.
     */
    private fun saveStatus() {
        webView?.gone()
        moveTaskToBack(true)
    }


    private fun shareDialog(params: BeanShareParam) {
        ProHelper.getShare().shareToThirdPart(this, params)

    }


    private val mWebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
        ): Boolean {
            // A chooser still pending is answered with null first, because each callback expects
            // exactly one answer.
            this@GcSaveStatusH5GameWebViewActivity.filePathCallback?.onReceiveValue(null)
            this@GcSaveStatusH5GameWebViewActivity.filePathCallback = filePathCallback
            val acceptTypes = fileChooserParams.acceptTypes!!
            if (acceptTypes.contains("image/*")) {
                pickFile()
            } else {
                filePathCallback.onReceiveValue(null)
                this@GcSaveStatusH5GameWebViewActivity.filePathCallback = null
            }
            // Returning true means this activity takes ownership of the callback.
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (title != null && title.isEmpty()) {
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

        }

        // Asks for both audio permissions. Even when both are allowed, only audio capture is
        // granted, and a page request without audio capture is denied.
        override fun onPermissionRequest(request: PermissionRequest) {
            mPermissionLauncher.launch(
                arrayOf(
                    appAudioPermission, Manifest.permission.RECORD_AUDIO
                )
            ) { allowAllPermission, refusePermission ->
                if (allowAllPermission) {
                    if (request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    } else {
                        request.deny()
                    }
                } else {
                    request.deny()
                    // When both audio permissions are refused, the rejection message names
                    // RECORD_AUDIO.
                    if (refusePermission.contains(Manifest.permission.RECORD_AUDIO)) {
                        showPermissionReject(Manifest.permission.RECORD_AUDIO)
                    } else if (refusePermission.contains(appAudioPermission)) {
                        showPermissionReject(appAudioPermission)
                    }
                }
            }
        }
    }

    /**
     * Needs the camera plus image and video permissions, then opens the album for up to 9 items.
     * On refusal, a settings dialog is shown for the first matching permission and the page gets
     * null.
     */
    private fun pickFile() {
        mPermissionLauncher.launch(
            arrayOf(Manifest.permission.CAMERA) + appImageVideoPermission,
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean, refusePermission: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermission)
                    if (allowAllPermission) {
                        AroHelper.Album.getAlbumProvider().choosePhoto(this@GcSaveStatusH5GameWebViewActivity, REQUEST_PHOTO_VIDEO_CODE, 9)
                    } else {
                        when {
                            refusePermission.contains(appImagePermission) -> {
                                showPermissionDialog(R.string.common_go_set_file.string()) {}
                            }
                            refusePermission.contains(Manifest.permission.CAMERA) -> {
                                showPermissionDialog(R.string.common_go_set_camera.string()) {}
                            }
                        }
                        this@GcSaveStatusH5GameWebViewActivity.filePathCallback?.onReceiveValue(null)
                        this@GcSaveStatusH5GameWebViewActivity.filePathCallback = null
                    }
                }
            }
        )
    }

    /**
     * The album provider turns the result into uris for the pending callback. The callback is
     * cleared afterwards so a later chooser is not answered twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO_VIDEO_CODE) {
            AroHelper.Album.getAlbumProvider().onActivityResult(resultCode, data, filePathCallback)
            filePathCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    // 进入H5游戏web返回按钮回调
    private fun receiveBack() {
        evaluateJavascript("goBack2QX")
    }

    // 充值成功回调
    private fun rechargeSuccess() {
        evaluateJavascript("callBackRecharge2QX")
    }

    // 回传gc app原生页面数据
    private fun onGcAppNativeResult(data: String?) {
        evaluateJavascriptWithParams("appCallBackResult2QX", data)
    }


    /**
     * Builds "javascript:name()" and runs it in the current view. The optional callback receives
     * the script's result, and nothing happens while no view exists.
     */
    private fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        webView?.evaluateJavascript("javascript:$functionName()") {
            callback?.invoke(it!!)
        }
    }

    private fun evaluateJavascriptWithIntParams(functionName: String, param: Int, callback: ((String) -> Unit)? = null) {
        webView?.evaluateJavascript("javascript:$functionName($param)") {
            callback?.invoke(it!!)
        }
    }

    private fun evaluateJavascriptWithParams(functionName: String, param: String?, callback: ((String) -> Unit)? = null) {
        // The value is placed inside single quotes without escaping. For example, "ok" becomes
        // appCallBackResult2QX('ok'), and a null value becomes the text 'null'.
        webView?.evaluateJavascript("javascript:$functionName('$param')") {
            callback?.invoke(it!!)
        }
    }


}
