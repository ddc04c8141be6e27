/*
 * Wraps a possibly null list of language entries together with the last sync time.
 */
package com.obnetra.gochat.lib.base.http

import com.google.gson.annotations.SerializedName

data class BeanServiceTranslate(
    @SerializedName("list")
    val list: List<BeanLanguage>?,     // 语言列表

    @SerializedName("lastSyncTime")
    val lastSyncTime: Long
)
