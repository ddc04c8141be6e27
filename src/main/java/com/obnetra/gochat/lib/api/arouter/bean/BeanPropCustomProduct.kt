/*
 * Holds one prop option parsed by Gson (its id, duration and coin), plus a mutable isCheck flag.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanPropCustomProduct (
    @SerializedName("id")
    val id : Long,
    @SerializedName("duration")
    val duration : Int,
    @SerializedName("coin")
    val coin : Int,
    var isCheck : Boolean=false,
)
