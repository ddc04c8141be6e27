/*
 * Receives calls from the game page inside a WebView and turns each one into a BSGameViewState
 * posted on viewState for the observing screen to handle. The config sent back to the page is read
 * from bsGameConfig, which must be set before the page asks for it.
 */
package com.valtador.hlah.module.games.viewmodels

import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.utils.JsonUtils
import com.tencent.mars.xlog.Mloger
import org.json.JSONObject

/**
 * 原生与游戏webview 交互
 *
 */
class BSGameViewModel : StateViewModel<BSGameViewState>() {
    override val viewState = MutableLiveData<BSGameViewState>()
    /**
     * 游戏配置
     */
    var bsGameConfig: GetConfigData? = null


    /**
     * 第一次响应数据
     */
    @JavascriptInterface
    fun getConfig(params: String) {
        Mloger.d("游戏调⽤getConfig：$params  getConfig:${bsGameConfig}")
        try {
            // params is a JSON object whose jsCallback names the page function, and the config is
            // appended as its argument, so "onConfig" becomes "onConfig({...})". If bsGameConfig
            // is still null, nothing is posted. Malformed JSON is only printed.
            JSONObject(params).apply {
                var jsCallback = optString("jsCallback")
                if (bsGameConfig != null){
                    jsCallback += "(${JsonUtils.toJsonData(bsGameConfig)})"
                    viewState.postValue(BSGameViewState.NativeCall2JS(jsCallback))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 游戏调⽤销毁
     */
    @JavascriptInterface
    fun destroy(params: String) {
        Mloger.d("游戏调⽤destroy")
        // These methods use postValue because JavascriptInterface calls arrive on a WebView
        // background thread, not the main thread.
        viewState.postValue(BSGameViewState.GameDestroy)
    }

    /**
     * 游戏充值 请求充值
     */
    @JavascriptInterface
    fun gameRecharge(params: String) {
        //游戏调充值
        Mloger.d("游戏调⽤gameRecharge")
        viewState.postValue(BSGameViewState.ReqNativeRecharge)
    }

    /*
    游戏资源加载完毕可以结束游戏 loading界面
     */
    @JavascriptInterface
    fun gameLoaded(params: String) {
        //游戏加载完成
        Mloger.d("游戏调⽤gameLoaded")
        viewState.postValue(BSGameViewState.GameLoaded)
    }
}
