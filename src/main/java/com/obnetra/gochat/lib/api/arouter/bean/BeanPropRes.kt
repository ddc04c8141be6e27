/*
 * Describes one prop resource parsed by Gson: its id, its name, pic and resourceSrc strings, a
 * status code and two type codes.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanPropRes(
    @SerializedName("id")
    val id:Long,
    @SerializedName("name")
    val name:String="",
    @SerializedName("pic")
    val pic:String="",
    @SerializedName("resourceSrc")
    val resourceSrc:String="",
    @SerializedName("status")
    val status:Int,
    @SerializedName("type1")
    val type1:Int,
    @SerializedName("type2")
    val type2:Int,
)
