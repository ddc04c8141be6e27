/*
 * Holds a family record as Gson maps it from JSON, including its level, check-in flag and nested
 * rank data, and implements Serializable so it can go through Java serialization.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills avatar from either "avatar" or "icon" and id from either "id" or "familyId"; if both
 * keys appear, the last one read wins. The var fields, such as name, memberNum and sign, can be
 * changed after parsing, while id, exp and createTime stay fixed.
 */
data class BeanFamily(
    @SerializedName(value = "account") val account: String?,
    @SerializedName(value = "announcement") var announcement: String?,
    @SerializedName(value = "avatar", alternate = ["icon"]) var avatar: String = "",
    @SerializedName(value = "cover") var cover: String? = "",
    @SerializedName(value = "createTime") val createTime: Int,
    @SerializedName(value = "exp") val exp: Int,
    @SerializedName(value = "id", alternate = ["familyId"]) val id: Long,
    @SerializedName(value = "level") val level: BeanLevel? = null,
    @SerializedName(value = "location") val location: String?,
    @SerializedName(value = "name") var name: String = "",
    @SerializedName(value = "ownerId") var ownerId: Long,
    @SerializedName(value = "signature") val signature: String?,
    @SerializedName(value = "status") var status: Int = 0,
    @SerializedName(value = "audit") var audit: Boolean = false,
    @SerializedName(value = "memberNum") var memberNum: Long,
    @SerializedName(value = "memberType") var memberType: Int,
    /// 宣言
    @SerializedName(value = "manifesto") var manifesto: String? = "",
    /// 是否签到过
    @SerializedName(value = "sign") var sign: Boolean = false,
    /// 榜单信息
    @SerializedName(value = "index") val index: BeanFamilyRankIndex? = null

) : Serializable
