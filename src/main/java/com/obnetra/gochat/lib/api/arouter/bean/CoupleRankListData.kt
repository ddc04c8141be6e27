/*
 * Carries one board's reward list with its rank and board type, and implements Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CoupleRankListData(
    @SerializedName("list")
    val list: ArrayList<CoupleRankRewardsItem>?,
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("type")
    var type: Int = TYPE_CP // 情侣榜 闺蜜榜
) : Serializable {

    /**
     * The type field holds one of these codes: TYPE_CP is its default, and TYPE_BFF marks the
     * other board.
     */
    companion object {
        const val TYPE_CP = 1
        const val TYPE_BFF = 2
    }
}
