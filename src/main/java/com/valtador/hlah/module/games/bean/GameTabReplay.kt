/*
 * Gson model of a games-tab response: top three users, a balance, tab entries and game tables,
 * with each list nullable.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.GameTable

data class GameTabReplay(
    @SerializedName("top3")
    val top3: List<BeanUserInfo>?,
    @SerializedName("balance")
    val balance: Long = 0,
    @SerializedName("items")
    val items: ArrayList<GameTabListItem>?,
    @SerializedName("tables")
    val tables: ArrayList<GameTable>?,
)
