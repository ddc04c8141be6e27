/*
 * Events the game WebView bridge posts to the screen: three signals without data, plus
 * NativeCall2JS, which carries a finished JavaScript call string for the page.
 */
package com.valtador.hlah.module.games.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class BSGameViewState : BaseViewState() {

    /**
     *  游戏调⽤销毁
     */
    object GameDestroy : BSGameViewState()

    /**
     *  游戏加载完成
     */
    object GameLoaded : BSGameViewState()

    /**
     *  游戏发起 - 请求充值
     */
    object ReqNativeRecharge : BSGameViewState()

    /**
     * 交互-加载完毕后发送给Js Callback
     */
    class NativeCall2JS(val params: String) : BSGameViewState()
}
