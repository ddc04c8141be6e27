/*
 * Holds an access key pair, expireIn and a token; the alternate names let Gson read either JSON
 * spelling of each key field.
 */
package com.obnetra.gochat.lib.upload

import com.google.gson.annotations.SerializedName

data class BeanToken(
    @SerializedName(value = "accessKeyID", alternate = ["accessKeyId"]) val accessKeyID: String,
    @SerializedName(
        value = "accessKeySecret",
        alternate = ["secretAccessKey"]
    ) val accessKeySecret: String,
    @SerializedName("expireIn") val expireIn: Long,
    @SerializedName("token") val token: String
)
