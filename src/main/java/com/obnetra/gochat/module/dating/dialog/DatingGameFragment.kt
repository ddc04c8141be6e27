/*
 * Hosts a transparent, JavaScript-enabled WebView that runs an H5 game page and connects it to
 * native features. The page calls into the view model exposed as "gcWebViewModel". The view
 * model's state LiveData is observed here, and each handled state becomes a native action (close,
 * open another web page, intercept back, reload, go back, share) or a JavaScript call into the
 * page through the evaluateJavascript helpers. Back presses go through an OnBackPressedCallback
 * that either dismisses through the host-supplied callback or forwards the press to the page. File
 * chooser requests pass through a permission check, the native album picker and onActivityResult,
 * which hands the chosen URIs to the stored ValueCallback.
 */
package com.obnetra.gochat.module.dating.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanGcTransparentWbParam
import com.obnetra.gochat.lib.api.arouter.bean.BeanShareParam
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.getAppImagePermission
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.webview.GcWebViewModel
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.utils.PermissionLauncher
import com.obnetra.gochat.lib.utils.getExtraData
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.databinding.FragmentDatingGameBinding

class DatingGameFragment : Fragment() {

    private lateinit var binding: FragmentDatingGameBinding
    /**
     * Set by the host through setFragmentDismissCall; while it is null, every dismiss request
     * (root tap, WebClose, Back with no history, back press) does nothing.
     */
    private var callFragmentDismiss: (() -> Unit)? = null
    /**
     * The WebView file chooser request waiting for an answer. The paths that end a request pass it
     * results or null and then clear it, so a later chooser request is not left waiting.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var webRequest: WebResourceRequest? = null
    /**
     * Read only when backCallback is first built, as that callback's initial enabled state.
     */
    private var backCallbackEnable = true

