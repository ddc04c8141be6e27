/*
 * Hosts a transparent full-screen WebView that loads an http(s) URL taken from the route's extra
 * data and connects the page to native features. The page reaches native code through
 * GcWebViewModel, which is exposed to JavaScript; its state LiveData is observed in initObserver
 * to close, navigate, reload, share, show prize animations or return results. Native code answers
 * by calling named global JavaScript functions through the evaluateJavascript helpers.
 * File-chooser and microphone requests from the page go through a PermissionLauncher. The single
 * pending file callback stays in filePathCallback until the album result, a refusal or a newer
 * request answers it.
 */
package com.obnetra.gochat.lib.common.webview

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.appImageVideoPermission
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.databinding.ActivityGcTransparentWebViewBinding
import com.obnetra.gochat.lib.common.webview.GcWebViewModel.GcWebViewState
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.tencent.mars.xlog.Mloger

import org.jetbrains.anko.backgroundColor

@Route(path = "/i_common/gc_transparent_webview")
class GcTransparentWebViewActivity :
    BaseActivity<ActivityGcTransparentWebViewBinding>() {
    /**
     * Holds the WebView's pending file-chooser callback. There is at most one, and each one must
     * be answered exactly once, with a result or null, before it is dropped.
     */
    var filePathCallback:ValueCallback<Array<Uri>>?=null
    /**
     * Set to the request from the most recent onReceivedError call.
     */
    private var webRequest: WebResourceRequest? = null
    private val mPermissionLauncher: PermissionLauncher by lazy {
        PermissionLauncher()
    }

    val REQUEST_PHOTO_VIDEO_CODE = 2457
    private val viewModel by viewModels<GcWebViewModel>()
    /**
     * Set from the page's InterceptBack state; when false, the hardware back key is consumed and
     * does nothing else.
     */
    private var canBack: Boolean = true
    override fun initUI() {
        // Registered during initUI, before any launch from onPermissionRequest or pickFile can
        // happen.
        mPermissionLauncher.registerPermission(this)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .keyboardEnable(true)
            .init()

        initObserver()
        // This dialog is closed only by the page's LoadingShow state or in onDestroy.
        ProgressDialog.instance.show(this)
        val extraData = intent.getExtraData()
        var url: String? = null
        var uinfo: BeanUserInfo? = null
        var chatId: Long? = null
        // If the extra data is missing or of another type, url stays null and the activity
        // finishes at the check below.
        if (extraData is BeanGcTransparentWbParam) {
            url = extraData.url
            uinfo = extraData.userInfo
            chatId = extraData.chatId
        }
        viewModel.setUser(uinfo)
        // setChatId is called only when a chat id was passed; setUser is called even with null.
        chatId?.apply {
            viewModel.setChatId(this)
        }

        binding.webview.settings.apply {
            allowUniversalAccessFromFileURLs = false
            val ua = userAgentString
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webview.webChromeClient = mWebChromeClient
        binding.webview.backgroundColor = Color.TRANSPARENT
        // Page scripts call the view model's exposed methods through the global name
        // gcWebViewModel; those calls come back to this activity as states handled in
        // initObserver.
        binding.webview.addJavascriptInterface(viewModel, "gcWebViewModel")
        binding.webview.setOnRenderProcessGoneListener {
            toast(R.string.load_error)
            finish()
        }

        Mloger.d("加载网页 $url")
        if (url?.startsWith("http") == true) {
            binding.webview.loadUrl(url)
        } else {
            finish()
        }
    }

    /**
     * Uses the WebView's own history first and closes only when there is no earlier page. Unlike
     * onKeyDown, it neither notifies the page nor checks canBack.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()){
            binding.webview.goBack()
        }else{
            finish()
        }
    }

    /**
     * The view model is told about the pause before the framework's own pause handling runs.
     */
    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (title?.isNotEmpty() == true){
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Any older callback still waiting is answered with null before being replaced, so the
            // WebView is never left with an unanswered chooser.
            this@GcTransparentWebViewActivity.filePathCallback?.onReceiveValue(null)
            this@GcTransparentWebViewActivity.filePathCallback = filePathCallback
            fileChooserParams.acceptTypes.apply {
                if (this.contains("image/*")) {
                    pickFile()
                } else {
                    filePathCallback.onReceiveValue(null)
                    this@GcTransparentWebViewActivity.filePathCallback = null
                }
            }
            // Returning true tells the WebView that this client will answer filePathCallback
            // itself.
            return true
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            mPermissionLauncher.apply {
                // Both the app-defined audio permission and RECORD_AUDIO must be granted before
                // the page's request is granted.
                launch(arrayOf(appAudioPermission,Manifest.permission.RECORD_AUDIO)) { allowAll, refusePermissions ->
                    if (allowAll) {
                        // Only audio capture is ever granted. A request for video alone is denied,
                        // and a request for audio plus video gets audio only.
                        if (!request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                            request.deny()
                            return@launch
                        }
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    } else {
                        request.deny()
                        // RECORD_AUDIO is checked first, so at most one rejection prompt appears
                        // even when both permissions were refused.
                        if (refusePermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                            showPermissionReject(
                                this@GcTransparentWebViewActivity,
                                Manifest.permission.RECORD_AUDIO
                            )
                        } else if (refusePermissions.contains(appAudioPermission)) {
                            showPermissionReject(
                                this@GcTransparentWebViewActivity,
                                appAudioPermission
                            )
                        }
                    }
                }
            }

        }
    }
    private val mWebViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every navigation is loaded inside this same WebView rather than handed to another
            // app.
            view.loadUrl(url)
            return true
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            Mloger.e("load web game ssl error $error")
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?,
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)

        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            webRequest = request
            Mloger.e("load web game error ${error?.description}")
            if (!NetworkUtils.isConnected() && request?.isForMainFrame == true) {

            }

        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

        }
    }

    /**
     * The exit animation is applied after every finish, including those triggered by page states
     * and render-process loss.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.exit_anim)
    }

    override fun onDestroy() {
        (binding.webview.parent as ViewGroup).removeView(binding.webview)
        binding.webview.onPause()
        binding.webview.destroy()
        ProgressDialog.instance.dismiss()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             // The page is told about the back press first. That script runs asynchronously, so
             // the check below uses canBack as set by an earlier InterceptBack state.
             receiveBack()
            if (!canBack) {
                return true
            } else {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                    return true
                } else {
                    finish()
                    // Returns the superclass result after finishing, instead of consuming the key
                    // as the goBack branch does.
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initObserver() {

        viewModel.state.observe(this, Observer {

            when (it) {
                is GcWebViewState.WebClose -> {
                    finish()
                }
                is GcWebViewState.OpenWebView -> {
                    // A new web view is opened only when a current user is known; otherwise the
                    // request is silently dropped.
                    UserInfoUtils.instance.userInfo?.apply {
                        AroHelper.Common.goGcWebView(it.url, "", this)
                    }
                }
                is GcWebViewState.InterceptBack -> {
                    // Only the value 1 blocks the back key. For example, intercept 0 or 2 sets
                    // canBack back to true.
                    canBack = it.intercept != 1
                }
                is GcWebViewState.ReloadWeb -> {
                    binding.webview.reload()
                }
                is GcWebViewState.Back -> {
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    } else {
                        finish()
                    }
                }
                is GcWebViewState.NativeResult -> {
                    onGcAppNativeResult(it.data)
                }
                is GcWebViewState.ShareUrl->{
                    // The share sheet opens first, and then the response supplied with the state
                    // is passed to the page through appCallBackResult2QX.
                    shareDialog(it.shareParam)
                    onGcAppNativeResult(it.resposnse)
                }
                is GcWebViewState.PlayPrizeAnimation->{
                   ProHelper.prop.showPrizePreviewDialog(this,it.type,it.animId)
                }
                is GcWebViewState.LoadingShow->{
                    // Closes the progress dialog that was shown in initUI.
                    ProgressDialog.instance.dismiss()
                }
                else -> Unit
            }
        })

        // Each recharge-success event calls the page's callBackRecharge2QX function, with no
        // arguments.
        EventHelper.rechargeSuccessEvent().observe(this, Observer {
            rechargeSuccess()
        })
    }

    private fun shareDialog(params: BeanShareParam) {
        ProHelper.share.shareToThirdPart(this,params)
    }

    private fun pickFile() {


        // The camera permission is requested together with the app's image and video permissions;
        // all of them must be granted before the album opens.
        val array = arrayOf(
            Manifest.permission.CAMERA,
            *appImageVideoPermission
        )

        mPermissionLauncher.launch(array,object :PermissionLauncher.PermissionCallback{
            override fun onNewCall(allowAll: Boolean, refusePermissions: List<String>) {
                super.onNewCall(allowAll, refusePermissions)
                if (allowAll){
                    // The album result returns in onActivityResult under REQUEST_PHOTO_VIDEO_CODE,
                    // where it answers filePathCallback.
                    AroHelper.Album.albumProvider.choosePhoto(
                        this@GcTransparentWebViewActivity,
                        REQUEST_PHOTO_VIDEO_CODE,
                        9
                    )
                }else{
                    // The image permission is checked before the camera, so only one settings
                    // prompt is shown.
                    if (refusePermissions.contains(appImagePermission)) {
                        showPermissionDialog(
                            this@GcTransparentWebViewActivity,
                            string(R.string.common_go_set_file)
                        ){}
                    } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                        showPermissionDialog(
                            this@GcTransparentWebViewActivity,
                            string(R.string.common_go_set_camera)
                        ){}
                    }
                    // A refusal answers the page with null so that a later file input can open the
                    // chooser again.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO_VIDEO_CODE) {
            // The album provider turns the result into the page's file answer. The field is then
            // cleared so that onShowFileChooser does not answer the same callback a second time.
            AroHelper.Album.albumProvider.onActivityResult(resultCode, data, filePathCallback)
            filePathCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 主动给WebView传输数据
     */

    private fun receiveBack() {
        // Calls the page's global receiveBack function, with no arguments, on each hardware back
        // press.
        evaluateJavascript("receiveBack")
    }

    private fun rechargeSuccess() {
        evaluateJavascript("callBackRecharge2QX")
    }
    private fun onGcAppNativeResult(data: String?) {
        evaluateJavascriptWithParams("appCallBackResult2QX",data)
    }

    private fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        "javascript:$functionName()".apply {
            binding.webview.evaluateJavascript(this) { value ->
                callback?.invoke(value)
            }
        }
    }

    private fun evaluateJavascriptWithIntParams(
        functionName: String,
        param: Int,
        callback: ((String) -> Unit)? = null
    ) {
        "javascript:$functionName($param)".apply {
            binding.webview.evaluateJavascript(this) { value ->
                callback?.invoke(value)
            }
        }
    }


    private fun evaluateJavascriptWithParams(
        functionName: String,
        param: String?,
        callback: ((String) -> Unit)? = null
    ) {
        // Escape the value so it stays inside the single-quoted JS string literal
        val escaped = param?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
        "javascript:$functionName('$escaped')".apply {
            binding.webview.evaluateJavascript(this) { value ->
                callback?.invoke(value)
            }
        }
    }



}
