/*
 * Generic wrapper for one page of a list response, with paging flags and counts.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills items from whichever of items, sess, msg, item, users or list appears; because every
 * parameter has a default, missing keys leave items null, hasNext false and nextPos and total 0.
 */
data class BeanPage<T>(
    @SerializedName(value = "items", alternate = ["sess", "msg", "item", "users", "list"])
    var items: List<T>? = null,
    @SerializedName("hasNext")
    val hasNext:Boolean = false,
    @SerializedName("nextPos")
    val nextPos:Long = 0,
    @SerializedName("total")
    val total:Long = 0,
)
