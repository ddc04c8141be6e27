/*
 * Gson-mapped reply that carries only a nullable PK history item, null by default.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkHistoryItem

data class BeanPk2HistoryReply(
        @SerializedName("info")
        val info: BeanPkHistoryItem? = null
) {
}
