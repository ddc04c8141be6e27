/*
 * Holds a version-check reply: two Boolean flags and two BeanVersion records, mapped from the
 * annotated JSON names.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanVersionCheck(
    @SerializedName("forceUpdate") val forceUpdate: Boolean,
    @SerializedName("upgrade") val upgrade: Boolean,
    @SerializedName("version") val version: BeanVersion,
    @SerializedName("curVersion") val curVersion: BeanVersion
)
