/*
 * Describes one client version record parsed by Gson, with each JSON key bound through its
 * annotation; BeanVersionCheck nests two of these records.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets an instance be written with Java serialization, such as an Intent
 * extra; forceUpdate is the only var, so it alone can change after parsing.
 */
data class BeanVersion(
    @SerializedName("clientType") val clientType: Int,
    @SerializedName("innerVersion") val innerVersion: Int,
    @SerializedName("outerVersion") val outerVersion: String,
    @SerializedName("versionDetailInfo") val versionDetailInfo: String,
    @SerializedName("versionInfo") val versionInfo: String,
    @SerializedName("url") val url: String,
    @SerializedName("releaseTime") val releaseTime: Long,
    @SerializedName("forceUpdate") var forceUpdate: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("popupTime") val popupTime: Int,
    @SerializedName("auditStatus") val auditStatus: Int,
    @SerializedName("incomeStatus") val incomeStatus: Int,
    @SerializedName("self") val self: Boolean,
    @SerializedName("upgradeType") val upgradeType: Int
) : Serializable
