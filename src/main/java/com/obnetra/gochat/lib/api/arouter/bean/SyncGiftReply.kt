/*
 * Gson-mapped reply of a gift sync, with the gift list, send configs and last sync time.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Both lists are nullable, so callers must handle missing arrays.
 */
data class SyncGiftReply (
    @SerializedName("gift")
    val gift: List<GiftInfo>?,
    @SerializedName("lastSyncTime")
    val lastSyncTime: Long,
    @SerializedName("sendConfig")
    val sendConfigs: List<SendConfig>?
)
