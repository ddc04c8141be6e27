/*
 * Gson-mapped list of lucky numbers held as java.util.ArrayList; played is mutable and defaults to
 * false.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BeanLuckyNumber(
    @SerializedName("numbers")
    val numbers: ArrayList<Long>,
    @SerializedName("played")
    var played: Boolean = false
)
