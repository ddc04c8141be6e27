/*
 * Gson-mapped reply carrying BeanMedalsReply items with a lastSyncTime; items may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 勋章
 */
data class BeanMedalResReply
constructor(
        @SerializedName("lastSyncTime")
        val lastSyncTime: Long,
        @SerializedName("items")
        val items: List<BeanMedalsReply>? = null
)
