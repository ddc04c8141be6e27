/*
 * A routed app-lifecycle provider that forwards app-wide events to the dating module's helpers. It
 * sets up notification channels on create, switches the floating screen and keep-alive between
 * background and foreground, tears down the voice room on logout, and reacts to socket auth and
 * connection changes. Several hooks are left empty.
 */
package com.obnetra.gochat.module.dating

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.dating.service.KeepAliveManager
import com.obnetra.gochat.module.dating.service.NotifyChannelManager
import com.obnetra.gochat.module.dating.utils.screen.FloatingScreenManager
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger

/**
 * 此类中的方法是内部通讯的通道
 */
@Route(path = "/i_dating/app")
class DatingLifecycle : IAppLifecycle {
    override fun init(context: Context?) {

    }

    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(app: Application) {
        NotifyChannelManager.initChannel(app)
    }

    override fun onBack() {
        FloatingScreenManager.getInstance().onBack()
        KeepAliveManager.onBackground()
    }

    override fun onFront() {
        VoiceChatHelper.getInstance().onFront()
        FloatingScreenManager.getInstance().onFront()
        KeepAliveManager.onForeground()
    }

    override fun onAccountLogin(userId: Long) {

    }

    override fun onAccountOutLogin() {
        // Teardown is handed to mLaunch, which closes the voice room first and then resets the
        // floating screen.
        mLaunch {
            VoiceChatHelper.getInstance().closeRoom()
            FloatingScreenManager.getInstance().reset()
        }
    }

    override fun onAccountMain() {

    }

    override fun onMainSocketAuth() {
        VoiceChatHelper.getInstance().checkInRoomWithSocket()

        // Posts a fresh Any() only as a signal, so observers of socketAuthEvent react to each auth
        // after the voice helper has rechecked its room.
        VoiceChatEvent.socketAuthEvent().postValue(Any())
    }

    override fun onAgreePolicy(app: Application) {

    }

    override fun onConnectState(state: Int) {
        super.onConnectState(state)
        Mloger.D("网络断开   ${SocketProxy.getSocketConnectState()}")
        // The state argument is not used here; the proxy's current state is read instead. Any
        // state other than CONNECT_AUTH stops the Agora client, while CONNECT_AUTH fetches the
        // game list on MIO.
        if (SocketProxy.getSocketConnectState() != MSocketConnectState.CONNECT_AUTH) {
            VoiceChatHelper.getInstance().stopAgoraClient()
        }

        if (SocketProxy.getSocketConnectState() == MSocketConnectState.CONNECT_AUTH) {
            mLaunch(MIO) {
                ProHelper.getDating().requestGameList()
            }
        }

    }
}