    /**
     * Built once and re-registered whenever the fragment is shown again. canBack decides the
     * outcome: when true, a back press closes through the host callback; when false, the page's
     * receiveBack() is called so the page handles it.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(backCallbackEnable) {
            override fun handleOnBackPressed() {
                if (canBack) callFragmentDismiss?.invoke() else receiveBack()
            }
        }
    }

    /**
     * Used to launch the album picker and to match its result in onActivityResult.
     */
    val REQUEST_PHOTO_VIDEO_CODE = 0x999
    private val mPermissionLauncher by lazy { PermissionLauncher() }
    /**
     * Exposed to page scripts as gcWebViewModel. Calls from the page become states on its
     * LiveData, and the page can read the user and chatId injected in initView.
     */
    private val viewModel: GcWebViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDatingGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        binding.clRoot.setOnDebouncedClickListener {
            dismissFragment()
        }
        initView()
    }

    /**
     * While hidden, the callback is removed so back presses reach other handlers. Adding it again
     * on show puts it first in line, because the dispatcher tries the most recently added enabled
     * callback first.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backCallbackEnable = !hidden
        if (hidden) {
            backCallback.remove()
        } else {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requires binding, which onCreateView sets before this can run.
        binding.webview.destroy()
    }

    /**
     * The settings, clients, JavaScript bridge and observers are all set up before loadUrl, so the
     * first page load can already use the bridge and its states are received.
     */
    private fun initView() {
        mPermissionLauncher.registerPermission(this)
        ImmersionBar.with(this).transparentStatusBar().init()
        binding.webview.settings.apply {
            allowUniversalAccessFromFileURLs = false
            // Appends ";QianXunWebview" to the default user agent, so pages and servers can tell
            // requests come from this WebView.
            userAgentString = "$userAgentString;QianXunWebview"
            defaultTextEncodingName = "utf-8"
            // Lets an https page load some insecure subresources instead of blocking all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
        }
        binding.webview.setWebChromeClient(mWebChromeClient)
        binding.webview.setWebViewClient(mWebViewClient)
        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        binding.webview.setFocusableInTouchMode(false)
        binding.webview.addJavascriptInterface(viewModel, "gcWebViewModel")
        initObserver()

        // Without arguments, no data is injected and no page is loaded, so the WebView stays
        // blank.
        val args = arguments ?: return
        val param = args.getExtraData() as? BeanGcTransparentWbParam
        val webUrl: String? = param?.url
        param?.userInfo
        val chatId: Long? = param?.chatId
        // 注入用户信息
        UserInfoUtils.getInstance().getUserInfo()?.let { viewModel.user = it }
        chatId?.let { viewModel.chatId = it }
        // Only URLs beginning with "http" are loaded, which also covers https. A null URL or any
        // other scheme leaves the view empty.
        if (webUrl != null && webUrl.startsWith("http")) {
            binding.webview.loadUrl(webUrl)
        }
    }

    private fun initObserver() {
        // Each handled state is mapped to one native action. Any other state is ignored by the
        // else branch.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is GcWebViewModel.GcWebViewState.WebClose -> {
                    dismissFragment()
                }
                is GcWebViewModel.GcWebViewState.OpenWebView -> {
                    UserInfoUtils.getInstance().getUserInfo()?.let {
                        AroHelper.Common.goGcWebView(state.url, "",it)
                    }
                }
                is GcWebViewModel.GcWebViewState.InterceptBack -> {
                    // An intercept of 1 hands back presses to the page (canBack = false, so back
                    // calls receiveBack()). Any other value gives the native dismiss back.
                    canBack = state.intercept != 1
                }
                is GcWebViewModel.GcWebViewState.ReloadWeb -> {
                    binding.webview.reload()
                }
                is GcWebViewModel.GcWebViewState.Back -> {
                    // Steps back through the WebView history first and closes only when there is
                    // no history left.
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    } else {
                        dismissFragment()
                    }
                }
                is GcWebViewModel.GcWebViewState.NativeResult -> {
                    onGcAppNativeResult(state.data)
                }
                is GcWebViewModel.GcWebViewState.ShareUrl -> {
                    // Opens the third-party share and then reports the share response to the page
                    // through appCallBackResult2QX.
                    shareDialog(state.shareParam)
                    onGcAppNativeResult(state.resposnse)
                }

                else -> {}
            }
        }
        // 充值成功，通知h5
        EventHelper.rechargeSuccessEvent().observe(this) {
            // Each recharge success event calls the page's callBackRecharge2QX() with no
            // arguments.
            rechargeSuccess()
        }
    }

    /**
     * 分享跳转第三方
     */
    private fun shareDialog(params: BeanShareParam) {
        ProHelper.getShare().shareToThirdPart(requireContext(), params)
    }

    /**
     * Starts true, so back presses dismiss until the page sends InterceptBack.
     */
    private var canBack = true

    /**
     * 调用h5返回按钮事件
     */
    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    /**
     * 充值成功，通知h5页面
     */
    private fun rechargeSuccess() {
        evaluateJavascript("callBackRecharge2QX")
    }

    /**
     * 返回给h5原声处理结果
     */
    private fun onGcAppNativeResult(data: String) {
        evaluateJavascriptWithParams("appCallBackResult2QX", data)
    }

    /**
     * 调用web js方法
     */
    private fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        // Builds "javascript:name()" and runs it in the current page. The callback, when given,
        // receives the JSON-encoded value of that expression.
        binding.webview.evaluateJavascript("javascript:${functionName}()") { value ->
            if (callback != null) {
                callback(value)
            }
        }
    }

    /**
     * 调用web js方法，int参数
     */
    private fun evaluateJavascriptWithIntParams(
        functionName: String,
        param: Int,
        callback: ((String) -> Unit)? = null
    ) {
        // The integer is inserted as a bare numeric literal, for example name(3).
        binding.webview.evaluateJavascript("javascript:${functionName}($param)") { value ->
            if (callback != null) {
                callback(value)
            }
        }
    }

    /**
     * 调用web js方法，String参数
     */
    private fun evaluateJavascriptWithParams(
        functionName: String,
        param: String,
        callback: ((String) -> Unit)? = null
    ) {
        // 转义参数，避免破坏单引号字符串字面量
        val escapedParam = param.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // Backslashes are escaped first, so the backslashes added for quotes and newlines are not
        // doubled. For example, data it's becomes appCallBackResult2QX('it\'s').
        binding.webview.evaluateJavascript("javascript:${functionName}('$escapedParam')") { value ->
            if (callback != null) {
                callback(value)
            }
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // An earlier pending request is answered with null before it is replaced, so it does
            // not stay open.
            this@DatingGameFragment.filePathCallback?.onReceiveValue(null)
            this@DatingGameFragment.filePathCallback = filePathCallback
            val acceptTypes = fileChooserParams.acceptTypes!!
            // 选择文件
            if (acceptTypes.contains("image/*")) {
                pickFile()
            } else {
                filePathCallback.onReceiveValue(null)
                this@DatingGameFragment.filePathCallback = null
            }
            // Returning true tells the WebView that this code handles the request and will answer
            // the callback.
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            title?.let {
                if(it.isNotEmpty()){
                }
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    private val mWebViewClient = object : WebViewClient() {

        // The game URL is read from the arguments on each call. A link on the game's host or a
        // GoChat H5 URL loads in this WebView, any other http(s) link opens in an external app,
        // and other schemes are dropped. Returning true stops the WebView from loading anything
        // itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // 带原生桥的页面只在游戏所在站点和本应用H5内跳转，其他网址交给系统浏览器
            val gameUrl = (arguments?.getExtraData() as? BeanGcTransparentWbParam)?.url.orEmpty()
            if (Uri.parse(url).host == Uri.parse(gameUrl).host || GoChatWebUrl.isGoChatWebUrl(url)) view.loadUrl(url)
            else if (url.startsWith("http")) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * api>=23才会触发
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Keeps the most recent failing request.
            webRequest = request
            if (!NetworkUtils.isConnected()) {
                request?.isForMainFrame
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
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
     * Asks for the image permission and the camera permission together. Only a full grant opens
     * the album picker, whose result arrives in onActivityResult.
     */
    private fun pickFile() {
        mPermissionLauncher.launch(
            arrayOf(getAppImagePermission(), Manifest.permission.CAMERA),
            object : PermissionLauncher.PermissionCallback {
                override fun onNewCall(
                    allowAllPermission: Boolean,
                    refusePermissions: List<String>
                ) {
                    super.onNewCall(allowAllPermission, refusePermissions)
                    // 给了权限，调用原生相册
                    if (allowAllPermission) {
                        AroHelper.Album.getAlbumProvider().choosePhoto(
                            requireActivity() as AppCompatActivity,
                            REQUEST_PHOTO_VIDEO_CODE,
                            9
                        )
                    } else {
                        // Shows only one dialog: a refused image permission takes precedence over
                        // a refused camera permission. The chooser is then cancelled with null.
                        if (refusePermissions.contains(getAppImagePermission())) {
                            showPermissionDialog(string(R.string.common_go_set_file))
                        } else if (refusePermissions.contains(Manifest.permission.CAMERA)) {
                            showPermissionDialog(string(R.string.common_go_set_camera))
                        }
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }
            })
    }

    /**
     * Only the album request code is handled here. The album provider delivers the picked URIs (or
     * nothing) to the pending callback, which is then cleared. Other codes go to super unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO_VIDEO_CODE) {
            AroHelper.Album.getAlbumProvider().onActivityResult(resultCode, data, filePathCallback)
            filePathCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 权限弹框
     */
    private fun showPermissionDialog(str: String) {
        // Confirming opens this app's system details settings page, where the user can grant the
        // refused permission.
        ConfirmCancelDialog()
            .setTitle(StringUtils.getString(R.string.common_permission_tips))
            .setContent(str)
            .setConfirm(StringUtils.getString(R.string.common_permission_go_open))
            .setConfirmListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data =
                    Uri.fromParts("package", requireActivity().packageName, null)
                startActivity(intent)
            }.show(requireActivity())
    }

    /**
     * Returns this so the host can chain the call when creating the fragment.
     */
    fun setFragmentDismissCall(callFragmentDismiss: () -> Unit): DatingGameFragment {
        this.callFragmentDismiss = callFragmentDismiss
        return this
    }

    private fun dismissFragment() {
        callFragmentDismiss?.invoke()
    }

    companion object
}
