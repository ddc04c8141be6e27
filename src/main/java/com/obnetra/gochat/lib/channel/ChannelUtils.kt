/*
 * Reads the build channel from the app manifest meta-data key MO_DATA_CHANNEL and compares it with
 * the literal strings "huawei" and "google".
 */
package com.obnetra.gochat.lib.channel

import com.blankj.utilcode.util.MetaDataUtils

object ChannelUtils {
    @JvmStatic
    fun getChannel(): String {
        return MetaDataUtils.getMetaDataInApp("MO_DATA_CHANNEL")
    }

    fun isChannelHuawei() : Boolean {
        return getChannel() == "huawei"
    }

    fun isChannelGoogle() : Boolean {
        return getChannel() == "google"
    }
}
