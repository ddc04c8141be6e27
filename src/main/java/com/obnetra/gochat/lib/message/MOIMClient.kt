/*
 * Singleton entry point for the messaging layer: init stores the application and MOOptions, hands
 * both to MConfigManager and then starts the socket connection through MSocketSDK. initUser later
 * runs in a coroutine, creating the user manager on first use, opening the account database and
 * reloading conversations through MessageClient. The listener methods pass straight through to
 * SocketProxy. clearLoginInfo wipes MOIMManager data and drops the user manager, so the next
 * initUser builds and registers a new one.
 */
package com.obnetra.gochat.lib.message

import android.app.Application
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.core.MSocketSDK
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.MOOptions
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.listener.IMOSocketMsgListener
import com.obnetra.im.sdk.listener.MOIMSocketListener
import com.obnetra.im.sdk.model.MOConnectSate
import com.obnetra.im.sdk.utils.MConfigManager
import kotlin.jvm.JvmStatic

class MOIMClient {

    companion object {

        /**
         * Kotlin's lazy uses synchronized mode by default, so concurrent first calls still share
         * one instance.
         */
        private val lazyInstance = lazy { MOIMClient() }
        /**
         * Renames the getter so Java sees instance(), which would otherwise clash with the
         * JvmStatic getInstance().
         */
        @get:JvmName("instance")
        val instance: MOIMClient
            get() = getInstance()

        @JvmStatic
        fun getInstance(): MOIMClient {
            return lazyInstance.value
        }
    }

    private var mContext: Application? = null

    private var mOptions: MOOptions? = null

    private var mUserManager: MOUserManager? = null

    fun init(context: Application, options: (MOOptions.() -> Unit)) {
        val mOptions = MOOptions()
        options.invoke(mOptions)
        init(context, mOptions)
    }

    fun init(context: Application, options: MOOptions) {
        mContext = context
        mOptions = options
        MConfigManager.init(context, options)
        connect()
    }

    /**
     * Order matters here: the database is opened before conversations are read back from local
     * storage.
     */
    fun initUser(){
        mLaunch {
            userManager().initUserData(false)
            MessageClient.getInstance().chatManager().refreshAllConversationFromLocal()
        }
    }

    private fun isInit(): Boolean {
        return mContext != null
    }

    val connectState: MOConnectSate
        @JvmName("connectStateProperty") get() = getConnectState()

    fun getConnectState():MOConnectSate{
        return MSocketSDK.getInstance().getConnectSate()
    }

    fun isOpenDataBase(): Boolean {
        return MOIMManager.getInstance().isOpenDataBase
    }

    /**
     * Without context or options it returns without calling back; when already connected, the
     * callback fires at once instead of reconnecting.
     */
    private fun connect(back:(()->Unit)?=null) {
        if (mContext == null) {
            return
        }
        if (mOptions == null) {
            return
        }
        if (getConnectState() == MOConnectSate.CONNECTED) {
            back?.invoke()
            return
        }
        MSocketSDK.getInstance().connect(mContext!!, mOptions!!,back)
    }

    fun setConnectStatusListener(listener: MOIMSocketListener) {
        SocketProxy.setConnectStatusListener(listener)
    }

    fun addSocketMsgReceiverListener(
        ops: List<Int>,
        listener: IMOSocketMsgListener
    ) {
        SocketProxy.addSocketMsgReceiverListener(ops, listener)
    }

    fun removeSocketMsgReceiverListener(listener: IMOSocketMsgListener) {
        SocketProxy.removeSocketMsgReceiverListener(listener)
    }

    fun clearLoginInfo() {
        MOIMManager.getInstance().clearData()
        release()
    }

    private fun release(){
        mUserManager = null
    }

    /**
     * Synchronized so that concurrent callers create and register only one manager.
     */
    @Synchronized
    private fun userManager(): MOUserManager {
        if(mUserManager == null) {
            mUserManager = MOUserManager()
            MOIMManager.getInstance().setUserManager(mUserManager!!)
        }
        return mUserManager!!
    }
}
