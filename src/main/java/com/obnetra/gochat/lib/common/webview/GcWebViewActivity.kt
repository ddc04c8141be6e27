/*
 * Hosts a web page in a WebView and bridges it to native features of the app. initUI reads the
 * URL, title and user from the launching intent and configures the WebView. It exposes the view
 * model to page script only for URLs that GoChatWebUrl accepts. Script calls into the view model
 * come back as GcWebViewState values, which initObserver turns into native actions such as
 * closing, navigating, sharing, saving images or opening rooms. Results go back to the page
 * through the evaluateJavascript helpers, which call named global functions. A file upload keeps
 * its callback in filePathCallback until the album result or a permission refusal answers and
 * clears it.
 */
package com.obnetra.gochat.lib.common.webview

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.provider.Settings
import android.util.Base64
import android.view.KeyEvent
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
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.databinding.ActivityGcWebViewBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.showPermissionDialog
import com.obnetra.gochat.lib.common.showPermissionReject
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.appAudioPermission
import com.obnetra.gochat.lib.common.appImagePermission
import com.obnetra.gochat.lib.common.webview.GcWebViewModel.GcWebViewState
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.obnetra.gochat.lib.utils.getExtraValue
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The router resolves this screen by this path.
 */
@Route(path = "/i_common/gc_webview")
class GcWebViewActivity : BaseActivity<ActivityGcWebViewBinding>() {

    /**
     * When true, both back handlers finish the activity instead of stepping back through WebView
     * history.
     */
    private var isDirectionBack: Boolean = false

    /**
     * Registered in initUI before the chrome client, pickFile or saveImgToAlbum can call launch on
     * it.
     */
    private val mPermissionLauncher by lazy { PermissionLauncher() }

    enum class UrlType(val type: Int) {
        NORMAL(1),
        WECHAT_PUBLIC(2),
    }

    /**
     * Holds the most recent request reported to onReceivedError.
     */
    private var webRequest: WebResourceRequest? = null
    /**
     * Passed to the album provider as the request code and matched again in onActivityResult to
     * pick out the album result.
     */
    val REQUEST_PHOTO_VIDEO_CODE = 0x999

    /**
     * Pick limit passed to choosePhoto. onShowFileChooser sets it to 9 for chooser mode 1
     * (MODE_OPEN_MULTIPLE) and to 1 for every other mode.
     */
    var maxSizePictureFile = 1

