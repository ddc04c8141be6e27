/*
 * Gson-mapped reply for one PK history record: the record's info plus contribution lists for the
 * left and right sides, all nullable and null by default.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkHistoryItem

data class BeanPk2HistoryDetailReply(
        @SerializedName("info")
        val info: BeanPkHistoryItem? = null,
        @SerializedName("leftItems")
        val leftItems: List<BeanPk2ContributionInfo>? = null,
        @SerializedName("rightItems")
        val rightItems: List<BeanPk2ContributionInfo>? = null,
        var items: List<BeanPk2ContributionItem>? = null
)
