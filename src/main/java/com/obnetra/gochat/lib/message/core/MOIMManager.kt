/*
 * Acts as one shared entry point that holds the IM user manager and the listeners for messages,
 * chat rooms, voice rooms, game rooms and games. Callers reach it through a lazily created
 * singleton. init builds a user manager, and module-internal code can replace it through
 * setUserManager. clearData logs out of MIMRoomDatabase, clears MConfigManager and resets
 * isOpenDataBase. The companion log helpers tag every line before passing it to Mloger.
 */
package com.obnetra.gochat.lib.message.core

import com.obnetra.gochat.lib.message.MOUserManager
import com.obnetra.gochat.lib.message.core.db.MIMRoomDatabase
import com.obnetra.gochat.lib.message.listener.MOChatRoomListener
import com.obnetra.gochat.lib.message.listener.MOGameRoomListener
import com.obnetra.gochat.lib.message.listener.MOGamesListener
import com.obnetra.gochat.lib.message.listener.MOMessageListener
import com.obnetra.gochat.lib.message.listener.MOVoiceRoomListener
import com.obnetra.im.sdk.listener.MOLoggerListener
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger

/**
 * @describe:引导类
 * 用于：
 *  * 1.对外提供用户数据代理
 *  * 2.对外提供监听事件
 *  * 3.对外提供简单业务逻辑接口方法
 *
 */
class MOIMManager {
    //用户代理
    var mUserManager: MOUserManager? = null

    /**
     * 会话监听
     */
    var mMessageListener: MOMessageListener? = null
    /**
     * 聊天室监听
     */
    var mChatRoomListener: MOChatRoomListener? = null
    /**
     * 语音房监听
     */
    var mVoiceRoomListener: MOVoiceRoomListener? = null

    /**
     * 游戏房监听
     */
    var mGameRoomListener: MOGameRoomListener? = null

    /**
     * 游戏监听
     */
    var mGamesListener: MOGamesListener? = null

    /**
     * Only clearData in this class writes this flag, and it sets it to false.
     */
    var isOpenDataBase = false

    /**
     * Each call replaces any existing user manager with a brand-new one.
     */
    fun init() {
        mUserManager = MOUserManager()

    }

    internal fun setUserManager(mUserManager: MOUserManager) {
        this.mUserManager = mUserManager
    }

    private var mLoggerListener: MOLoggerListener? = null


    fun clearData() {
        MIMRoomDatabase.logout()
        MConfigManager.clear()
        isOpenDataBase = false
    }


    fun setLoggerListener(listener: MOLoggerListener) {
        mLoggerListener = listener
    }


    //singleton
    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: MOIMManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
        {
            MOIMManager()
        }

        fun log(v: String) {
            Mloger.d("[MOSTONE IM] $v")
        }

        /**
         * Example: logError(500, "x") logs "[MOSTONE IM] Error CODE:500  MSG:x" at error level.
         */
        fun logError(code: Int, v: String) {
            Mloger.e("[MOSTONE IM] Error CODE:$code  MSG:$v")
        }
    }


}
