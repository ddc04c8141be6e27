/*
 * Reads the channel name from the app meta-data key MO_DATA_CHANNEL and compares it exactly,
 * case-sensitively, with fixed channel strings.
 */
package com.obnetra.lib_track.utils

import com.blankj.utilcode.util.MetaDataUtils

object ChannelUtils {

    @JvmStatic
    fun getChannel(): String {
        return MetaDataUtils.getMetaDataInApp("MO_DATA_CHANNEL")
    }

    fun isChannelHuawei(): Boolean {
        return getChannel() == "huawei"
    }

    fun isChannelGoogle(): Boolean {
        return getChannel() == "google"
    }
}
