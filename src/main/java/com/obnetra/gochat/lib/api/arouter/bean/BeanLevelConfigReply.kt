/*
 * Gson-mapped reply holding level configuration items and a lastSyncTime; items may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 等级配置模块
 */
data class BeanLevelConfigReply
constructor(
        @SerializedName("items")
        val items: List<BeanLevelCfgItem>? = null,
        @SerializedName("lastSyncTime")
        val lastSyncTime: Long
)
