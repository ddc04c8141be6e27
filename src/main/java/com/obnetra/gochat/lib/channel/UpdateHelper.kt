/*
 * Chooses a Huawei or Google update implementation by channel inside init's mLaunch block and
 * forwards update checks to it.
 */
package com.obnetra.gochat.lib.channel

import android.content.Context

import com.obnetra.gochat.lib.channel.base.AbsUpdate
import com.obnetra.gochat.lib.channel.google.update.GoogleUpdate
import com.obnetra.gochat.lib.channel.huawei.update.HuaweiUpdate
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger

/**
 * 应用升级
 */
object UpdateHelper {
    private var absUpdate: AbsUpdate? = null
    fun init(context: Context) {
        mLaunch {
            absUpdate =
                if (ChannelUtils.isChannelHuawei()) HuaweiUpdate() else GoogleUpdate()
            absUpdate?.init(context)
        }
    }

    fun checkUpdate() {
        try {
            // This does nothing while absUpdate is still null, and any exception is logged rather
            // than passed to the caller.
            absUpdate?.checkUpdate()
        } catch (e: Exception) {
            Mloger.e("check update failure ${e.message}")
        }

    }

}