    override fun initUI() {
        mPermissionLauncher.registerPermission(this)
        ImmersionBar.with(this).statusBarColor(com.obnetra.lib_track.R.color.white)
            .navigationBarColor(com.obnetra.lib_track.R.color.white)
            .statusBarDarkFont(true).init()
        initObserver()
        // The dialog stays up until the page pushes a LoadingShow state.
        ProgressDialog.getInstance().show(this)
        // Extras are read with safe casts, so a missing or wrongly typed extra gives a null URL or
        // user, or an empty title.
        val url = intent.getExtraUrl() as? String
        val title: String = (intent.getExtraValue() as? String) ?: ""
        val user: BeanUserInfo? = intent.getExtraData() as? BeanUserInfo
        viewModel.setUser(user)
        // A null URL leaves the action bar as the layout defines it.
        parseUrlType(url)
        // An empty title hides the label only for now; onReceivedTitle shows it again once the
        // page reports a non-empty title.
        if (title.isEmpty()) {
            binding.tvWebTitle.gone()
        } else {
            binding.tvWebTitle.visible()
            binding.tvWebTitle.text = title
        }
        // Downloads go to whichever app handles ACTION_VIEW for the URL. If no app does, the
        // download is only logged and dropped.
        binding.webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            Mloger.D("==================$url")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Mloger.e("no activity to open download $url")
            }
        }
        binding.webview.settings.run {
            setAllowUniversalAccessFromFileURLs(true)
            defaultTextEncodingName = "utf-8"
            // Compatibility mode lets the WebView load some plain-http subresources inside https
            // pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webview.webChromeClient = mWebChromeClient
        // Only GoChat URLs get the bridge, which page script reaches as the global gcWebViewModel.
        // Other pages have no access to the view model.
        if (url != null && GoChatWebUrl.isGoChatWebUrl(url)) binding.webview.addJavascriptInterface(viewModel, "gcWebViewModel")
        // A dead renderer leaves the WebView unusable, so the user sees a toast and the screen
        // closes.
        binding.webview.setOnRenderProcessGoneListener {
            toast(R.string.load_error)
            finish()
        }
        Mloger.d("加载网页 $url")
        if (url?.startsWith("http") == true) {
            binding.webview.loadUrl(url)
        }
    }

    private fun parseUrlType(url: String?) {
        url?.let {
            val isGcWeb = GoChatWebUrl.isGoChatWebUrl(it)
            binding.cusActionBar.visibleOrGone(!isGcWeb)
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // Only one chooser can be pending at a time. Any earlier callback is answered with
            // null so the page's previous request ends as cancelled before the new callback
            // replaces it.
            if (this@GcWebViewActivity.filePathCallback != null) {
                this@GcWebViewActivity.filePathCallback!!.onReceiveValue(null)
            }
            this@GcWebViewActivity.filePathCallback = filePathCallback
            val acceptedTypes = fileChooserParams.acceptTypes
            if (fileChooserParams.getMode() == 1) {
                maxSizePictureFile = 9
            } else {
                maxSizePictureFile = 1
            }
            // 只要包含image就进入相册选择
            val isImage = acceptedTypes.contains("image/*")
            if (isImage) {
                pickFile()
            } else {
                // Non-image types are cancelled at once, so the page's file input is not left
                // waiting.
                this@GcWebViewActivity.filePathCallback!!.onReceiveValue(null)
                this@GcWebViewActivity.filePathCallback = null
            }
            // Returning true means this activity has taken ownership of the callback and must
            // answer it exactly once.
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A non-empty page title replaces the title passed in the intent.
            if (!title.isNullOrEmpty()) {
                binding.tvWebTitle.visible()
                binding.tvWebTitle.text = title
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        // Asks for the app audio permission and RECORD_AUDIO together. When both are granted, only
        // RESOURCE_AUDIO_CAPTURE is ever granted. A request for video capture alone is denied even
        // with both permissions held.
        override fun onPermissionRequest(request: PermissionRequest) {
            mPermissionLauncher.launch(
                arrayOf(appAudioPermission, Manifest.permission.RECORD_AUDIO)
            ) { allowAllPermission, refusePermissions ->
                if (allowAllPermission) {
                    var granted = false
                    for (permission in request.resources) {
                        if (permission == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                            request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                            granted = true
                            break
                        }
                    }
                    if (!granted) {
                        request.deny()
                    }
                } else if (refusePermissions.contains(Manifest.permission.RECORD_AUDIO)) {
                    request.deny()
                    showPermissionReject(this@GcWebViewActivity, Manifest.permission.RECORD_AUDIO)
                } else if (refusePermissions.contains(appAudioPermission)) {
                    request.deny()
                    showPermissionReject(this@GcWebViewActivity, appAudioPermission)
                } else {
                    request.deny()
                }
            }
        }
    }

    /**
     * Needs both the image permission and the camera. With both granted the album opens and the
     * picked files arrive through onActivityResult. On a refusal at most one settings dialog
     * appears, with the file permission taking precedence over the camera, and the pending chooser
     * is cancelled with null.
     */
    private fun pickFile() {
        mPermissionLauncher.launch(
            arrayOf(appImagePermission, Manifest.permission.CAMERA),
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean, refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    if (allowAllPermission) {
                        AroHelper.Album.getAlbumProvider().choosePhoto(this@GcWebViewActivity, REQUEST_PHOTO_VIDEO_CODE, maxSizePictureFile)
                    } else {
                        if (refusePermissions.contains(appImagePermission)) {
                            showPermissionDialog(
                                this@GcWebViewActivity, string(R.string.common_go_set_file)
                            ) {}
                        } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(
                                this@GcWebViewActivity, string(R.string.common_go_set_camera)
                            ) {}
                        }
                        if (filePathCallback != null) {
                            filePathCallback!!.onReceiveValue(null)
                        }
                        filePathCallback = null
                    }
                }
            })
    }

    /**
     * Belongs to the pending file chooser. Every path that answers it also sets it back to null.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Other request codes pass straight to super. After the album provider has been given the
     * stored callback, it is cleared so a later chooser cannot answer it a second time.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO_VIDEO_CODE) {
            AroHelper.Album.getAlbumProvider().onActivityResult(resultCode, data, filePathCallback)
            filePathCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView?, handler: SslErrorHandler?, error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            Mloger.e("load webview ssl error $error")
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            webRequest = request
            Mloger.e("load webview error ${error?.description}")
            if (!NetworkUtils.isConnected() && request != null && request.isForMainFrame) {
                return
            }
        }

        override fun onReceivedHttpError(
            view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageStarted(
            view: WebView?, url: String?, favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun onPause() {
        // The view model is notified before the activity's own pause handling runs.
        viewModel.onPause()
        super.onPause()
    }

    /**
     * Steps back through WebView history while there is any, unless isDirectionBack forces the
     * screen to close.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack() && !isDirectionBack) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * Set to false by an InterceptBack state with intercept equal to 1. Any other intercept value
     * sets it back to true.
     */
    private var canBack: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed only after the activity's own teardown has run.
        binding.webview.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is told about every back press first. The script runs asynchronously, so
            // this press is decided by canBack as set by an earlier InterceptBack, not by the
            // page's reply to this call.
            receiveBack()
            // While the page intercepts back, the key is consumed and nothing native happens.
            if (!canBack) {
                return true
            }
            if (binding.webview.canGoBack() && !isDirectionBack) {
                binding.webview.goBack()
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The same instance is exposed to page script in initUI, which is how script calls turn into
     * the states observed below.
     */
    private val viewModel: GcWebViewModel by viewModels()

    private fun initObserver() {
        // Each state maps to one native action. ShowDialog and RouterPath are accepted but trigger
        // nothing here.
        viewModel.state.observe(this) {
            // 关闭页面
            if (it is GcWebViewState.WebClose) {
                finish()
                // 打开web页面
            } else if (it is GcWebViewState.OpenWebView) {
                val userInfo = UserInfoUtils.getInstance().getUserInfo()
                // The new web screen opens only when a locally stored user exists, and it gets an
                // empty title.
                userInfo?.let { user ->
                    AroHelper.Common.goGcWebView(
                        it.url,
                        "",
                        user
                    )
                }
                // 是否拦截返回键
            } else if (it is GcWebViewState.InterceptBack) {
                canBack = it.intercept != 1
                // 刷新webview
            } else if (it is GcWebViewState.ReloadWeb) {
                binding.webview.reload()
                // native调用webview的返回键
            } else if (it is GcWebViewState.Back) {
                // Unlike the back key, this page-triggered back ignores both isDirectionBack and
                // canBack.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    finish()
                }
            } else if (it is GcWebViewState.ShowDialog) {
                // url路由
            } else if (it is GcWebViewState.RouterPath) {
                // 原生返回结果
            } else if (it is GcWebViewState.NativeResult) {
                onGcAppNativeResult(it.data)
                // 设置页面title
            } else if (it is GcWebViewState.NavigationTitle) {
                // Empty titles are ignored, so the current title stays.
                if (it.title.isNotEmpty()) binding.tvWebTitle.text =
                    it.title
                // 隐藏navbar，全屏
            } else if (it is GcWebViewState.FullScreen) {
                changeScreen(it.isFullScreen)
            } else if (it is GcWebViewState.ShareUrl) {
                shareDialog(it.shareParam)
                // The share sheet is opened first, then the page receives the response string
                // through appCallBackResult2QX.
                onGcAppNativeResult(it.resposnse)
                // 第三方授权
            } else if (it is GcWebViewState.ThirdAuthPage) {
                toast("第三方支付授权，暂时还没有接入")
                // The page still gets its response after the toast, so its pending call completes.
                onGcAppNativeResult(it.response)
                // h5保存图片
            } else if (it is GcWebViewState.SaveImg) {
                saveImgToAlbum(it.imgBase64)
                // 跳转房间
            } else if (it is GcWebViewState.GoVoiceRoom) {
                ProHelper.getDating().goVoiceChat(this, it.roomId, it.type)
            } else if (it is GcWebViewState.OpenExternalBrowserResult) {
                AroHelper.Common.goSystemBrowser(this, it.url)
            } else if (it is GcWebViewState.PlayPrizeAnimation) {
                ProHelper.getProp().showPrizePreviewDialog(this, it.type, it.animId)
            } else if (it is GcWebViewState.LoadingShow) {
                // Closes the progress dialog that initUI opened.
                ProgressDialog.getInstance().dismiss()
            }
        }

        EventHelper.getWeChatAuthResultEvent()
            .observe(this) { (errCode, code) ->
                Mloger.d("WeChat Auth code: $errCode")
                // On success the page receives {"code": code} through appCallBackAuth2QX. On
                // failure only a toast is shown, and the page is not told.
                if (errCode == 0) {
                    onEvaluateJavascript("appCallBackAuth2QX") {
                        put("code", code)
                    }
                    lifecycleScope.launch(mMain) {
                        toast(string(R.string.wechat_auth_success))
                    }
                } else {

                    lifecycleScope.launch(mMain) {
                        toast(string(R.string.wechat_auth_failed))
                    }
                }
            }
        // The page is notified through callBackRecharge2QX, which takes no arguments.
        EventHelper.rechargeSuccessEvent().observe(this) {
            rechargeSuccess()
        }
    }

    /**
     * Expects a data URL with the Base64 payload after the first comma. For example, for
     * "data:image/png;base64,AAAA" only "AAAA" is decoded. Input with no comma throws on index 1,
     * and the catch below drops it without any toast.
     */
    private fun saveImgToAlbum(base64: String) {
        mPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
            ) + appImagePermission,
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    // Saving goes ahead when every permission is granted or when the camera is the
                    // only one refused. The image permission is the one that matters here.
                    if (allowAllPermission || refusePermissions.all { it == Manifest.permission.CAMERA }) {
                        try {
                            val saved = ImageUtils.save2Album(
                                ImageUtils.bytes2Bitmap(Base64.decode(base64.split(",")[1], Base64.DEFAULT)),
                                Bitmap.CompressFormat.PNG
                            )
                            // save2Album gives null when it fails, which selects the failure
                            // message.
                            toast(if (saved != null) R.string.common_save_success else R.string.common_save_fail)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Without the image permission, the dialog offers to open this app's
                        // details page in system settings.
                        ConfirmCancelDialog().apply {
                            setTitle(StringUtils.getString(R.string.common_permission_tips))
                            setContent(string(R.string.common_premission_album))
                            setConfirm(StringUtils.getString(R.string.common_permission_go_open))
                            setConfirmListener {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts(
                                    "package",
                                    this@GcWebViewActivity.packageName,
                                    null
                                )
                                this@GcWebViewActivity.startActivity(intent)
                            }
                        }.show(this@GcWebViewActivity)
                    }
                }
            }
        )
    }

    private fun shareDialog(params: BeanShareParam) {
        ProHelper.getShare().shareToThirdPart(this, params)
    }

    private fun nextQXPage2QX() {
        evaluateJavascript("nextQXPage2QX")
    }

    /**
     * 修改状态栏以及导航栏
     */
    private fun changeScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            binding.cusActionBar.gone()
            binding.cusActionBar.setBackgroundResource(R.color.transparent)
        } else {
            binding.cusActionBar.visible()
            binding.cusActionBar.setBackgroundResource(com.obnetra.lib_track.R.color.white)
        }
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .autoStatusBarDarkModeEnable(true)
            .run {
                if (!isFullScreen) {
                    statusBarColor(com.obnetra.lib_track.R.color.white)
                    navigationBarColor(com.obnetra.lib_track.R.color.white)
                } else {
                    transparentStatusBar()
                    navigationBarColor(com.obnetra.lib_track.R.color.white)
                }
            }
            .fullScreen(isFullScreen)
            .navigationBarEnable(true).init()
        binding.webview.setBackgroundColor(if (isFullScreen) Color.WHITE else Color.TRANSPARENT)
        // The status bar is shown again after the bar settings are applied.
        ImmersionBar.showStatusBar(window)
    }

    private fun receiveBack() {
        // The page's return value is ignored here. Interception only takes effect through a later
        // InterceptBack state.
        evaluateJavascript("receiveBack")
    }


    private fun rechargeSuccess() {
        evaluateJavascript("callBackRecharge2QX")
    }

    private fun onGcAppNativeResult(data: String) {
        // The data is passed to the page as a single quoted string argument.
        evaluateJavascriptWithParams("appCallBackResult2QX", data)
    }

    /**
     * Builds a JSONObject through the receiver lambda and sends its text as a quoted string, so
     * the page receives JSON text rather than an object. For example, put("code", "x") leads to
     * appCallBackAuth2QX("{\"code\":\"x\"}").
     */
    private fun onEvaluateJavascript(
        funcName: String,
        attr: JSONObject.() -> Unit = {}
    ) {
        val param = JSONObject().apply {
            attr()
        }
        evaluateJavascriptWithParams(funcName, param.toString())
    }

    private fun evaluateJavascript(funcName: String, callback: ((String) -> Unit)? = null) {
        // Calls a global function with no arguments. Any callback receives the script's result as
        // a string.
        binding.webview.evaluateJavascript("javascript:$funcName()") {
            callback?.invoke(it)
        }
    }

    private fun evaluateJavascriptWithIntParams(
        funcName: String,
        data: Int,
        callback: ((String) -> Unit)? = null
    ) {
        binding.webview.evaluateJavascript("javascript:$funcName($data)") {
            callback?.invoke(it)
        }
    }

    private fun evaluateJavascriptWithParams(
        funcName: String,
        data: String,
        callback: ((String) -> Unit)? = null
    ) {
        // 参数作为转义后的JS字符串传入
        binding.webview.evaluateJavascript("javascript:$funcName(${JSONObject.quote(data)})") {
            callback?.invoke(it)
        }
    }
}
