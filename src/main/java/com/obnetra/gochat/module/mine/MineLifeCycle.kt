/*
 * Hooks this module into app lifecycle callbacks under its route path. When the main account is
 * ready, it loads user settings, gifts, the wallet, the module manager and payment. Login
 * registers a socket message listener, and logout ends the dialog queue and removes that listener.
 * All other callbacks do nothing.
 */
package com.obnetra.gochat.module.mine

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.module.mine.message.MineMessageListenerImpl
import com.obnetra.gochat.module.mine.utils.DialogPlayQueue
import com.obnetra.gochat.module.mine.utils.MineManager
import com.obnetra.gochat.module.mine.utils.UserSettingConfig
import com.obnetra.gochat.module.mine.utils.WalletUtils
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.valtador.gift.GiftManager
import com.valtador.pay.utils.PayUtils

@Route(path = "/i_mine/app")
class MineLifeCycle: IAppLifecycle {


    override fun attachBaseContext(base: Context) {

    }

    override fun init(context: Context) {

    }

    override fun onMainSocketAuth() {

    }

    override fun onAccountMain() {
        UserSettingConfig.instance.initConfig()
        GiftManager.syncGift()
        WalletUtils.instance.syncWallet()
        MineManager.instance.init()
        PayUtils.init(ActivityUtils.getTopActivity())
    }

    override fun onBack() {

    }

    override fun onFront() {

    }

    override fun onAccountLogin(userId: Long) {
        // Registers the listener for the single type listed; onAccountOutLogin removes it by the
        // same object, so each login should be matched by a logout.
        SocketProxy.addSocketMsgReceiverListener(
            listOf(14),
            MineMessageListenerImpl
        )
    }

    override fun onAccountOutLogin() {
        //关闭队列服务
        DialogPlayQueue.endQueue()
        SocketProxy.removeSocketMsgReceiverListener(MineMessageListenerImpl)
    }

    override fun onConnectState(state: Int) {

    }

    override fun onAgreePolicy(app: Application) {

    }

    override fun onCreate(app: Application) {

    }
}
