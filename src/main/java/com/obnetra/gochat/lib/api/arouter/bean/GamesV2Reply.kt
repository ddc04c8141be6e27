/*
 * Reply for a games list: the top three users, a balance defaulting to 0, tab items and tables,
 * where each list may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GamesV2Reply(
    @SerializedName("top3")
    val top3: List<BeanUserInfo>?,
    @SerializedName("balance")
    val balance: Long=0,
    @SerializedName("items")
    val items: ArrayList<GameTabListItem>?,
    @SerializedName("tables")
    val tables: ArrayList<GameTable>?
)
