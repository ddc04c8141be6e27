/*
 * Describes one storage bucket as Gson reads it from JSON, each field bound to its key; upload
 * receives one as its target.
 */
package com.obnetra.gochat.lib.upload

import com.google.gson.annotations.SerializedName

data class BeanBucket(
    /**
     * 桶名称
     */
    @SerializedName("bucket")
    val bucket: String,
    /**
     * 访问已经所有桶的域名
     */
    @SerializedName("domain")
    val domain: String,
    /**
     * 桶的类型
     */
    @SerializedName("type")
    val type: Int,
    /**
     * 桶的文件夹
     */
    @SerializedName("dir")
    val dir: String,
)
