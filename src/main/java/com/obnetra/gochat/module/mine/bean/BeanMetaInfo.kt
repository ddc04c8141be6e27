/*
 * Carries device and app metadata as eight strings, each read and written by Gson under the JSON
 * key named in its annotation, so renaming a property leaves its wire key unchanged.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanMetaInfo(
        @SerializedName("apidToken")
        val apidToken: String,
        @SerializedName("appName")
        val appName: String,
        @SerializedName("appVersion")
        val appVersion: String,
        @SerializedName("bioMetaInfo")
        val bioMetaInfo: String,
        @SerializedName("deviceModel")
        val deviceModel: String,
        @SerializedName("deviceType")
        val deviceType: String,
        @SerializedName("osVersion")
        val osVersion: String,
        @SerializedName("zimVer")
        val zimVer: String
)
