/*
 * Gson-mapped medal list reply: grouped BeanMedalListItem entries, medal ids under mine and
 * BeanUseMedal entries under use; any may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 勋章
 */
data class BeanMedalListReply
constructor(

        @SerializedName("items")
        val items: List<BeanMedalListItem>? = null,
        @SerializedName("mine")
        val mine: List<Long>? = null,//佩戴的Id
        @SerializedName("use")
        val use: List<BeanUseMedal>? = null

)
