/*
 * Groups search results into rooms, users, families and game tables, alongside the keywords
 * string, which defaults to empty when constructed in code.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class SearchReply(
    @SerializedName("rooms")var rooms:ArrayList<CountryRoom>,
    @SerializedName("users")var users : ArrayList<BeanUserInfo>,
    @SerializedName("family")var familys : ArrayList<SimpleFamily>,
    @SerializedName("gameTable") var gameTables: ArrayList<GameTable>,
    @SerializedName("keywords") var keywords : String = "",
)
