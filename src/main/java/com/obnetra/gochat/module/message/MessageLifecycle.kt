/*
 * Connects the messaging module to app and account lifecycle callbacks, found through its ARouter
 * route path. App start brings up the IM client and notifications, and accepting the privacy
 * policy sets up RTC calling. Account login sets up the socket user. Main entry attaches the
 * message and connection listeners and may save a one-time guide. Each socket auth syncs contacts,
 * offline messages and request counts, and logout ends calls and clears caches. The isGetFriends
 * flag links auth and logout.
 */
package com.obnetra.gochat.module.message

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.provider.IAppLifecycle
import com.obnetra.gochat.lib.base.SocketStateListener
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MOIMClient
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.offline.MOIMOfflineManager
import com.obnetra.gochat.lib.message.utils.NotificationUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.message.model.MOMessageListenerImpl
import com.obnetra.gochat.module.message.utils.MessageDataUtils
import com.obnetra.gochat.module.message.utils.chat.RequestManager
import com.obnetra.gochat.module.message.utils.messageForUser
import com.obnetra.gochat.module.message.utils.rtc.RTCCallManager
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.listener.MOIMSocketListener
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.module.rtcui.listeners.RtcActivityLifecycle
import com.obnetra.module.rtcui.listeners.RtcLifecycleListener
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.delay

@Route(path = "/i_message/app")
class MessageLifecycle : IAppLifecycle, MOIMSocketListener {

    /**
     * Ensures the contact refresh runs once per login: onMainSocketAuth sets it to true and
     * onAccountOutLogin clears it.
     */
    private var isGetFriends = false

    override fun attachBaseContext(base: Context) {}

    override fun init(context: Context?) {}

    override fun onCreate(app: Application) {
        mLaunch {
            MOIMClient.instance.init(app) {
                // The socket state listener is set inside the init block, so it is in place as the
                // client is built.
                this.socketListener = SocketStateListener()
            }
            //初始化通知
            NotificationUtils.initNotification()
        }
    }


    override fun onAccountLogin(userId: Long) {
        Mloger.D("onAccountLogin")
        //初始化User
        SocketProxy.initUser(userId) { GlobalConfig.instance.initConfig() }
    }

    override fun onAccountMain() {
        Mloger.D("onAccountMain")

        // Registers this object as connection listener, so it receives the empty connection
        // callbacks at the end of the class.
        MOIMClient.instance.initUser()
        //设置socket消息监听
        MessageClient.instance.setSocketMsgListener()
        //设置连接状态监听
        MOIMClient.instance.setConnectStatusListener(this)
        //设置消息监听
        MOIMManager.instance.mMessageListener = MOMessageListenerImpl

        mLaunch {
            // The guide check reads userInfo only after 2 seconds, not at the moment of main
            // entry.
            delay(2000L)
            val bUser = UserInfoUtils.instance.userInfo
            //判断是否男新注册用户，显示新人引导
            if (bUser?.isNew == true) {
                if (UserInfoUtils.instance.isMale()) {//是男用户
                    // The per-user flag is written before the guide is saved, so later calls skip
                    // the save once the flag reads true.
                    val isShow = MMKVHelper.messageForUser.getBoolean("key_new_man_guide_is_show")
                    if (!isShow) {
                        MMKVHelper.messageForUser.put("key_new_man_guide_is_show", true)
                        MessageDataUtils.Secretary.saveNewManGuide()
                    }
                }
            }
        }
    }

    override fun onAccountOutLogin() {
        // Resetting the flag lets the next login's first socket auth refresh contacts again.
        isGetFriends = false
        ProHelper.call.stopNowCall()
        MessageClient.instance.clearLoginInfo()
        RtcStarer.finishRtc(true)
        CustomerManager.instance.clearCache()
        RequestManager.instance.clear()

    }

    override fun onAgreePolicy(app: Application) {
        mLaunch {
            Mloger.D("=============隐私政策")
            RtcStarer.init(RTCCallManager())
            // The activity is named by its fully qualified class name as a string, so a rename of
            // that class would not be caught at compile time.
            RtcStarer.addCallIngNeedFinishActivity("com.obnetra.lib_video_tool.ui.VideoRecorderActivity")
            RtcActivityLifecycle().init(app)
        }
    }

    override fun onFront() {
        RtcLifecycleListener.onForeground()
    }

    override fun onBack() {
        RtcLifecycleListener.onBackground()
    }

    override fun onMainSocketAuth() {
        Mloger.D("onMainSocketAuth")
        mLaunch {
            //延迟1秒同步离线消息
            delay(1000L)
            //同步好友关系
            if (!isGetFriends) {
                // The flag is set before the refresh. Customer sync, the offline pull and the
                // request count still run on every auth.
                isGetFriends = true
                MessageClient.instance.contactManager().refreshOfflineInfo()
            }
            CustomerManager.instance.syncServiceNotAccessContact()
            //拉取离线消息
            val manager = MOIMOfflineManager()
            manager.pullOfflineMessage()
            //同步请求数
            RequestManager.instance.syncServiceRequestCount()
        }
    }

    override fun onDataBaseOpen() {
        // Runs each time the database opens and hands off to the chat manager.
        MessageClient.instance.chatManager().resetSendFailWhenRestart()
    }

    /**
     * These connection callbacks do nothing here. State changes are handled by SocketStateListener
     * set at client init.
     */
    override fun onConnectIng() {}

    override fun onConnected() {}

    override fun onConnectState(state: Int) {}

    override fun onDisconnected(errCode: Int, errMsg: String) {}
}
