/*
 * Groups the bucket list, a preDirectory string and the access token, as nested in
 * BeanUpLoadConfig's ossConfig.
 */
package com.obnetra.gochat.lib.upload

import com.google.gson.annotations.SerializedName

data class BeanOssConfig(
    /**
     * 桶列表
     */
    @SerializedName("buckets")
    val buckets: List<BeanBucket>,
    @SerializedName("preDirectory")
    val preDirectory: String,
    @SerializedName("token")
    val token: BeanToken,
)
