/*
 * Gson reply for wealth rankings with personal, family, couple and relation lists; the JSON key
 * family fills familys, and couples and relation can be reassigned after parsing.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class WealthRankReply(@SerializedName("users") val users: ArrayList<BeanUserInfo>,//个人榜
                           @SerializedName("family") val familys: ArrayList<BeanFamily>,//家族榜
                           @SerializedName("couple") var couples: ArrayList<BeanUserInfo>,
                           @SerializedName("relation") var relation: ArrayList<BeanUserInfo>)
