/*
 * Chooses a Huawei or Google push implementation by channel in init, forwards register, alias
 * binding and clear to it, and passes the token given to resultToken on to register's callback,
 * which fires only once.
 */
package com.obnetra.gochat.lib.channel

import android.content.Context

import com.obnetra.gochat.lib.channel.base.AbsPush
import com.obnetra.gochat.lib.channel.google.push.GooglePush
import com.obnetra.gochat.lib.channel.huawei.push.HuaweiPush
import com.obnetra.gochat.lib.utils.mLaunch

/**
 *  消息通知
 */
object PushHelper {
    private var absPush: AbsPush? = null

    fun getTokenId() = tokenId
    fun setTokenId(value: String) { tokenId = value }
    /**
     * The renamed JVM accessors keep this property from clashing with the explicit getTokenId and
     * setTokenId functions on the JVM.
     */
    @get:JvmName("tokenIdValue")
    @set:JvmName("tokenIdValueSet")
    var tokenId = ""
    var tokenBack: ((String) -> Unit)? = null

    fun init(context: Context) {
        mLaunch {
            absPush = if (ChannelUtils.isChannelHuawei()) HuaweiPush() else GooglePush()
            absPush?.init(context)
        }
    }

    fun register(back: (String) -> Unit) {
        mLaunch {
            tokenBack = back
            absPush?.register()
        }
    }

    fun bindAlias(userId: Long) {
        absPush?.bindAlias(userId)
    }

    fun clear() {
        absPush?.clear()
    }

    fun resultToken(token: String) {
        tokenId = token
        tokenBack?.invoke(token)
        tokenBack = null
    }

}
