/*
 * Top-level upload configuration read by Gson: storage settings, server time and endpoint;
 * ossConfig also reads an obsConfig key, so a payload using either key fills the same field.
 */
package com.obnetra.gochat.lib.upload

import com.google.gson.annotations.SerializedName

data class BeanUpLoadConfig(
    /**
     * obs配置
     */
    @SerializedName(value = "ossConfig", alternate = ["obsConfig"]) val ossConfig: BeanOssConfig,
    /**
     * 服务器时间
     */
    @SerializedName("serverTime") val serverTime: Long,
    /**
     * obs的访问地址
     */
    @Suppress("SpellCheckingInspection")
    @SerializedName("endpoint") val endpoint: String,
)
