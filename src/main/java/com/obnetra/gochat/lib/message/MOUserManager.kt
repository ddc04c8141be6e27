/*
 * Opens the database of the account that MConfigManager reports, then marks it open on MOIMManager
 * and tells any connect-status listener.
 */
package com.obnetra.gochat.lib.message

import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.core.db.MIMRoomDatabase
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.utils.MConfigManager

class MOUserManager {

    /**
     * 初始化账号相关数据
     */
    suspend fun initUserData(isLogin: Boolean) {
        //创建账号数据库db
        MIMRoomDatabase.initDB(
            MConfigManager.getContext()!!,
            MConfigManager.getUserName()
        )
        // Set only after initDB returns, so the flag never reports a database that is still being
        // created.
        MOIMManager.getInstance().isOpenDataBase = true
        SocketProxy.getMConnectStatusListener()?.onDataBaseOpen()
        MOIMManager.log("账号初始化成功 当前账号:${MConfigManager.getUserName()}\nMOIM SDK版本:1.0.0")
    }

}
