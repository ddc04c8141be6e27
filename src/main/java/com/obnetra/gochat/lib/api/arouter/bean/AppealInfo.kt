/*
 * Describes one appeal record decoded by Gson and nested inside BanInfo; each property maps to its
 * @SerializedName key, and idCardImages is read from a JSON array of strings.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class AppealInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("qqAccount")
    val qqAccount: String,
    @SerializedName("realName")
    val realName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("idNumber")
    val idNumber: String,
    @SerializedName("idCardImages")
    val idCardImages: List<String>,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("failReason")
    val failReason: String
)
