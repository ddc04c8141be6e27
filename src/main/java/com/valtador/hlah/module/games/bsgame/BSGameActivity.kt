/*
 * Hosts a web game in a WebView and bridges it to the app. initUI attaches a fresh BSWebView and
 * exposes the view model to page scripts as NativeBridge. It then reads the game URL's query
 * string into a config stored on that view model, and loads the page. The view model reports
 * events through viewState, which drive finishing, dismissing the progress dialog, opening the
 * recharge dialog or sending script to the page. Wallet changes are also pushed to the page as
 * walletUpdate calls.
 */
package com.valtador.hlah.module.games.bsgame

import com.obnetra.gochat.lib.api.arouter.provider.walletLiveData
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.getExtraId
import com.obnetra.gochat.lib.utils.getExtraUrl
import com.tencent.mars.xlog.Mloger
import com.valtador.hlah.module.games.databinding.ActivityBsgameBinding
import com.valtador.hlah.module.games.ui.widget.bs.BSWebView
import com.valtador.hlah.module.games.viewmodels.BSGameViewModel
import com.valtador.hlah.module.games.viewmodels.BSGameViewState
import com.valtador.hlah.module.games.viewmodels.GameConfig
import com.valtador.hlah.module.games.viewmodels.GetConfigData
import java.net.URLDecoder

@Route(path = "/i_game_main//games_baishun")
class BSGameActivity : BaseActivity<ActivityBsgameBinding>() {

    /**
     * Replaced by addWebView and set to null in onDestroy, so every use goes through a safe call.
     */
    private var webView: BSWebView? = null

    private val viewModel: BSGameViewModel by viewModels()

    /**
     * Falls back to 0 when the intent extra is missing or is not a Long.
     */
    private val roomId: Long by lazy {
        intent.getExtraId() as? Long ?: 0L
    }

    private val gameUrl: String? by lazy {
        intent.getExtraUrl() as? String
    }

    override fun initUI() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).init()
        ProgressDialog.getInstance().show(this)
        Mloger.d("$gameUrl")
        addWebView()
        // Both steps share one runCatching, so an exception from parseUrl, such as a non-numeric
        // gsp, also skips loadUrl and leaves the progress dialog showing.
        runCatching {
            parseUrl()
            loadUrl()
        }
    }

    private fun addWebView() {
        // Destroys and detaches any previous view first, so flRoot holds at most one game WebView.
        webView?.run {
            destroy()
            binding.flRoot.removeView(webView)
        }
        webView = BSWebView(this)
        webView?.layoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        )
        // Page scripts reach the view model under this name, and its replies come back through
        // viewState.
        webView?.addJavascriptInterface(viewModel, "NativeBridge")
        binding.flRoot.addView(webView)
    }

    // Builds the bridge config from the query parameters of the game URL
    private fun parseUrl() {
        val url = gameUrl ?: return
        val position: Int = url.indexOf('?') + 1
        if (position > 0) {
            val gameConfig = GameConfig()
            val config = GetConfigData(
                userId = UserInfoUtils.getInstance().userId.toString(),
                code = UserInfoUtils.getInstance().userToken.toString(),
                roomId = roomId.toString(),
                language = getAppLanguage()
            )
            val params: String = url.substring(position)
            for (item: String in params.split('&')) {
                val itemAry: List<String> = item.split('=')
                // Pairs with no '=' or with more than one '=' are ignored, as are unknown keys.
                if (itemAry.size == 2) {
                    val key = URLDecoder.decode(itemAry[0], "UTF-8")
                    val value = URLDecoder.decode(itemAry[1], "UTF-8")
                    when (key) {
                        "gameMode" -> config.gameMode = value
                        "gsp" -> config.gsp = value.toInt()
                        "appId" -> config.appId = value.toLong()
                        "currencyIcon" -> gameConfig.currencyIcon = value
                        "sceneMode" -> gameConfig.sceneMode = value.toInt()
                        "appChannel" -> config.appChannel = value
                    }
                }
            }
            // Stored only when the URL has a query string; otherwise bsGameConfig keeps whatever
            // value it already had.
            config.gameConfig = gameConfig
            viewModel.bsGameConfig = config
        }
    }

    /**
     * Turns the current app language into the numeric string sent as the bridge language, with "2"
     * for any code not matched.
     */
    private fun getAppLanguage(): String {
        val language = LanguageHelper.getNowLanguage()?.getLanguage()
        return when (language) {
            "" -> "7"
            "" -> "0"
            else -> "2"
        }
    }

    private fun loadUrl() {
        val url = gameUrl
        // Any URL not starting with "http" ends the activity instead of loading.
        if (url == null || !url.startsWith("http")) {
            finish()
            return
        }
        webView?.loadUrl(url)
    }

    override fun initOther() {
        super.initOther()
        initObserver()
    }

    private fun initObserver() {
        observe(viewModel.viewState) { state ->
            when (state) {
                is BSGameViewState.GameDestroy -> {
                    finish()
                    return@observe
                }

                is BSGameViewState.GameLoaded -> {
                    ProgressDialog.getInstance().dismiss()
                }

                is BSGameViewState.ReqNativeRecharge -> {
                    // Opens the wallet's recharge dialog with source rds_active when the page
                    // requests native recharge.
                    AroHelper.Mine.getWalletProvider().showRechargeDialog(
                        this,
                        RechargeDialogSource.rds_active,
                        1
                    )
                }

                is BSGameViewState.NativeCall2JS -> {
                    call2Js(state.params)
                }
            }
        }
        // Each non-null wallet emission tells the page to refresh its balance.
        AroHelper.Mine.getWalletProvider().walletLiveData.observe(this, { beanWallet: BeanWallet? ->
            if (null != beanWallet) {
                walletUpdate()
            }
        })
    }

    private fun walletUpdate() {
        val data: MutableMap<String, String> = HashMap<String, String>()
        data.put("userId", UserInfoUtils.getInstance().userId.toString())
        val dataJson = JsonUtils.toJsonData(data)
        // With userId 42 this builds walletUpdate({"userId":"42"}) if JsonUtils emits a plain JSON
        // object, and call2Js runs it as a javascript: URL.
        val params = "walletUpdate($dataJson)"
        call2Js(params)
    }

    private fun call2Js(data: String) {
        Mloger.d("Native call js params:$data")
        runCatching {
            // post queues the call on the view's UI thread, so calls made from other threads still
            // reach the WebView there.
            webView?.post { webView?.loadUrl("javascript:$data") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ProgressDialog is a shared instance, so it is dismissed here in case GameLoaded never
        // arrived.
        ProgressDialog.getInstance().dismiss()
        webView?.destroy()
        webView = null
    }
}
