/*
 * Reply model that Gson fills from the "moment" and "blockTime" JSON keys, pairing a moment with a
 * numeric time.
 */
package com.obnetra.gochat.module.moments.http

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.MomentBean

data class BeanMomentBlockReply(
    @SerializedName("moment")
    val moment : MomentBean,
    @SerializedName("blockTime")
    val blockTime: Long) {
}
